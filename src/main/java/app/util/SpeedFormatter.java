package app.util;

import app.ui.helpers.UiHelper;

/**
 * SpeedFormatter class
 * Converts metres per second to m/min, kmph or m/sec and formats clock times
 */
public final class SpeedFormatter {

    public static final SpeedFormatter instance = new SpeedFormatter();

    /**
     * Converts metres per second to required formats
     * @param speed value in metres per second to be converted
     * @param unit      what unit is to be used eg m/sec or kmph
     * @param addNewLine mentions if we add new line or space
     * @return the formatted output string
     */
    public static String formatSpeed(SpeedFormatter speedFormatter, double speed, int unit, boolean addNewLine,int mask) {
        // Mask bit 2 forces m/min and mask bit 4 forces the newline, whatever unit and addNewLine
        // were passed.
        if ((mask & 2) != 0) {
            unit = 1;
        }
        if ((mask & 4) != 0) {
            addNewLine = true;
        }
        String postfix;
        // The postfix uses the unit before the switch runs, so unit 0 or an unknown unit gets the
        // m/min number with an empty label.
        if (addNewLine) {
            postfix = UiHelper.newBuilder('\n').append(speedFormatter.getSpeedUnit(unit)).toString();
        } else {
            postfix = UiHelper.newBuilder(' ').append(speedFormatter.getSpeedUnit(unit)).toString();
        }
        String formattedSpeed;
        switch (unit) {
            case 1:
                // m/min is speed × 60, so 20 m/s gives "1200.000 m/min".
                formattedSpeed = UiHelper.format(new Object[]{speed * 60}, 1, "%.3f", "java.lang.String.format(format, *args)");
                break;
            case 2:
                // kmph is speed × 3.6, so 20 m/s gives "72.00000 kmph".
                formattedSpeed = UiHelper.format(new Object[]{speed * 3.6}, 1, "%.5f", "java.lang.String.format(format, *args)");
                break;
            case 3:
                formattedSpeed = UiHelper.format(new Object[]{speed}, 1, "%.5f", "java.lang.String.format(format, *args)");
                break;
            default:
                formattedSpeed = UiHelper.format(new Object[]{speed * 60}, 1, "%.3f", "java.lang.String.format(format, *args)");
        }
        return UiHelper.concat(formattedSpeed, postfix);
    }

    /**
     * formatSpeed with its defaults: m/min, the unit on a new line.
     */
    public static String formatSpeed(double speed) {
        return formatSpeed(instance, speed, 0, false, 6);
    }

    /**
     * Converts minutes to clock
     * @param minutes   value in minute
     * @return          eg for 120 it will return "02:00 am"
     */
    public final String formatTime(int minutes) {
        // There is no range check. 1440 gives "12:00 pm", and negative minutes give negative
        // fields.
        int hour = minutes / 60;
        int min = minutes % 60;
        String amOrPm;
        // Hour 0 stays "00 am" and 12 is "12 pm". Hours 13–23 become 01–11 pm, so 810 gives "01:30
        // pm".
        if (hour > 12) {
            hour -= 12;
            amOrPm = "pm";
        } else if (hour == 12) {
            amOrPm = "pm";
        } else {
            amOrPm = "am";
        }
        return UiHelper.format(new Object[]{hour}, 1, "%02d", "java.lang.String.format(format, *args)") +
                ':' + UiHelper.format(new Object[]{min}, 1, "%02d", "java.lang.String.format(format, *args)") + ' ' + amOrPm;
    }

    /**
     * Gets the unit which we need to be added to speed eg kmph or m/sec
     * @param unit  value of the chosen speed setting: 1 for m/min, 2 for kmph and 3 for m/sec
     * @return      String speed unit
     */
    public final String getSpeedUnit(int unit) {
        String speedUnit;
        switch (unit) {
            case 0:
                speedUnit = "";
                break;
            case 1:
                speedUnit = "m/min";
                break;
            case 2:
                speedUnit = "kmph";
                break;
            case 3:
                speedUnit = "m/sec";
                break;
            default:
                speedUnit = "";
        }
        return speedUnit;
    }

}
