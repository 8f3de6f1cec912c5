package crocodile8008.tankstory2.ai.control.weapons;

final class WeaponKind5 extends WeaponType {
    WeaponKind5(int ordinal, int str) {
        // Fixed values 5 and 0, with the same second value as kinds 2–4, 6 and 8–10.
        super(5, 0);
    }
}
