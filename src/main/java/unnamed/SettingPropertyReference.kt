package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Reference to one property of a settings object (owner class, property name, getter signature), as
 * kept in the object's property array and handed to the property's delegate.
 */
class SettingPropertyReference(owner: Class<*>, name: String, signature: String) :
    MutablePropertyReference1Impl(owner, name, signature, 0), ChainSlot
