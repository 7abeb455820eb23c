package unnamed;

import java.time.format.DateTimeFormatter;

/**
 * The date formatters of the guide's day labels, made once each (BaseBrowseFragment keeps them
 * lazily): long or short month names, with or without the weekday, with or without the year.
 */
public final class DateFormats {
    private DateFormats() {
    }

    public static DateTimeFormatter dateFormatter() {
        return (DateTimeFormatter) BaseBrowseFragment.lazyFlag22.getValue();
    }

    public static DateTimeFormatter dateYearFormatter() {
        return (DateTimeFormatter) BaseBrowseFragment.lazyFlag23.getValue();
    }

    public static DateTimeFormatter weekdayFormatter() {
        return (DateTimeFormatter) BaseBrowseFragment.lazyFlag24.getValue();
    }

    public static DateTimeFormatter weekdayYearFormatter() {
        return (DateTimeFormatter) BaseBrowseFragment.lazyFlag25.getValue();
    }

    public static DateTimeFormatter shortFormatter() {
        return (DateTimeFormatter) BaseBrowseFragment.lazyFlag26.getValue();
    }

    public static DateTimeFormatter shortYearFormatter() {
        return (DateTimeFormatter) BaseBrowseFragment.lazyFlag18.getValue();
    }

    public static DateTimeFormatter shortWeekdayFormatter() {
        return (DateTimeFormatter) BaseBrowseFragment.lazyFlag19.getValue();
    }

    public static DateTimeFormatter shortWeekdayYearFormatter() {
        return (DateTimeFormatter) BaseBrowseFragment.lazyFlag20.getValue();
    }
}
