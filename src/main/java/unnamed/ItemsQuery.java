/*
 * Suspend-function object that reads channel rows for a TV guide from an AppDatabase. invoke
 * receives the database and a continuation, and create copies every query setting into a fresh
 * instance bound to that database. That copy's invokeSuspend does the work at once: it compiles
 * the string in tableName as SQL, binds rowKey, the ids from extraIds and five flag values, then
 * maps each result row into a ChannelForTvGuide. The statement is closed in a finally block, so it
 * is released whether the mapping completes or throws.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.ArrayList;
import java.util.Collection;

// Runs the compiled statement on the database and maps each row to a ChannelForTvGuide
public final class ItemsQuery extends BaseItem implements SuspendFunction2 {
    /**
     * Set only by create on the copy it returns; an instance built by the constructor leaves it
     * null, and invokeSuspend casts it to AppDatabase.
     */
    public Object database;

    public final String tableName;
    public final long rowKey;
    /**
     * Each element is bound as a long, so every element must be a Number; any other type fails
     * with ClassCastException while binding.
     */
    public final Collection extraIds;
    /**
     * Offset added to the five flag positions; when it equals the size of extraIds the flags
     * directly follow the ids, so three ids take positions 4 to 6 and the flags take 7 to 11.
     */
    public final int bindOffset;
    public final boolean isActive;
    public final boolean isFavourite;
    public final boolean isHidden;
    public final ChannelDao sortOrder;

    public ItemsQuery(final String tableName, final long rowKey, final Collection extraIds, final int bindOffset, final boolean isActive, final boolean isFavourite, final boolean isHidden, final ChannelDao sortOrder, final Continuation cont) {
        super(2, cont);
        this.tableName = tableName;
        this.rowKey = rowKey;
        this.extraIds = extraIds;
        this.bindOffset = bindOffset;
        this.isActive = isActive;
        this.isFavourite = isFavourite;
        this.isHidden = isHidden;
        this.sortOrder = sortOrder;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        // isActive is turned into 1 or 0 once here and bound three times below, at offsets 4, 6
        // and 8.
        final long albumsAgg = this.isActive ? 1 : 0;
        final long colorValue = this.rowKey;
        final int canUseStatusStyle = this.bindOffset;
        final String sql = this.tableName;
        final AppDatabase xbTarget = (AppDatabase) this.database;
        ResultChecks.checkResult($result);
        // Compiled before the try, so a failing compile leaves no statement to close.
        final SqlStatement ns = xbTarget.compileStatement(sql);
        final ArrayList<ChannelForTvGuide> mobilePopOffset;
        try {
            // rowKey fills the first three parameters; bindLong takes the value first and the
            // position second, with positions starting at 1.
            ns.bindLong(colorValue, 1);
            ns.bindLong(colorValue, 2);
            ns.bindLong(colorValue, 3);
            int i = 4;
            // Ids take positions 4 onward in iteration order; an empty collection binds none, and
            // with bindOffset 0 the flags then start at position 4.
            for (final Object element : this.extraIds) {
                ns.bindLong(((Number) element).longValue(), i);
                i++;
            }
            // Flag layout after the ids: isActive at +4, isFavourite at +5, isActive at +6,
            // isHidden at +7 and isActive again at +8.
            ns.bindLong(albumsAgg, canUseStatusStyle + 4);
            ns.bindLong(this.isFavourite ? 1L : 0L, canUseStatusStyle + 5);
            ns.bindLong(albumsAgg, canUseStatusStyle + 6);
            ns.bindLong(this.isHidden ? 1L : 0L, canUseStatusStyle + 7);
            ns.bindLong(albumsAgg, canUseStatusStyle + 8);
            mobilePopOffset = new ArrayList<ChannelForTvGuide>();
            // Each row is read by column index from 0 to 29, so the statement's column order must
            // match these reads exactly.
            while (ns.moveToNext()) {
                final long invalidTimestamp = ns.getLong(0);
                final long mobilePaddingEnd = ns.getLong(1);
                final String expected = ns.getString(2);
                // Nullable integer columns share one pattern: a NULL cell gives null, otherwise
                // the long is narrowed with an int cast, so 7 stays 7 while a value above
                // Integer.MAX_VALUE wraps to a different int.
                final Object getVirtual = ns.isNull(3) ? null : ns.getLong(3);
                Integer imagePlaceholder;
                if (getVirtual != null) {
                    imagePlaceholder = (int) (long) getVirtual;
                } else {
                    imagePlaceholder = null;
                }
                // Columns 4, 13 and 21 are read without a null check and narrowed straight to
                // plain ints.
                final int colorScheme = (int) ns.getLong(4);
                final Object getFunction = ns.isNull(5) ? null : ns.getLong(5);
                Integer value5;
                if (getFunction != null) {
                    value5 = (int) (long) getFunction;
                } else {
                    value5 = null;
                }
                // Columns 5 and 7 both go through Converters.toCatchupType, which receives null
                // when the cell is NULL.
                final CatchupType hasDividerItem = Converters.toCatchupType(value5);
                final Object getSystemMenuWidth = ns.isNull(6) ? null : ns.getLong(6);
                Integer wattage;
                if (getSystemMenuWidth != null) {
                    wattage = (int) (long) getSystemMenuWidth;
                } else {
                    wattage = null;
                }
                final Object getHasHolder = ns.isNull(7) ? null : ns.getLong(7);
                Integer value7;
                if (getHasHolder != null) {
                    value7 = (int) (long) getHasHolder;
                } else {
                    value7 = null;
                }
                final CatchupType catchupType2 = Converters.toCatchupType(value7);
                final Object getHeadingLabel = ns.isNull(8) ? null : ns.getLong(8);
                Integer exclusiveItemsMode;
                if (getHeadingLabel != null) {
                    exclusiveItemsMode = (int) (long) getHeadingLabel;
                } else {
                    exclusiveItemsMode = null;
                }
                final String maxRow = ns.getString(9);
                // Column 10 is the only string read with a null check; columns 2 and 9 are read
                // directly.
                final Object setConfiguredCounts = ns.isNull(10) ? null : ns.getString(10);
                final String readyForPopAnimation;
                if (setConfiguredCounts != null) {
                    readyForPopAnimation = (String) setConfiguredCounts;
                } else {
                    readyForPopAnimation = null;
                }
                final Object currentLeft = ns.isNull(11) ? null : ns.getLong(11);
                Integer clearItemHeaders;
                if (currentLeft != null) {
                    clearItemHeaders = (int) (long) currentLeft;
                } else {
                    clearItemHeaders = null;
                }
                final Object callback = ns.isNull(12) ? null : ns.getLong(12);
                Integer value12;
                if (callback != null) {
                    value12 = (int) (long) callback;
                } else {
                    value12 = null;
                }
                final int value13 = (int) ns.getLong(13);
                // Column 14 stays a Long and is not narrowed to an int.
                final Object flingHasDuration = ns.isNull(14) ? null : ns.getLong(14);
                Long expectedStatusBarLevel;
                if (flingHasDuration != null) {
                    expectedStatusBarLevel = (long) flingHasDuration;
                } else {
                    expectedStatusBarLevel = null;
                }
                final Object needToInflate = ns.isNull(15) ? null : ns.getLong(15);
                Integer startPaddingDp;
                if (needToInflate != null) {
                    startPaddingDp = (int) (long) needToInflate;
                } else {
                    startPaddingDp = null;
                }
                final Object originalHasView = ns.isNull(16) ? null : ns.getLong(16);
                Integer tvHorizontalNavMode;
                if (originalHasView != null) {
                    tvHorizontalNavMode = (int) (long) originalHasView;
                } else {
                    tvHorizontalNavMode = null;
                }
                final Object peekReferen = ns.isNull(17) ? null : ns.getLong(17);
                Integer itemSpacingMode;
                if (peekReferen != null) {
                    itemSpacingMode = (int) (long) peekReferen;
                } else {
                    itemSpacingMode = null;
                }
                final Object finalItemVisible = ns.isNull(18) ? null : ns.getLong(18);
                Integer lazyScopeListDropIndex;
                if (finalItemVisible != null) {
                    lazyScopeListDropIndex = (int) (long) finalItemVisible;
                } else {
                    lazyScopeListDropIndex = null;
                }
                final Object overflowMenuItem = ns.isNull(19) ? null : ns.getLong(19);
                Integer previewSize;
                if (overflowMenuItem != null) {
                    previewSize = (int) (long) overflowMenuItem;
                } else {
                    previewSize = null;
                }
                final Object setRelativePaddingWorkaround = ns.isNull(20) ? null : ns.getLong(20);
                Integer targetInsets;
                if (setRelativePaddingWorkaround != null) {
                    targetInsets = (int) (long) setRelativePaddingWorkaround;
                } else {
                    targetInsets = null;
                }
                final int name_gropId = (int) ns.getLong(21);
                final Object fillSrc = ns.isNull(22) ? null : ns.getLong(22);
                Integer vodScaleType;
                if (fillSrc != null) {
                    vodScaleType = (int) (long) fillSrc;
                } else {
                    vodScaleType = null;
                }
                // Columns 23, 24 and 26 become plain booleans where any nonzero int is true; the
                // int cast runs first, so a stored 4294967296 narrows to 0 and reads as false.
                final boolean save_primary = (int) ns.getLong(23) != 0;
                final boolean publicMatrix = (int) ns.getLong(24) != 0;
                final Object setVerticalScrollbarPosition = ns.isNull(25) ? null : ns.getLong(25);
                Integer printAllHeadersToSystemLog;
                if (setVerticalScrollbarPosition != null) {
                    printAllHeadersToSystemLog = (int) (long) setVerticalScrollbarPosition;
                } else {
                    printAllHeadersToSystemLog = null;
                }
                Boolean value20;
                if (printAllHeadersToSystemLog != null) {
                    // Columns 25 and 29 map to a three-state Boolean: NULL gives null, 0 gives
                    // false and any other value gives true.
                    value20 = (boolean) (printAllHeadersToSystemLog != 0);
                } else {
                    value20 = null;
                }
                final boolean orphanedItems = (int) ns.getLong(26) != 0;
                final long ret = ns.getLong(27);
                final Object removeScrollViewListener = ns.isNull(28) ? null : ns.getLong(28);
                Integer itemSpacingDp;
                if (removeScrollViewListener != null) {
                    itemSpacingDp = (int) (long) removeScrollViewListener;
                } else {
                    itemSpacingDp = null;
                }
                // Column 28 is converted to LogosPriority; a null result from the converter aborts
                // the whole query with IllegalStateException, and the finally block still closes
                // the statement.
                final LogosPriority rowCount = Converters.toLogosPriority(itemSpacingDp);
                if (rowCount == null) {
                    throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.LogosPriority', but it was NULL.");
                }
                final Object readyForPeekAnimation = ns.isNull(29) ? null : ns.getLong(29);
                Integer isWithinPeekGesture;
                if (readyForPeekAnimation != null) {
                    isWithinPeekGesture = (int) (long) readyForPeekAnimation;
                } else {
                    isWithinPeekGesture = null;
                }
                Boolean cachedItemWidth;
                if (isWithinPeekGesture != null) {
                    cachedItemWidth = (boolean) (isWithinPeekGesture != 0);
                } else {
                    cachedItemWidth = null;
                }
                // The argument order must match the ChannelForTvGuide constructor exactly, because many
                // neighbours share a type.
                mobilePopOffset.add(new ChannelForTvGuide(invalidTimestamp, mobilePaddingEnd, expected, imagePlaceholder, colorScheme, hasDividerItem, wattage, catchupType2, exclusiveItemsMode, maxRow, readyForPopAnimation, clearItemHeaders, value12, value13, expectedStatusBarLevel, startPaddingDp, tvHorizontalNavMode, itemSpacingMode, lazyScopeListDropIndex, previewSize, targetInsets, name_gropId, vodScaleType, save_primary, publicMatrix, value20, orphanedItems, ret, rowCount, cachedItemWidth));
            }
        }
        finally {
            ns.close();
        }
        // An empty result set returns an empty list, not null.
        return mobilePopOffset;
    }

    @Override
    public final Object invoke(final Object xbTarget, final Object ns) {
        // The first argument is the database and the second the continuation; the work runs on a
        // fresh copy from create, so this instance's own database field is not read, and
        // invokeSuspend runs directly with UnitValue.INSTANCE as its input.
        return ((ItemsQuery) this.create((Continuation) ns, (AppDatabase) xbTarget)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(final Continuation cont, final Object ns) {
        final boolean isHidden = this.isHidden;
        final ChannelDao sortOrder = this.sortOrder;
        // Every constructor field is copied, so the returned instance runs the same query as this
        // one, only bound to a database.
        final ItemsQuery canUseStatusStyle = new ItemsQuery(this.tableName, this.rowKey, this.extraIds, this.bindOffset, this.isActive, this.isFavourite, isHidden, sortOrder, cont);
        // ns here is the database that invoke passed as its first argument.
        canUseStatusStyle.database = ns;
        return canUseStatusStyle;
    }

}
