package crocodile8008.tankstory2.ai.control.weapons;

final class WeaponKind8 extends WeaponType {
    WeaponKind8(int ordinal, int str) {
        // Fixed values 8 and 0, with the same second value as kinds 2–6, 9 and 10.
        super(8, 0);
    }
}
