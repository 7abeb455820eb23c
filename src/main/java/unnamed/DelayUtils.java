package unnamed;

/**
 * The migrations of the app database TvPlayer.db, one per version step: MIGRATION_n takes the
 * schema from version n to n + 1, up to the current version 60. Each is one step of
 * SchemaMigration (the steps that only run fixed SQL) or of DatabaseMigration (the steps that
 * read rows before they rebuild tables); the step number picks the branch. The steps are numbered
 * in the order of the migrations' names (MIGRATION_10_11 before MIGRATION_1_2), thirty to a
 * class: SchemaMigration holds 10 to 19, 1, 20 to 29, 2 and 30 to 37, DatabaseMigration 38, 39,
 * 3, 40 to 49, 4, 50 to 59 and 5 to 9, then the guide database's own 1 to 2 (DisplayUtils).
 */
public final class DelayUtils {
    public static final RangedAction MIGRATION_1 = new SchemaMigration(1, 2, 10);
    public static final RangedAction MIGRATION_2 = new SchemaMigration(2, 3, 21);
    public static final RangedAction MIGRATION_3 = new DatabaseMigration(3, 4, 2);
    public static final RangedAction MIGRATION_4 = new DatabaseMigration(4, 5, 13);
    public static final RangedAction MIGRATION_5 = new DatabaseMigration(5, 6, 24);
    public static final RangedAction MIGRATION_6 = new DatabaseMigration(6, 7, 25);
    public static final RangedAction MIGRATION_7 = new DatabaseMigration(7, 8, 26);
    public static final RangedAction MIGRATION_8 = new DatabaseMigration(8, 9, 27);
    public static final RangedAction MIGRATION_9 = new DatabaseMigration(9, 10, 28);
    public static final RangedAction MIGRATION_10 = new SchemaMigration(10, 11, 0);
    public static final RangedAction MIGRATION_11 = new SchemaMigration(11, 12, 1);
    public static final RangedAction MIGRATION_12 = new SchemaMigration(12, 13, 2);
    public static final RangedAction MIGRATION_13 = new SchemaMigration(13, 14, 3);
    public static final RangedAction MIGRATION_14 = new SchemaMigration(14, 15, 4);
    public static final RangedAction MIGRATION_15 = new SchemaMigration(15, 16, 5);
    public static final RangedAction MIGRATION_16 = new SchemaMigration(16, 17, 6);
    public static final RangedAction MIGRATION_17 = new SchemaMigration(17, 18, 7);
    public static final RangedAction MIGRATION_18 = new SchemaMigration(18, 19, 8);
    public static final RangedAction MIGRATION_19 = new SchemaMigration(19, 20, 9);
    public static final RangedAction MIGRATION_20 = new SchemaMigration(20, 21, 11);
    public static final RangedAction MIGRATION_21 = new SchemaMigration(21, 22, 12);
    public static final RangedAction MIGRATION_22 = new SchemaMigration(22, 23, 13);
    public static final RangedAction MIGRATION_23 = new SchemaMigration(23, 24, 14);
    public static final RangedAction MIGRATION_24 = new SchemaMigration(24, 25, 15);
    public static final RangedAction MIGRATION_25 = new SchemaMigration(25, 26, 16);
    public static final RangedAction MIGRATION_26 = new SchemaMigration(26, 27, 17);
    public static final RangedAction MIGRATION_27 = new SchemaMigration(27, 28, 18);
    public static final RangedAction MIGRATION_28 = new SchemaMigration(28, 29, 19);
    public static final RangedAction MIGRATION_29 = new SchemaMigration(29, 30, 20);
    public static final RangedAction MIGRATION_30 = new SchemaMigration(30, 31, 22);
    public static final RangedAction MIGRATION_31 = new SchemaMigration(31, 32, 23);
    public static final RangedAction MIGRATION_32 = new SchemaMigration(32, 33, 24);
    public static final RangedAction MIGRATION_33 = new SchemaMigration(33, 34, 25);
    public static final RangedAction MIGRATION_34 = new SchemaMigration(34, 35, 26);
    public static final RangedAction MIGRATION_35 = new SchemaMigration(35, 36, 27);
    public static final RangedAction MIGRATION_36 = new SchemaMigration(36, 37, 28);
    public static final RangedAction MIGRATION_37 = new SchemaMigration(37, 38, 29);
    public static final RangedAction MIGRATION_38 = new DatabaseMigration(38, 39, 0);
    public static final RangedAction MIGRATION_39 = new DatabaseMigration(39, 40, 1);
    public static final RangedAction MIGRATION_40 = new DatabaseMigration(40, 41, 3);
    public static final RangedAction MIGRATION_41 = new DatabaseMigration(41, 42, 4);
    public static final RangedAction MIGRATION_42 = new DatabaseMigration(42, 43, 5);
    public static final RangedAction MIGRATION_43 = new DatabaseMigration(43, 44, 6);
    public static final RangedAction MIGRATION_44 = new DatabaseMigration(44, 45, 7);
    public static final RangedAction MIGRATION_45 = new DatabaseMigration(45, 46, 8);
    public static final RangedAction MIGRATION_46 = new DatabaseMigration(46, 47, 9);
    public static final RangedAction MIGRATION_47 = new DatabaseMigration(47, 48, 10);
    public static final RangedAction MIGRATION_48 = new DatabaseMigration(48, 49, 11);
    public static final RangedAction MIGRATION_49 = new DatabaseMigration(49, 50, 12);
    public static final RangedAction MIGRATION_50 = new DatabaseMigration(50, 51, 14);
    public static final RangedAction MIGRATION_51 = new DatabaseMigration(51, 52, 15);
    public static final RangedAction MIGRATION_52 = new DatabaseMigration(52, 53, 16);
    public static final RangedAction MIGRATION_53 = new DatabaseMigration(53, 54, 17);
    public static final RangedAction MIGRATION_54 = new DatabaseMigration(54, 55, 18);
    public static final RangedAction MIGRATION_55 = new DatabaseMigration(55, 56, 19);
    public static final RangedAction MIGRATION_56 = new DatabaseMigration(56, 57, 20);
    public static final RangedAction MIGRATION_57 = new DatabaseMigration(57, 58, 21);
    public static final RangedAction MIGRATION_58 = new DatabaseMigration(58, 59, 22);
    public static final RangedAction MIGRATION_59 = new DatabaseMigration(59, 60, 23);

    /**
     * Start margin of a row in the group lists (the guide's channel groups, the movie categories):
     * with more than one playlist listed, the rows under a playlist's header are indented one step
     * (16 dp) beyond the header's 16 dp; a header, or any row of a single playlist, keeps 16 dp.
     */
    public static int computeMarginStart(int groupCount, androidx.fragment.app.Fragment fragment, boolean emphasized) {
        int step = ViewUtilsKt.dpToPx(fragment.requireContext(), 16);
        return groupCount > 1 && !emphasized ? step * 2 : step;
    }

    /**
     * The label of a skip step or timer length in seconds (the skip-step rows and their choices):
     * the elapsed-time form, "00:05" for 5 seconds, "10:00" for 600.
     */
    public static String formatDuration(androidx.fragment.app.Fragment fragment, int seconds) {
        return android.text.format.DateUtils.formatElapsedTime(seconds);
    }

    /** The summary of a skip-step row: the label of its stored step. */
    public static String summaryFor(androidx.fragment.app.Fragment fragment, int seconds) {
        return formatDuration(fragment, seconds);
    }

    /** Set by AppLifecycleObserver at each start of the app that it counts; nothing reads it yet. */
    public static boolean active;
}
