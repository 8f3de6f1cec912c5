/*
 * Shared range values passed as a weapon's fixed range: the margins sit 15 beyond medium and long,
 * and the extended value sits 120 beyond long.
 */
package crocodile8008.tankstory2.ai.control.weapons;

public interface RangeConstants {
	float SHORT_RANGE = 250f + 0.000001f;
	float MEDIUM_RANGE = 310f + 0.000001f;
	float LONG_RANGE = 380f + 0.000001f;

	float MEDIUM_RANGE_MARGIN = 310f + 15f + 0.000001f;
	float LONG_RANGE_MARGIN = 380f + 15f + 0.000001f;
	float EXTENDED_RANGE = 380f + 120f + 0.00001f;
}
