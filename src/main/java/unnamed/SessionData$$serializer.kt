package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * The serial form of [SessionData] (a session's details, the time the app went to the background
 * and the data of its processes; the last two optional), as the synthetic constructor names it
 * when a required field is missing.
 */
object `SessionData$$serializer` {
    val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.google.firebase.sessions.SessionData") {
        element("sessionDetails", buildClassSerialDescriptor("com.google.firebase.sessions.SessionDetails"))
        element("backgroundTime", buildClassSerialDescriptor("com.google.firebase.sessions.Time"), isOptional = true)
        element("processDataMap", buildClassSerialDescriptor("kotlin.collections.LinkedHashMap"), isOptional = true)
    }
}
