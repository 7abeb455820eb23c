package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a ContentInfoCompat: the payload's flags, link and extras are set before build.
 */
public interface ContentInfoBuilder {

    ContentInfoCompat build();

    void setExtras(Bundle extras);

    void setFlags2(int flags);

    void setLinkUri2(Uri linkUri);
}
