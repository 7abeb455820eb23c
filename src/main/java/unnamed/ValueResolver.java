package unnamed;

import androidx.media3.common.Format;
import androidx.media3.extractor.text.SubtitleParser;

public interface ValueResolver {
    /**
     * One shared FlagProvider of kind 9 (its resolver supports no format), created once when the
     * interface is loaded.
     */
    public static final FlagProvider DEFAULT = new FlagProvider(9);

    int getCount(Format attr);

    SubtitleParser resolve(Format attr);

    boolean matches(Format attr);
}
