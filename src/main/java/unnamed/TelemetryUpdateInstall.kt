package unnamed

import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/** Static helpers of the data layer: [moshi], the JSON reader of stored playlist params. */
object TelemetryUpdateInstall {

    /**
     * The network models (Xtream Codes and Stalker params and answers) carry gson names and the
     * field qualifiers that [JsonConverterFactory] reads; Moshi reads them through the same gson,
     * taking each value's JSON text as it stands (so a number kept as a string keeps its digits).
     */
    private object NetworkModels : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            if (annotations.isNotEmpty() || !Types.getRawType(type).name.startsWith("ar.zalvilin.core.data.network.")) return null
            val adapter = JsonConverterFactory.gson.getAdapter(TypeToken.get(type))
            return object : JsonAdapter<Any?>() {
                override fun fromJson(reader: JsonReader): Any? = reader.nextSource().use { adapter.fromJson(it.readUtf8()) }

                override fun toJson(writer: JsonWriter, value: Any?) {
                    @Suppress("UNCHECKED_CAST")
                    writer.valueSink().use { it.writeUtf8((adapter as com.google.gson.TypeAdapter<Any?>).toJson(value)) }
                }
            }
        }
    }

    private val moshi: Moshi = Moshi.Builder().add(NetworkModels).build()

    @JvmStatic
    fun moshi(): Moshi = moshi
}
