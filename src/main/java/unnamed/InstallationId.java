package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Value pair of an installation id and an optional auth token. equals compares both fields with
 * Equality.areEqual. hashCode combines them as 31 times the fid hash plus the token hash, with
 * null counting as 0, so equal instances hash alike.
 */
public final class InstallationId {
   public final String fid;
   @Nullable public final String authToken;

   public InstallationId(String fid, @Nullable String authToken) {
      this.fid = fid;
      this.authToken = authToken;
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      // Identity is checked first; a null argument fails instanceof and returns false.
      if (this == other) {
         return true;
      } else if (!(other instanceof InstallationId)) {
         return false;
      } else {
         InstallationId otherId = (InstallationId) other;

         if (!Equality.areEqual(fid, otherId.fid)) {
            return false;
         } else {
            if (!Equality.areEqual(authToken, otherId.authToken)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      int result;
      if (this.fid == null) {
         result = 0;
      } else {
         result = this.fid.hashCode();
      }

      boolean noToken = this.authToken == null;
      int tokenHash;
      if (noToken) {
         tokenHash = 0;
      } else {
         tokenHash = this.authToken.hashCode();
      }

      // For example, a fid hash of 2 and a token hash of 5 give 2 * 31 + 5 = 67. Large hashes
      // overflow and wrap silently in int arithmetic.
      int hashResult = tokenHash + result * 31;
      return hashResult;
   }

   @NonNull
   public final String toString() {
      return "FirebaseInstallationId(fid=" + fid + ", authToken=" + authToken + ")";
   }
}
