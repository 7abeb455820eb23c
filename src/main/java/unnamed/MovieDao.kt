package unnamed

/** The movie queries of TvPlayerDatabase (flowCoordinator()), under the name the loaders use. */
typealias MovieDao = FlowCoordinator
