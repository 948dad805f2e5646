/*
 * Converts between units of speed, time, angle and temperature, and declares constant fields that
 * all equal 1 or 1.0. The int methods use Java int arithmetic, so divisions truncate toward zero
 * and large multiplications overflow without warning.
 */
package unnamed;

public class UnitConversions {
    /**
     * 1 m/s equals 3.6 km/h, so 36 km/h gives 10 m/s.
     */
    public static double kmhToMs(double value) {
        return value / 3.6;
    }

    public static double msToKmh(double value) {
        return value * 3.6;
    }

    public static int minutesToSeconds(int value) {
        return value * 60;
    }

    public static int hoursToMinutes(int value) {
        return value * 60;
    }

    /**
     * Truncates toward zero: 119 seconds gives 1 and -59 gives 0.
     */
    public static int secondsToMinutes(int value) {
        return value / 60;
    }

    public static int minutesToHours(int value) {
        return value / 60;
    }

    /**
     * Overflows int for inputs above 2,147,483, since 2,147,484 × 1000 exceeds 2,147,483,647.
     */
    public static int unitsToMillis(int value) {
        return value * 1000;
    }

    public static int secondsFromMillis(int value) {
        return value / 1000;
    }

    public static int thousandthsToWhole(int value) {
        return value / 1000;
    }

    public static int wholeSecondsToMillis(int value) {
        return value * 1000;
    }

    public static double radiansToDegrees(double value) {
        return Math.toDegrees(value);
    }

    public static double degreesToRadians(double value) {
        return Math.toRadians(value);
    }

    /**
     * Adds a whole 273 and drops the .15 fraction, so 25 gives 298.
     */
    public static int celsiusToKelvin(int value) {
        return value + 273;
    }

    public static int kelvinToCelsius(int value) {
        return value - 273;
    }

    /**
     * Truncates like secondsFromMillis: 1999 gives 1.
     */
    public static int millisToSeconds(int value) {
        return value / 1000;
    }

    public static int secondsToMillis(int value) {
        return value * 1000;
    }

    public static final int UNIT_ID_19 = 1;
    public static final double UNIT_SCALE_A = 1.0;
    public static final int UNIT_ID_08 = 1;
    public static final int UNIT_ID_15 = 1;
    public static final int UNIT_ID_05 = 1;
    public static final int UNIT_ID_12 = 1;
    public static final int UNIT_ID_02 = 1;
    public static final int UNIT_ID_09 = 1;
    public static final int UNIT_ID_14 = 1;
    public static final int UNIT_ID_18 = 1;
    public static final int UNIT_ID_07 = 1;
    public static final int UNIT_ID_13 = 1;
    public static final int UNIT_ID_01 = 1;
    public static final int UNIT_ID_16 = 1;
    public static final double UNIT_SCALE_B = 1.0;
    public static final int UNIT_ID_06 = 1;
    public static final int UNIT_ID_11 = 1;
    public static final int UNIT_ID_04 = 1;
    public static final int UNIT_ID_17 = 1;
    public static final int UNIT_ID_10 = 1;
    public static final int UNIT_ID_03 = 1;
}
