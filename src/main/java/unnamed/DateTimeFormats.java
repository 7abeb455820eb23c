/*
 * Holds one shared formatter for 24-hour timestamps of the form year-month-day hour:minute:second.
 */
package unnamed;

import java.time.format.DateTimeFormatter;

public abstract class DateTimeFormats {
    public static final DateTimeFormatter DATE_TIME;

    static{
        DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    }
}
