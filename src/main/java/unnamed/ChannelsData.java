/*
 * An immutable value holder for a channel group, its options, a channel count and an item list.
 * equals, hashCode and toString are all built from those four fields. EMPTY is a shared instance
 * with no group, no options, a count of zero and the Lists.EMPTY list.
 */
package unnamed;

import java.util.List;

public final class ChannelsData {
   public static final ChannelsData EMPTY = new ChannelsData((ChannelGroupData)null, (ChannelGroupOptions)null, 0, Lists.EMPTY);
   public final ChannelGroupData group;
   public final ChannelGroupOptions groupOptions;
   public final int channelCount;
   public final List items;

   public ChannelsData(ChannelGroupData group, ChannelGroupOptions groupOptions, int channelCount, List items) {
      this.group = group;
      this.groupOptions = groupOptions;
      this.channelCount = channelCount;
      this.items = items;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ChannelsData) {
            ChannelsData that = (ChannelsData) other;
            // group and groupOptions may be null and are compared through ObjectChecks.areEqual.
            // items is dereferenced directly, so it must be non-null.
            if (ObjectChecks.areEqual(this.group, that.group)
                  && ObjectChecks.areEqual(this.groupOptions, that.groupOptions)
                  && this.channelCount == that.channelCount && this.items.equals(that.items)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      ChannelGroupData group = this.group;
      // Folds the fields in the same order as equals, multiplying by 31 at each step; a null field
      // hashes to 0. Example: null group, null options and count 2 give ((0 + 0) * 31 + 2) * 31 =
      // 62, plus the items hash.
      int result = (group == null ? 0 : group.hashCode()) * 31;
      ChannelGroupOptions groupOptions = this.groupOptions;
      int combined = ((result + (groupOptions != null ? groupOptions.hashCode() : 0)) * 31 + this.channelCount) * 31;
      return this.items.hashCode() + combined;
   }

   public final ChannelGroupData getGroup() {
      return this.group;
   }

   public final ChannelGroupOptions getGroupOptions() {
      return this.groupOptions;
   }

   public final int getChannelCount() {
      return this.channelCount;
   }

   public final List getItems() {
      return this.items;
   }


   @Override
   public final String toString() {
      return "ChannelsData(group=" + this.group + ", groupOptions=" + this.groupOptions + ", channelCount=" + this.channelCount + ", items=" + this.items + ")";
   }
}
