package crocodile8008.tankstory2.ai.control.weapons;

final class WeaponKind10 extends WeaponType {
    WeaponKind10(int ordinal, int str) {
        // Fixed values 10 and 0, with the same second value as kinds 2–6, 8 and 9.
        super(10, 0);
    }
}
