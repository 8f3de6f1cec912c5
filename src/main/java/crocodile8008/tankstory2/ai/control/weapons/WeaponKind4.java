package crocodile8008.tankstory2.ai.control.weapons;

final class WeaponKind4 extends WeaponType {
    WeaponKind4(int ordinal, int str) {
        // Fixed values 4 and 0, with the same second value as kinds 2, 3, 5, 6 and 8–10.
        super(4, 0);
    }
}
