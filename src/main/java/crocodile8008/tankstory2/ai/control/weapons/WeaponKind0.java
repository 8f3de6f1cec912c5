package crocodile8008.tankstory2.ai.control.weapons;

final class WeaponKind0 extends WeaponType {
    WeaponKind0(int ordinal, int str) {
        // Fixed values 0 and -1; the only kind here with -1.
        super(0, -1);
    }
}
