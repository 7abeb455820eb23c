package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

public class ActionDescriptor {
    /**
     * 4080 is 0xFF0, bits 4 to 11 of inputType. Text is skipped for the masked values 128, 144 and
     * 224.
     */
    public static final int INPUT_TYPE_MASK = 4080;
    public Drawable icon;
    public int actionType;
    public CharSequence label;
    public int checkable;
    public int flags;
    public int inputType;
    public int dataType;
    public long timestamp;
    public CharSequence hint;
    public int priority;
    public CharSequence subtitle;
    public int modifiers;
    public CharSequence title;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(this.label)) {
            sb.append(this.label);
        }
        if (!TextUtils.isEmpty(this.subtitle)) {
            if (!TextUtils.isEmpty(this.label)) {
                sb.append(" ");
            }
            sb.append(this.subtitle);
        }
        // The placeholder appears only when both texts are empty and an icon is set.
        if (this.icon != null && sb.length() == 0) {
            sb.append("(action icon)");
        }
        return sb.toString();
    }

    public final boolean isChecked() {
        return (this.flags & 1) == 1;
    }

    public final void setChecked(boolean checked) {
        updateFlags(checked ? 16 : 0, 16);
    }

    public final boolean isTextType() {
        return this.actionType == 2;
    }

    public final boolean isSuggested() {
        return (16 & flags) == 16;
    }

    public final boolean isSpinner() {
        return this.actionType == 3;
    }

    /**
     * Writes at most one entry: the label for a text value, else the subtitle for a text type
     * outside the skipped variations, else the checked state when checkable. A null text falls
     * through to the next rule.
     */
    public final void writeToBundle(String key, Bundle bundle) {
        if (isTextValue()) {
            CharSequence charSequence = this.label;
            if (charSequence != null) {
                bundle.putString(key, charSequence.toString());
                return;
            }
        }
        if (isTextType()) {
            int inputType = this.inputType & INPUT_TYPE_MASK;
            if (!(inputType == 128 || inputType == 144 || inputType == 224)) {
                CharSequence charSequence = this.subtitle;
                if (charSequence != null) {
                    bundle.putString(key, charSequence.toString());
                    return;
                }
            }
        }
        if (this.checkable != 0) {
            bundle.putBoolean(key, isChecked());
        }
    }

    public final boolean isTextValue() {
        return this.actionType == 1;
    }

    /**
     * Replaces only the bits in mask i2 with those from i. For example, flags 0b0101 with i 0b0010
     * and mask 0b0011 gives 0b0110.
     */
    public final void updateFlags(int i, int i2) {
        flags = (i & i2) | (flags & (~i2));
    }

    /**
     * A text value with a missing key changes nothing. A text type outside the skipped variations
     * returns whether or not the key exists, so it never reaches the checked bit.
     */
    public final void readFromBundle(String key, Bundle bundle) {
        if (isTextValue()) {
            CharSequence charSequence = bundle.getString(key);
            if (charSequence != null) {
                this.label = charSequence;
                return;
            }
        } else {
            if (isTextType()) {
                int i = this.inputType & INPUT_TYPE_MASK;
                if (!(i == 128 || i == 144 || i == 224)) {
                    CharSequence charSequence = bundle.getString(key);
                    if (charSequence != null) {
                        this.subtitle = charSequence;
                        return;
                    }
                    return;
                }
            }
            if (this.checkable != 0) {
                // The current checked state is the default, so a missing key leaves bit 1
                // unchanged.
                updateFlags(bundle.getBoolean(key, isChecked()) ? 1 : 0, 1);
            }
        }
    }
}
