package unnamed;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Writes values as JSON to out with a TypeAdapterRegistry's writers (TypedWrapper.serialize): the
 * registry is the JSON encoder builder of firebase-encoders-json, so its object writers, value
 * writers, fallback and null handling go into that library's builder, whose encoder writes.
 */
public final class TypeWriter {
    public final Writer out;
    public final DataEncoder encoder;

    public TypeWriter(Writer out, Map objectWriters, Map valueWriters, Writer2 fallback,
            boolean ignoreNullValues) {
        this.out = out;
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder();
        for (Object item : objectWriters.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            Writer2 writer = (Writer2) entry.getValue();
            builder.registerEncoder((Class) entry.getKey(),
                    (ObjectEncoder<Object>) (value, context) -> writer.encode(value, context));
        }
        for (Object item : valueWriters.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            builder.registerEncoder((Class) entry.getKey(), (ValueEncoder<Object>) entry.getValue());
        }
        builder.registerFallbackEncoder((value, context) -> fallback.encode(value, context));
        builder.ignoreNullValues(ignoreNullValues);
        this.encoder = builder.build();
    }

    /** Writes the value (and everything it holds) as one JSON document. */
    public void write(Object value) throws IOException {
        encoder.encode(value, out);
    }

    /** The encoder closes each document as it writes it; nothing is left to end here. */
    public void finish() {
    }
}
