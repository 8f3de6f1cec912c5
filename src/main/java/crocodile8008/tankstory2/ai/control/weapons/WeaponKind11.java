package crocodile8008.tankstory2.ai.control.weapons;

final class WeaponKind11 extends WeaponType {
    WeaponKind11(int ordinal, int str) {
        // Fixed values 11 and 1, with the same second value as kinds 1 and 14.
        super(11, 1);
    }
}
