package unnamed

/**
 * What a schema check found: isValid, and when it is false, the expected and the found
 * description of the first table that differs.
 */
class ValidationResult(
    @JvmField val expectedFoundMsg: String?,
    @JvmField val isValid: Boolean,
)
