package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.Format;

/**
 * Metadata entry holding a code and an optional URL (an application information table). It wraps
 * no other metadata and adds nothing to the media metadata.
 */
public final class AitCommand implements MetadataEntry {
   public final int controlCode;
   @Nullable public final String url;

   public AitCommand(int controlCode, @Nullable String url) {
      this.controlCode = controlCode;
      this.url = url;
   }

   @NonNull
   public String toString() {
      StringBuilder sb = new StringBuilder("Ait(controlCode=");
      sb.append(controlCode).append(",url=");
      return StringFormatter.buildString(sb, url, ")");
   }

   @Nullable
   @Override
   public Format getWrappedMetadataFormat() {
      return null;
   }

   @Nullable
   @Override
   public byte[] getWrappedMetadataBytes() {
      return null;
   }

   @Override
   public void writeTo(@NonNull FrameWriter callback) {
   }
}
