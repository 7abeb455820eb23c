package unnamed

/** A value kept in a store; MultiStateCoroutine case 18 reads the first one a source gives. */
interface StoredValue {
    fun value(): Any?
}
