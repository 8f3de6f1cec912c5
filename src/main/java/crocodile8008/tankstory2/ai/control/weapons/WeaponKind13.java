package crocodile8008.tankstory2.ai.control.weapons;

final class WeaponKind13 extends WeaponType {
    WeaponKind13(int ordinal, int str) {
        // Fixed values 13 and 2, with the same second value as kinds 7, 12 and 15.
        super(13, 2);
    }
}
