package ar.zalvilin.core.util.annotation

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Gives gson the meaning of the field qualifiers of this package. Servers send the same field in
 * many forms (a number as a string, one object instead of a list, an empty string instead of an
 * object), so before gson reads a class whose fields carry a qualifier, the JSON of each such field
 * is brought to the form the field's type expects. Classes without qualified fields are left to
 * gson's own adapters. Register with GsonBuilder.registerTypeAdapterFactory.
 */
class QualifierAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val fields = qualifiedFields(type.rawType)
        if (fields.isEmpty()) return null
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

            override fun read(reader: JsonReader): T? {
                val tree = Streams.parse(reader)
                if (tree is JsonObject) {
                    for ((name, qualifier) in fields) {
                        if (tree.has(name)) tree.add(name, normalize(qualifier, tree.get(name)))
                    }
                }
                return delegate.fromJsonTree(tree)
            }
        }
    }

    companion object {
        private val QUALIFIERS = listOf(
            EpisodesMap::class.java, ForceToFloat::class.java, ForceToFloatNotNull::class.java,
            ForceToInt::class.java, ForceToIntNotNull::class.java, ForceToList::class.java,
            ForceToLong::class.java, ForceToLongNotNull::class.java, ForceToString::class.java,
            SingleToArray::class.java, TrimmedString::class.java,
        )

        /** The wire name and qualifier of every qualified field of the class and its superclasses. */
        private fun qualifiedFields(cls: Class<*>): List<Pair<String, Class<out Annotation>>> {
            val result = ArrayList<Pair<String, Class<out Annotation>>>()
            var c: Class<*>? = cls
            while (c != null && c != Any::class.java) {
                for (field: Field in c.declaredFields) {
                    if (Modifier.isStatic(field.modifiers)) continue
                    val qualifier = QUALIFIERS.firstOrNull { field.isAnnotationPresent(it) } ?: continue
                    val name = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
                    result.add(name to qualifier)
                }
                c = c.superclass
            }
            return result
        }

        private fun number(element: JsonElement): Double? {
            if (element !is JsonPrimitive) return null
            if (element.isNumber) return element.asDouble
            if (element.isString) return element.asString.trim().toDoubleOrNull()
            return null
        }

        private fun longNumber(element: JsonElement): Long? {
            if (element is JsonPrimitive && (element.isNumber || element.isString)) {
                element.asString.trim().toLongOrNull()?.let { return it }
            }
            return number(element)?.toLong()
        }

        /** The value brought to the form the qualifier promises. */
        @JvmStatic
        fun normalize(qualifier: Class<out Annotation>, element: JsonElement): JsonElement {
            return when (qualifier) {
                ForceToInt::class.java -> number(element)?.let { JsonPrimitive(it.toInt()) } ?: JsonNull.INSTANCE
                ForceToIntNotNull::class.java -> JsonPrimitive(number(element)?.toInt() ?: 0)
                ForceToLong::class.java -> longNumber(element)?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE
                ForceToLongNotNull::class.java -> JsonPrimitive(longNumber(element) ?: 0L)
                ForceToFloat::class.java -> number(element)?.let { JsonPrimitive(it.toFloat()) } ?: JsonNull.INSTANCE
                ForceToFloatNotNull::class.java -> JsonPrimitive(number(element)?.toFloat() ?: 0f)
                ForceToString::class.java ->
                    if (element is JsonPrimitive) JsonPrimitive(element.asString) else JsonNull.INSTANCE
                TrimmedString::class.java ->
                    if (element is JsonPrimitive) JsonPrimitive(element.asString.trim()) else JsonNull.INSTANCE
                // Anything but a list (an empty string, false, an object) reads as no list.
                ForceToList::class.java -> if (element is JsonArray) element else JsonNull.INSTANCE
                SingleToArray::class.java -> when (element) {
                    is JsonArray, is JsonNull -> element
                    else -> JsonArray().apply { add(element) }
                }
                // A list of seasons' episode lists becomes the object keyed by season number
                // (1, 2, ...), the form most servers send.
                EpisodesMap::class.java -> when (element) {
                    is JsonObject -> element
                    is JsonArray -> JsonObject().apply {
                        element.forEachIndexed { i, season -> if (season is JsonArray) add((i + 1).toString(), season) }
                    }
                    else -> JsonNull.INSTANCE
                }
                else -> element
            }
        }
    }
}
