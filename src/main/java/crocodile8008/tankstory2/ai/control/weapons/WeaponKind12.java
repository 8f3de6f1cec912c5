package crocodile8008.tankstory2.ai.control.weapons;

final class WeaponKind12 extends WeaponType {
    WeaponKind12(int ordinal, int str) {
        // Fixed values 12 and 2, with the same second value as kinds 7, 13 and 15.
        super(12, 2);
    }
}
