package crocodile8008.tankstory2.ai.control.weapons;

final class WeaponKind15 extends WeaponType {
    WeaponKind15(int ordinal, int str) {
        // Fixed values 15 and 2, with the same second value as kinds 7, 12 and 13.
        super(15, 2);
    }
}
