package unnamed

import androidx.lifecycle.LiveData

/** A value kept in a store; MultiStateCoroutine case 18 reads the first one a source gives. */
interface StoredValue {
    fun value(): Any?

    /** What gives the stored values (case 18 takes the first). */
    interface Source {
        val source: LiveData<StoredValue?>
    }

    companion object {
        /** What case 18 answers when the source gives no stored value. */
        @JvmField
        val EMPTY = Any()
    }
}
