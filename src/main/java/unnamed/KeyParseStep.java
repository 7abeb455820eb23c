package unnamed;

import android.util.Base64;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The steps that turn a ClearKey licence given as bare key id and key pairs ("kid:key,...", or a
 * JSON object of key ids to keys) into the keys of a ClearKey response: kind 1 keeps the non-empty
 * tokens, kind 2 makes one key entry of a (key id, key) pair, kind 3 keeps the entries made.
 */
public final class KeyParseStep implements Function1 {
    public final int kind;

    public KeyParseStep(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 1:
                return ((String) value).length() > 0;
            case 2: {
                List pair = (List) value;
                // A key id left without a key (an odd token count) makes no entry.
                if (pair.size() != 2) {
                    return null;
                }
                return "{\"kty\":\"oct\",\"kid\":\"" + toBase64Url((String) pair.get(0))
                        + "\",\"k\":\"" + toBase64Url((String) pair.get(1)) + "\"}";
            }
            default:
                return value != null;
        }
    }

    /**
     * ClearKey responses carry key ids and keys in unpadded base64url; hex values (as playlists
     * usually give them) are converted, anything else is taken as already encoded.
     */
    private static String toBase64Url(String value) {
        if (value.length() % 2 != 0 || !value.matches("[0-9a-fA-F]+")) {
            return value;
        }
        byte[] bytes = new byte[value.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(value.substring(2 * i, 2 * i + 2), 16);
        }
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
