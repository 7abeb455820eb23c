package unnamed

import java.lang.reflect.Method

/**
 * Throwable.addSuppressed looked up by reflection, for SDK levels whose compile-time API does not
 * name it (MediaUtils.addSuppressed); null where the runtime has no such method.
 */
object ThrowableReflection {
    @JvmField
    val addSuppressedMethod: Method? =
        Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.contentEquals(arrayOf(Throwable::class.java))
        }
}
