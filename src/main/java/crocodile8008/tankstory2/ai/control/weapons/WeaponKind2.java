package crocodile8008.tankstory2.ai.control.weapons;

final class WeaponKind2 extends WeaponType {
    WeaponKind2(int ordinal, int str) {
        // Fixed values 2 and 0, with the same second value as kinds 3–6 and 8–10.
        super(2, 0);
    }
}
