package crocodile8008.tankstory2.ai.control.weapons;

final class WeaponKind7 extends WeaponType {
    WeaponKind7(int ordinal, int str) {
        // Fixed values 7 and 2, with the same second value as kinds 12, 13 and 15.
        super(7, 2);
    }
}
