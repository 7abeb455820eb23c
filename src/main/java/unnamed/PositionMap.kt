package unnamed

import androidx.collection.MutableLongIntMap

/** Next position per live category id (PlaylistSyncer.collectChannels, Machine.nextPosition). */
typealias PositionMap = MutableLongIntMap
