/*
 * Immutable value holding a control panel mode number and two recent-channel flags, with equality
 * over all three fields. hashCode combines the fields with the usual multiply-by-31 scheme.
 * toString names the mode, and it prints null for any number outside 1 to 7.
 */
package unnamed;

public final class ControlPanelInputData {
   public final int mode;
   public final boolean loadRecentChannels;
   public final boolean updateRecentChannelsOnly;

   public ControlPanelInputData(int mode, boolean loadRecentChannels, boolean updateRecentChannelsOnly) {
      super();
      this.mode = mode;
      this.loadRecentChannels = loadRecentChannels;
      this.updateRecentChannelsOnly = updateRecentChannelsOnly;
   }

   public final boolean getLoadRecentChannels() {
      return this.loadRecentChannels;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ControlPanelInputData)) {
         return false;
      } else {
         ControlPanelInputData data = (ControlPanelInputData)other;
         if (this.mode != data.mode) {
            return false;
         } else if (this.loadRecentChannels != data.loadRecentChannels) {
            return false;
         } else {
            return this.updateRecentChannelsOnly == data.updateRecentChannelsOnly;
         }
      }
   }

   @Override
   public int hashCode() {
      int modeHash = StringFormatter.hashCodeOf(this.mode);
      int loadHash;
      if (this.loadRecentChannels) {
         // 1231 and 1237 are what Boolean.hashCode returns for true and false, so each flag hashes
         // like a boxed Boolean.
         loadHash = 1231;
      } else {
         loadHash = 1237;
      }

      int updateHash = 1231;
      if (!this.updateRecentChannelsOnly) {
         updateHash = 1237;
      }

      // Worked example: if hashCodeOf(mode) gives 2 and both flags are true, the result is
      // (2*31+1231)*31+1231 = 1293*31+1231 = 41314. A larger result simply wraps on int overflow.
      return (modeHash * 31 + loadHash) * 31 + updateHash;
   }

   @Override
   public String toString() {
      String modeName;
      switch(this.mode) {
         case 1:
            modeName = "INFO";
            break;
         case 2:
            modeName = "PLAYER_CONTROL";
            break;
         case 3:
            modeName = "PLAYER_CONTROL_SEEKING";
            break;
         case 4:
            modeName = "TV_GUIDE_ACTION";
            break;
         case 5:
            modeName = "HISTORY_ACTION";
            break;
         case 6:
            modeName = "RECENT_CHANNELS";
            break;
         case 7:
            modeName = "MENU";
            break;
         default:
            // Modes outside 1..7, including 0, print as the text null instead of throwing.
            modeName = "null";
      }

      boolean load = this.loadRecentChannels;
      boolean updateOnly = this.updateRecentChannelsOnly;
      StringBuilder builder = new StringBuilder();
      builder.append("ControlPanelInputData(mode=");
      builder.append(modeName);
      builder.append(", loadRecentChannels=");
      builder.append(load);
      builder.append(", updateRecentChannelsOnly=");
      builder.append(updateOnly);
      builder.append(")");
      return builder.toString();
   }
}
