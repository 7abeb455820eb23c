/*
 * Value object for a proto-backed data store, holding its Uri, schema, handler and migrations.
 * equals compares only those four fields. hashCode and toString also fold in the shared
 * DecoderContext.variantConfig and two constant flags, which are the same for every instance, so
 * equal objects still hash alike.
 */
package unnamed;

import android.net.Uri;

public final class ProtoDataStoreConfig {
    public final DataHandler handler;
    public final Defaults3 migrations;
    public final ProtoSchema schema;
    public final Uri uri;

    public ProtoDataStoreConfig(Uri uri, ProtoSchema protoSchema, DataHandler dataHandler, Defaults3 defaults3) {
        this.uri = uri;
        this.schema = protoSchema;
        this.handler = dataHandler;
        this.migrations = defaults3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProtoDataStoreConfig)) {
            return false;
        }
        ProtoDataStoreConfig protoDataStoreConfig = (ProtoDataStoreConfig) obj;
        // Fields are dereferenced directly, so a null field makes equals, hashCode and toString
        // throw NullPointerException.
        if (this.uri.equals(protoDataStoreConfig.uri) && this.schema.equals(protoDataStoreConfig.schema) && this.handler.equals(protoDataStoreConfig.handler) && this.migrations.equals(protoDataStoreConfig.migrations)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each part is folded with the xor-then-multiply-by-1000003 pattern. 1231 and 1237 are
        // Boolean.hashCode of true and false, matching useGeneratedExtensionRegistry=true and
        // enableTracing=false in toString.
        return ((((((((((((this.uri.hashCode() ^ 1000003) * 1000003) ^ this.schema.hashCode()) * 1000003) ^ this.handler.hashCode()) * 1000003) ^ this.migrations.hashCode()) * 1000003) ^ DecoderContext.variantConfig.hashCode()) * 1000003) ^ 1231) * 1000003) ^ 1237;
    }

    @Override
    public final String toString() {
        String obj = this.uri.toString();
        String obj2 = this.schema.toString();
        DecoderContext decoderContext = DecoderContext.variantConfig;
        String valueOf = String.valueOf(this.handler);
        String valueOf2 = String.valueOf(this.migrations);
        String obj3 = decoderContext.toString();
        // Always "true", the value the 1231 term in hashCode stands for.
        String valueOf3 = String.valueOf(true);
        // 127 is the exact length of the fixed label text: 25 + 9 + 10 + 13 + 16 + 32 + 22. Adding
        // each part's length lets the builder start at the final size.
        StringBuilder stringBuilder = new StringBuilder(obj.length() + 127 + obj2.length() + String.valueOf(valueOf).length() + String.valueOf(valueOf2).length() + obj3.length() + String.valueOf(valueOf3).length());
        stringBuilder.append("ProtoDataStoreConfig{uri=");
        stringBuilder.append(obj);
        stringBuilder.append(", schema=");
        stringBuilder.append(obj2);
        stringBuilder.append(", handler=");
        stringBuilder.append(valueOf);
        stringBuilder.append(", migrations=");
        stringBuilder.append(valueOf2);
        stringBuilder.append(", variantConfig=");
        stringBuilder.append(obj3);
        stringBuilder.append(", useGeneratedExtensionRegistry=");
        stringBuilder.append(valueOf3);
        stringBuilder.append(", enableTracing=false}");
        return stringBuilder.toString();
    }
}
