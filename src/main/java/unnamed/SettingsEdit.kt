package unnamed

/**
 * Writes one AppSettings value, picked by [kind]; the BooleanUtils setters hand it the new value,
 * as PrefValueWriter does for AppPreferences.
 */
class SettingsEdit(@JvmField val kind: Int) : ResultFunction {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            5 -> AppSettings.resyncPending = obj as Boolean
        }
        return UnitValue.INSTANCE
    }
}
