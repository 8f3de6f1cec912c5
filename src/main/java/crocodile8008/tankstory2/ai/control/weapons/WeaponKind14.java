package crocodile8008.tankstory2.ai.control.weapons;

final class WeaponKind14 extends WeaponType {
    WeaponKind14(int ordinal, int str) {
        // Fixed values 14 and 1, with the same second value as kinds 1 and 11.
        super(14, 1);
    }
}
