/*
 * Runs one parameterized SQLite statement per label against a database receiver, or, for labels
 * 27, 28 and any other, compares a record's id with the stored key. invoke casts its first
 * argument as the receiver and passes it with the continuation to create, which builds a fresh
 * instance with the same key and label (unknown labels become 29) and sets its receiver. invoke
 * then calls invokeSuspend on that instance at once with Unit as the result. invokeSuspend never
 * suspends: it binds the key to the only placeholder, steps the statement, maps any rows, and
 * closes the statement in a finally block. Any throwable escapes unchecked through sneakyThrow.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

// One suspend block per label: each runs a single query against the database receiver.
public final class DaoQueryContinuation extends BaseItem implements SuspendFunction2 {
   /**
    * Set by create after construction and cast without a null check in every branch of
    * invokeSuspend: to AppDatabase for labels 0 to 26, otherwise to one of the record types.
    */
   public Object receiver;
   /**
    * Selects the statement or comparison that invokeSuspend runs, and which receiver type invoke
    * expects; create copies it unchanged for 0 to 28.
    */
   public final int label;
   /**
    * The only input to every branch, bound to the statement's single placeholder or compared with
    * a record id. Its meaning depends on the label: a channel, group, playlist, series, movie,
    * program or source id, or a cutoff time for the delete-older-than statements.
    */
   public final long cachedCacheKeyOrNull;

   /**
    * Leaves receiver unset; instances used through invoke get it from create, which also picks the
    * label.
    */
   public DaoQueryContinuation(long cachedCacheKeyOrNull, Continuation completion, int label) {
      super(2, completion);
      this.label = label;
      this.cachedCacheKeyOrNull = cachedCacheKeyOrNull;
   }

   /**
    * Label 26: reads the my_programs row matching the key. It returns a ProgramEntry built from
    * the first matching row, or null when no row matches.
    */
   private final Object getProgram(Object result) throws Exception {
      AppDatabase db = (AppDatabase) this.receiver;
      // A failed result is rethrown before the database is touched; through invoke the result is
      // always Unit, so this passes.
      ResultKt.throwOnFailure(result);
      SqlStatement statement = db.compileStatement("SELECT * FROM my_programs WHERE id == ?");
      ProgramEntry program;
      try {
         // Binds the key to the single placeholder, parameter index 1.
         statement.bindLong(cachedCacheKeyOrNull, 1);
         // Indices are resolved by column name because SELECT * fixes no column order in the SQL
         // text.
         int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
         int channelIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "channel_id");
         int startIndex = SQLiteStatementUtil.getColumnIndex(statement, "program_start_seconds");
         int stopIndex = SQLiteStatementUtil.getColumnIndex(statement, "program_stop_seconds");
         int titleIndex = SQLiteStatementUtil.getColumnIndex(statement, "program_title");
         int descIndex = SQLiteStatementUtil.getColumnIndex(statement, "program_desc");
         // Only the first row is read; any further matching rows are ignored.
         if (statement.moveToNext()) {
            long id = statement.getLong(idIndex);
            long channelId = statement.getLong(channelIdIndex);
            long start = statement.getLong(startIndex);
            long stop = statement.getLong(stopIndex);
            // Title and description are read without an isNull check, unlike the nullable columns
            // in the other branches.
            String title = statement.getString(titleIndex);
            String desc = statement.getString(descIndex);
            program = new ProgramEntry(id, channelId, start, stop, title, desc);
         } else {
            program = null;
         }
      } finally {
         // Runs even when binding or mapping throws, so the compiled statement is always released
         // before the result or exception leaves.
         statement.close();
      }
      return program;
   }

   /**
    * Label 24: lists a playlist's movies that have no category, are not deleted, and whose
    * position_in_category is not Integer.MAX_VALUE. The SELECT list fixes the column order, so
    * values are read by index 0 to 14. stalker_poster_url and category_position_in_playlist are
    * selected as NULL, so those fields always come back null here.
    */
   private final Object loadMoviesByPlaylist(Object result) throws Exception {
      AppDatabase db = (AppDatabase) this.receiver;
      ResultKt.throwOnFailure(result);
      // image_length is the SQL length of the image column, so the image itself is not loaded for
      // list rows.
      SqlStatement statement = db.compileStatement("\n        SELECT m.id, m.playlist_id, p.name playlist_name, p.position playlist_position, m.category_id, m.xc_id, m.stalker_id,\n        m.name, length(m.image) image_length, NULL stalker_poster_url, m.rating, m.added_time,\n        NULL category_position_in_playlist, m.position_in_category, m.is_favorite\n        FROM movies m\n        INNER JOIN playlists p ON m.playlist_id == p.id\n        WHERE m.playlist_id == ?\n            AND m.category_id IS NULL\n            AND m.deleted_time IS NULL\n            AND m.position_in_category != 2147483647\n        ");
      ArrayList<CacheEntry> list;
      try {
         statement.bindLong(cachedCacheKeyOrNull, 1);
         // Stays empty, not null, when no row matches.
         list = new ArrayList<>();
         while (statement.moveToNext()) {
            long id = statement.getLong(0);
            long playlistId = statement.getLong(1);
            String playlistName = statement.getString(2);
            // Nullable integer columns are checked with isNull first, because getLong alone could
            // not tell NULL apart from 0; the (int) cast keeps the low 32 bits of the long.
            Integer playlistPosition = statement.isNull(3) ? null : (int) statement.getLong(3);
            Long categoryId = statement.isNull(4) ? null : statement.getLong(4);
            Integer xcId = statement.isNull(5) ? null : (int) statement.getLong(5);
            Long stalkerId = statement.isNull(6) ? null : statement.getLong(6);
            String name = statement.getString(7);
            Integer imageLength = statement.isNull(8) ? null : (int) statement.getLong(8);
            String stalkerPosterUrl = statement.isNull(9) ? null : statement.getString(9);
            // Stored as a double and narrowed to float, so very precise ratings lose digits.
            Float rating = statement.isNull(10) ? null : (float) statement.getDouble(10);
            Long addedTime = statement.isNull(11) ? null : statement.getLong(11);
            Integer categoryPositionInPlaylist = statement.isNull(12) ? null : (int) statement.getLong(12);
            Integer positionInCategory = statement.isNull(13) ? null : (int) statement.getLong(13);
            Integer favorite = statement.isNull(14) ? null : (int) statement.getLong(14);
            // The integer flag becomes three-valued: NULL stays null, 0 gives false, and any other
            // value, for example 2, gives true.
            Boolean isFavorite = favorite != null ? favorite.intValue() != 0 : null;
            list.add(new CacheEntry(id, playlistId, playlistName, playlistPosition, categoryId, xcId, stalkerId, name,
                  imageLength, stalkerPosterUrl, rating, addedTime, categoryPositionInPlaylist, positionInCategory,
                  isFavorite));
         }
      } finally {
         statement.close();
      }
      return list;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         // Returned by every branch that only writes, so callers always get a non-null value.
         UnitValue unit = UnitValue.INSTANCE;
         long key = cachedCacheKeyOrNull;
         switch (label) {
            case 0: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 0: resets last_turn_on_time to 0 on every channel except the key channel.
               // Rows already at 0 are filtered out so they are not rewritten, and the key
               // channel's time is left as it was.
               SqlStatement statement = db.compileStatement("UPDATE channels SET last_turn_on_time = 0 WHERE id != ? AND last_turn_on_time != 0");
               try {
                  statement.bindLong(key, 1);
                  // Stepping once runs the update; the returned flag is ignored because an UPDATE
                  // produces no rows.
                  statement.moveToNext();
               } finally {
                  statement.close();
               }
               return unit;
            }
            case 1: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 1: reads one channel's blocked_tvg_ids.
               SqlStatement statement = db.compileStatement("SELECT blocked_tvg_ids FROM channels WHERE id == ?");
               try {
                  statement.bindLong(key, 1);
                  // Returns null both when the channel does not exist and when its column is NULL,
                  // so callers cannot tell those two cases apart. The finally block still closes
                  // the statement after the return value is computed.
                  return statement.moveToNext() && !statement.isNull(0) ? statement.getString(0) : null;
               } finally {
                  statement.close();
               }
            }
            case 2: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 2: lists the groups linked to the key channel, with the playlist name and
               // any custom group name. The inner joins drop links whose group, channel or
               // playlist row is missing, and deleted groups and channels are excluded. The left
               // join keeps groups that have no options row.
               SqlStatement statement = db.compileStatement("\n        SELECT g.id group_id, c.original_group_id, g.name group_name, o.custom_group_name, p.name playlist_name\n        FROM channel_group_links l\n        INNER JOIN channel_groups g ON g.id == l.group_id\n        INNER JOIN channels c ON c.id == l.channel_id\n        INNER JOIN playlists p ON p.id == c.playlist_id\n        LEFT OUTER JOIN channel_group_options o ON o.group_id == g.id\n        WHERE l.channel_id == ? AND g.deleted_time IS NULL AND c.deleted_time IS NULL\n        ");
               ArrayList<ChannelGroupRow> list;
               try {
                  statement.bindLong(key, 1);
                  list = new ArrayList<>();
                  while (statement.moveToNext()) {
                     long groupId = statement.getLong(0);
                     Long originalGroupId = statement.isNull(1) ? null : statement.getLong(1);
                     String groupName = statement.getString(2);
                     // Null when the group has no channel_group_options row or the row holds no
                     // custom name.
                     String customGroupName = statement.isNull(3) ? null : statement.getString(3);
                     String playlistName = statement.getString(4);
                     list.add(new ChannelGroupRow(groupId, originalGroupId, groupName, customGroupName, playlistName));
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            case 3: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 3: gathers a channel's logo sources: its own logo, its playlist URL, and
               // the icon of any bound tvg channel.
               SqlStatement statement = db.compileStatement("\n        SELECT c.stalker_id, p.url playlist_url, c.logo logo_from_playlist, t.icon_url logo_from_tvg\n        FROM channels c\n        INNER JOIN playlists p ON c.playlist_id == p.id\n        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n        WHERE c.id == ?\n        ");
               ChannelLogoUrls logoUrls = null;
               try {
                  statement.bindLong(key, 1);
                  // If a channel has several tvg bindings the join yields several rows, and only
                  // the first is used; with no binding the tvg logo is null.
                  if (statement.moveToNext()) {
                     Long stalkerId = statement.isNull(0) ? null : statement.getLong(0);
                     String playlistUrl = statement.getString(1);
                     String logoFromPlaylist = statement.isNull(2) ? null : statement.getString(2);
                     String logoFromTvg = statement.isNull(3) ? null : statement.getString(3);
                     logoUrls = new ChannelLogoUrls(stalkerId, playlistUrl, logoFromPlaylist, logoFromTvg);
                  }
               } finally {
                  statement.close();
               }
               return logoUrls;
            }
            case 4: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 4: deletes the channel group whose id is the key. Links and options that
               // point to it are not touched here.
               SqlStatement statement = db.compileStatement("DELETE FROM channel_groups WHERE id == ?");
               try {
                  statement.bindLong(key, 1);
                  statement.moveToNext();
               } finally {
                  statement.close();
               }
               return unit;
            }
            case 5: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 5: lists the visible group ids linked to the key channel. IFNULL makes a
               // group with no options row count as visible, so only an explicit is_visible of 0,
               // or any value other than 1, excludes it.
               SqlStatement statement = db.compileStatement("\n        SELECT l.group_id FROM channel_group_links l\n        LEFT OUTER JOIN channel_group_options o ON o.group_id == l.group_id\n        WHERE l.channel_id == ? AND IFNULL(o.is_visible, 1) == 1\n        ");
               ArrayList<Long> list;
               try {
                  statement.bindLong(key, 1);
                  list = new ArrayList<>();
                  while (statement.moveToNext()) {
                     // Each row's single column is boxed into the list in query order.
                     list.add(statement.getLong(0));
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            case 6: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 6: lists the channel ids linked to the key group, without any deleted-row
               // filter.
               SqlStatement statement = db.compileStatement("SELECT channel_id FROM channel_group_links WHERE group_id == ?");
               ArrayList<Long> list;
               try {
                  statement.bindLong(key, 1);
                  list = new ArrayList<>();
                  while (statement.moveToNext()) {
                     list.add(statement.getLong(0));
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            case 7: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 7: returns every link whose group belongs to the key playlist, read by
               // column name because of the l.* projection.
               SqlStatement statement = db.compileStatement("\n        SELECT l.* FROM channel_group_links l\n        INNER JOIN channel_groups g ON g.id == l.group_id\n        WHERE g.playlist_id == ?\n        ");
               ArrayList<ChannelGroupLink> list;
               try {
                  statement.bindLong(key, 1);
                  int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
                  int channelIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "channel_id");
                  int groupIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "group_id");
                  list = new ArrayList<>();
                  while (statement.moveToNext()) {
                     long id = statement.getLong(idIndex);
                     long channelId = statement.getLong(channelIdIndex);
                     long groupId = statement.getLong(groupIdIndex);
                     list.add(new ChannelGroupLink(id, channelId, groupId));
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            case 8: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 8: for each live channel of the key playlist that has an original group,
               // inserts a link from the channel to that group. OR IGNORE skips any row a table
               // constraint would reject instead of failing the whole statement.
               SqlStatement statement = db.compileStatement("\n        INSERT OR IGNORE INTO channel_group_links (channel_id, group_id)\n        SELECT id, original_group_id\n        FROM channels\n        WHERE deleted_time IS NULL AND playlist_id == ? AND original_group_id IS NOT NULL\n        ");
               try {
                  statement.bindLong(key, 1);
                  statement.moveToNext();
               } finally {
                  statement.close();
               }
               return unit;
            }
            case 9: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 9: deletes all group options stored for the key playlist.
               SqlStatement statement = db.compileStatement("DELETE FROM channel_group_options WHERE playlist_id == ?");
               try {
                  statement.bindLong(key, 1);
                  statement.moveToNext();
               } finally {
                  statement.close();
               }
               return unit;
            }
            case 10: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 10: deletes all manual channel positions stored for the key playlist.
               SqlStatement statement = db.compileStatement("DELETE FROM channel_manual_positions WHERE playlist_id == ?");
               try {
                  statement.bindLong(key, 1);
                  statement.moveToNext();
               } finally {
                  statement.close();
               }
               return unit;
            }
            case 11: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 11: removes every tvg binding of the key channel.
               SqlStatement statement = db.compileStatement("DELETE FROM channel_tvg_bindings WHERE channel_id == ?");
               try {
                  statement.bindLong(key, 1);
                  statement.moveToNext();
               } finally {
                  statement.close();
               }
               return unit;
            }
            case 12: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 12: flags as updated every binding that points to a tvg channel of the key
               // source. The subquery collects that source's tvg channel ids first.
               SqlStatement statement = db.compileStatement("\n        UPDATE channel_tvg_bindings SET is_tvg_updated = 1\n        WHERE tvg_channel_id IN (SELECT id FROM tvg_channels WHERE tvg_source_id == ?)\n        ");
               try {
                  statement.bindLong(key, 1);
                  statement.moveToNext();
               } finally {
                  statement.close();
               }
               return unit;
            }
            case 13: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 13: lists the saved episode positions for the key series, read by column
               // name because of SELECT *.
               SqlStatement statement = db.compileStatement("SELECT * FROM episode_last_played_positions WHERE series_id == ?");
               ArrayList<EpisodeLastPlayed> list;
               try {
                  statement.bindLong(key, 1);
                  int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
                  int seriesIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "series_id");
                  int episodeXcIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "episode_xc_id");
                  int positionIndex = SQLiteStatementUtil.getColumnIndex(statement, "position_ms");
                  int durationIndex = SQLiteStatementUtil.getColumnIndex(statement, "duration_ms");
                  list = new ArrayList<>();
                  while (statement.moveToNext()) {
                     long id = statement.getLong(idIndex);
                     long seriesId = statement.getLong(seriesIdIndex);
                     // The episode id is narrowed from long to int.
                     int episodeXcId = (int) statement.getLong(episodeXcIdIndex);
                     long positionMs = statement.getLong(positionIndex);
                     long durationMs = statement.getLong(durationIndex);
                     list.add(new EpisodeLastPlayed(id, seriesId, episodeXcId, positionMs, durationMs));
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            case 14: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 14: deletes one history program by id.
               SqlStatement statement = db.compileStatement("DELETE FROM history_programs WHERE id == ?");
               try {
                  statement.bindLong(key, 1);
                  statement.moveToNext();
               } finally {
                  statement.close();
               }
               return unit;
            }
            case 15: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 15: the key is a cutoff in program_start_seconds. With key 1000, a row
               // starting at 999 is deleted and one starting at 1000 is kept.
               SqlStatement statement = db.compileStatement("DELETE FROM history_programs WHERE program_start_seconds < ?");
               try {
                  statement.bindLong(key, 1);
                  statement.moveToNext();
               } finally {
                  statement.close();
               }
               return unit;
            }
            case 16: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 16: reads one history program, including its last_turn_on_time; returns
               // null when no row matches.
               SqlStatement statement = db.compileStatement("SELECT * FROM history_programs WHERE id == ?");
               HistoryProgram program = null;
               try {
                  statement.bindLong(key, 1);
                  int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
                  int channelIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "channel_id");
                  int startIndex = SQLiteStatementUtil.getColumnIndex(statement, "program_start_seconds");
                  int stopIndex = SQLiteStatementUtil.getColumnIndex(statement, "program_stop_seconds");
                  int titleIndex = SQLiteStatementUtil.getColumnIndex(statement, "program_title");
                  int descIndex = SQLiteStatementUtil.getColumnIndex(statement, "program_desc");
                  int lastTurnOnIndex = SQLiteStatementUtil.getColumnIndex(statement, "last_turn_on_time");
                  if (statement.moveToNext()) {
                     long id = statement.getLong(idIndex);
                     long channelId = statement.getLong(channelIdIndex);
                     long start = statement.getLong(startIndex);
                     long stop = statement.getLong(stopIndex);
                     String title = statement.getString(titleIndex);
                     String desc = statement.getString(descIndex);
                     long lastTurnOnTime = statement.getLong(lastTurnOnIndex);
                     program = new HistoryProgram(id, channelId, start, stop, title, desc, lastTurnOnTime);
                  }
               } finally {
                  statement.close();
               }
               return program;
            }
            case 17: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 17: the key is a last_update_time cutoff, compared with a strict less-than
               // like label 15.
               SqlStatement statement = db.compileStatement("DELETE FROM last_played_positions WHERE last_update_time < ?");
               try {
                  statement.bindLong(key, 1);
                  statement.moveToNext();
               } finally {
                  statement.close();
               }
               return unit;
            }
            case 18: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 18: deletes movies that have a stalker_id and no saved per-movie state: no
               // track selections, display_mode 1, no audio offset, no played position, and not
               // favorite. The key movie is always kept, and so are the 100 most recently
               // turned-on movies from enabled playlists whose category is visible and not
               // deleted. A movie with no category passes that filter because the left join leaves
               // the category columns NULL. A movie with a saved played position is kept whatever
               // its age.
               SqlStatement statement = db.compileStatement("\n        DELETE FROM movies\n        WHERE stalker_id IS NOT NULL\n            AND audio_track_selection IS NULL\n            AND video_track_selection IS NULL\n            AND closed_captions_selection IS NULL\n            AND display_mode == 1\n            AND audio_offset IS NULL\n            AND last_played_position_ms IS NULL\n            AND IFNULL(is_favorite, 0) == 0\n            AND id != ?\n            AND id NOT IN (\n                SELECT m.id FROM movies m\n                INNER JOIN playlists p ON m.playlist_id == p.id\n                LEFT OUTER JOIN movie_categories c ON m.category_id == c.id\n                WHERE c.deleted_time IS NULL AND p.is_enabled == 1 AND IFNULL(c.is_visible, 1) == 1 AND m.last_turn_on_time > 0\n                ORDER BY m.last_turn_on_time DESC\n                LIMIT 100)\n        ");
               try {
                  statement.bindLong(key, 1);
                  statement.moveToNext();
               } finally {
                  statement.close();
               }
               return unit;
            }
            case 19: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 19: lists the key category's live movies when the category itself is not
               // deleted and is visible. Unlike labels 21 and 24, category_position_in_playlist is
               // filled from the category's position_in_playlist.
               SqlStatement statement = db.compileStatement("\n        SELECT m.id, m.playlist_id, p.name playlist_name, p.position playlist_position, m.category_id, m.xc_id, m.stalker_id,\n        m.name, length(m.image) image_length, NULL stalker_poster_url, m.rating, m.added_time,\n        c.position_in_playlist category_position_in_playlist, m.position_in_category, m.is_favorite\n        FROM movies m\n        INNER JOIN playlists p ON m.playlist_id == p.id\n        INNER JOIN movie_categories c ON m.category_id == c.id\n        WHERE m.category_id == ?\n            AND m.deleted_time IS NULL\n            AND c.deleted_time IS NULL\n            AND IFNULL(c.is_visible, 1) == 1\n            AND m.position_in_category != 2147483647\n        ");
               ArrayList<CacheEntry> list;
               try {
                  statement.bindLong(key, 1);
                  list = new ArrayList<>();
                  while (statement.moveToNext()) {
                     long id = statement.getLong(0);
                     long playlistId = statement.getLong(1);
                     String playlistName = statement.getString(2);
                     Integer playlistPosition = statement.isNull(3) ? null : (int) statement.getLong(3);
                     Long categoryId = statement.isNull(4) ? null : statement.getLong(4);
                     Integer xcId = statement.isNull(5) ? null : (int) statement.getLong(5);
                     Long stalkerId = statement.isNull(6) ? null : statement.getLong(6);
                     String name = statement.getString(7);
                     Integer imageLength = statement.isNull(8) ? null : (int) statement.getLong(8);
                     String stalkerPosterUrl = statement.isNull(9) ? null : statement.getString(9);
                     Float rating = statement.isNull(10) ? null : (float) statement.getDouble(10);
                     Long addedTime = statement.isNull(11) ? null : statement.getLong(11);
                     Integer categoryPositionInPlaylist = statement.isNull(12) ? null : (int) statement.getLong(12);
                     Integer positionInCategory = statement.isNull(13) ? null : (int) statement.getLong(13);
                     Integer favorite = statement.isNull(14) ? null : (int) statement.getLong(14);
                     Boolean isFavorite = favorite != null ? favorite.intValue() != 0 : null;
                     list.add(new CacheEntry(id, playlistId, playlistName, playlistPosition, categoryId, xcId, stalkerId,
                           name, imageLength, stalkerPosterUrl, rating, addedTime, categoryPositionInPlaylist,
                           positionInCategory, isFavorite));
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            case 20: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 20: returns the id of any one live movie in the key playlist, or null when
               // there is none. LIMIT 1 stops after the first row.
               SqlStatement statement = db.compileStatement("SELECT id FROM movies WHERE deleted_time IS NULL AND playlist_id == ? LIMIT 1");
               Long movieId = null;
               try {
                  statement.bindLong(key, 1);
                  if (statement.moveToNext() && !statement.isNull(0)) {
                     movieId = statement.getLong(0);
                  }
               } finally {
                  statement.close();
               }
               return movieId;
            }
            case 21: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 21: maps a single movie by id with the same columns as label 24. There is
               // no deleted-row filter, so deleted movies are returned too.
               SqlStatement statement = db.compileStatement("\n        SELECT m.id, m.playlist_id, p.name playlist_name, p.position playlist_position, m.category_id, m.xc_id, m.stalker_id,\n        m.name, length(m.image) image_length, NULL stalker_poster_url, m.rating, m.added_time,\n        NULL category_position_in_playlist, m.position_in_category, m.is_favorite\n        FROM movies m\n        INNER JOIN playlists p ON m.playlist_id == p.id\n        WHERE m.id == ?\n        ");
               CacheEntry movie = null;
               try {
                  statement.bindLong(key, 1);
                  if (statement.moveToNext()) {
                     long id = statement.getLong(0);
                     long playlistId = statement.getLong(1);
                     String playlistName = statement.getString(2);
                     Integer playlistPosition = statement.isNull(3) ? null : (int) statement.getLong(3);
                     Long categoryId = statement.isNull(4) ? null : statement.getLong(4);
                     Integer xcId = statement.isNull(5) ? null : (int) statement.getLong(5);
                     Long stalkerId = statement.isNull(6) ? null : statement.getLong(6);
                     String name = statement.getString(7);
                     Integer imageLength = statement.isNull(8) ? null : (int) statement.getLong(8);
                     String stalkerPosterUrl = statement.isNull(9) ? null : statement.getString(9);
                     Float rating = statement.isNull(10) ? null : (float) statement.getDouble(10);
                     Long addedTime = statement.isNull(11) ? null : statement.getLong(11);
                     Integer categoryPositionInPlaylist = statement.isNull(12) ? null : (int) statement.getLong(12);
                     Integer positionInCategory = statement.isNull(13) ? null : (int) statement.getLong(13);
                     Integer favorite = statement.isNull(14) ? null : (int) statement.getLong(14);
                     Boolean isFavorite = favorite != null ? favorite.intValue() != 0 : null;
                     movie = new CacheEntry(id, playlistId, playlistName, playlistPosition, categoryId, xcId, stalkerId,
                           name, imageLength, stalkerPosterUrl, rating, addedTime, categoryPositionInPlaylist,
                           positionInCategory, isFavorite);
                  }
               } finally {
                  statement.close();
               }
               return movie;
            }
            case 22: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 22: reads the full image column of one movie, returning null when the row
               // is missing or the column is NULL.
               SqlStatement statement = db.compileStatement("SELECT image FROM movies WHERE id == ?");
               try {
                  statement.bindLong(key, 1);
                  return statement.moveToNext() && !statement.isNull(0) ? statement.getString(0) : null;
               } finally {
                  statement.close();
               }
            }
            case 23: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               // Label 23: exports every movie of the key playlist, deleted ones included, with
               // deleted_time exposed. COALESCE fills defaults (category and xc id 0, rating 0.0,
               // added time 0, position -1), so those columns are read as primitives without
               // isNull checks.
               SqlStatement statement = db.compileStatement("\n        SELECT id, COALESCE(category_id, 0) as category_id, COALESCE(xc_id, 0) as xc_id, stalker_json, name, url, image,\n        COALESCE(rating, 0.0) as rating, COALESCE(added_time, 0) as added_time, drm_scheme, drm_license_url,\n        COALESCE(position_in_category, -1) as position_in_category, deleted_time\n        FROM movies\n        WHERE playlist_id == ?\n    ");
               ArrayList<MovieSummary> list;
               try {
                  statement.bindLong(key, 1);
                  list = new ArrayList<>();
                  while (statement.moveToNext()) {
                     long id = statement.getLong(0);
                     long categoryId = statement.getLong(1);
                     int xcId = (int) statement.getLong(2);
                     String stalkerJson = statement.isNull(3) ? null : statement.getString(3);
                     String name = statement.getString(4);
                     String url = statement.isNull(5) ? null : statement.getString(5);
                     String image = statement.isNull(6) ? null : statement.getString(6);
                     float rating = (float) statement.getDouble(7);
                     long addedTime = statement.getLong(8);
                     String drmScheme = statement.isNull(9) ? null : statement.getString(9);
                     String drmLicenseUrl = statement.isNull(10) ? null : statement.getString(10);
                     int positionInCategory = (int) statement.getLong(11);
                     Long deletedTime = statement.isNull(12) ? null : statement.getLong(12);
                     list.add(new MovieSummary(id, categoryId, xcId, stalkerJson, name, url, image, rating, addedTime,
                           drmScheme, drmLicenseUrl, positionInCategory, deletedTime));
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            case 24:
               // Both helpers repeat the result check and read receiver themselves, so nothing is
               // checked here first.
               return loadMoviesByPlaylist(result);
            case 25: {
               AppDatabase db = (AppDatabase) this.receiver;
               ResultKt.throwOnFailure(result);
               SqlStatement statement = db.compileStatement("DELETE FROM my_programs WHERE id == ?");
               try {
                  statement.bindLong(key, 1);
                  statement.moveToNext();
               } finally {
                  statement.close();
               }
               return unit;
            }
            case 26:
               return getProgram(result);
            case 27: {
               IdRecord record = (IdRecord) this.receiver;
               ResultKt.throwOnFailure(result);
               // The record-receiver labels return a boxed Boolean: true only when the record's id
               // equals the key.
               return record.id == key;
            }
            case 28: {
               KeyedRecord record = (KeyedRecord) this.receiver;
               ResultKt.throwOnFailure(result);
               return record.id == key;
            }
            default: {
               // Covers label 29, the value create gives any label outside 0 to 28.
               NumberedRecord record = (NumberedRecord) this.receiver;
               ResultKt.throwOnFailure(result);
               return record.id == key;
            }
         }
      } catch (Throwable thrown) {
         // Every throwable, checked or not, leaves unchanged. The throw keyword is only there to
         // satisfy the compiler, since sneakyThrow never returns.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Casts the first argument to the receiver type for this label and the second to the
    * completion, then runs the fresh instance from create straight away.
    */
   @Override
   public final Object invoke(Object p1, Object p2) {
      UnitValue unit = UnitValue.INSTANCE;
      switch (label) {
         case 0:
         case 4:
         case 8:
         case 9:
         case 10:
         case 11:
         case 12:
         case 14:
         case 15:
         case 17:
         case 18:
         case 25: {
            // The write labels discard what invokeSuspend returns and return Unit themselves.
            AppDatabase db = (AppDatabase) p1;
            ((DaoQueryContinuation) create((Continuation) p2, db)).invokeSuspend(unit);
            return unit;
         }
         case 1:
         case 2:
         case 3:
         case 5:
         case 6:
         case 7:
         case 13:
         case 16:
         case 19:
         case 20:
         case 21:
         case 22:
         case 23:
         case 24:
         case 26: {
            // The read labels return the mapped row, list, string, id or null from invokeSuspend.
            AppDatabase db = (AppDatabase) p1;
            return ((DaoQueryContinuation) create((Continuation) p2, db)).invokeSuspend(unit);
         }
         case 27: {
            // Labels 27 and 28 and the rest expect record receivers, and a wrong argument type
            // fails the cast here.
            IdRecord record = (IdRecord) p1;
            return ((DaoQueryContinuation) create((Continuation) p2, record)).invokeSuspend(unit);
         }
         case 28: {
            KeyedRecord record = (KeyedRecord) p1;
            return ((DaoQueryContinuation) create((Continuation) p2, record)).invokeSuspend(unit);
         }
         default: {
            NumberedRecord record = (NumberedRecord) p1;
            return ((DaoQueryContinuation) create((Continuation) p2, record)).invokeSuspend(unit);
         }
      }
   }

   /**
    * Builds the instance that actually runs. Labels 0 to 28 are kept, and any other value
    * collapses to 29. For example, a label of 35 yields an instance labeled 29, which
    * invokeSuspend handles as a NumberedRecord comparison.
    */
   @Override
   public final Continuation create(Continuation completion, Object receiver) {
      int newLabel;
      switch (label) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
         case 9:
         case 10:
         case 11:
         case 12:
         case 13:
         case 14:
         case 15:
         case 16:
         case 17:
         case 18:
         case 19:
         case 20:
         case 21:
         case 22:
         case 23:
         case 24:
         case 25:
         case 26:
         case 27:
         case 28:
            newLabel = label;
            break;
         default:
            newLabel = 29;
            break;
      }
      // The key passes unchanged, so every instance spawned from this one binds the same value.
      DaoQueryContinuation continuation = new DaoQueryContinuation(cachedCacheKeyOrNull, completion, newLabel);
      // Must be set before invokeSuspend runs, because the constructor leaves it unset.
      continuation.receiver = receiver;
      return continuation;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original object is thrown as is, even a checked
      // exception. The RuntimeException return type is never produced and only lets callers write
      // throw.
      throw (T) thrown;
   }
}
