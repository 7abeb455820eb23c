package unnamed;

import java.util.Locale;

/**
 * A list of locales behind one interface; LocaleListWrapper serves it from android.os.LocaleList.
 */
public interface LocaleWrapper {
    Object unwrap();

    Locale get(int i);

    boolean isEmpty();

    int size();

    String getLanguageTags();
}
