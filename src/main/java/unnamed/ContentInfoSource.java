/*
 * Exposes clip data, a platform ContentInfo and two int values describing content.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    ClipData getClipData();

    ContentInfo getContentInfo();

    int getFlags2();

    int getSource2();
}
