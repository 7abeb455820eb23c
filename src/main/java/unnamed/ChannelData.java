/*
 * Immutable value pairing a channel id with its playlist id and a userTvgSourceType, with equality
 * and hashing over all three fields.
 */
package unnamed;

public final class ChannelData {
   public final long channelId;
   public final long playlistId;
   public final int userTvgSourceType;

   /**
    * Argument order is id, userTvgSourceType, playlistId, which differs from the field order, so
    * take care when calling positionally.
    */
   public ChannelData(long id, int userTvgSourceType, long playlistId) {
      this.channelId = id;
      this.playlistId = playlistId;
      this.userTvgSourceType = userTvgSourceType;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChannelData)) {
         return false;
      } else {
         ChannelData data = (ChannelData) other;
         if (this.channelId != data.channelId) {
            return false;
         } else {
            return this.playlistId != data.playlistId ? false : this.userTvgSourceType == data.userTvgSourceType;
         }
      }
   }

   @Override
   public final int hashCode() {
      // A 31-multiplier chain over the fields in declaration order, so equal objects hash alike;
      // for example ids 1 and 2 with type 3 give (1*31+2)*31+3 = 1026.
      return (Long.hashCode(this.channelId) * 31 + Long.hashCode(this.playlistId)) * 31 + this.userTvgSourceType;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ChannelData(id=");
      builder.append(this.channelId);
      builder.append(", playlistId=");
      builder.append(this.playlistId);
      builder.append(", userTvgSourceType=");
      builder.append(this.userTvgSourceType);
      builder.append(')');
      return builder.toString();
   }
}
