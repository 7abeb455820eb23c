package unnamed

/**
 * The movie DAO's block that writes one track selection of a movie (kinds 0 audio, 1 closed
 * captions, 2 video), under the name DatabaseRefreshCoroutine uses.
 */
typealias MovieTrackSelectionUpdater = UpdateMovieTrackSelection
