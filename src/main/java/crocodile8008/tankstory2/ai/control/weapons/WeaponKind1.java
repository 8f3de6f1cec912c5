package crocodile8008.tankstory2.ai.control.weapons;

final class WeaponKind1 extends WeaponType {
    WeaponKind1(int ordinal, int str) {
        // Fixed values 1 and 1, with the same second value as kinds 11 and 14.
        super(1, 1);
    }
}
