package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Control message holding a code and an optional URL. It has no headers and no body, and handle
 * does nothing.
 */
public final class AitCommand implements ControlMessage {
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
   public HeaderBlock getHeaders() {
      return null;
   }

   @Nullable
   @Override
   public byte[] getBody() {
      return null;
   }

   @Override
   public void handle(@NonNull FrameWriter callback) {
   }
}
