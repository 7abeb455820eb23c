/*
 * Adapts an android.os.LocaleList to the LocaleWrapper interface, forwarding each query and the
 * Object methods straight to the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleWrapper {
    public final LocaleList localeList;

    /**
     * The argument must be a LocaleList, or construction fails with ClassCastException.
     */
    public LocaleListWrapper(Object obj) {
        this.localeList = (LocaleList) obj;
    }

    @Override // unnamed.LocaleWrapper
    public final Object unwrap() {
        return this.localeList;
    }

    /**
     * Compares the wrapped lists, so the argument must be a LocaleWrapper; a null or other
     * argument throws rather than comparing.
     */
    public final boolean equals(Object obj) {
        return this.localeList.equals(((LocaleWrapper) obj).unwrap());
    }

    /**
     * Taken from the wrapped list so that wrappers equal by equals share a hash.
     */
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    public final String toString() {
        return this.localeList.toString();
    }

    @Override // unnamed.LocaleWrapper
    public final Locale get(int i) {
        return this.localeList.get(i);
    }

    @Override // unnamed.LocaleWrapper
    public final boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @Override // unnamed.LocaleWrapper
    public final int size() {
        return this.localeList.size();
    }

    @Override // unnamed.LocaleWrapper
    public final String getLanguageTags() {
        return this.localeList.toLanguageTags();
    }
}
