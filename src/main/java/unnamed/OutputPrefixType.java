/*
 * A string-carrying value with several roles, each keyed by the text field. As a callback it sends
 * the text through a parcel transaction. As a joiner it places the text between the items of a
 * list. As a matcher it tests a span of input against the text. The kind field records which
 * constructor built the value: 0 to 3 for the predefined constants, 6 for the String constructor
 * and 4 for the no-argument one. Only kinds 0 to 3 print their text from toString.
 */
package unnamed;

import android.os.Parcel;
import android.text.TextUtils;

import java.util.Objects;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class OutputPrefixType implements Resolvable, BiCallback {

    public static final OutputPrefixType TINK_ZERO = new OutputPrefixType(0, "TINK");
    public static final OutputPrefixType CRUNCHY_ZERO = new OutputPrefixType(0, "CRUNCHY");
    public static final OutputPrefixType NO_PREFIX_ZERO = new OutputPrefixType(0, "NO_PREFIX");
    public static final OutputPrefixType TINK_ONE = new OutputPrefixType(1, "TINK");
    public static final OutputPrefixType CRUNCHY_ONE = new OutputPrefixType(1, "CRUNCHY");
    public static final OutputPrefixType NO_PREFIX_ONE = new OutputPrefixType(1, "NO_PREFIX");
    public static final OutputPrefixType TINK_TWO = new OutputPrefixType(2, "TINK");
    public static final OutputPrefixType NO_PREFIX_TWO = new OutputPrefixType(2, "NO_PREFIX");
    public static final OutputPrefixType TINK_THREE = new OutputPrefixType(3, "TINK");
    public static final OutputPrefixType CRUNCHY_THREE = new OutputPrefixType(3, "CRUNCHY");
    public static final OutputPrefixType NO_PREFIX_THREE = new OutputPrefixType(3, "NO_PREFIX");
    public String text;
    public final int kind;

    public OutputPrefixType(int i, String str) {
        kind = i;
        text = str;
    }

    /**
     * Calling getClass on str throws NullPointerException when str is null, so a value of kind 6
     * always carries non-null text.
     */
    public OutputPrefixType(String str) {

        str.getClass();
        this.text = str;
        kind = 6;
    }

    /**
     * Text stays null here. join and matches then use a null separator or match target.
     */
    public OutputPrefixType() {
        kind = 4;
    }

    @Override
    public void accept(Object o, Object obj) {
        // The first argument is treated as a Request whose service is a ServiceProxy, and the
        // second as the result callback. Any other types fail the casts with ClassCastException.
        ResultCallback7 callback = (ResultCallback7) obj;
        Envelope envelope = (Request) o;
        int ignored = ServiceConstants.value;
        CallbackWrapper wrapper = new CallbackWrapper(callback);
        BaseProxy service = (ServiceProxy) envelope.getService();
        String value = this.text;
        Parcel parcel = service.obtainParcel();
        // The parcel carries the wrapped callback, then this text, an empty string and a null
        // string, in that order, before it is sent with transaction code 11.
        ParcelHelper.writeInterface(parcel, wrapper);
        parcel.writeString(value);
        parcel.writeString("");
        parcel.writeString(null);
        service.transact(parcel, 11);
    }

    @Override
    public String toString() {
        // Kinds 0 to 3 return the text itself. Kinds 4 and 6 fall back to Object's class-and-hash
        // form.
        switch (kind) {
            case 0:
                return text;
            case 1:
                return text;
            case 2:
                return text;
            case 3:
                return text;
            default:
                return super.toString();
        }
    }

    @Override
    public Object resolve() {
        return this;
    }

    public String join(List<?> list) {
        Iterator it = list.iterator();
        StringBuilder stringBuilder = new StringBuilder();
        appendTo(stringBuilder, it);
        return stringBuilder.toString();
    }

    /**
     * Writes the items with the text between each pair and none before the first or after the
     * last. For example, items "a", "b", "c" with text ", " give "a, b, c". An empty iterator
     * appends nothing. StringBuilder never actually throws IOException, so the catch only
     * satisfies the Appendable signature.
     */
    public void appendTo(StringBuilder stringBuilder, Iterator<?> it) {
        try {
            if (it.hasNext()) {
                ((Appendable) stringBuilder).append(OutputPrefixType.toCharSequence(it.next()));
                while (it.hasNext()) {
                    ((Appendable) stringBuilder).append((CharSequence) text);
                    ((Appendable) stringBuilder).append(OutputPrefixType.toCharSequence(it.next()));
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A null item throws NullPointerException. A CharSequence is used as it is, and anything else
     * goes through toString.
     */
    public static CharSequence toCharSequence(Object obj) {
        Objects.requireNonNull(obj);
        if (obj instanceof CharSequence) {
            return (CharSequence) obj;
        }
        return obj.toString();
    }

    @Override
    public boolean matches(CharSequence charSequence, int i, int i2, MatchState matchState) {
        // Returns false when the span from i up to i2 equals the text. In that case it keeps the
        // two low flag bits, clears the rest and sets bit 4; for example, flags 11 becomes (11 &
        // 3) | 4 = 7. A span that does not match leaves the flags alone and returns true.
        if (TextUtils.equals(charSequence.subSequence(i, i2), text)) {
            matchState.flags = (matchState.flags & 3) | 4;
            return false;
        }
        return true;
    }
}
