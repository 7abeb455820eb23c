/*
 * Turns database rows into channel records, or numbers and orders a group's channels, inside a
 * coroutine block whose label picks the work. create copies the constructor values into a fresh
 * block, and for labels 0 to 2 it stores the value passed to invoke, a database, in receiver.
 * invoke then runs invokeSuspend on that copy with the unit value. Labels 0 and 1 bind ids and
 * read fixed column positions, label 2 lets a function bind the statement and finds columns by
 * name, and label 3 sorts and numbers a group's list into a ChannelsData. Every statement is
 * closed in a finally block, and any throwable leaves invokeSuspend unchecked through rethrow.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.room.util.SQLiteStatementUtil;

import ar.zalvilin.core.domain.AppPreferences;
import ar.zalvilin.core.domain.PreferenceStore;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block whose work is picked by {@link #label}: 0 and 1 read rows for a set or collection of bound ids,
 * 2 reads channels through a bound query, 3 builds the ordered channel list of a group.
 */
public final class LoadBlock extends BaseItem implements SuspendFunction2 {
   /**
    * Chooses the branch in invokeSuspend, invoke and create. The group constructor always sets 3,
    * and any value other than 0, 1 or 2 takes the group branch.
    */
   public final int label;
   /**
    * Holds the SQL text for labels 0 to 2 and the group's list of ChannelForTvGuide items for
    * label 3. It is cast only where it is used.
    */
   public final Object sqlOrChannels;
   /**
    * Holds a Set of ids for label 0 and a Collection of ids for label 1. For label 2 it is a Pair
    * whose second element is a Function1 that binds the statement. For label 3 it is the filter
    * map. Each id must be a Number, because binding calls longValue on it.
    */
   public final Object argsOrFilters;
   /**
    * Holds the ChannelDao for labels 0 to 2 and the group's possibly null ChannelGroupOptions for
    * label 3.
    */
   public final Object dbOrGroup;
   /**
    * For labels 0 to 2, create sets this to the database the block runs against. For label 3 it is
    * the ChannelGroupData given to the constructor.
    */
   public Object receiver;

   /**
    * Used for labels 0 to 2. receiver is left null here, so a block built this way needs create to
    * give it a database before invokeSuspend can run.
    */
   public LoadBlock(String sql, Object args, ChannelDao db, Continuation completion, int label) {
      super(2, completion);
      this.label = label;
      this.sqlOrChannels = sql;
      this.argsOrFilters = args;
      this.dbOrGroup = db;
   }

   /**
    * The group data goes straight into receiver because create has no other place to copy it from
    * when it makes a fresh label-3 block.
    */
   public LoadBlock(ChannelGroupData state, List channels, Map filters, ChannelGroupOptions group, Continuation completion) {
      super(2, completion);
      this.label = 3;
      this.receiver = state;
      this.sqlOrChannels = channels;
      this.argsOrFilters = filters;
      this.dbOrGroup = group;
   }

   // Columns are looked up by name; a missing column falls back to a default unless the value is required.
   private final Object readPlaylists(Object result) throws Exception {
      // receiver must hold the database that create stored, otherwise this cast fails before any
      // SQL is compiled.
      AppDatabase db = (AppDatabase) this.receiver;
      // Runs before compileStatement, so a failure carried in result stops the work before a
      // statement is opened.
      ResultChecks.throwOnFailure(result);
      SqlStatement stmt = db.compileStatement((String) sqlOrChannels);
      ArrayList list;
      try {
         ((Function1) ((Pair) argsOrFilters).getSecond()).invoke(stmt);
         // Every index is looked up once, before the row loop. A value of -1 means the column is
         // not in the result, and each read below checks for it.
         int idIndex = SQLiteStatementUtil.getColumnIndex(stmt, "id");
         int playlistIdIndex = SQLiteStatementUtil.getColumnIndex(stmt, "playlist_id");
         int playlistNameIndex = SQLiteStatementUtil.getColumnIndex(stmt, "playlist_name");
         int playlistPositionIndex = SQLiteStatementUtil.getColumnIndex(stmt, "playlist_position");
         int playlistTvgShiftIndex = SQLiteStatementUtil.getColumnIndex(stmt, "playlist_tvg_shift");
         int playlistCatchupTypeIndex = SQLiteStatementUtil.getColumnIndex(stmt, "playlist_catchup_type");
         int playlistCatchupHoursIndex = SQLiteStatementUtil.getColumnIndex(stmt, "playlist_catchup_hours");
         int playlistUserCatchupTypeIndex = SQLiteStatementUtil.getColumnIndex(stmt, "playlist_user_catchup_type");
         int playlistUserCatchupHoursIndex = SQLiteStatementUtil.getColumnIndex(stmt, "playlist_user_catchup_hours");
         int nameIndex = SQLiteStatementUtil.getColumnIndex(stmt, "name");
         int customNameIndex = SQLiteStatementUtil.getColumnIndex(stmt, "custom_name");
         int logoFromPlaylistLengthIndex = SQLiteStatementUtil.getColumnIndex(stmt, "logo_from_playlist_length");
         int logoFromTvgLengthIndex = SQLiteStatementUtil.getColumnIndex(stmt, "logo_from_tvg_length");
         int tvgShiftIndex = SQLiteStatementUtil.getColumnIndex(stmt, "tvg_shift");
         int tvgChannelIdIndex = SQLiteStatementUtil.getColumnIndex(stmt, "tvg_channel_id");
         int tvgSourceTimeOffsetIndex = SQLiteStatementUtil.getColumnIndex(stmt, "tvg_source_time_offset");
         int userTvgTimeOffsetIndex = SQLiteStatementUtil.getColumnIndex(stmt, "user_tvg_time_offset");
         int groupTvgTimeOffsetIndex = SQLiteStatementUtil.getColumnIndex(stmt, "group_tvg_time_offset");
         int catchupHoursIndex = SQLiteStatementUtil.getColumnIndex(stmt, "catchup_hours");
         int positionInPlaylistIndex = SQLiteStatementUtil.getColumnIndex(stmt, "position_in_playlist");
         int groupPositionInPlaylistIndex = SQLiteStatementUtil.getColumnIndex(stmt, "group_position_in_playlist");
         int positionInGroupIndex = SQLiteStatementUtil.getColumnIndex(stmt, "position_in_group");
         int manualPositionIndex = SQLiteStatementUtil.getColumnIndex(stmt, "manual_position");
         int isVisibleIndex = SQLiteStatementUtil.getColumnIndex(stmt, "is_visible");
         int isBlockedIndex = SQLiteStatementUtil.getColumnIndex(stmt, "is_blocked");
         int isGroupBlockedIndex = SQLiteStatementUtil.getColumnIndex(stmt, "is_group_blocked");
         int isFavoriteIndex = SQLiteStatementUtil.getColumnIndex(stmt, "is_favorite");
         int watchTimeIndex = SQLiteStatementUtil.getColumnIndex(stmt, "watch_time");
         int logosPriorityIndex = SQLiteStatementUtil.getColumnIndex(stmt, "logos_priority");
         int useExternalPlayerIndex = SQLiteStatementUtil.getColumnIndex(stmt, "use_external_player");
         // The list keeps rows in the order the statement returns them.
         list = new ArrayList<>();
         while (stmt.moveToNext()) {
            // A missing plain numeric column reads as 0, and a missing flag reads as false. A
            // nullable column becomes null when it is missing or holds SQL NULL.
            long id = idIndex == -1 ? 0L : stmt.getLong(idIndex);
            long playlistId = playlistIdIndex == -1 ? 0L : stmt.getLong(playlistIdIndex);
            // playlist_name, name and logos_priority are required. A missing one throws on the
            // first row, but an empty result never enters the loop and returns an empty list
            // without any check.
            if (playlistNameIndex == -1) {
               throw new IllegalStateException("Missing column 'playlist_name' for a NON-NULL value, column not found in result.");
            }
            String playlistName = stmt.getString(playlistNameIndex);
            // The long is cast to int, which keeps only the low 32 bits. For example, 4294967301
            // (2^32 + 5) becomes 5. The same cast applies to every Integer field read here.
            Integer playlistPosition = playlistPositionIndex == -1 || stmt.isNull(playlistPositionIndex)
                  ? null : Integer.valueOf((int) stmt.getLong(playlistPositionIndex));
            int playlistTvgShift = playlistTvgShiftIndex == -1 ? 0 : (int) stmt.getLong(playlistTvgShiftIndex);
            // A missing catchup column gives null without calling the converter. A present column
            // that holds NULL passes null to Converters.toCatchupType, and that method decides the
            // result.
            CatchupType playlistCatchupType = playlistCatchupTypeIndex == -1 ? null
                  : Converters.toCatchupType(stmt.isNull(playlistCatchupTypeIndex)
                        ? null : Integer.valueOf((int) stmt.getLong(playlistCatchupTypeIndex)));
            Integer playlistCatchupHours = playlistCatchupHoursIndex == -1 || stmt.isNull(playlistCatchupHoursIndex)
                  ? null : Integer.valueOf((int) stmt.getLong(playlistCatchupHoursIndex));
            CatchupType playlistUserCatchupType = playlistUserCatchupTypeIndex == -1 ? null
                  : Converters.toCatchupType(stmt.isNull(playlistUserCatchupTypeIndex)
                        ? null : Integer.valueOf((int) stmt.getLong(playlistUserCatchupTypeIndex)));
            Integer playlistUserCatchupHours = playlistUserCatchupHoursIndex == -1 || stmt.isNull(playlistUserCatchupHoursIndex)
                  ? null : Integer.valueOf((int) stmt.getLong(playlistUserCatchupHoursIndex));
            if (nameIndex == -1) {
               throw new IllegalStateException("Missing column 'name' for a NON-NULL value, column not found in result.");
            }
            String name = stmt.getString(nameIndex);
            String customName = customNameIndex == -1 || stmt.isNull(customNameIndex) ? null : stmt.getString(customNameIndex);
            Integer logoFromPlaylistLength = logoFromPlaylistLengthIndex == -1 || stmt.isNull(logoFromPlaylistLengthIndex)
                  ? null : Integer.valueOf((int) stmt.getLong(logoFromPlaylistLengthIndex));
            Integer logoFromTvgLength = logoFromTvgLengthIndex == -1 || stmt.isNull(logoFromTvgLengthIndex)
                  ? null : Integer.valueOf((int) stmt.getLong(logoFromTvgLengthIndex));
            int tvgShift = tvgShiftIndex == -1 ? 0 : (int) stmt.getLong(tvgShiftIndex);
            Long tvgChannelId = tvgChannelIdIndex == -1 || stmt.isNull(tvgChannelIdIndex)
                  ? null : Long.valueOf(stmt.getLong(tvgChannelIdIndex));
            Integer tvgSourceTimeOffset = tvgSourceTimeOffsetIndex == -1 || stmt.isNull(tvgSourceTimeOffsetIndex)
                  ? null : Integer.valueOf((int) stmt.getLong(tvgSourceTimeOffsetIndex));
            Integer userTvgTimeOffset = userTvgTimeOffsetIndex == -1 || stmt.isNull(userTvgTimeOffsetIndex)
                  ? null : Integer.valueOf((int) stmt.getLong(userTvgTimeOffsetIndex));
            Integer groupTvgTimeOffset = groupTvgTimeOffsetIndex == -1 || stmt.isNull(groupTvgTimeOffsetIndex)
                  ? null : Integer.valueOf((int) stmt.getLong(groupTvgTimeOffsetIndex));
            Integer catchupHours = catchupHoursIndex == -1 || stmt.isNull(catchupHoursIndex)
                  ? null : Integer.valueOf((int) stmt.getLong(catchupHoursIndex));
            Integer positionInPlaylist = positionInPlaylistIndex == -1 || stmt.isNull(positionInPlaylistIndex)
                  ? null : Integer.valueOf((int) stmt.getLong(positionInPlaylistIndex));
            Integer groupPositionInPlaylist = groupPositionInPlaylistIndex == -1 || stmt.isNull(groupPositionInPlaylistIndex)
                  ? null : Integer.valueOf((int) stmt.getLong(groupPositionInPlaylistIndex));
            int positionInGroup = positionInGroupIndex == -1 ? 0 : (int) stmt.getLong(positionInGroupIndex);
            Integer manualPosition = manualPositionIndex == -1 || stmt.isNull(manualPositionIndex)
                  ? null : Integer.valueOf((int) stmt.getLong(manualPositionIndex));
            // Any non-zero stored integer counts as true, so 2 reads as true, and a missing column
            // reads as false.
            boolean isVisible = isVisibleIndex != -1 && (int) stmt.getLong(isVisibleIndex) != 0;
            boolean isBlocked = isBlockedIndex != -1 && (int) stmt.getLong(isBlockedIndex) != 0;
            // Unlike the other flags, this one has three states. It is null when the column is
            // missing or NULL, and true or false otherwise.
            Boolean isGroupBlocked = isGroupBlockedIndex == -1 || stmt.isNull(isGroupBlockedIndex)
                  ? null : Boolean.valueOf((int) stmt.getLong(isGroupBlockedIndex) != 0);
            boolean isFavorite = isFavoriteIndex != -1 && (int) stmt.getLong(isFavoriteIndex) != 0;
            long watchTime = watchTimeIndex == -1 ? 0L : stmt.getLong(watchTimeIndex);
            if (logosPriorityIndex == -1) {
               throw new IllegalStateException("Missing column 'logos_priority' for a NON-NULL value, column not found in result.");
            }
            // The column was checked above, but a stored NULL still reaches the converter as null.
            LogosPriority logosPriority = Converters.toLogosPriority(stmt.isNull(logosPriorityIndex)
                  ? null : Integer.valueOf((int) stmt.getLong(logosPriorityIndex)));
            // If the converter gives no LogosPriority, the row is rejected with an exception
            // instead of being added with a null value.
            if (logosPriority == null) {
               throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.LogosPriority', but it was NULL.");
            }
            // Stays null unless the column exists and is not NULL. In that case any non-zero value
            // is true.
            Boolean useExternalPlayer = null;
            if (useExternalPlayerIndex != -1 && !stmt.isNull(useExternalPlayerIndex)) {
               useExternalPlayer = (int) stmt.getLong(useExternalPlayerIndex) != 0;
            }
            list.add(new ChannelForTvGuide(id, playlistId, playlistName, playlistPosition, playlistTvgShift, playlistCatchupType,
                  playlistCatchupHours, playlistUserCatchupType, playlistUserCatchupHours, name, customName,
                  logoFromPlaylistLength, logoFromTvgLength, tvgShift, tvgChannelId, tvgSourceTimeOffset,
                  userTvgTimeOffset, groupTvgTimeOffset, catchupHours, positionInPlaylist, groupPositionInPlaylist,
                  positionInGroup, manualPosition, isVisible, isBlocked, isGroupBlocked, isFavorite, watchTime,
                  logosPriority, useExternalPlayer));
         }
      } finally {
         // Runs even when binding, a converter or a required-column check throws, so the statement
         // is never left open.
         stmt.close();
      }
      // The list holds one ChannelForTvGuide for each row read.
      return list;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         int label = this.label;
         // Running index, used only by the group branch to number the channels.
         int i = 0;
         switch (label) {
            case 0: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultChecks.throwOnFailure(result);
               SqlStatement stmt = db.compileStatement((String) sqlOrChannels);
               ArrayList list;
               try {
                  // Ids are bound in the set's iteration order, starting at parameter 1. A set
                  // iterating 5 then 9 binds parameter 1 to 5 and parameter 2 to 9.
                  Iterator iterator = ((Set) argsOrFilters).iterator();
                  int argIndex = 1;
                  while (iterator.hasNext()) {
                     stmt.bindLong(((Number) iterator.next()).longValue(), argIndex);
                     argIndex++;
                  }
                  list = new ArrayList<>();
                  // Columns are read by fixed position, 0 through 46. The query's select list must
                  // keep this exact order, or values land in the wrong fields.
                  while (stmt.moveToNext()) {
                     long id = stmt.getLong(0);
                     // The int cast keeps only the low 32 bits of the stored long. The same holds
                     // for every Integer and int field in this loop.
                     Integer channelNumber = stmt.isNull(1) ? null : Integer.valueOf((int) stmt.getLong(1));
                     Long groupId = stmt.isNull(2) ? null : Long.valueOf(stmt.getLong(2));
                     long playlistId = stmt.getLong(3);
                     // Positions 4, 5, 16, 18, 19, 27 and 28 are read as strings without a NULL
                     // check.
                     String playlistName = stmt.getString(4);
                     String playlistUrl = stmt.getString(5);
                     String playlistTvgUrl = stmt.isNull(6) ? null : stmt.getString(6);
                     int playlistTvgShift = (int) stmt.getLong(7);
                     CatchupType playlistCatchupType = Converters.toCatchupType(
                           stmt.isNull(8) ? null : Integer.valueOf((int) stmt.getLong(8)));
                     Integer playlistCatchupHours = stmt.isNull(9) ? null : Integer.valueOf((int) stmt.getLong(9));
                     CatchupType playlistUserCatchupType = Converters.toCatchupType(
                           stmt.isNull(10) ? null : Integer.valueOf((int) stmt.getLong(10)));
                     Integer playlistUserCatchupHours = stmt.isNull(11) ? null : Integer.valueOf((int) stmt.getLong(11));
                     String playlistUserAgent = stmt.isNull(12) ? null : stmt.getString(12);
                     Integer playlistPosition = stmt.isNull(13) ? null : Integer.valueOf((int) stmt.getLong(13));
                     String groupName = stmt.isNull(14) ? null : stmt.getString(14);
                     String groupCustomName = stmt.isNull(15) ? null : stmt.getString(15);
                     String name = stmt.getString(16);
                     String customName = stmt.isNull(17) ? null : stmt.getString(17);
                     String logoFromPlaylist = stmt.getString(18);
                     String logoFromTvg = stmt.getString(19);
                     Integer logoFromPlaylistLength = stmt.isNull(20) ? null : Integer.valueOf((int) stmt.getLong(20));
                     Integer logoFromTvgLength = stmt.isNull(21) ? null : Integer.valueOf((int) stmt.getLong(21));
                     int tvgShift = (int) stmt.getLong(22);
                     Long tvgChannelId = stmt.isNull(23) ? null : Long.valueOf(stmt.getLong(23));
                     Integer tvgSourceTimeOffset = stmt.isNull(24) ? null : Integer.valueOf((int) stmt.getLong(24));
                     Integer userTvgTimeOffset = stmt.isNull(25) ? null : Integer.valueOf((int) stmt.getLong(25));
                     Integer groupTvgTimeOffset = stmt.isNull(26) ? null : Integer.valueOf((int) stmt.getLong(26));
                     String url = stmt.getString(27);
                     String tvgId = stmt.getString(28);
                     CatchupType catchupType = Converters.toCatchupType(
                           stmt.isNull(29) ? null : Integer.valueOf((int) stmt.getLong(29)));
                     Integer catchupHours = stmt.isNull(30) ? null : Integer.valueOf((int) stmt.getLong(30));
                     String catchupSource = stmt.isNull(31) ? null : stmt.getString(31);
                     // Stored flags are true for any non-zero value and false only for 0.
                     boolean isVisible = (int) stmt.getLong(32) != 0;
                     boolean isBlocked = (int) stmt.getLong(33) != 0;
                     Boolean isGroupBlocked = stmt.isNull(34) ? null : Boolean.valueOf((int) stmt.getLong(34) != 0);
                     Long lastWatchedAt = stmt.isNull(35) ? null : Long.valueOf(stmt.getLong(35));
                     int positionInGroup = (int) stmt.getLong(36);
                     long watchTime = stmt.getLong(37);
                     LogosPriority logosPriority = Converters.toLogosPriority(
                           stmt.isNull(38) ? null : Integer.valueOf((int) stmt.getLong(38)));
                     // A missing LogosPriority or DisplayMode stops the whole read with an
                     // exception. The rows collected so far are dropped, and the finally block
                     // still closes the statement.
                     if (logosPriority == null) {
                        throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.LogosPriority', but it was NULL.");
                     }
                     // The three track selections pass null to the converter for SQL NULL, and
                     // their results are stored without a null check.
                     TrackSelection videoTrack = Converters.toTrackSelection(stmt.isNull(39) ? null : stmt.getString(39));
                     TrackSelection audioTrack = Converters.toTrackSelection(stmt.isNull(40) ? null : stmt.getString(40));
                     TrackSelection subtitleTrack = Converters.toTrackSelection(stmt.isNull(41) ? null : stmt.getString(41));
                     DisplayMode displayMode = Converters.toDisplayMode(
                           stmt.isNull(42) ? null : Integer.valueOf((int) stmt.getLong(42)));
                     if (displayMode == null) {
                        throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.DisplayMode', but it was NULL.");
                     }
                     Integer playerType = stmt.isNull(43) ? null : Integer.valueOf((int) stmt.getLong(43));
                     Integer decoderType = stmt.isNull(44) ? null : Integer.valueOf((int) stmt.getLong(44));
                     Integer bufferSize = stmt.isNull(45) ? null : Integer.valueOf((int) stmt.getLong(45));
                     Boolean useExternalPlayer = stmt.isNull(46) ? null : Boolean.valueOf((int) stmt.getLong(46) != 0);
                     list.add(new ChannelForPlayer(id, channelNumber, groupId, playlistId, playlistName, playlistUrl,
                           playlistTvgUrl, playlistTvgShift, playlistCatchupType, playlistCatchupHours,
                           playlistUserCatchupType, playlistUserCatchupHours, playlistUserAgent, playlistPosition,
                           groupName, groupCustomName, name, customName, logoFromPlaylist, logoFromTvg,
                           logoFromPlaylistLength, logoFromTvgLength, tvgShift, tvgChannelId, tvgSourceTimeOffset,
                           userTvgTimeOffset, groupTvgTimeOffset, url, tvgId, catchupType, catchupHours, catchupSource,
                           isVisible, isBlocked, isGroupBlocked, lastWatchedAt, positionInGroup, watchTime,
                           logosPriority, videoTrack, audioTrack, subtitleTrack, displayMode, playerType, decoderType,
                           bufferSize, useExternalPlayer));
                  }
               } finally {
                  // Closes the statement whether the loop finished or threw.
                  stmt.close();
               }
               return list;
            }
            // Works like label 0 but iterates any Collection, so duplicate ids are bound to
            // separate parameters. It reads 30 positional columns into ChannelForTvGuide.
            case 1: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultChecks.throwOnFailure(result);
               SqlStatement stmt = db.compileStatement((String) sqlOrChannels);
               ArrayList list;
               try {
                  // Binding starts at parameter 1 and follows the collection's iteration order. A
                  // list [3, 3] binds parameters 1 and 2 both to 3.
                  Iterator iterator = ((Collection) argsOrFilters).iterator();
                  int argIndex = 1;
                  while (iterator.hasNext()) {
                     stmt.bindLong(((Number) iterator.next()).longValue(), argIndex);
                     argIndex++;
                  }
                  list = new ArrayList<>();
                  while (stmt.moveToNext()) {
                     // Fields match the named columns in readPlaylists but are read by position 0
                     // to 29. Here no column can be missing, and plain numeric columns are not
                     // defaulted.
                     long id = stmt.getLong(0);
                     long playlistId = stmt.getLong(1);
                     String playlistName = stmt.getString(2);
                     Integer playlistPosition = stmt.isNull(3) ? null : Integer.valueOf((int) stmt.getLong(3));
                     int playlistTvgShift = (int) stmt.getLong(4);
                     CatchupType playlistCatchupType = Converters.toCatchupType(
                           stmt.isNull(5) ? null : Integer.valueOf((int) stmt.getLong(5)));
                     Integer playlistCatchupHours = stmt.isNull(6) ? null : Integer.valueOf((int) stmt.getLong(6));
                     CatchupType playlistUserCatchupType = Converters.toCatchupType(
                           stmt.isNull(7) ? null : Integer.valueOf((int) stmt.getLong(7)));
                     Integer playlistUserCatchupHours = stmt.isNull(8) ? null : Integer.valueOf((int) stmt.getLong(8));
                     String name = stmt.getString(9);
                     String customName = stmt.isNull(10) ? null : stmt.getString(10);
                     Integer logoFromPlaylistLength = stmt.isNull(11) ? null : Integer.valueOf((int) stmt.getLong(11));
                     Integer logoFromTvgLength = stmt.isNull(12) ? null : Integer.valueOf((int) stmt.getLong(12));
                     int tvgShift = (int) stmt.getLong(13);
                     Long tvgChannelId = stmt.isNull(14) ? null : Long.valueOf(stmt.getLong(14));
                     Integer tvgSourceTimeOffset = stmt.isNull(15) ? null : Integer.valueOf((int) stmt.getLong(15));
                     Integer userTvgTimeOffset = stmt.isNull(16) ? null : Integer.valueOf((int) stmt.getLong(16));
                     Integer groupTvgTimeOffset = stmt.isNull(17) ? null : Integer.valueOf((int) stmt.getLong(17));
                     Integer catchupHours = stmt.isNull(18) ? null : Integer.valueOf((int) stmt.getLong(18));
                     Integer positionInPlaylist = stmt.isNull(19) ? null : Integer.valueOf((int) stmt.getLong(19));
                     Integer groupPositionInPlaylist = stmt.isNull(20) ? null : Integer.valueOf((int) stmt.getLong(20));
                     int positionInGroup = (int) stmt.getLong(21);
                     Integer manualPosition = stmt.isNull(22) ? null : Integer.valueOf((int) stmt.getLong(22));
                     // A stored non-zero value is true. isGroupBlocked alone keeps NULL as null.
                     boolean isVisible = (int) stmt.getLong(23) != 0;
                     boolean isBlocked = (int) stmt.getLong(24) != 0;
                     Boolean isGroupBlocked = stmt.isNull(25) ? null : Boolean.valueOf((int) stmt.getLong(25) != 0);
                     boolean isFavorite = (int) stmt.getLong(26) != 0;
                     long watchTime = stmt.getLong(27);
                     LogosPriority logosPriority = Converters.toLogosPriority(
                           stmt.isNull(28) ? null : Integer.valueOf((int) stmt.getLong(28)));
                     // A row whose priority converts to null ends the read with an exception.
                     if (logosPriority == null) {
                        throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.LogosPriority', but it was NULL.");
                     }
                     Boolean useExternalPlayer = stmt.isNull(29) ? null : Boolean.valueOf((int) stmt.getLong(29) != 0);
                     list.add(new ChannelForTvGuide(id, playlistId, playlistName, playlistPosition, playlistTvgShift,
                           playlistCatchupType, playlistCatchupHours, playlistUserCatchupType, playlistUserCatchupHours,
                           name, customName, logoFromPlaylistLength, logoFromTvgLength, tvgShift, tvgChannelId,
                           tvgSourceTimeOffset, userTvgTimeOffset, groupTvgTimeOffset, catchupHours, positionInPlaylist,
                           groupPositionInPlaylist, positionInGroup, manualPosition, isVisible, isBlocked,
                           isGroupBlocked, isFavorite, watchTime, logosPriority, useExternalPlayer));
                  }
               } finally {
                  stmt.close();
               }
               return list;
            }
            case 2:
               // Label 2 reads the same ChannelForTvGuide fields as label 1, but finds columns by
               // name.
               return readPlaylists(result);
            default: {
               // group may be null, and the sorting code below handles that case explicitly.
               ChannelGroupOptions group = (ChannelGroupOptions) dbOrGroup;
               Map filters = (Map) argsOrFilters;
               ChannelGroupType allChannels = ChannelGroupType.ALL_CHANNELS;
               // The result is checked before the preferences are read or the channels are
               // touched.
               ResultChecks.throwOnFailure(result);
               ChannelGroupData state = (ChannelGroupData) this.receiver;
               // The effective type decides three things: the favorites check, whether sorting is
               // skipped, and whether a large list is rearranged.
               ChannelGroupType groupType = state.getEffectiveType();
               Iterable channels;
               // Favorites stay empty while a token is stored for an account name without '@'.
               if (groupType == ChannelGroupType.FAVORITES
                     && PreferenceStore.getStoredAuthToken().length() > 0
                     && !TextUtils2.contains(AppPreferences.INSTANCE.getAccountName(), '@')) {
                  // The replacement iterable gives zero entries, so the returned data has a count
                  // of 0.
                  channels = EmptyItems.INSTANCE;
               } else {
                  channels = (List) sqlOrChannels;
               }
               // Sorting is skipped only for the all-channels type with an empty filter map. In
               // that case the channels keep the order given to the constructor.
               if (groupType != allChannels || !filters.isEmpty()) {
                  SortingDefaults sortState = SortingDefaults.INSTANCE;
                  // The primary mode comes from SortingDefaults for this group. The secondary mode
                  // comes from the group or falls back to ChannelsSorting.DEFAULT when group is
                  // null. Both are resolved before use.
                  ChannelsSorting groupSortMode = sortState.primarySorting(group).resolve();
                  ChannelsSorting ownSortMode = (group != null ? group.getSecondarySorting() : ChannelsSorting.DEFAULT).resolve();
                  AppSettings preferences = AppSettings.INSTANCE;
                  int sortOption = preferences.getPlaylistsSorting();
                  boolean showFavoritesFirst = BooleanUtils.isTrue((Boolean) AppSettings.showFavoriteChannelsFirstPref.getValue(AppSettings.PROPERTIES[223], preferences));
                  boolean hideBlocked = preferences.isPlaylistOrderFirst();
                  // These six values, including the filters, reach the ordering only through this
                  // config, which the KeySelector uses to compare channels.
                  ChannelSortConfig sortConfig = new ChannelSortConfig(groupSortMode, ownSortMode, sortOption,
                        showFavoritesFirst, hideBlocked, filters);
                  channels = CollectionUtils.sortedWith(channels, new KeySelector(2, sortConfig));
               }
               // The size only sets the starting capacity, and the ArrayList grows if more entries
               // come.
               ArrayList list = new ArrayList<>(ArrayUtils.collectionSizeOrDefault(channels, 10));
               for (Object item : channels) {
                  // Positions are 1-based, so the first channel becomes entry 1 and the third
                  // becomes entry 3.
                  int position = i + 1;
                  // i turns negative only after it wraps past Integer.MAX_VALUE entries. The throw
                  // null runs only if throwIndexOverflow returns.
                  if (i < 0) {
                     ArrayUtils2.throwIndexOverflow();
                     throw null;
                  }
                  // Each element must be a ChannelForTvGuide, or the cast throws
                  // ClassCastException.
                  ChannelForTvGuide channel = (ChannelForTvGuide) item;
                  list.add(new ChannelEntry(position, channel));
                  i = position;
               }
               // Only all-channels lists of 10000 or more entries go through LargeListArranger. A
               // list of 9999 keeps its numbered order.
               List arranged = groupType == allChannels && list.size() >= 10000
                     ? CollectionUtils.arrange(list, LargeListArranger.INSTANCE) : list;
               // The count comes from the numbered list, so it is the number of channels whatever
               // the arranger does to their order.
               return new ChannelsData(state, group, list.size(), arranged);
            }
         }
      } catch (Throwable thrown) {
         // Checked exceptions leave here unchanged and are not wrapped.
         throw rethrow(thrown);
      }
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      int label = this.label;
      UnitValue unit = UnitValue.INSTANCE;
      switch (label) {
         case 0: {
            AppDatabase db = (AppDatabase) value;
            return ((LoadBlock) create((Continuation) completion, db)).invokeSuspend(unit);
         }
         case 1: {
            AppDatabase db = (AppDatabase) value;
            return ((LoadBlock) create((Continuation) completion, db)).invokeSuspend(unit);
         }
         case 2: {
            AppDatabase db = (AppDatabase) value;
            return ((LoadBlock) create((Continuation) completion, db)).invokeSuspend(unit);
         }
         default: {
            // The group branch accepts a CoroutineScope but does not use it, because create
            // ignores the value for label 3.
            CoroutineScope scope = (CoroutineScope) value;
            return ((LoadBlock) create((Continuation) completion, scope)).invokeSuspend(unit);
         }
      }
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      int label = this.label;
      Object dbOrGroup = this.dbOrGroup;
      Object argsOrFilters = this.argsOrFilters;
      Object sqlOrChannels = this.sqlOrChannels;
      switch (label) {
         case 0: {
            // The cast to Set means a label-0 block whose ids are held in another collection type
            // fails here with ClassCastException.
            LoadBlock block = new LoadBlock((String) sqlOrChannels, (Set) argsOrFilters, (ChannelDao) dbOrGroup,
                  completion, 0);
            block.receiver = value;
            return block;
         }
         case 1: {
            LoadBlock block = new LoadBlock((String) sqlOrChannels, (Collection) argsOrFilters,
                  (ChannelDao) dbOrGroup, completion, 1);
            block.receiver = value;
            return block;
         }
         case 2: {
            LoadBlock block = new LoadBlock((String) sqlOrChannels, (Pair) argsOrFilters,
                  (ChannelDao) dbOrGroup, completion, 2);
            block.receiver = value;
            return block;
         }
         default:
            // Copies the stored group data from this block's receiver, so the value given to
            // create is dropped for this label.
            return new LoadBlock((ChannelGroupData) this.receiver, (List) sqlOrChannels, (Map) argsOrFilters,
                  (ChannelGroupOptions) dbOrGroup, completion);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as an unchecked type at the call site, so any throwable, checked or not,
      // passes through invokeSuspend without a throws clause. The declared return type lets
      // callers write throw rethrow(...), but the method never returns.
      throw (T) thrown;
   }
}
