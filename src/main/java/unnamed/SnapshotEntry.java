/*
 * Describes one snapshot entry: a title, exactly one URI, size and timing numbers, chunk, tag,
 * label and item lists, and encryption, hash, path and etag values. The constructor checks the URI
 * rule before it assigns anything. It then passes tags, labels and items through ReadOnlyList,
 * while chunks is kept as passed. equals and hashCode both use all twenty fields.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public final class SnapshotEntry {
   public final String title;
   public final Uri primaryUri;
   public final Uri secondaryUri;
   public final long offset;
   public final long length;
   public final long capacity;
   public final long timestamp;
   public final List chunks;
   public final boolean compressed;
   public final long checksum;
   public final long version;
   public final ReadOnlyList tags;
   public final ReadOnlyList labels;
   public final ImmutableArrayList items;
   public final boolean encrypted;
   public final String hash;
   public final String path;
   public final long createdAt;
   public final long modifiedAt;
   public final String etag;

   public SnapshotEntry(String title, Uri primaryUri, Uri secondaryUri, long offset, long length, long capacity, long timestamp, ArrayList chunks, boolean compressed, long checksum, long version, ArrayList tags, ArrayList labels, ArrayList items, boolean encrypted, String hash, String path, long createdAt, long modifiedAt, String etag) {
      // Exactly one of the two URIs must be set.
      boolean exactlyOneUri;
      // The left clause rules out both URIs being set, and the right clause rules out both being
      // null. Primary only gives true && true. Both null gives true && false. Both set fails the
      // left clause.
      if ((primaryUri == null || secondaryUri == null) && (primaryUri != null || secondaryUri != null)) {
         exactlyOneUri = true;
      } else {
         exactlyOneUri = false;
      }

      Conditions.checkStateValid(exactlyOneUri);
      this.title = title;
      this.primaryUri = primaryUri;
      this.secondaryUri = secondaryUri;
      this.offset = offset;
      this.length = length;
      this.capacity = capacity;
      this.timestamp = timestamp;
      // chunks keeps the caller's own ArrayList, so later changes made through that list show up
      // here and alter equals and hashCode.
      this.chunks = chunks;
      this.compressed = compressed;
      this.checksum = checksum;
      this.version = version;
      this.tags = ReadOnlyList.copyOf(tags);
      this.labels = ReadOnlyList.copyOf(labels);
      ListFactory factory = new ListFactory(15);
      // items goes through a ListFactory built with 15 and comes back as an ImmutableArrayList,
      // whereas tags and labels use plain copyOf.
      this.items = ReadOnlyList.copyOfWithFactory(factory, items);
      this.encrypted = encrypted;
      this.hash = hash;
      this.path = path;
      this.createdAt = createdAt;
      this.modifiedAt = modifiedAt;
      this.etag = etag;
   }

   @Override
   public boolean equals(Object obj) {
      if (this != obj) {
         if (!(obj instanceof SnapshotEntry)) {
            return false;
         } else {
            SnapshotEntry other = (SnapshotEntry)obj;
            // The ten primitive fields are compared with != first. The ten object fields then go
            // through Objects.equals, which treats two nulls as equal, so a null secondaryUri on
            // both sides matches.
            if (this.offset != other.offset) {
               return false;
            } else if (this.length != other.length) {
               return false;
            } else if (this.capacity != other.capacity) {
               return false;
            } else if (this.timestamp != other.timestamp) {
               return false;
            } else if (this.compressed != other.compressed) {
               return false;
            } else if (this.checksum != other.checksum) {
               return false;
            } else if (this.version != other.version) {
               return false;
            } else if (this.encrypted != other.encrypted) {
               return false;
            } else if (this.createdAt != other.createdAt) {
               return false;
            } else if (this.modifiedAt != other.modifiedAt) {
               return false;
            } else if (!Objects.equals(this.title, other.title)) {
               return false;
            } else if (!Objects.equals(this.primaryUri, other.primaryUri)) {
               return false;
            } else if (!Objects.equals(this.secondaryUri, other.secondaryUri)) {
               return false;
            } else if (!Objects.equals(this.chunks, other.chunks)) {
               return false;
            } else if (!Objects.equals(this.tags, other.tags)) {
               return false;
            } else if (!Objects.equals(this.labels, other.labels)) {
               return false;
            } else if (!Objects.equals(this.items, other.items)) {
               return false;
            } else if (!Objects.equals(this.hash, other.hash)) {
               return false;
            } else if (!Objects.equals(this.path, other.path)) {
               return false;
            } else {
               return Objects.equals(this.etag, other.etag);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Primitives are boxed because Objects.hash takes Object varargs. A Long hashes as its value
      // XOR its upper 32 bits, so 5L gives 5. A Boolean gives 1231 for true and 1237 for false.
      Long offsetValue = this.offset;
      Long lengthValue = this.length;
      Long capacityValue = this.capacity;
      Long timestampValue = this.timestamp;
      Boolean compressedValue = this.compressed;
      Long checksumValue = this.checksum;
      Long versionValue = this.version;
      Boolean encryptedValue = this.encrypted;
      Long createdAtValue = this.createdAt;
      Long modifiedAtValue = this.modifiedAt;
      // Arguments follow constructor order. Objects.hash starts at 1 and, for each element,
      // multiplies the running value by 31 and adds the element's hash, with null counting 0, so
      // reordering the arguments changes the hash.
      return Objects.hash(this.title, this.primaryUri, this.secondaryUri, offsetValue, lengthValue, capacityValue, timestampValue, this.chunks, compressedValue, checksumValue, versionValue, this.tags, this.labels, this.items, encryptedValue, this.hash, this.path, createdAtValue, modifiedAtValue, this.etag);
   }
}
