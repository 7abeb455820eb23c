package unnamed

import ar.zalvilin.core.util.annotation.QualifierAdapterFactory
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Reads the JSON answers of Xtream Codes servers and Stalker portals into the network models,
 * with gson and the field qualifiers of the models (numbers sent as strings and the like).
 */
object JsonConverterFactory : Converter.Factory() {
    @JvmField
    val gson = GsonBuilder().registerTypeAdapterFactory(QualifierAdapterFactory()).create()

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any?> { body -> body.use { adapter.fromJson(it.charStream()) } }
    }
}
