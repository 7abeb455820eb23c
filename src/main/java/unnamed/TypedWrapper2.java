/*
 * Wraps one value whose type is set by an integer kind and serves it through many unrelated
 * interfaces. These cover a rewindable buffered input stream, a little-endian output stream, a
 * message digest and Parse values written into a Parcel, as well as ZipCrypto decryption, fling
 * handling for a NestedScrollView, SQL argument binding, player-session callbacks relayed to a
 * Handler, and directional focus search across the TV screens of MainActivity. The kind and value
 * fields are the only state, and each method casts value to the one type it needs, so a wrapper
 * must only be called through methods that match what its constructor stored. Parse encoding keeps
 * a HashSet of seen ids across calls, and createFlow expects value to already hold the
 * ImmutableList that setProductList stores.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.DifferentialMotionFlingTarget;
import androidx.core.view.ViewConfigurationCompat;
import androidx.core.widget.NestedScrollView;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.room.PooledConnection;
import androidx.room.TransactorKt;
import androidx.sqlite.SQLite;

import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;
import ar.zalvilin.tv.ui.MainActivity;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.common.collect.ImmutableList;
import com.google.common.io.LittleEndianDataOutputStream;
import com.google.common.primitives.Ints;
import com.jkqyt.tivi.R;
import com.parse.ParseACL;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParsePolygon;
import com.parse.ParseRelation;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import net.lingala.zip4j.crypto.Decrypter;
import net.lingala.zip4j.crypto.engine.ZipCryptoEngine;

import org.json.JSONObject;

/**
 * Kinds fixed in this class are 0 (buffered input stream), 11 (output stream), 12 (Parse id set),
 * 18 (LinkedHashSet), 21 (byte array), 24 (side sheet) and 28 (EncoderContext). The (int, Object)
 * constructor accepts any other pairing. Only get, release, getProperty and onBoundsChanged branch
 * on kind, and createIterator branches on the runtime type of value. Every other method casts
 * value without checking, so calling a method that does not match the kind fails with a
 * ClassCastException.
 */
public final class TypedWrapper2 implements Supplier2, ByteSink2, Decrypter, RectCallback, OffsetSource, Marker2, CharIteratorFactory, Sink2, SourceListener, Provider, DifferentialMotionFlingTarget,
        androidx.leanback.widget.BrowseFrameLayout.OnChildFocusListener {
    /**
     * Fixed at construction. It chooses the initial value in the int-only constructor and the
     * branch taken in get, release, getProperty and onBoundsChanged.
     */
    public final int kind;
    /**
     * Public and mutable: setProductList replaces it, and the (int, boolean) constructor leaves it
     * null.
     */
    public Object value;

    /**
     * Kind 18 gets a LinkedHashSet, which is what removeListener casts to, and kind 28 gets the
     * shared EncoderContext.INSTANCE. Any other kind, including 0 or 11, gets an empty HashSet, so
     * a stream kind built through this constructor fails on its first stream cast.
     */
    public TypedWrapper2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 18:
                this.value = new LinkedHashSet();
                return;
            case 28:
                this.value = EncoderContext.INSTANCE;
                return;
            default:
                this.value = new HashSet();
                return;
        }
    }

    public TypedWrapper2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The flag is ignored and value stays null. createFlow detects that state: it logs a warning
     * and returns null instead of casting.
     */
    public TypedWrapper2(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * The TaskRunner receives this wrapper but is not stored here, so whatever it does with the
     * wrapper happens through its own constructor.
     */
    public TypedWrapper2(SideSheetBehavior sideSheetBehavior) {
        this.kind = 24;
        this.value = sideSheetBehavior;
        new TaskRunner(12, this);
    }

    /**
     * Kind 0: Glide's RecyclableBufferedInputStream takes its buffers from the given ArrayPool,
     * and close returns them there.
     */
    public TypedWrapper2(InputStream inputStream, ArrayPool streamConfig) {
        this.kind = 0;
        RecyclableBufferedInputStream markableStream = new RecyclableBufferedInputStream(inputStream, streamConfig);
        this.value = markableStream;
        // 5242880 is 5 × 1024 × 1024, a 5 MiB mark limit at position 0. resetStream can rewind to
        // the start only while no more than this many bytes have been read since the mark.
        markableStream.mark(5242880);
    }

    /**
     * Kind 11. writeByte2, writeShort2 and writeInt2 all write through this one LittleEndianDataOutputStream.
     */
    public TypedWrapper2(OutputStream outputStream) {
        // Bytes pass through the DataOutputStream and the DelegatingOutputStream to the caller's
        // stream. Guava's little-endian wrapper writes the low byte first, so writeInt2(1)
        // produces 01 00 00 00.
        this.kind = 11;
        this.value = new LittleEndianDataOutputStream(new DataOutputStream(new DelegatingOutputStream(outputStream)));
    }

    /**
     * Seeding the set with the root object's id means writeReference, when it meets that same
     * object, writes a Pointer instead of the whole object. A null id is added as well, but it
     * never matches, because writeReference only looks up non-null ids.
     */
    public TypedWrapper2(ParseObject baseEntity2) {
        this.kind = 12;
        HashSet hashSet = new HashSet();
        this.value = hashSet;
        // The object's local id is Parse's own (package-private); the saved id is the public one.
        hashSet.add(baseEntity2.getObjectId());
    }

    /**
     * Kind 21 holds the four big-endian bytes from Guava's Ints.toByteArray, passed through
     * Bytes.copyOf; for example, 258 gives {0, 0, 1, 2}.
     */
    public static TypedWrapper2 toWrapper(int i) {
        return new TypedWrapper2(21, Bytes.copyOf(Ints.toByteArray(i)));
    }

    /**
     * Every other kind needs value to be a GroupListener. Its get() result is cast to
     * RecordFactory and wrapped in a new RecordWrapper on each call, so two calls return two
     * distinct wrappers.
     */
    @Override
    public Object get() {
        // Kind 0 is the stream handed out as Supplier2 (InputStreamLoaderFactory): rewound first.
        if (this.kind == 0) {
            // Returns the same stream object every time, rewound to the mark set in the
            // constructor.
            return resetStream();
        }
        RecordFactory recordFactory = (RecordFactory) ((GroupListener) this.value).get();
        return new RecordWrapper(recordFactory);
    }

    /**
     * Value must be a MessageDigest. Bytes accumulate until digest is called.
     */
    @Override
    public void update(byte[] bytes) {
        ((MessageDigest) this.value).update(bytes);
    }

    /**
     * MessageDigest.digest resets the digest, so any update after this starts a new hash.
     */
    @Override
    public byte[] digest() {
        return ((MessageDigest) this.value).digest();
    }

    /**
     * Rejected input leaves the previous value untouched. An empty list only logs, and so does a
     * list with more than one product type.
     */
    public void setProductList(List list) {
        if (list.isEmpty()) {
            Logger2.warn("Product list cannot be empty.");
            return;
        }
        // Collects the distinct product types, leaving out "play_pass_subs". For ["subs", "inapp"]
        // the set has 2 entries and the list is rejected; for ["subs", "play_pass_subs"] it holds
        // only "subs" and the list is stored. A null productType counts as a type of its own.
        HashSet hashSet = new HashSet();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str = ((ProductItem) it.next()).productType;
            if (!"play_pass_subs".equals(str)) {
                hashSet.add(str);
            }
        }
        if (hashSet.size() > 1) {
            Logger2.warn("All products should be of the same product type.");
        } else {
            // Guava's ImmutableList.copyOf rejects null elements with a NullPointerException, so
            // every item in the list must be non-null.
            this.value = ImmutableList.copyOf(list);
        }
    }

    /**
     * Writes the low 16 bits, low byte first: 0x1234 is written as 34 12.
     */
    public void writeShort2(int i) throws IOException {
        ((LittleEndianDataOutputStream) this.value).writeShort(i);
    }

    /**
     * Kind 13 expects a pooled connection and returns what its suspending execSQL returns. Every
     * other kind expects an AppDatabase, runs the statement on it and returns UnitValue.INSTANCE.
     */
    public Object getProperty(String str, ContinuationBase continuationBase) {
        switch (this.kind) {
            case 13:
                // Room's suspending execSQL is called from Java with an explicit continuation. By
                // Kotlin's convention, it returns either its result or the coroutine-suspended
                // marker, and the caller must handle both.
                return TransactorKt.execSQL((PooledConnection) this.value, str, continuationBase);
            default:
                // The continuation is ignored here. The statement runs synchronously before
                // UnitValue.INSTANCE is returned.
                SQLite.execSQL((AppDatabase) this.value, str);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * A PercentSize measurer passes through unchanged. Any other measurer is wrapped with an
     * offset equal to minus what value's own measurer reports against a new empty RectF, read once
     * at this call; a measure of 12 gives an offset of -12.
     */
    public RectMeasurer withNegatedOffset(RectMeasurer measurer) {
        if (measurer instanceof PercentSize) {
            return measurer;
        }
        return new OffsetSize(-((RectMeasurer) this.value).measure(new RectF()), measurer);
    }

    /**
     * Writes all 32 bits, low byte first: 0x01020304 is written as 04 03 02 01.
     */
    public void writeInt2(int i) throws IOException {
        ((LittleEndianDataOutputStream) this.value).writeInt(i);
    }

    /**
     * Value must be the NestedScrollView. startDifferentialMotionFling calls this before every new
     * fling, so each fling is preceded by this zero-distance smooth scroll.
     */
    @Override
    public void stopDifferentialMotionFling() {
        ((NestedScrollView) this.value).smoothScrollBy(0, 0);
    }

    /**
     * Value must be a PlayerSession. A null transport is skipped; otherwise the transport is
     * released. Compare markStopped, which only flags the transport's state as cancelled.
     */
    @Override
    public void dispose() {
        Transport transport = ((PlayerSession) this.value).transport;
        if (transport != null) {
            transport.release();
        }
    }

    /**
     * The null check catches only the state left by the (int, boolean) constructor. Any other
     * non-list value fails at the cast, and an empty list cannot get here through setProductList.
     */
    public TypedWrapper createFlow() {
        if (((ImmutableList) this.value) == null) {
            Logger2.warn("Product list must be set to a non empty list.");
            return null;
        }
        // The new flow receives this wrapper itself, not the list.
        return new TypedWrapper(this);
    }

    /**
     * Decrypts in place over bytes[offset, offset + length). With offset 2 and length 3, it
     * touches indices 2, 3 and 4. An end past the array throws ArrayIndexOutOfBoundsException
     * partway through, after earlier bytes have already been changed. A negative offset or length
     * logs and returns 0 without touching the array.
     */
    @Override
    public int decryptData(byte[] bytes, int offset, int length) {
        ZipCryptoEngine primesCipher = (ZipCryptoEngine) this.value;
        if (offset >= 0 && length >= 0) {
            for (int index = offset; index < offset + length; index++) {
                byte current = bytes[index];
                // The next key-stream byte must be taken before updateKeys. ZipCrypto feeds each
                // plaintext byte back into its keys, so swapping these two steps gives a different
                // key stream from the second byte on.
                int nextKey = primesCipher.decryptByte();
                // Masking with 255 turns the signed byte into 0..255 before the XOR. Byte -1
                // becomes 255; XOR with key 0x0F gives 0xF0, which is stored back as (byte) -16.
                byte decrypted = (byte) (((current & 255) ^ nextKey) & 255);
                primesCipher.updateKeys(decrypted);
                bytes[index] = decrypted;
            }
            return length;
        }
        Log2.w("one of the input parameters were null in standard decrypt data");
        return 0;
    }

    /**
     * Resolves the next focus target for a key direction. Directions are the View.FOCUS_*
     * constants: 17 left, 33 up, 66 right, 130 down. A layout direction of 1 is RTL, which swaps
     * start and end. The branches produce a pair of (escaped, target); escaped means focus leaves
     * the current fragment for its navigation view. After that, a target inside navContainer (the
     * content) collapses the navigation and a target inside navRoot expands it.
     */
    public View findNextFocusView(View view, int direction) {
        // Next starts as the focused view itself, and many branches below never reassign it. In
        // those cases the method hands back the current view, meaning focus stays where it is,
        // which differs from a null target.
        View next = view;
        ActivityHost currentFragment = ((MainActivity) this.value).getCurrentFragment();
        // Candidate is a scratch slot reused as a non-null test after instanceof casts and focus
        // lookups, so its value at a given point depends on which branch ran before.
        RecordingListHolder expandableHolder = null;
        ThemedActivity themedActivity = null;
        View result = null;
        Object candidate = null;
        // With no current fragment, or no root view, the view is returned as is and the navigation
        // mode is left alone.
        if ((currentFragment != null ? currentFragment.rootView : null) == null) {
            return view;
        }
        // A view in neither the fragment's root nor navRoot keeps result null, and null is what
        // gets returned.
        boolean inFragment = ViewUtilsKt.isDescendantOf(view, currentFragment.getRootView());
        if (inFragment) {
            ArgPair argPair;
            if (currentFragment instanceof TvGuideFragment) {
                TvGuideFragment tvGuideFragment = (TvGuideFragment) currentFragment;
                // Back direction is left (17) in left-to-right layouts and right (66) in
                // right-to-left ones: the side where the navigation rail sits.
                int backDirection = view.getLayoutDirection() == 1 ? 66 : 17;
                boolean leave;
                // Focus in the categories pane is first handed to the groups fragment. If it does
                // not escape, its view wins. An escape toward the back direction leaves for the
                // navigation. Any other escape shows the host theme and moves to the channels
                // fragment's focused view, or keeps focus if there is none.
                if (ViewUtilsKt.isDescendantOf(view, tvGuideFragment.getBinding().categoriesContainer)) {
                    ArgPair focusSearchResult = tvGuideFragment.getGroupsFragment().focusSearchResult(view, direction);
                    boolean channelsEscaped = (Boolean) focusSearchResult.first;
                    View channelsView = (View) focusSearchResult.second;
                    if (!channelsEscaped) {
                        next = channelsView;
                        leave = false;
                    } else if (direction == backDirection) {
                        next = null;
                        leave = true;
                    } else {
                        HostActivity hostActivity = tvGuideFragment.getHostActivity();
                        if (hostActivity instanceof ThemedActivity) {
                            themedActivity = (ThemedActivity) hostActivity;
                            candidate = themedActivity;
                        }
                        if (candidate != null) {
                            // Runs only when the host activity is a ThemedActivity, because
                            // candidate is set only by that cast.
                            themedActivity.onVisibilityChanged(true);
                        }
                        View focusedView = tvGuideFragment.getChannelsFragment().getFocusedView(true);
                        if (focusedView != null) {
                            next = focusedView;
                        }
                        leave = false;
                    }
                } else {
                    // Focus in the body container gets an inner (escaped, target) pair. Every body
                    // path sets leave to false, so the body never escapes straight to the
                    // navigation; an inner escape goes to the group list at most.
                    if (ViewUtilsKt.isDescendantOf(view, tvGuideFragment.getBinding().bodyContainer)) {
                        TvGuideChannelsFragment viewModel = tvGuideFragment.getChannelsFragment();
                        ScreenMode assignEpg = ScreenMode.ASSIGN_EPG;
                        boolean guideRtl = view.getLayoutDirection() == 1;
                        int guideStart = guideRtl ? 66 : 17;
                        int guideEnd = guideRtl ? 17 : 66;
                        ArgPair guideResult;
                        // The start and end buttons toggle between each other along the horizontal
                        // axis; any other direction keeps focus on the button.
                        if (view.equals(viewModel.getBinding().startButton)) {
                            if (direction == guideEnd) {
                                guideResult = new ArgPair(Boolean.FALSE, viewModel.getBinding().endButton);
                            } else {
                                guideResult = new ArgPair(Boolean.FALSE, view);
                            }
                        } else if (view.equals(viewModel.getBinding().endButton)) {
                            if (direction == guideStart) {
                                guideResult = new ArgPair(Boolean.FALSE, viewModel.getBinding().startButton);
                            } else {
                                guideResult = new ArgPair(Boolean.FALSE, view);
                            }
                        } else if (view.equals(viewModel.getBinding().channelList.findFocus())) {
                            if (direction == guideStart) {
                                if (viewModel.mode == assignEpg) {
                                    guideResult = new ArgPair(Boolean.FALSE, view);
                                } else {
                                    guideResult = new ArgPair(Boolean.TRUE, null);
                                }
                            } else if (direction == guideEnd) {
                                if (viewModel.mode == assignEpg) {
                                    AssignEpgFragment epgSourceFragment;
                                    guideResult = new ArgPair(Boolean.FALSE,
                                            (epgSourceFragment = viewModel.epgSourceFragment) != null && epgSourceFragment.rootView != null
                                            ? epgSourceFragment.getBinding().resultsList : null);
                                } else {
                                    guideResult = new ArgPair(Boolean.FALSE, view);
                                }
                            } else {
                                guideResult = new ArgPair(Boolean.FALSE, view);
                            }
                        } else if (view.equals(viewModel.getBinding().sidePanel.findFocus())) {
                            guideResult = new ArgPair(Boolean.FALSE, view);
                        } else {
                            ActivityHost epgHost = viewModel.epgSourceFragment;
                            View epgRoot;
                            View epgFocus;
                            // A missing EPG fragment or root view gives a null focus, which the
                            // current view can never equal, so the branch is skipped.
                            if (epgHost != null && (epgRoot = epgHost.rootView) != null) {
                                epgFocus = epgRoot.findFocus();
                            } else {
                                epgFocus = null;
                            }
                            if (view.equals(epgFocus)) {
                                AssignEpgFragment epgSourceFragment = viewModel.epgSourceFragment;
                                boolean epgRtl = view.getLayoutDirection() == 1;
                                int epgStart = epgRtl ? 66 : 17;
                                int epgEnd = epgRtl ? 17 : 66;
                                ArgPair epgResult;
                                // From the EPG results list, start escapes; the escape is turned
                                // into the channel list further down. End goes to the options
                                // panel.
                                if (view.equals(epgSourceFragment.getBinding().resultsList.findFocus())) {
                                    if (direction == epgStart) {
                                        epgResult = new ArgPair(Boolean.TRUE, null);
                                    } else if (direction == epgEnd) {
                                        epgResult = new ArgPair(Boolean.FALSE, epgSourceFragment.getBinding().optionsPanel);
                                    } else {
                                        epgResult = new ArgPair(Boolean.FALSE, view);
                                    }
                                } else if (view.equals(epgSourceFragment.getBinding().searchInput.findFocus())) {
                                    if (direction == epgEnd) {
                                        epgResult = new ArgPair(Boolean.FALSE, epgSourceFragment.getBinding().optionsPanel);
                                    } else if (direction == 130) {
                                        epgResult = new ArgPair(Boolean.FALSE, epgSourceFragment.getBinding().resultsList);
                                    } else {
                                        epgResult = new ArgPair(Boolean.FALSE, view);
                                    }
                                } else if (ByteLookup.contains(epgSourceFragment.getFilterButtons(), view)) {
                                    if (direction == 17) {
                                        epgResult = new ArgPair(Boolean.FALSE, epgSourceFragment.getBinding().resultsList);
                                    } else if (direction == 66) {
                                        epgResult = new ArgPair(Boolean.FALSE, view);
                                    } else {
                                        // Down adds 1 and every other direction subtracts 1,
                                        // wrapping over indices 0..3. From 3, down goes to 0, or
                                        // to 1 when 0 is disabled; from 0, up goes to 3. The loop
                                        // ends only on an enabled button; the current one counts,
                                        // as the cycle can wrap back to it.
                                        int optionIndex = ByteLookup.indexOf(epgSourceFragment.getFilterButtons(), view);
                                        // Cycle through the four option views, skipping disabled ones
                                        do {
                                            optionIndex += direction == 130 ? 1 : -1;
                                            if (optionIndex < 0) {
                                                epgSourceFragment.getFilterButtons();
                                                optionIndex = 3;
                                            } else {
                                                epgSourceFragment.getFilterButtons();
                                                if (optionIndex == 4) {
                                                    optionIndex = 0;
                                                }
                                            }
                                        } while (!epgSourceFragment.getFilterButtons()[optionIndex].isEnabled());
                                        epgResult = new ArgPair(Boolean.FALSE, epgSourceFragment.getFilterButtons()[optionIndex]);
                                    }
                                } else {
                                    // Focus somewhere else in the EPG fragment gets no target.
                                    epgResult = new ArgPair(Boolean.FALSE, null);
                                }
                                boolean epgEscaped = (Boolean) epgResult.first;
                                View epgView = (View) epgResult.second;
                                // An escape out of the EPG fragment lands on the channel list,
                                // never outside the guide.
                                if (epgEscaped) {
                                    guideResult = new ArgPair(Boolean.FALSE, viewModel.getBinding().channelList);
                                } else {
                                    guideResult = new ArgPair(Boolean.FALSE, epgView);
                                }
                            } else if (viewModel.isLocked()) {
                                guideResult = new ArgPair(Boolean.FALSE, view);
                            } else {
                                guideResult = new ArgPair(Boolean.FALSE, null);
                            }
                        }
                        boolean guideEscaped = (Boolean) guideResult.first;
                        next = (View) guideResult.second;
                        // A guide escape moves to the group list only when a group is selected and
                        // the list has children; otherwise there is no target.
                        if (guideEscaped) {
                            TvGuideChannelsFragment channelsFragment = tvGuideFragment.getChannelsFragment();
                            if (channelsFragment.getSelectedGroup() != null && channelsFragment.getBinding().groupList.getChildCount() != 0) {
                                next = channelsFragment.getBinding().groupList;
                            } else {
                                next = null;
                            }
                        }
                    } else {
                        next = null;
                    }
                    leave = false;
                }
                // The UI mode follows where focus lands. Entering the categories pane keeps
                // overlay when the current mode is overlay. Otherwise it chooses preview on only
                // when the setting is enabled and hasPlaylists is exactly TRUE; areEqual lets a
                // null result count as not true. Entering the body refreshes the mode instead.
                if (ViewUtilsKt.isDescendantOf(next, tvGuideFragment.getBinding().categoriesContainer)) {
                    tvGuideFragment.setUiMode(tvGuideFragment.mode.isOverlay() ? SortingViewMode.GROUPS_OVERLAY
                            : AppSettings.INSTANCE.getGroupsPreviewEnabled()
                            && NativeBridge.areEqual(PlaylistRepository.hasPlaylists(), Boolean.TRUE)
                            ? SortingViewMode.GROUPS_PREVIEW_ON : SortingViewMode.GROUPS_PREVIEW_OFF, true);
                } else if (ViewUtilsKt.isDescendantOf(next, tvGuideFragment.getBinding().bodyContainer)) {
                    TvGuideFragment.refreshUiMode(tvGuideFragment);
                }
                argPair = new ArgPair(leave, next);
            } else if (currentFragment instanceof VodBrowseFragment2) {
                VodBrowseFragment2 vodBrowseFragment2 = (VodBrowseFragment2) currentFragment;
                boolean rtl = view.getLayoutDirection() == 1;
                int startDir = rtl ? 66 : 17;
                int endDir = rtl ? 17 : 66;
                boolean leave;
                // In the category grid, end opens the content container unless the content's
                // layout already has focus, in which case focus stays. Start escapes to the
                // navigation, and up or down keep the current view.
                if (view.equals(vodBrowseFragment2.getBinding().verticalGrid.findFocus())) {
                    if (direction == endDir) {
                        VodBrowserFragment selectedItem = vodBrowseFragment2.getContentFragment();
                        if (selectedItem.rootView == null || !selectedItem.getB().contentLayout.hasFocus()) {
                            next = vodBrowseFragment2.getBinding().fragmentContainer;
                        }
                        leave = false;
                    } else if (direction == startDir) {
                        next = null;
                        leave = true;
                    } else {
                        leave = false;
                    }
                } else {
                    // Focus inside the content container is delegated, and a content escape is
                    // pulled back to the category grid rather than leaving the screen.
                    if (view.equals(vodBrowseFragment2.getBinding().fragmentContainer.findFocus())) {
                        ArgPair findNextFocus = vodBrowseFragment2.getContentFragment().findNextFocus(view, direction);
                        boolean escaped = (Boolean) findNextFocus.first;
                        next = (View) findNextFocus.second;
                        if (escaped) {
                            next = vodBrowseFragment2.getBinding().verticalGrid;
                        }
                    } else {
                        next = null;
                    }
                    leave = false;
                }
                // Entering the grid switches to the categories section and shows the host theme;
                // entering the container switches to the browser section.
                if (ViewUtilsKt.isDescendantOf(next, vodBrowseFragment2.getBinding().verticalGrid)) {
                    vodBrowseFragment2.setUiMode(BrowseSection.CATEGORIES, true, true, false);
                    HostActivity hostActivity = vodBrowseFragment2.getHostActivity();
                    if (hostActivity instanceof ThemedActivity) {
                        themedActivity = (ThemedActivity) hostActivity;
                        candidate = themedActivity;
                    }
                    if (candidate != null) {
                        themedActivity.onVisibilityChanged(true);
                    }
                } else if (ViewUtilsKt.isDescendantOf(next, vodBrowseFragment2.getBinding().fragmentContainer)) {
                    vodBrowseFragment2.setUiMode(BrowseSection.BROWSER, true, true, false);
                }
                argPair = new ArgPair(leave, next);
            } else if (currentFragment instanceof VodBrowserFragment) {
                // The pair is passed through unchanged, so this fragment's own escape leads
                // straight to the navigation.
                argPair = ((VodBrowserFragment) currentFragment).findNextFocus(view, direction);
            } else if (currentFragment instanceof VodBrowseFragment) {
                // Same navigation rules as the VodBrowseFragment2 branch, applied to this
                // fragment's grid, container and series browser.
                VodBrowseFragment vodBrowseFragment = (VodBrowseFragment) currentFragment;
                boolean rtl = view.getLayoutDirection() == 1;
                int startDir = rtl ? 66 : 17;
                int endDir = rtl ? 17 : 66;
                boolean leave;
                if (view.equals(vodBrowseFragment.getBinding().verticalGrid.findFocus())) {
                    if (direction == endDir) {
                        SeriesBrowserFragment searchViewModel = vodBrowseFragment.getVodBrowser();
                        if (searchViewModel.rootView == null || !searchViewModel.getBinding().contentLayout.hasFocus()) {
                            next = vodBrowseFragment.getBinding().fragmentContainer;
                        }
                        leave = false;
                    } else if (direction == startDir) {
                        next = null;
                        leave = true;
                    } else {
                        leave = false;
                    }
                } else {
                    if (view.equals(vodBrowseFragment.getBinding().fragmentContainer.findFocus())) {
                        ArgPair findNextFocusView = vodBrowseFragment.getVodBrowser().findNextFocusView(view, direction);
                        boolean escaped = (Boolean) findNextFocusView.first;
                        next = (View) findNextFocusView.second;
                        if (escaped) {
                            next = vodBrowseFragment.getBinding().verticalGrid;
                        }
                    } else {
                        next = null;
                    }
                    leave = false;
                }
                if (ViewUtilsKt.isDescendantOf(next, vodBrowseFragment.getBinding().verticalGrid)) {
                    vodBrowseFragment.switchMode(BrowseSection.CATEGORIES, true, true, false);
                    HostActivity hostActivity = vodBrowseFragment.getHostActivity();
                    if (hostActivity instanceof ThemedActivity) {
                        themedActivity = (ThemedActivity) hostActivity;
                        candidate = themedActivity;
                    }
                    if (candidate != null) {
                        themedActivity.onVisibilityChanged(true);
                    }
                } else if (ViewUtilsKt.isDescendantOf(next, vodBrowseFragment.getBinding().fragmentContainer)) {
                    vodBrowseFragment.switchMode(BrowseSection.BROWSER, true, true, false);
                }
                argPair = new ArgPair(leave, next);
            } else if (currentFragment instanceof SeriesBrowserFragment) {
                // Passed through unchanged, like the VodBrowserFragment case.
                argPair = ((SeriesBrowserFragment) currentFragment).findNextFocusView(view, direction);
            } else if (currentFragment instanceof RecordingsFragment) {
                RecordingsFragment recordingsFragment = (RecordingsFragment) currentFragment;
                boolean rtl = view.getLayoutDirection() == 1;
                int startDir = rtl ? 66 : 17;
                int endDir = rtl ? 17 : 66;
                boolean leave;
                recordingsSearch: {
                    // From the rows grid, end moves to the secondary grid. Start escapes only when
                    // the recordings settings are enabled; other directions keep focus.
                    if (view.equals(recordingsFragment.getBinding().rowsGrid.findFocus())) {
                        if (direction == endDir) {
                            next = recordingsFragment.getBinding().secondaryGrid;
                            leave = false;
                        } else if (direction == startDir && recordingsFragment.getSettings().enabled) {
                            CustomVerticalGridView list = recordingsFragment.getBinding().rowsGrid;
                            // Before leaving, the grid's selected item is marked selected, so it
                            // still shows as selected once focus is outside the grid. A missing
                            // view holder for that position is skipped.
                            RecyclerView.ViewHolder viewHolder = list.findViewHolderForAdapterPosition(list.getSelectedPosition());
                            if (viewHolder != null) {
                                View itemView = viewHolder.itemView;
                                if (itemView != null) {
                                    itemView.setSelected(true);
                                }
                            }
                            next = null;
                            leave = true;
                        } else {
                            leave = false;
                        }
                    } else if (view.equals(recordingsFragment.getBinding().secondaryGrid)) {
                        if (direction == startDir) {
                            next = recordingsFragment.getBinding().rowsGrid;
                        } else if (direction == endDir || direction == 33) {
                            next = recordingsFragment.getBinding().actionButton;
                        }
                        leave = false;
                    } else if (view.equals(recordingsFragment.getBinding().secondaryGrid.findFocus())) {
                        // The focused view's parent must be a direct child of the secondary grid.
                        // RecyclerView's getChildViewHolder throws IllegalArgumentException for
                        // any other view.
                        RecyclerView.ViewHolder childViewHolder = recordingsFragment.getBinding().secondaryGrid.getChildViewHolder((View) view.getParent());
                        if (childViewHolder instanceof RecordingListHolder) {
                            expandableHolder = (RecordingListHolder) childViewHolder;
                            candidate = expandableHolder;
                        }
                        if (candidate != null) {
                            // A non-null answer from the item's holder wins, and the labeled break
                            // skips the fallback moves and jumps to the mode update.
                            result = expandableHolder.findNextFocus(view, direction);
                            candidate = result;
                            if (candidate != null) {
                                next = result;
                                leave = false;
                                break recordingsSearch;
                            }
                        }
                        // Fallback when the holder has no answer: start returns to the rows grid,
                        // end activates the info fragment and takes its focused view, and other
                        // directions keep focus.
                        if (direction == startDir) {
                            next = recordingsFragment.getBinding().rowsGrid;
                        } else if (direction == endDir) {
                            recordingsFragment.getInfoFragment().setActivatedState(true);
                            next = recordingsFragment.getInfoFragment().getFocusedView();
                        }
                        leave = false;
                    } else {
                        if (view.equals(recordingsFragment.getBinding().actionButton)) {
                            if (direction == startDir) {
                                next = recordingsFragment.getBinding().secondaryGrid;
                            } else if (direction == 130) {
                                // Down goes to the info fragment only when its container is
                                // VISIBLE (0); otherwise it goes back to the secondary grid.
                                if (recordingsFragment.getBinding().fragmentContainer.getVisibility() == 0) {
                                    recordingsFragment.getInfoFragment().setActivatedState(true);
                                    next = recordingsFragment.getInfoFragment().getFocusedView();
                                } else {
                                    next = recordingsFragment.getBinding().secondaryGrid;
                                }
                            }
                        } else {
                            View anchor = recordingsFragment.getInfoFragment().rootView;
                            if (view.equals(anchor != null ? anchor.findFocus() : null)) {
                                ArgPair findNextFocus = recordingsFragment.getInfoFragment().onFocusSearch(view, direction);
                                boolean escaped = (Boolean) findNextFocus.first;
                                result = (View) findNextFocus.second;
                                candidate = result;
                                // An escape from the info fragment deactivates it only for start
                                // (back to the secondary grid) or up (33, to the action button);
                                // any other escape keeps focus.
                                if (escaped) {
                                    if (direction == startDir) {
                                        recordingsFragment.getInfoFragment().setActivatedState(false);
                                        next = recordingsFragment.getBinding().secondaryGrid;
                                    } else if (direction == 33) {
                                        recordingsFragment.getInfoFragment().setActivatedState(false);
                                        next = recordingsFragment.getBinding().actionButton;
                                    }
                                } else {
                                    next = result;
                                }
                            } else {
                                // Result is still null on this path, so a view matched by none of
                                // the recordings parts gets no target.
                                next = result;
                            }
                        }
                        leave = false;
                    }
                }
                // Moving into the list sets UiMode.DATES; moving into the calendar sets
                // UiMode.RECORDINGS.
                if (ViewUtilsKt.isDescendantOf(next, recordingsFragment.getBinding().rowsGrid)) {
                    recordingsFragment.setMode(UiMode.DATES, true, true, false);
                } else if (ViewUtilsKt.isDescendantOf(next, recordingsFragment.getBinding().secondaryGrid)) {
                    recordingsFragment.setMode(UiMode.RECORDINGS, true, true, false);
                }
                argPair = new ArgPair(leave, next);
            } else if (currentFragment instanceof BrowseFragment) {
                BrowseFragment browseFragment = (BrowseFragment) currentFragment;
                boolean rtl = view.getLayoutDirection() == 1;
                int startDir = rtl ? 66 : 17;
                int endDir = rtl ? 17 : 66;
                boolean leave;
                // From the category grid, end moves into the content container. Start escapes only
                // when the screen was opened from the navigation; it first marks the grid's
                // selected item selected, as in the recordings branch.
                if (view.equals(browseFragment.getBinding().gridView.findFocus())) {
                    if (direction == endDir) {
                        next = browseFragment.getBinding().fragmentContainer;
                        leave = false;
                    } else if (direction == startDir && browseFragment.getArgs().isOpenedFromNavigation) {
                        CustomVerticalGridView customVerticalGridView = browseFragment.getBinding().gridView;
                        RecyclerView.ViewHolder viewHolder = customVerticalGridView.findViewHolderForAdapterPosition(customVerticalGridView.getSelectedPosition());
                        if (viewHolder != null) {
                            View itemView = viewHolder.itemView;
                            if (itemView != null) {
                                itemView.setSelected(true);
                            }
                        }
                        next = null;
                        leave = true;
                    } else {
                        leave = false;
                    }
                } else {
                    View contentRootView = browseFragment.getContentFragment().rootView;
                    if (view.equals(contentRootView != null ? contentRootView.findFocus() : null)) {
                        BaseBrowseFragment contentFragment = browseFragment.getContentFragment();
                        ArgPair contentResult;
                        if (contentFragment instanceof PlaybackRepository) {
                            PlaybackRepository playbackRepository = (PlaybackRepository) contentFragment;
                            boolean innerRtl = view.getLayoutDirection() == 1;
                            int innerStart = innerRtl ? 66 : 17;
                            int innerEnd = innerRtl ? 17 : 66;
                            boolean innerLeave;
                            // When the grid view itself holds focus, start escapes, end or up move
                            // to the previous button, and down keeps focus.
                            if (view.equals(playbackRepository.getBinding().grid)) {
                                if (direction != innerStart) {
                                    if (direction == innerEnd || direction == 33) {
                                        next = playbackRepository.getBinding().previousButton;
                                    }
                                    innerLeave = false;
                                } else {
                                    next = null;
                                    innerLeave = true;
                                }
                            } else if (!view.equals(playbackRepository.getBinding().grid.findFocus())) {
                                if (view.equals(playbackRepository.getBinding().previousButton)) {
                                    if (direction == innerStart) {
                                        next = playbackRepository.getBinding().grid;
                                    } else if (direction == 130) {
                                        // Down from the previous button enters the info fragment
                                        // only when the details view is VISIBLE (0); otherwise it
                                        // returns to the grid.
                                        if (playbackRepository.getBinding().detailsView.getVisibility() == 0) {
                                            playbackRepository.getInfoFragment().setActivatedState(true);
                                            next = playbackRepository.getInfoFragment().getFocusedView();
                                        } else {
                                            next = playbackRepository.getBinding().grid;
                                        }
                                    }
                                } else {
                                    View anchor = playbackRepository.getInfoFragment().rootView;
                                    if (view.equals(anchor != null ? anchor.findFocus() : null)) {
                                        ArgPair findNextFocus = playbackRepository.getInfoFragment().onFocusSearch(view, direction);
                                        boolean escaped = (Boolean) findNextFocus.first;
                                        result = (View) findNextFocus.second;
                                        candidate = result;
                                        if (escaped) {
                                            if (direction == innerStart) {
                                                playbackRepository.getInfoFragment().setActivatedState(false);
                                                next = playbackRepository.getBinding().grid;
                                            } else if (direction == 33) {
                                                playbackRepository.getInfoFragment().setActivatedState(false);
                                                next = playbackRepository.getBinding().previousButton;
                                            }
                                        } else {
                                            next = result;
                                        }
                                    } else {
                                        next = result;
                                    }
                                }
                                innerLeave = false;
                            } else {
                                // For focus on a grid item, the item's holder gets the first
                                // chance. Failing that, start notifies every item with
                                // UPDATE_SELECTION before escaping, end activates the info
                                // fragment, and other directions keep focus.
                                RecyclerView.ViewHolder childViewHolder = playbackRepository.getBinding().grid
                                        .getChildViewHolder((View) view.getParent());
                                BaseItemViewHolder itemViewHolder;
                                if (childViewHolder instanceof BaseItemViewHolder) {
                                    itemViewHolder = (BaseItemViewHolder) childViewHolder;
                                } else {
                                    itemViewHolder = null;
                                }
                                View found;
                                if (itemViewHolder != null && (found = itemViewHolder.focusSearch(view, direction)) != null) {
                                    next = found;
                                    innerLeave = false;
                                } else if (direction != innerStart) {
                                    if (direction == innerEnd) {
                                        playbackRepository.getInfoFragment().setActivatedState(true);
                                        next = playbackRepository.getInfoFragment().getFocusedView();
                                    }
                                    innerLeave = false;
                                } else {
                                    ViewUtilsKt.notifyAllItemsChanged(playbackRepository.getBinding().grid,
                                            DeviceType.UPDATE_SELECTION);
                                    next = null;
                                    innerLeave = true;
                                }
                            }
                            contentResult = new ArgPair(innerLeave, next);
                        } else if (contentFragment instanceof RemindersFragment) {
                            RemindersFragment remindersFragment = (RemindersFragment) contentFragment;
                            boolean innerRtl = view.getLayoutDirection() == 1;
                            int innerStart = innerRtl ? 66 : 17;
                            int innerEnd = innerRtl ? 17 : 66;
                            boolean innerLeave;
                            // Reminders follow the same layout as the playback branch, with a
                            // difference: when the reminder view model has no root view, candidate
                            // stays null, the equals test fails, and focus stays on the view
                            // instead of getting no target.
                            if (view.equals(remindersFragment.getB().recyclerView)) {
                                if (direction != innerStart) {
                                    if (direction == innerEnd || direction == 33) {
                                        next = remindersFragment.getB().searchButton;
                                    }
                                    innerLeave = false;
                                } else {
                                    next = null;
                                    innerLeave = true;
                                }
                            } else if (!view.equals(remindersFragment.getB().recyclerView.findFocus())) {
                                if (view.equals(remindersFragment.getB().searchButton)) {
                                    if (direction == innerStart) {
                                        next = remindersFragment.getB().recyclerView;
                                    } else if (direction == 130) {
                                        if (remindersFragment.getB().headerView.getVisibility() == 0) {
                                            remindersFragment.getReminderViewModel().setActivatedState(true);
                                            next = remindersFragment.getReminderViewModel().getFocusedView();
                                        } else {
                                            next = remindersFragment.getB().recyclerView;
                                        }
                                    }
                                } else {
                                    View anchor = remindersFragment.getReminderViewModel().rootView;
                                    if (anchor != null) {
                                        candidate = anchor.findFocus();
                                    }
                                    if (view.equals(candidate)) {
                                        ArgPair findNextFocus = remindersFragment.getReminderViewModel().onFocusSearch(view, direction);
                                        boolean escaped = (Boolean) findNextFocus.first;
                                        View found = (View) findNextFocus.second;
                                        if (!escaped) {
                                            next = found;
                                        } else if (direction == innerStart) {
                                            remindersFragment.getReminderViewModel().setActivatedState(false);
                                            next = remindersFragment.getB().recyclerView;
                                        } else if (direction == 33) {
                                            remindersFragment.getReminderViewModel().setActivatedState(false);
                                            next = remindersFragment.getB().searchButton;
                                        }
                                    }
                                }
                                innerLeave = false;
                            } else if (direction != innerStart) {
                                if (direction == innerEnd) {
                                    remindersFragment.getReminderViewModel().setActivatedState(true);
                                    next = remindersFragment.getReminderViewModel().getFocusedView();
                                }
                                innerLeave = false;
                            } else {
                                next = null;
                                innerLeave = true;
                            }
                            contentResult = new ArgPair(innerLeave, next);
                        } else if (contentFragment instanceof VodBrowserFragment) {
                            contentResult = ((VodBrowserFragment) contentFragment).findNextFocus(view, direction);
                        } else if (contentFragment instanceof SeriesBrowserFragment) {
                            contentResult = ((SeriesBrowserFragment) contentFragment).findNextFocusView(view, direction);
                        } else {
                            // Any other content fragment type gives no target.
                            contentResult = new ArgPair(Boolean.FALSE, null);
                        }
                        boolean contentEscaped = (Boolean) contentResult.first;
                        next = (View) contentResult.second;
                        // Every content escape returns to the category grid, so from this screen
                        // only the grid's start move reaches the navigation.
                        if (contentEscaped) {
                            next = browseFragment.getBinding().gridView;
                        }
                    } else {
                        next = null;
                    }
                    leave = false;
                }
                // Entering the grid selects the categories mode; entering the container selects
                // the content mode.
                if (ViewUtilsKt.isDescendantOf(next, browseFragment.getBinding().gridView)) {
                    browseFragment.switchUiMode(UiModeKind.CATEGORIES, true, true, false);
                } else if (ViewUtilsKt.isDescendantOf(next, browseFragment.getBinding().fragmentContainer)) {
                    browseFragment.switchUiMode(UiModeKind.CONTENT, true, true, false);
                }
                argPair = new ArgPair(leave, next);
            } else if (currentFragment instanceof SlidingFragment) {
                SlidingFragment slidingFragment = (SlidingFragment) currentFragment;
                // When FocusFinder finds a target inside the root view, null is returned. When it
                // finds none, for example down from the last item, next (still the current view)
                // keeps focus. When there is no root view, the target is also null.
                View target = slidingFragment.rootView == null || FocusFinder.getInstance()
                        .findNextFocus((ViewGroup) slidingFragment.rootView, view, direction) != null ? null : next;
                argPair = new ArgPair(Boolean.FALSE, target);
            } else {
                // A fragment type with no case gets no target and does not escape.
                argPair = new ArgPair(Boolean.FALSE, null);
            }
            boolean escaped = (Boolean) argPair.first;
            result = (View) argPair.second;
            candidate = result;
            // An escape replaces the target with the navigation view that MainActivity gives for
            // the fragment currently in that container id.
            if (escaped) {
                MainActivity activity = (MainActivity) this.value;
                result = activity.getNavigationViewFor(activity.getSupportFragmentManager().findFragmentById(R.id.id00da));
                candidate = result;
            }
        } else if (ViewUtilsKt.isDescendantOf(view, ((MainActivity) this.value).getBinding().navRoot)) {
            boolean rtl = view.getLayoutDirection() == 1;
            int startDir = rtl ? 66 : 17;
            int endDir = rtl ? 17 : 66;
            ArgPair navResult;
            navSearch: {
                // In the nav rail, start keeps focus, end escapes to the content, and up or down
                // walk the seven items.
                if (direction == startDir) {
                    // Start keeps focus even on the first item.
                    navResult = new ArgPair(Boolean.FALSE, view);
                } else if (direction != endDir) {
                    MainActivity activity = (MainActivity) this.value;
                    int navFlag = MainActivity.DEFAULT_FLAGS;
                    LinearLayout[] navItems = {activity.getBinding().navSearch.root,
                            ((MainActivity) this.value).getBinding().navTvGuide.root,
                            ((MainActivity) this.value).getBinding().navMovies.root,
                            ((MainActivity) this.value).getBinding().navSeries.root,
                            ((MainActivity) this.value).getBinding().navRecordings.root,
                            ((MainActivity) this.value).getBinding().navMyList.root,
                            ((MainActivity) this.value).getBinding().navSettings.root};
                    int navIndex = ByteLookup.indexOf(navItems, view);
                    // Move up or down to the next visible and enabled navigation item
                    do {
                        // While ReflectionTypes.contextKey is false, up and down keep focus in
                        // place.
                        if (!ReflectionTypes.contextKey) {
                            navResult = new ArgPair(Boolean.FALSE, view);
                            break navSearch;
                        }
                        // Down adds 1 and up subtracts 1, skipping items that are not VISIBLE (0)
                        // or are disabled. From index 2 with item 3 hidden, down lands on 4.
                        // Unlike the filter buttons, there is no wrap: stepping past -1 or 7 keeps
                        // focus.
                        navIndex += direction == 130 ? 1 : -1;
                        if (navIndex < 0 || navIndex >= 7) {
                            navResult = new ArgPair(Boolean.FALSE, view);
                            break navSearch;
                        }
                    } while (navItems[navIndex].getVisibility() != 0 || !navItems[navIndex].isEnabled());
                    navResult = new ArgPair(Boolean.FALSE, navItems[navIndex]);
                } else {
                    navResult = new ArgPair(Boolean.TRUE, null);
                }
            }
            boolean escaped = (Boolean) navResult.first;
            result = (View) navResult.second;
            candidate = result;
            if (escaped) {
                // An escape from the rail targets the content container.
                result = ((MainActivity) this.value).getBinding().navContainer;
                candidate = result;
            }
        }
        // The container is checked first, and both checks use the target actually returned. A
        // target in neither leaves the navigation mode unchanged, and a null target is returned as
        // is.
        boolean toContent = ViewUtilsKt.isDescendantOf(result, ((MainActivity) this.value).getBinding().navContainer);
        MainActivity activity = (MainActivity) this.value;
        if (toContent) {
            MainActivity.applyNavigationMode(activity, NavigationMode.NAVIGATION_COLLAPSED, false, 6);
            return result;
        }
        if (ViewUtilsKt.isDescendantOf(result, activity.getBinding().navRoot)) {
            MainActivity.applyNavigationMode((MainActivity) this.value, NavigationMode.NAVIGATION_EXPANDED, false, 6);
        }
        return result;
    }

    @Override
    public void dispatchEvent(AudioSink.AudioTrackConfig converters) {
        // Audio events are relayed to the Handler held in the session's handlers; when that
        // Handler is null, the event is dropped. Code 3 marks this event kind, while onResult
        // posts the same config type with 7.
        MultiTypeWrapper multiTypeWrapper = ((PlayerSession) this.value).handlers;
        Handler handler = (Handler) multiTypeWrapper.first;
        if (handler != null) {
            handler.post(new DelayedAction(3, multiTypeWrapper, converters));
        }
    }

    @Override
    public void onAudioSinkError(Exception exc) {
        // The error is logged on the calling thread before the post, so it is recorded even when
        // no Handler is set.
        Log.e("MediaCodecAudioRenderer", "Audio sink error", exc);
        MultiTypeWrapper multiTypeWrapper = ((PlayerSession) this.value).handlers;
        Handler handler = (Handler) multiTypeWrapper.first;
        if (handler != null) {
            handler.post(new DelayedAction(8, multiTypeWrapper, exc));
        }
    }

    @Override
    public String getName() {
        // Value must be a TrackState, not a PlayerSession like the neighbouring callbacks.
        return ((TrackState) this.value).target;
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        MultiTypeWrapper multiTypeWrapper = ((PlayerSession) this.value).handlers;
        Handler handler = (Handler) multiTypeWrapper.first;
        if (handler != null) {
            // The enabled flag is boxed into a FlagAction with code 1 and delivered on the
            // Handler's thread.
            handler.post(new FlagAction(1, multiTypeWrapper, enabled));
        }
    }

    @Override
    public void onPositionUpdate(long first, int i, long second) {
        MultiTypeWrapper multiTypeWrapper = ((PlayerSession) this.value).handlers;
        Handler handler = (Handler) multiTypeWrapper.first;
        if (handler != null) {
            // The DelayedAction constructor takes its arguments as (handlers, int, long, long), so
            // the int moves ahead of the two longs.
            handler.post(new DelayedAction(multiTypeWrapper, i, first, second));
        }
    }

    @Override
    public void markReady() {
        ((PlayerSession) this.value).ready = true;
    }

    @Override
    public void release() {
        // Kind 0 releases the buffered stream; every other kind treats value as the player
        // session.
        if (this.kind == 0) {
            close();
            return;
        }
        RendererBase rendererBase = (PlayerSession) this.value;
        PlayerHost playerHost;
        // The player reference is read under the session's lock, and stop runs after the lock is
        // released.
        synchronized (rendererBase.lock) {
            playerHost = rendererBase.player;
        }
        if (playerHost != null) {
            playerHost.stop();
        }
    }

    /**
     * Value must be the LinkedHashSet from kind 18. Synchronizing on this wrapper only excludes
     * other callers that lock the same wrapper.
     */
    public synchronized void removeListener(ChangeListener listenerHolder) {
        ((LinkedHashSet) this.value).remove(listenerHolder);
    }

    @Override
    public void markStopped() {
        Transport transport = ((PlayerSession) this.value).transport;
        if (transport != null) {
            // Flags the transport's state as cancelled without releasing the transport; dispose
            // does the release.
            transport.state.cancelled = true;
        }
    }

    /**
     * The iterator starts at position 0 of the char sequence; a separator string (Splitter's
     * onString) splits on the whole string, a matcher on each char it matches.
     */
    @Override
    public Iterator createIterator(BufferedCipher bufferedCipher, CharSequence charSequence) {
        // The flag is 1 when value is a String separator and 0 otherwise; everything else is left
        // to SplitIterator.
        return new SplitIterator(this, bufferedCipher, charSequence, this.value instanceof String ? 1 : 0);
    }

    /**
     * Writes only the low 8 bits: 0x1FF is written as FF.
     */
    public void writeByte2(int i) throws IOException {
        ((LittleEndianDataOutputStream) this.value).writeByte(i);
    }

    @Override
    public void onSeek(long position) {
        PlayerSession playerSession = (PlayerSession) this.value;
        // The seeking flag is set before the post, so it is set even when no Handler is available.
        playerSession.seeking = true;
        MultiTypeWrapper multiTypeWrapper = playerSession.handlers;
        Handler handler = (Handler) multiTypeWrapper.first;
        if (handler != null) {
            handler.post(new DelayedAction(multiTypeWrapper, position));
        }
    }

    @Override
    public void applyUpdates(SqlStatement queryProgram) {
        TrackState trackState = (TrackState) this.value;
        int length = trackState.kinds.length;
        // Index 0 is skipped because SQLite bind positions start at 1. Codes are 1 long, 2 string,
        // 3 double, 4 blob and 5 null; any other code binds nothing at that position. kinds {0, 2,
        // 1} gives bindString(1, strings[1]) and bindLong(longs[2], 2).
        for (int index = 1; index < length; index++) {
            int type = trackState.kinds[index];
            if (type == 1) {
                queryProgram.bindLong(trackState.longs[index], index);
            } else if (type == 2) {
                queryProgram.bindString(index, trackState.strings[index]);
            } else if (type == 3) {
                queryProgram.bindDouble(index, trackState.doubles[index]);
            } else if (type == 4) {
                queryProgram.bindBlob(index, trackState.bytes[index]);
            } else if (type == 5) {
                queryProgram.bindNull(index);
            }
        }
    }

    @Override
    public boolean startDifferentialMotionFling(float f) {
        // Zero velocity returns false and leaves any running scroll alone.
        if (f == 0.0f) {
            return false;
        }
        stopDifferentialMotionFling();
        ((NestedScrollView) this.value).fling((int) f);
        return true;
    }

    /**
     * The frame's child-focus listener (kinds 8 and 25 are set on a BrowseFrameLayout): focus
     * entering the frame goes where onBoundsChanged puts it; the frame then goes on with its own
     * search.
     */
    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // Always returns false, whether or not onBoundsChanged moved focus.
        onBoundsChanged(direction, previouslyFocusedRect);
        return false;
    }

    /**
     * Child focus changes need nothing from this wrapper.
     */
    @Override
    public void onRequestChildFocus(View child, View focused) {
    }

    @Override
    public void onBoundsChanged(int direction, Rect rect) {
        // Acts only when the fragment has a view, the direction is down (130) and no previous rect
        // is given. Kind 8 focuses the rows grid, kind 22 asks for the browse fragment's initial
        // focus, and any other kind focuses the sliding fragment's first item.
        switch (this.kind) {
            case 8:
                VodRowsFragment tvGuideChannelsFragment2 = (VodRowsFragment) this.value;
                if (tvGuideChannelsFragment2.rootView != null && direction == 130 && rect == null) {
                    ChainSlot[] sectionSlotArr = VodRowsFragment.delegatedProperties;
                    tvGuideChannelsFragment2.getBinding().gridView.requestFocus();
                    return;
                }
                return;
            case 22:
                VodBrowseFragment vodBrowseFragment = (VodBrowseFragment) this.value;
                if (vodBrowseFragment.rootView != null && direction == 130 && rect == null) {
                    vodBrowseFragment.requestInitialFocus();
                    return;
                }
                return;
            default:
                SlidingFragment slidingFragment = (SlidingFragment) this.value;
                if (slidingFragment.rootView != null && direction == 130 && rect == null) {
                    slidingFragment.focusFirstItem();
                    return;
                }
                return;
        }
    }

    /**
     * Writes a type tag string, then its payload. The branch order matters: entities are checked
     * before Map and Collection, and JSONObject.NULL before plain null. "Native" is the fallback
     * only for values isNative accepts.
     */
    public void writeObject(Object obj, Parcel parcel) {
        // The catch wraps any failure, including a nested one, in IllegalArgumentException naming
        // the class of the object at this level. When one value inside a Map fails, each enclosing
        // call wraps it again, so the message that escapes names the outermost Map's class.
        try {
            if (obj instanceof ParseObject) {
                // Parse objects go first so that repeats within this wrapper become pointers.
                writeReference((ParseObject) obj, parcel);
                return;
            }
            if (obj instanceof Date) {
                parcel.writeString("Date");
                parcel.writeString(DateCodec.INSTANCE.format((Date) obj));
                return;
            }
            if (obj instanceof byte[]) {
                parcel.writeString("Bytes");
                byte[] bytes = (byte[]) obj;
                // The length is written here, and Parcel.writeByteArray writes a length of its own
                // before the bytes, so a reader must consume both.
                parcel.writeInt(bytes.length);
                parcel.writeByteArray(bytes);
                return;
            }
            if (obj instanceof JsonParcelConverter) {
                parcel.writeString("Operation");
                ((JsonParcelConverter) obj).writeToParcel(parcel, this);
                return;
            }
            if (obj instanceof ParseFile) {
                parcel.writeString("File");
                // Parse's own parcel form of a file (public): an unsaved file can't be parcelled;
                // url and name, then the mime type after a presence byte of 1, or 0 with nothing
                // after it.
                ((ParseFile) obj).writeToParcel(parcel, 0);
                return;
            }
            if (obj instanceof ParseGeoPoint) {
                parcel.writeString("GeoPoint");
                ParseGeoPoint geoPointHolder = (ParseGeoPoint) obj;
                // Latitude is written before longitude, and a reader must read them in that order.
                parcel.writeDouble(geoPointHolder.getLatitude());
                parcel.writeDouble(geoPointHolder.getLongitude());
                return;
            }
            if (obj instanceof ParsePolygon) {
                parcel.writeString("Polygon");
                parcel.writeList(((ParsePolygon) obj).getCoordinates());
                return;
            }
            if (obj instanceof ParseACL) {
                parcel.writeString("Acl");
                // Parse's public parcel call, which writes nested values with its own encoder.
                ((ParseACL) obj).writeToParcel(parcel, 0);
                return;
            }
            if (obj instanceof ParseRelation) {
                parcel.writeString("Relation");
                ((ParseRelation) obj).writeToParcel(parcel, 0);
                return;
            }
            if (obj instanceof Map) {
                parcel.writeString("Map");
                Map map = (Map) obj;
                // The count comes first, then each key and value in the map's iteration order. A
                // non-String key fails the cast and ends up as the IllegalArgumentException.
                parcel.writeInt(map.size());
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    parcel.writeString((String) entry.getKey());
                    writeObject(entry.getValue(), parcel);
                }
                return;
            }
            if (obj instanceof Collection) {
                parcel.writeString("Collection");
                Collection collection = (Collection) obj;
                parcel.writeInt(collection.size());
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    writeObject(it.next(), parcel);
                }
                return;
            }
            // Must come before the null check, since JSONObject.NULL is a real object, not null.
            if (obj == JSONObject.NULL) {
                parcel.writeString("JsonNull");
                return;
            }
            if (obj == null) {
                parcel.writeString("Null");
                return;
            }
            // Map, Collection (which covers List), Date, bytes and the Parse types are all handled
            // above, so only String, Number and Boolean reach Native. Anything else throws.
            if (!isNative(obj)) {
                throw new IllegalArgumentException("Could not encode this object into Parcel. " + obj.getClass().toString());
            }
            parcel.writeString("Native");
            parcel.writeValue(obj);
        } catch (Exception unused) {
            throw new IllegalArgumentException("Could not encode this object into Parcel. " + obj.getClass().toString());
        }
    }

    @Override
    public float getScaledScrollFactor() {
        // Value must be the NestedScrollView. The factor is read from the current
        // ViewConfiguration on each call and returned with its sign flipped.
        NestedScrollView scrollView = (NestedScrollView) this.value;
        return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(scrollView.getContext()), scrollView.getContext());
    }

    @Override
    public void markFinished() {
        ((PlayerSession) this.value).finished = true;
    }

    @Override
    public void onBufferedPosition(int level) {
        PlayerSession playerSession = (PlayerSession) this.value;
        // On API 35 and later the tracker, when present, gets the level before the post; older
        // releases only post.
        if (Build.VERSION.SDK_INT >= 35) {
            PlayerSession.Tracker positionTracker = playerSession.tracker;
            if (positionTracker != null) {
                positionTracker.setLevel(level);
            }
        }
        MultiTypeWrapper multiTypeWrapper = playerSession.handlers;
        Handler handler = (Handler) multiTypeWrapper.first;
        if (handler != null) {
            handler.post(new IntAction(level, 1, multiTypeWrapper));
        }
    }

    @Override
    public void addListener(SourceListenerBase sourceListenerBase) {
        ((ProgressSource) this.value).addListener(sourceListenerBase);
    }

    /**
     * The identity key is the local id, or the remote id when there is none. The first time an id
     * is seen, the whole entity is written under "Object". Later occurrences in the same wrapper
     * are written as "Pointer", the pointer id and the key. When both ids are null, there is no
     * key, so every such entity is written whole under "Object".
     */
    /**
     * Parse's encoder's test of the values it can write (package-private in the library): the
     * plain JSON values, dates, bytes, lists, maps and Parse's own types.
     */
    static boolean isNative(Object obj) {
        // In writeObject this is only reached after every other branch, which leaves String,
        // Number and Boolean as the values that pass.
        return obj instanceof String || obj instanceof Number || obj instanceof Boolean || obj instanceof Date
                || obj instanceof List || obj instanceof Map || obj instanceof byte[] || obj == JSONObject.NULL
                || obj instanceof ParseObject || obj instanceof ParseACL || obj instanceof ParseFile
                || obj instanceof ParseGeoPoint || obj instanceof ParsePolygon || obj instanceof ParseRelation;
    }

    public void writeReference(ParseObject baseEntity2, Parcel parcel) {
        // The lookup runs only for a non-null id. For first object "x1": Object and its data. For
        // a second object with the same id: Pointer, the class name (held in pointerId), then
        // "x1".
        String localId = baseEntity2.getObjectId();
        HashSet hashSet = (HashSet) this.value;
        if (localId != null && hashSet.contains(localId)) {
            String pointerId = baseEntity2.getClassName();
            parcel.writeString("Pointer");
            parcel.writeString(pointerId);
            parcel.writeString(localId);
            return;
        }
        // The set is never cleared, so repeats are detected for as long as this wrapper lives,
        // across every parcel it writes. Ids that are null are still added but never match.
        hashSet.add(localId);
        parcel.writeString("Object");
        baseEntity2.writeToParcel(parcel, 0);
    }

    @Override
    public void onResult(AudioSink.AudioTrackConfig converters) {
        // Same relay as dispatchEvent, with code 7.
        MultiTypeWrapper multiTypeWrapper = ((PlayerSession) this.value).handlers;
        Handler handler = (Handler) multiTypeWrapper.first;
        if (handler != null) {
            handler.post(new DelayedAction(7, multiTypeWrapper, converters));
        }
    }

    /**
     * Glide's release hands the stream's buffer back to the ArrayPool given to the constructor;
     * for kind 0, release() also ends up here.
     */
    public void close() {
        ((RecyclableBufferedInputStream) this.value).release();
    }

    @Override
    public void onIOError(IOException iOException) {
        ((ProgressSource) this.value).onError(iOException);
    }

    public Object resetStream() {
        RecyclableBufferedInputStream markableStream = (RecyclableBufferedInputStream) this.value;
        // Glide's reset throws IOException (mark lost); Supplier2.get has no throws, so it goes out unchecked.
        try {
        // Rewinds to position 0, the mark set in the constructor; after 100 bytes are read, the
        // next read returns byte 0 again.
        markableStream.reset();
        } catch (IOException e) {
            // UncheckedIOException keeps the IOException as its cause.
            throw new java.io.UncheckedIOException(e);
        }
        return markableStream;
    }
}
