package crocodile8008.tankstory2.ai.control.weapons;

final class WeaponKind3 extends WeaponType {
    WeaponKind3(int ordinal, int str) {
        // Fixed values 3 and 0, with the same second value as kinds 2, 4–6 and 8–10.
        super(3, 0);
    }
}
