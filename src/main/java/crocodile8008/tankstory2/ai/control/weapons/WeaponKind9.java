package crocodile8008.tankstory2.ai.control.weapons;

final class WeaponKind9 extends WeaponType {
    WeaponKind9(int ordinal, int str) {
        // Fixed values 9 and 0, with the same second value as kinds 2–6, 8 and 10.
        super(9, 0);
    }
}
