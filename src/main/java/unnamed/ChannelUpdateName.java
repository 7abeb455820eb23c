/*
 * Immutable value pairing a channel id with a name. Equality, hash and text form all use both
 * fields.
 */
package unnamed;

public final class ChannelUpdateName {
   public final long channelId;
   public final String name;

   public ChannelUpdateName(long channelId, String name) {
      this.channelId = channelId;
      this.name = name;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         if (obj instanceof ChannelUpdateName) {
            ChannelUpdateName other = (ChannelUpdateName) obj;
            if (channelId != other.channelId) {
               return false;
            }
            // The id is compared first, so Equality.areEqual on the names runs only when the ids
            // already match.
            if (!Equality.areEqual(this.name, other.name)) {
               return false;
            }
         } else {
            return false;
         }
         return true;
      }
   }

   @Override
   public final int hashCode() {
      long id = this.channelId;
      // Unlike equals, this calls name.hashCode() directly, so a null name throws
      // NullPointerException here.
      int result = name.hashCode();
      // The long id is folded into an int by xoring its high and low halves, then weighted by 31.
      // For example, id 5 with name hash h gives 5 * 31 + h = 155 + h.
      return (int) (id ^ id >>> 32) * 31 + result;
   }

   @Override
   public final String toString() {
      long id = this.channelId;
      StringBuilder builder = StringFormatter.startBuilder(id, "ChannelForUpdatingName(id=", ", name=").append(this.name);
      builder.append(")");
      return builder.toString();
   }
}
