package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Events of the player's channel panel (PlayerChannelsFragment) for its programme list, which
 * observes [events] and, on each, brings its dates back to the selected programme.
 */
class PlayerChannelsEventViewModel : ViewModel() {

    /** One event; the programme list reads nothing from it but its arrival. */
    class Event

    val events = MutableLiveData<Event>()
}
