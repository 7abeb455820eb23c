package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A DAO's write block, run by QueryRunner on a connection of the DAO's database: kind 13 stores a
 * programme in "My programs" (my_programs, through the my-programs DAO's insert adapter), kind 24
 * stores a reminder (reminders, through ReminderDao's), kind 7 stores a list of channel list
 * options (channel_group_options, through the insert adapter ChannelGroupOptionsDao.insertAll
 * uses; options already stored are kept), kind 29 stores a channel's last played position
 * (last_played_positions, replacing the one of the same channel and programme start). The
 * block runs its insert to the end on the connection's thread, so the completion is not used.
 */
public final class DaoWriteBlock implements TwoArgFunction {
    public final Object dao;
    public final Object entity;
    public final int kind;

    public DaoWriteBlock(Object dao, Object entity, Continuation completion, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection, Object completion) {
        AppDatabase db = (AppDatabase) connection;
        if (kind == 7) {
            new TableInsertionAdapter(3).insert(db, (java.util.List) entity);
        } else if (kind == 29) {
            new TableInsertionAdapter(8).insert(db, entity);
        } else if (kind == 13) {
            ((ScopeHolder) dao).cache.insert(db, entity);
        } else {
            ((ReminderDao) dao).insertAdapter.insert(db, entity);
        }
        return UnitValue.INSTANCE;
    }
}
