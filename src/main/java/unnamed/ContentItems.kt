package unnamed

/**
 * The programme's time span as the info panel shows it: start and stop times, the start with its
 * weekday and date when withDate is set and it is not today (DisplayUtils.formatTimeRange's form).
 */
fun ContentItem.formatTime(withDate: Boolean): String =
    StringFormatter.concat(
        DisplayUtils.formatTimeOfDay(startEpochSeconds * 1000, withDate, false),
        " — ",
        DisplayUtils.formatTime(stopEpochSeconds, 6),
    )
