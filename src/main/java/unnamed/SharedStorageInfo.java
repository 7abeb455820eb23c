/*
 * Carries a fixed set of shared-storage settings: whether shared storage is used, the enabled
 * backings, two directory paths, lists of static-config packages to include and exclude, three
 * boolean switches and the client flags. The constructor stores each argument as given. equals
 * compares all eleven fields. hashCode leaves out clientFlags.
 */
package unnamed;

import java.util.Objects;

import java.util.List;

public final class SharedStorageInfo {
   public final boolean shouldUseSharedStorage;
   public final List enabledBackings;
   public final MessageMode secret;
   public final String dirPath;
   public final String gmsCoreDirPath;
   /**
    * The include and exclude lists keep the references passed to the constructor, which arrive as
    * ReadOnlyList although the fields are typed List.
    */
   public final List includeStaticConfigPackages;
   public final List excludeStaticConfigPackages;
   public final boolean hasStorageInfoFromGms;
   public final boolean allowEmptySnapshotToken;
   public final boolean enableCommitV2Api;
   public final ClientFlags clientFlags;

   public SharedStorageInfo(boolean shouldUseSharedStorage, ReadOnlyList enabledBackings, MessageMode secret, String dirPath, String gmsCoreDirPath, ReadOnlyList includeStaticConfigPackages, ReadOnlyList excludeStaticConfigPackages, boolean hasStorageInfoFromGms, boolean allowEmptySnapshotToken, boolean enableCommitV2Api, ClientFlags clientFlags) {
      this.shouldUseSharedStorage = shouldUseSharedStorage;
      this.enabledBackings = enabledBackings;
      this.secret = secret;
      this.dirPath = dirPath;
      this.gmsCoreDirPath = gmsCoreDirPath;
      this.includeStaticConfigPackages = includeStaticConfigPackages;
      this.excludeStaticConfigPackages = excludeStaticConfigPackages;
      this.hasStorageInfoFromGms = hasStorageInfoFromGms;
      this.allowEmptySnapshotToken = allowEmptySnapshotToken;
      this.enableCommitV2Api = enableCommitV2Api;
      this.clientFlags = clientFlags;
   }

   @Override
   public boolean equals(Object obj) {
      // Identity returns true at once. Otherwise anything that is not a SharedStorageInfo,
      // including null, is unequal. Fields are then compared in declaration order, booleans with
      // != and the rest through Equality.areEqual, and the first difference returns false.
      if (this != obj) {
         // Because the class is final, instanceof here accepts exactly the objects that a getClass
         // comparison would accept.
         if (!(obj instanceof SharedStorageInfo)) {
            return false;
         } else {
            SharedStorageInfo other = (SharedStorageInfo)obj;
            if (this.shouldUseSharedStorage != other.shouldUseSharedStorage) {
               return false;
            } else if (!Equality.areEqual(this.enabledBackings, other.enabledBackings)) {
               return false;
            } else if (!Equality.areEqual(this.secret, other.secret)) {
               return false;
            } else if (!Equality.areEqual(this.dirPath, other.dirPath)) {
               return false;
            } else if (!Equality.areEqual(this.gmsCoreDirPath, other.gmsCoreDirPath)) {
               return false;
            } else if (!Equality.areEqual(this.includeStaticConfigPackages, other.includeStaticConfigPackages)) {
               return false;
            } else if (!Equality.areEqual(this.excludeStaticConfigPackages, other.excludeStaticConfigPackages)) {
               return false;
            } else if (this.hasStorageInfoFromGms != other.hasStorageInfoFromGms) {
               return false;
            } else if (this.allowEmptySnapshotToken != other.allowEmptySnapshotToken) {
               return false;
            } else if (this.enableCommitV2Api != other.enableCommitV2Api) {
               return false;
            } else {
               return Equality.areEqual(this.clientFlags, other.clientFlags);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // clientFlags is not hashed, so two objects that differ only in clientFlags get the same
      // hash. This still agrees with equals, which only needs equal objects to hash equally. The
      // three booleans are boxed for Objects.hash.
      return Objects.hash(this.shouldUseSharedStorage, this.enabledBackings, this.secret, this.dirPath, this.gmsCoreDirPath, this.includeStaticConfigPackages, this.excludeStaticConfigPackages, this.hasStorageInfoFromGms, this.allowEmptySnapshotToken, this.enableCommitV2Api);
   }

   @Override
   public String toString() {
      // String.valueOf turns a null list, path or flags value into "null", so the length sums
      // below cannot fail on a missing field.
      String useShared = String.valueOf(this.shouldUseSharedStorage);
      String backings = String.valueOf(this.enabledBackings);
      String secretText = String.valueOf(this.secret);
      String dir = String.valueOf(this.dirPath);
      String gmsDir = String.valueOf(this.gmsCoreDirPath);
      String includes = String.valueOf(this.includeStaticConfigPackages);
      String excludes = String.valueOf(this.excludeStaticConfigPackages);
      String fromGms = String.valueOf(this.hasStorageInfoFromGms);
      String allowEmpty = String.valueOf(this.allowEmptySnapshotToken);
      String commitV2 = String.valueOf(this.enableCommitV2Api);
      String flags = String.valueOf(this.clientFlags);
      // The capacity is the exact length of the finished string, and each constant is the length
      // of a literal. For example, 59 = 41 for "SharedStorageInfo(shouldUseSharedStorage=" plus 18
      // for ", enabledBackings=", and the final 1 is for the closing parenthesis. A wrong value
      // would only make StringBuilder grow or waste space; the output would not change.
      StringBuilder builder = new StringBuilder(useShared.length() + 59 + backings.length() + 9 + secretText.length() + 10 + dir.length() + 17 + gmsDir.length() + 30 + includes.length() + 30 + excludes.length() + 24 + fromGms.length() + 26 + allowEmpty.length() + 20 + commitV2.length() + 14 + flags.length() + 1);
      builder.append("SharedStorageInfo(shouldUseSharedStorage=").append(useShared).append(", enabledBackings=").append(backings).append(", secret=").append(secretText).append(", dirPath=").append(dir).append(", gmsCoreDirPath=").append(gmsDir).append(", includeStaticConfigPackages=").append(includes).append(", excludeStaticConfigPackages=").append(excludes).append(", hasStorageInfoFromGms=").append(fromGms).append(", allowEmptySnapshotToken=").append(allowEmpty).append(", enableCommitV2Api=").append(commitV2).append(", clientFlags=").append(flags).append(")");
      return builder.toString();
   }
}
