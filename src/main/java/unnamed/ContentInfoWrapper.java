/*
 * Holds one of three objects in a single Object field. The constructor picks it, and wrapperType
 * tags it: a content-info builder (0), a built ContentInfo (1) or a LogSessionId (2). Each method
 * casts wrapped to the type it needs, so the setters and build() need a type-0 instance, the
 * getters need type 1 and setLogSessionId needs type 2. Any other pairing throws
 * ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.media.metrics.LogSessionId;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import java.util.Objects;

public final class ContentInfoWrapper implements ContentInfoBuilder, ContentInfoSource {
    public final int wrapperType;
    public Object wrapped;

    public ContentInfoWrapper() {
        this.wrapperType = 2;
        this.wrapped = Preconditions2.logSessionIdNone();
    }

    public ContentInfoWrapper(ClipData clip, int source) {
        this.wrapperType = 0;
        this.wrapped = BuilderFactory.newContentInfoBuilder(clip, source);
    }

    public ContentInfoWrapper(ContentInfo contentInfo) {
        this.wrapperType = 1;
        Objects.requireNonNull(contentInfo);
        this.wrapped = contentInfo;
    }

    @Override
    public ContentInfoCompat build() {
        // The builder stays in this instance. The new ContentInfo goes into a separate type-1
        // wrapper, and the returned ContentInfoCompat reads from that wrapper.
        ContentInfoWrapper contentInfoWrapper = new ContentInfoWrapper(((ContentInfo.Builder) this.wrapped).build());
        return new ContentInfoCompat((ContentInfoSource)contentInfoWrapper);
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) this.wrapped).setExtras(extras);
    }

    @Override
    public String toString() {
        // Only a type-1 instance prints its ContentInfo; builder and session-id instances fall
        // back to Object's default text.
        switch (this.wrapperType) {
            case 1: {
                return "ContentInfoCompat{" + ((ContentInfo) this.wrapped) + "}";
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public ClipData getClipData() {
        return ((ContentInfo) this.wrapped).getClip();
    }

    @Override
    public void setLinkUri2(Uri linkUri) {
        ((ContentInfo.Builder) this.wrapped).setLinkUri(linkUri);
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.wrapped).getSource();
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.wrapped).getFlags();
    }

    public void setLogSessionId(LogSessionId logSessionId) {
        // Passes the state check whether the held id still equals logSessionIdNone(), the value
        // the no-arg constructor stores, so a replacement is expected only while that no-session
        // value is held.
        MediaChecks.checkStateFlag(((LogSessionId) this.wrapped).equals(Preconditions2.logSessionIdNone()));
        this.wrapped = logSessionId;
    }

    @Override
    public void setFlags2(int flags) {
        ((ContentInfo.Builder) this.wrapped).setFlags(flags);
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.wrapped;
    }
}
