/*
 * Looks up the option settings of the channel group that a channel belongs to, and returns them as
 * one ChannelGroupOptions or null. Callers use invoke with a database and a continuation. invoke
 * calls create, which builds a fresh instance holding the same channelId and context and stores
 * the database in its database field. invoke then runs invokeSuspend on that new instance, which
 * executes the SQL, maps the first row column by column and closes the statement. Both label
 * values lead to the same query and the same mapping.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.room.util.SQLiteStatementUtil;

import kotlin.Unit;

/**
 * The superclass gets arity 2 because invoke takes two arguments: the database and the
 * continuation.
 */
public final class ChannelGroupOptionsLoader extends SuspendLambdaBase implements SuspendFunction2 {
   /**
    * Set by create before invokeSuspend starts. invokeSuspend casts it to AppDatabase, so any other type
    * fails with ClassCastException.
    */
   public Object database;
   // Selects which of the two query variants this instance runs
   public final int label;

   /**
    * This is the only value bound into the query, and create copies it into every new instance.
    */
   public final long channelId;
   /**
    * create passes this unchanged to each new instance, but invokeSuspend never reads it.
    */
   public final ChannelGroupOptionsDao context;

   /**
    * The completion goes to the superclass, while label, channelId and context are kept for create
    * to copy.
    */
   public ChannelGroupOptionsLoader(long channelId, ChannelGroupOptionsDao context, Continuation completion, int label) {
         super(2, completion);
         this.label = label;
         this.channelId = channelId;
         this.context = context;
      }

   @Override
   public final Object invokeSuspend(final Object result) {
      ChannelGroupOptions options = null;
      long channelId = this.channelId;
      // Case 0 and the default branch run identical SQL and the same row mapping, so the label
      // does not change the result.
      switch (this.label) {
         case 0: {
            // If result holds a failure, this rethrows it before any database work starts.
            ResultKt.throwOnFailure(result);
            // The cast depends on create having set database first. A value of any other type
            // fails here with ClassCastException.
            AppDatabase database = (AppDatabase) this.database;
            // The query goes from the channel's link rows to their groups and then to each group's
            // options. It drops groups that have a deleted_time. It has no ORDER BY or LIMIT, so
            // if a channel matches several groups, only whichever row comes first is used.
            String sql = "\n        SELECT o.* FROM channel_group_links l\n        INNER JOIN channel_groups g ON g.id == l.group_id\n        INNER JOIN channel_group_options o ON o.group_id == g.id\n        WHERE l.channel_id == ? AND g.deleted_time IS NULL\n        ";
            SqlStatement statement = database.compileStatement(sql);

            try {
               // This binds the channel id into the single placeholder of the WHERE clause.
               statement.bindLong(channelId, 1);

               // Because the query selects o.*, column positions come from the table definition.
               // Looking each index up by name once, before stepping, keeps the reads below
               // independent of column order.
               int id = SQLiteStatementUtil.getColumnIndex(statement, "id");
               int type = SQLiteStatementUtil.getColumnIndex(statement, "type");
               int playlistId = SQLiteStatementUtil.getColumnIndex(statement, "playlist_id");
               int groupId = SQLiteStatementUtil.getColumnIndex(statement, "group_id");
               int customGroupName = SQLiteStatementUtil.getColumnIndex(statement, "custom_group_name");
               int sorting = SQLiteStatementUtil.getColumnIndex(statement, "sorting");
               int prevSorting = SQLiteStatementUtil.getColumnIndex(statement, "prev_sorting");
               int isVisible = SQLiteStatementUtil.getColumnIndex(statement, "is_visible");
               int isBlocked = SQLiteStatementUtil.getColumnIndex(statement, "is_blocked");
               int areFavoritesOnly = SQLiteStatementUtil.getColumnIndex(statement, "are_favorites_only");
               int useExternalPlayer = SQLiteStatementUtil.getColumnIndex(statement, "use_external_player");
               int manualPosition = SQLiteStatementUtil.getColumnIndex(statement, "manual_position");
               int tvgTimeOffset = SQLiteStatementUtil.getColumnIndex(statement, "tvg_time_offset");

               ChannelGroupOptions row;
               // Only the first row is read. An empty result leaves row null, and the method
               // returns that null.
               if (statement.moveToNext()) {
                  long optionId = statement.getLong(id);
                  Integer typeValue;
                  if (statement.isNull(type)) {
                     typeValue = null;
                  } else {
                     typeValue = (int)statement.getLong(type);
                  }

                  // The stored integer (or null) is turned into an enum. Both a NULL column and a
                  // code the converter does not map produce null here, which aborts the whole load
                  // with IllegalStateException.
                  ChannelGroupType groupType = Converters.toChannelGroupType(typeValue);
                  if (groupType == null) {
                     throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.ChannelGroupType', but it was NULL.");
                  }

                  // playlist_id is read without a null check, unlike group_id just below.
                  long playlistIdValue = statement.getLong(playlistId);
                  Long groupIdValue;
                  if (statement.isNull(groupId)) {
                     groupIdValue = null;
                  } else {
                     groupIdValue = statement.getLong(groupId);
                  }

                  String customName;
                  if (statement.isNull(customGroupName)) {
                     customName = null;
                  } else {
                     customName = statement.getString(customGroupName);
                  }

                  Integer sortingValue;
                  if (statement.isNull(sorting)) {
                     sortingValue = null;
                  } else {
                     sortingValue = (int)statement.getLong(sorting);
                  }

                  // Both current and previous sorting must map to a ChannelsSorting. A NULL or
                  // unmapped value in either column throws.
                  ChannelsSorting channelsSorting = Converters.toChannelsSorting(sortingValue);
                  if (channelsSorting == null) {
                     throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.ChannelsSorting', but it was NULL.");
                  }

                  Integer prevSortingValue;
                  if (statement.isNull(prevSorting)) {
                     prevSortingValue = null;
                  } else {
                     prevSortingValue = (int)statement.getLong(prevSorting);
                  }

                  ChannelsSorting prevChannelsSorting = Converters.toChannelsSorting(prevSortingValue);
                  if (prevChannelsSorting == null) {
                     throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.ChannelsSorting', but it was NULL.");
                  }

                  boolean visible;
                  // is_visible is treated as a non-null flag: any non-zero value counts as true,
                  // so 2 gives true and 0 gives false.
                  if ((int)statement.getLong(isVisible) != 0) {
                     visible = true;
                  } else {
                     visible = false;
                  }

                  Number blockedValue;
                  // is_blocked is a three-state value: NULL gives null, 0 gives false, and any
                  // other integer gives true.
                  if (statement.isNull(isBlocked)) {
                     blockedValue = null;
                  } else {
                     blockedValue = (int)statement.getLong(isBlocked);
                  }

                  Boolean blocked;
                  if (blockedValue != null) {
                     if (blockedValue.intValue() != 0) {
                        blocked = true;
                     } else {
                        blocked = false;
                     }
                  } else {
                     blocked = null;
                  }

                  boolean favoritesOnly;
                  // are_favorites_only is read like is_visible: there is no null check, and any
                  // non-zero value means true.
                  if ((int)statement.getLong(areFavoritesOnly) != 0) {
                     favoritesOnly = true;
                  } else {
                     favoritesOnly = false;
                  }

                  Number externalPlayerValue;
                  // use_external_player follows the same three-state rule as is_blocked: NULL
                  // stays null and is not turned into false.
                  if (statement.isNull(useExternalPlayer)) {
                     externalPlayerValue = null;
                  } else {
                     externalPlayerValue = (int)statement.getLong(useExternalPlayer);
                  }

                  Boolean externalPlayer;
                  if (externalPlayerValue != null) {
                     if (externalPlayerValue.intValue() != 0) {
                        externalPlayer = true;
                     } else {
                        externalPlayer = false;
                     }
                  } else {
                     externalPlayer = null;
                  }

                  Integer position;
                  if (statement.isNull(manualPosition)) {
                     position = null;
                  } else {
                     // Both manual_position and tvg_time_offset are narrowed from long to int by a
                     // plain cast. A stored value outside the int range would wrap.
                     position = (int)statement.getLong(manualPosition);
                  }

                  Integer timeOffset;
                  if (statement.isNull(tvgTimeOffset)) {
                     timeOffset = null;
                  } else {
                     timeOffset = (int)statement.getLong(tvgTimeOffset);
                  }

                  // The constructor takes its arguments in column order, from id through
                  // tvg_time_offset.
                  row = new ChannelGroupOptions(optionId, groupType, playlistIdValue, groupIdValue, customName, channelsSorting, prevChannelsSorting, visible, blocked, favoritesOnly, externalPlayer, position, timeOffset);
               } else {
                  row = null;
               }

               options = row;
            } finally {
               // The statement is closed even when a converter check throws, so a failed mapping
               // does not leave it open.
               statement.close();
            }

            return options;
         }
         // This branch handles every label other than 0 and repeats case 0 step for step.
         default: {
            ResultKt.throwOnFailure(result);
            AppDatabase database = (AppDatabase) this.database;
            String sql = "\n        SELECT o.* FROM channel_group_links l\n        INNER JOIN channel_groups g ON g.id == l.group_id\n        INNER JOIN channel_group_options o ON o.group_id == g.id\n        WHERE l.channel_id == ? AND g.deleted_time IS NULL\n        ";
            SqlStatement statement = database.compileStatement(sql);

            try {
               statement.bindLong(channelId, 1);

               int id = SQLiteStatementUtil.getColumnIndex(statement, "id");
               int type = SQLiteStatementUtil.getColumnIndex(statement, "type");
               int playlistId = SQLiteStatementUtil.getColumnIndex(statement, "playlist_id");
               int groupId = SQLiteStatementUtil.getColumnIndex(statement, "group_id");
               int customGroupName = SQLiteStatementUtil.getColumnIndex(statement, "custom_group_name");
               int sorting = SQLiteStatementUtil.getColumnIndex(statement, "sorting");
               int prevSorting = SQLiteStatementUtil.getColumnIndex(statement, "prev_sorting");
               int isVisible = SQLiteStatementUtil.getColumnIndex(statement, "is_visible");
               int isBlocked = SQLiteStatementUtil.getColumnIndex(statement, "is_blocked");
               int areFavoritesOnly = SQLiteStatementUtil.getColumnIndex(statement, "are_favorites_only");
               int useExternalPlayer = SQLiteStatementUtil.getColumnIndex(statement, "use_external_player");
               int manualPosition = SQLiteStatementUtil.getColumnIndex(statement, "manual_position");
               int tvgTimeOffset = SQLiteStatementUtil.getColumnIndex(statement, "tvg_time_offset");

               ChannelGroupOptions row;
               if (statement.moveToNext()) {
                  long optionId = statement.getLong(id);
                  Integer typeValue;
                  if (statement.isNull(type)) {
                     typeValue = null;
                  } else {
                     typeValue = (int)statement.getLong(type);
                  }

                  ChannelGroupType groupType = Converters.toChannelGroupType(typeValue);
                  if (groupType == null) {
                     throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.ChannelGroupType', but it was NULL.");
                  }

                  long playlistIdValue = statement.getLong(playlistId);
                  Long groupIdValue;
                  if (statement.isNull(groupId)) {
                     groupIdValue = null;
                  } else {
                     groupIdValue = statement.getLong(groupId);
                  }

                  String customName;
                  if (statement.isNull(customGroupName)) {
                     customName = null;
                  } else {
                     customName = statement.getString(customGroupName);
                  }

                  Integer sortingValue;
                  if (statement.isNull(sorting)) {
                     sortingValue = null;
                  } else {
                     sortingValue = (int)statement.getLong(sorting);
                  }

                  ChannelsSorting channelsSorting = Converters.toChannelsSorting(sortingValue);
                  if (channelsSorting == null) {
                     throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.ChannelsSorting', but it was NULL.");
                  }

                  Integer prevSortingValue;
                  if (statement.isNull(prevSorting)) {
                     prevSortingValue = null;
                  } else {
                     prevSortingValue = (int)statement.getLong(prevSorting);
                  }

                  ChannelsSorting prevChannelsSorting = Converters.toChannelsSorting(prevSortingValue);
                  if (prevChannelsSorting == null) {
                     throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.ChannelsSorting', but it was NULL.");
                  }

                  boolean visible;
                  if ((int)statement.getLong(isVisible) != 0) {
                     visible = true;
                  } else {
                     visible = false;
                  }

                  Number blockedValue;
                  if (statement.isNull(isBlocked)) {
                     blockedValue = null;
                  } else {
                     blockedValue = (int)statement.getLong(isBlocked);
                  }

                  Boolean blocked;
                  if (blockedValue != null) {
                     if (blockedValue.intValue() != 0) {
                        blocked = true;
                     } else {
                        blocked = false;
                     }
                  } else {
                     blocked = null;
                  }

                  boolean favoritesOnly;
                  if ((int)statement.getLong(areFavoritesOnly) != 0) {
                     favoritesOnly = true;
                  } else {
                     favoritesOnly = false;
                  }

                  Number externalPlayerValue;
                  if (statement.isNull(useExternalPlayer)) {
                     externalPlayerValue = null;
                  } else {
                     externalPlayerValue = (int)statement.getLong(useExternalPlayer);
                  }

                  Boolean externalPlayer;
                  if (externalPlayerValue != null) {
                     if (externalPlayerValue.intValue() != 0) {
                        externalPlayer = true;
                     } else {
                        externalPlayer = false;
                     }
                  } else {
                     externalPlayer = null;
                  }

                  Integer position;
                  if (statement.isNull(manualPosition)) {
                     position = null;
                  } else {
                     position = (int)statement.getLong(manualPosition);
                  }

                  Integer timeOffset;
                  if (statement.isNull(tvgTimeOffset)) {
                     timeOffset = null;
                  } else {
                     timeOffset = (int)statement.getLong(tvgTimeOffset);
                  }

                  row = new ChannelGroupOptions(optionId, groupType, playlistIdValue, groupIdValue, customName, channelsSorting, prevChannelsSorting, visible, blocked, favoritesOnly, externalPlayer, position, timeOffset);
               } else {
                  row = null;
               }

               ChannelGroupOptions found = row;
               options = found;
            } finally {
               statement.close();
            }

            return options;
         }
      }
   }

   @Override
   public final Object invoke(Object database, Object emitter) {
      // database is the first argument and the continuation the second. Both branches build a new
      // instance through create and run it with Unit, so this instance's own fields are never used
      // for the query.
      return this.label == 0 ? ((ChannelGroupOptionsLoader)this.create((Continuation)emitter, database)).invokeSuspend(Unit.INSTANCE) : ((ChannelGroupOptionsLoader)this.create((Continuation)emitter, database)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation emitter, Object context) {
      // The new instance gets label 0 or 1. Any non-zero label is stored as 1, which still reaches
      // the default branch.
      if (this.label == 0) {
         ChannelGroupOptionsLoader loader = new ChannelGroupOptionsLoader(this.channelId, this.context, emitter, 0);
         // database is set before the instance is returned, because invokeSuspend reads and casts
         // it.
         loader.database = context;
         return (Continuation) loader;
      } else {
         ChannelGroupOptionsLoader loader = new ChannelGroupOptionsLoader(this.channelId, this.context, emitter, 1);
         loader.database = context;
         return (Continuation) loader;
      }
   }
}
