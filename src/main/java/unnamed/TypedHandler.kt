/*
 * Gathers many small single-method callbacks in one class, so one object, told apart by its
 * integer kind, can be passed to any of the interfaces it implements. Within the class only apply
 * reads kind; every other method works from its arguments alone, and the companion holds prebuilt
 * instances plus two helpers. The largest paths are deleteSurroundingCharacters, which widens a
 * deletion at the cursor to cover whole EmojiSpans, and unparcelObject, which reads a tag string
 * from a Parcel and recurses into collections and maps. parse hands back the companion's fixed
 * session defaults whatever JSON it is given.
 */
package unnamed

import android.graphics.Color
import androidx.room.util.getColumnIndexOrThrow
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Parcel
import android.text.Editable
import android.text.Selection
import android.view.inputmethod.InputConnection
import androidx.emoji2.text.EmojiSpan
import androidx.media3.common.util.Util
import androidx.room.util.FtsTableInfo
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.hierynomus.security.Cipher
import com.hierynomus.security.bc.BCCipherFactory
import com.parse.ParseACL
import com.parse.ParseFile
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ParsePolygon
import com.parse.ParseRelation
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import javax.crypto.KeyAgreement
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONObject

/**
 * kind is fixed at construction: in apply, 0 selects string conversion and every other value
 * selects closing a response body.
 */
open class TypedHandler(
    val kind: Int
) : Transform, ExecutorSupplier, ByteRangeCopier, UriDataReader, PortalParser, Visitor, Mapper, EventCallback,
    KeyAgreementFactory, ComponentFactory<Any?>, SuccessContinuation<Void, Boolean> {

    /**
     * Returns the same JobRegistry.importJobs value on every call.
     */
    override fun get(): Any = JobRegistry.importJobs

    fun doNothing() {
    }

    /**
     * Each call returns a new ByteDigest.
     */
    fun createEncoder(): ByteSink2 = ByteDigest()

    companion object {
        // Shared instances for the kinds in use; kind 7 has none, and apply treats every value but
        // 0 alike.
        val VARIANT_ZERO = TypedHandler(0)
        val VARIANT_ONE = TypedHandler(1)
        val VARIANT_TWO = TypedHandler(2)
        val VARIANT_THREE = TypedHandler(3)
        val VARIANT_FOUR = TypedHandler(4)
        val VARIANT_FIVE = TypedHandler(5)
        val VARIANT_SIX = TypedHandler(6)
        val VARIANT_EIGHT = TypedHandler(8)
        val VARIANT_NINE = TypedHandler(9)
        val VARIANT_TEN = TypedHandler(10)

        /**
         * Deletes the text around a collapsed selection when it touches [GuardSpan]s, widening the
         * range to cover those spans. Returns whether anything was deleted.
         */
        fun deleteSurroundingCharacters(
            inputConnection: InputConnection, editable: Editable?,
            lengthBeforeCursor: Int, lengthAfterCursor: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Mutable copies of the parameters, since the code-point walks count them down to zero
            // while stepping.
            var lengthBeforeCursor1 = lengthBeforeCursor
            var lengthAfterCursor1 = lengthAfterCursor
            // Negative lengths and a missing Editable are refused before the selection is read.
            if (editable == null || lengthBeforeCursor1 < 0 || lengthAfterCursor1 < 0) {
                return false
            }
            var start = Selection.getSelectionStart(editable)
            var end: Int = Selection.getSelectionEnd(editable)
            // getSelectionStart and getSelectionEnd return -1 when the text has no selection.
            if (start == -1 || end == -1) {
                return false
            }
            // Only a collapsed cursor is handled; a ranged selection returns false and deletes
            // nothing.
            if (start != end) {
                return false
            }
            if (inCodePoints) {
                // Walk backwards over whole code points; -1 marks a broken surrogate pair
                lengthBeforeCursor1 = Math.max(lengthBeforeCursor1, 0)
                val length = editable.length
                var index = start
                var cp = 0
                // start is reset to -1 and gets a real value only when the backward walk ends on a
                // code-point boundary. Example: "a" plus a surrogate pair, cursor at 3, one code
                // point asked: index 2 is a low surrogate (cp becomes 1), index 1 its high half
                // (count drops to 0), so start becomes 1 and two chars are covered.
                start = -1
                if (index >= 0 && length >= index && lengthBeforeCursor1 >= 0) {
                    while (true) {
                        if (lengthBeforeCursor1 == 0) {
                            start = index
                            break
                        }
                        index--
                        if (index < 0) {
                            // Reaching the text start counts as success only if no low surrogate
                            // is still waiting for its high half; fewer code points than asked are
                            // accepted.
                            if (cp == 0) {
                                start = 0
                            }
                            break
                        }
                        val remainingChars = editable[index]
                        // cp != 0 means a low surrogate was just passed, so this char must be its
                        // high half, else start stays -1.
                        if (cp != 0) {
                            if (!Character.isHighSurrogate(remainingChars)) {
                                break
                            }
                            lengthBeforeCursor1--
                            cp = 0
                        } else if (!Character.isSurrogate(remainingChars)) {
                            lengthBeforeCursor1--
                        } else if (Character.isHighSurrogate(remainingChars)) {
                            // A high surrogate with no low half after it is a broken pair, so the
                            // walk stops with start at -1.
                            break
                        } else {
                            cp = 1
                        }
                    }
                }
                // Walk forwards over whole code points; -1 marks a broken surrogate pair
                lengthAfterCursor1 = Math.max(lengthAfterCursor1, 0)
                index = end
                cp = 0
                // end works like start: it stays -1 unless the forward walk stops on a whole code
                // point, or at the text end with no half pair pending.
                end = -1
                if (index >= 0 && length >= index && lengthAfterCursor1 >= 0) {
                    while (true) {
                        if (lengthAfterCursor1 == 0) {
                            end = index
                            break
                        }
                        if (index >= length) {
                            if (cp == 0) {
                                end = length
                            }
                            break
                        }
                        val remainingChars = editable[index]
                        if (cp != 0) {
                            // After a high surrogate the next char must be its low half; the pair
                            // counts as one code point.
                            if (!Character.isLowSurrogate(remainingChars)) {
                                break
                            }
                            lengthAfterCursor1--
                            index++
                            cp = 0
                        } else if (!Character.isSurrogate(remainingChars)) {
                            lengthAfterCursor1--
                            index++
                        } else if (Character.isLowSurrogate(remainingChars)) {
                            // A low surrogate with no high half before it is a broken pair and
                            // ends the walk with end at -1.
                            break
                        } else {
                            index++
                            cp = 1
                        }
                    }
                }
                // Either walk failing aborts the whole call, so nothing is deleted across a broken
                // pair.
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // In char mode the range is only clamped to the text: cursor 5 with 10 chars
                // before gives start 0, and end never passes editable.length.
                start = Math.max(start - lengthBeforeCursor1, 0)
                end = Math.min(end + lengthAfterCursor1, editable.length)
            }

            // Only EmojiSpans overlapping the computed range matter; with none found the method
            // returns false and deletes nothing.
            val guardSpans = editable.getSpans(start, end, EmojiSpan::class.java)
            if (guardSpans != null && guardSpans.size > 0) {
                for (guardSpan in guardSpans) {
                    val guard_start: Int = editable.getSpanStart(guardSpan)
                    val guard_end: Int = editable.getSpanEnd(guardSpan)
                    // Each span stretches the range to its own bounds so no emoji is cut in half;
                    // a range 4..5 touching a span 3..5 becomes 3..5.
                    start = Math.min(guard_start, start)
                    end = Math.max(guard_end, end)
                }
                // Clamps the widened range to the text before deleting.
                start = Math.max(start, 0)
                end = Math.min(end, editable.length)
                // The batch brackets the delete so the input method sees it as one edit.
                inputConnection.beginBatchEdit()
                editable.delete(start, end)
                inputConnection.endBatchEdit()
                return true
            }
            return false
        }

        /** Builds the fallback settings, valid for one hour from now. */
        fun defaultSessionConfig(context: TvgDatabaseProvider): ParsedSource {
            // The context argument is not used; every call builds fresh objects, and only
            // expiresAt depends on the clock.
            val defaultRange = SessionLimits(8, 12)
            val retryPolicy = ReportFeatures(collectReports = true, collectAnrs = false, collectBuildIds = false)
            val expiresAt = System.currentTimeMillis() + 3600000L // +1 hour
            return ParsedSource(expiresAt, defaultRange, retryPolicy, 10.0, 1.2, 60)
        }
    }

    /**
     * Returns an immutable one-element list wrapping a new ExecutorTask around the given executor.
     */
    fun executorTasks(executor: Executor): List<*> = Collections.singletonList(ExecutorTask(executor))

    fun createFromString(jsonPropertyValue: String): JsonPrimitive = JsonPrimitive(jsonPropertyValue)

    /**
     * Ignores the incoming result and returns an already completed Task holding true.
     */
    override fun then(result: Void?): Task<Boolean> = Tasks.forResult(true)

    /**
     * i2 is a length, not an end index: i=2 and i2=3 return bytes 2, 3 and 4. If i+i2 runs past
     * the array, copyOfRange pads with zero bytes; an i beyond the array length throws.
     */
    override fun copyRange(bArr: ByteArray, i: Int, i2: Int): ByteArray = Arrays.copyOfRange(bArr, i, i2 + i)

    fun createRc4Cipher(): Cipher? {
        // smbj's public cipher factory holds the RC4 entry of the cipher registry (an unknown name
        // throws there).
        return BCCipherFactory.create("RC4")
    }

    @Throws(IOException::class)
    override fun read(executionContext: Uri, inputStream: InputStream): Any? {
        // Only the first line of the stream is read, decoded with the platform default charset;
        // the Uri is not used.
        val readLine = BufferedReader(InputStreamReader(inputStream)).readLine()
        // The line is parsed as an xs:dateTime into milliseconds since the epoch; text that does
        // not match makes the parser throw.
        return Util.parseXsDateTime(readLine)
    }

    /**
     * Reads the class name and then the object id, in that order, and returns an unfetched
     * ParseObject reference; open so a subclass can change how unparcelObject resolves pointers.
     */
    open fun readPointer(parcel: Parcel): ParseObject {
        val className = parcel.readString()
        val objectId = parcel.readString()
        return ParseObject.createWithoutData(className, objectId)
    }

    /**
     * Clears the list passed as the event in place; any other type fails the cast with
     * ClassCastException.
     */
    override fun onEvent(event: Any?) {
        (event as MutableList<*>).clear()
    }

    override fun create(provider: ComponentContainer): Any? {
        // Looks up the Executor registered under the MarkerAnnotation qualifier and wraps it as a
        // coroutine dispatcher; each call builds a new wrapper.
        return provider.get(Qualified.qualified(MarkerAnnotation::class.java, Executor::class.java)).asCoroutineDispatcher()
    }

    suspend fun loadTableSchema(db: AppDatabase, tableName: String): FtsTableInfo {
        // Quote characters in the name are doubled so it cannot break out of the SQL quoting
        val quotedName = tableName.replace("`", "``")
        // Single quotes are doubled for the string literal below: a table named it's is looked up
        // as 'it''s'.
        val literalName = tableName.replace("'", "''")
        val columnNames = LinkedHashSet<String>()
        db.query("PRAGMA table_info(`$quotedName`)").use { cursor ->
            if (cursor.moveToNext()) {
                // The index is fetched once, after the first row confirms there is one, and throws
                // if the cursor lacks a name column.
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                do {
                    columnNames.add(cursor.getString(nameIndex))
                } while (cursor.moveToNext())
            }
        }
        val columns: Set<String> = columnNames
        val createSql = db.query(
            "SELECT * FROM sqlite_master WHERE `name` = '$literalName'"
        ).use { cursor ->
            if (cursor.moveToNext()) {
                // A missing table gives an empty createSql rather than an error.
                cursor.getString(getColumnIndexOrThrow(cursor, "sql"))
            } else {
                ""
            }
        }

        // Room's FtsTableInfo reads the options (tokenizer and the rest) from the CREATE statement.
        val tableInfo = FtsTableInfo(tableName, columns, createSql)
        return tableInfo
    }

    fun unparcelObject(parcel: Parcel): Any? {
        // Each value starts with a tag string written before its payload, so reads here must
        // follow the writer's order exactly; a null tag falls to the else branch.
        when (parcel.readString()) {
            "Null" -> return null
            "Collection" -> {
                // A collection is a count followed by that many tagged values, each read by a
                // recursive call; the result is always an ArrayList.
                val length = parcel.readInt()
                val list = ArrayList<Any?>(length)
                var i = 0
                while (i < length) {
                    list.add(this.unparcelObject(parcel))
                    i++
                }
                return list
            }
            "Pointer" -> return this.readPointer(parcel)
            // Parse's public CREATORs read each value type as its own decoder wrote it.
            "Object" -> return ParseObject.CREATOR.createFromParcel(parcel)
            "Date" -> {
                val date = parcel.readString()
                return DateCodec.INSTANCE.parse(date)
            }
            "Bytes" -> {
                // The byte count comes first, and the array sized from it must match the length
                // readByteArray finds in the parcel, or that call throws.
                val length2 = parcel.readInt()
                val bytes = ByteArray(length2)
                parcel.readByteArray(bytes)
                return bytes
            }
            "File" -> return ParseFile.CREATOR.createFromParcel(parcel)
            // Parse decodes field operations only in its package-private decoder; no public call
            // reads one, so such a parcel is refused.
            "Operation" -> throw UnsupportedOperationException("ParseFieldOperation")
            "Native" -> return parcel.readValue(null as ClassLoader?)
            "Relation" -> return ParseRelation.CREATOR.createFromParcel(parcel)
            "Map" -> {
                // A map is a size, then that many key strings each followed by a tagged value; the
                // HashMap keeps no order and a repeated key keeps its last value.
                val size = parcel.readInt()
                val map = HashMap<String?, Any?>(size)
                for (i in 0 until size) {
                    val key = parcel.readString()
                    val value = this.unparcelObject(parcel)
                    map[key] = value
                }
                return map
            }
            "Acl" -> return ParseACL.CREATOR.createFromParcel(parcel)
            "GeoPoint" -> return ParseGeoPoint.CREATOR.createFromParcel(parcel)
            "Polygon" -> return ParsePolygon.CREATOR.createFromParcel(parcel)
            "JsonNull" -> return JSONObject.NULL
            else -> {
                // An unknown tag is reported and returns null, which the caller cannot tell apart
                // from a Null tag.
                ErrorReporter.report("Could not unparcel objects from this Parcel.")
                return null
            }
        }
    }

    override fun visit(newValue: Any?, interactor: HashKey): Boolean {
        // The new value must be a Drawable; it is faded in over whatever the view already shows.
        val drawable = newValue as Drawable
        val view = interactor.view
        // An empty view gets a transparent layer so the transition still has two layers.
        val drawableToda = view.drawable ?: ColorDrawable(Color.TRANSPARENT)
        val finalDrawable = TransitionDrawable(arrayOf(drawableToda, drawable))
        // With cross-fade off, the old layer stays fully drawn while the new one fades in on top
        // over 150 ms.
        finalDrawable.isCrossFadeEnabled = false
        finalDrawable.startTransition(150)
        view.setImageDrawable(finalDrawable)
        return true
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getKeyAgreement(name: String?, provider: Provider?): Any? {
        // With no provider the JCA picks the first installed provider supporting the algorithm;
        // either call throws NoSuchAlgorithmException when none does.
        if(provider == null) {
            val agreement: KeyAgreement?
            agreement = KeyAgreement.getInstance(name)
            return agreement
        }
        val agreement2: KeyAgreement?
        agreement2 = KeyAgreement.getInstance(name, provider)
        return agreement2
    }

    override fun apply(item: Any?): Any? {
        when (kind) {
            // Kind 0 turns the item into its string and throws NullPointerException on null.
            0 -> return item!!.toString()
            else -> {
                (item as okhttp3.ResponseBody).close()
                return null
            }
        }
    }

    /**
     * The config is ignored, so every parse yields the fixed defaults with a fresh one-hour
     * expiry.
     */
    override fun parse(context: TvgDatabaseProvider, config: JSONObject): ParsedSource {
        return defaultSessionConfig(context)
    }

    /**
     * Returns the JDK's shared immutable empty list, not a new one.
     */
    fun emptyList(): List<*> = Collections.EMPTY_LIST

    suspend fun resolveStringResult(presentable: Presentable): InstallationId {
        var appCheckTokenString = ""
        var installationId: String? = ""
        // Each lookup is awaited in its own try, so a failure in one still lets the other's value
        // through; a failed installation lookup leaves an empty string, while a null token from a
        // success stays null.
        try {
            installationId = presentable.observe().await().token
        } catch (exception: Exception) {
            // fall back to an empty value
            installationId = ""
        }

        // A null or failed token leaves the empty string in place.
        try {
            val token = presentable.observeState().await()
            if (token != null) appCheckTokenString = token
        } catch (exception: Exception) {
            // fall back to an empty value
        }
        // The token string goes first and the installation id second.
        return InstallationId(appCheckTokenString, installationId)
    }
}
