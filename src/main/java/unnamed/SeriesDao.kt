package unnamed

/** The series queries of TvPlayerDatabase (seriesDao()), under the name the loaders use. */
typealias SeriesDao = ChannelLoader2
