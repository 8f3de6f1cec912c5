package crocodile8008.tankstory2.ai.control.weapons;

final class WeaponKind6 extends WeaponType {
    WeaponKind6(int ordinal, int str) {
        // Fixed values 6 and 0, with the same second value as kinds 2–5 and 8–10.
        super(6, 0);
    }
}
