/*
 * Runs one of sixteen numbered small actions, or a default one, chosen by caseIndex, each working
 * on the two objects arg0 and arg1 stored at construction. getData casts both arguments to the
 * types its case expects, then does the work: dropping listeners under a lock, cancelling
 * WorkManager work, copying an okio source into a file, telling okhttp's HTTP/2 listener about
 * streams or settings, building a map of alternative JSON names, moving grid items or player focus
 * on D-pad keys, matching a regex, clearing Glide loads and hiding a frame. Cases 3, 7 and 12
 * return a computed value; every other case returns UnitValue.INSTANCE. A mismatch between the
 * index and the argument types shows up only when getData runs, as a ClassCastException.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import ar.zalvilin.tv.base.ui.view.FlashingFrameView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.JsonNames;
import kotlinx.serialization.json.internal.JsonException;
import kotlinx.serialization.json.internal.JsonNamesMapKt;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Stream;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.Ref;

/**
 * Its three fields are final and set once, so each call of getData repeats the same action on the
 * same arguments.
 */
public final class ClosureTask implements ObjectProvider {

    /**
     * Values 0 to 15 pick a numbered case; any other value, negative ones included, falls to the
     * default, which expects a TvGuideChannelsFragment and a FlashingFrameView.
     */
    public final int caseIndex;
    /**
     * Untyped on purpose: each case casts these, so their runtime types must match what that case
     * expects.
     */
    public final Object arg0;
    public final Object arg1;

    /**
     * The index sits between the two arguments in this parameter list, unlike the field order.
     */
    public ClosureTask(Object arg0,int caseIndex,Object arg1) {
        this.caseIndex = caseIndex;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object getData() {
        ScreenFocusData screenFocusData;
        Object tag;
        ItemAnimator itemAnimator;

        switch (caseIndex) {
            case 0: {
                PagedDataSource pagedDataSource = (PagedDataSource) arg0;
                SettingsPair settingsPair = (SettingsPair) arg1;
                ObservableValueHolder listHolder = pagedDataSource.source;
                // Removal and the empty check run under the holder's own lock, so no other thread
                // holding that lock can add or remove a listener between the two steps.
                synchronized (listHolder.lock) {
                    // onActive runs only when this pair was present and was the last listener;
                    // removing an absent pair, or one that leaves others behind, changes nothing
                    // else.
                    if (listHolder.listeners.remove(settingsPair) && listHolder.listeners.isEmpty()) {
                        listHolder.onActive();
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                String str = (String) arg0;
                // Argument order differs from case 2: here the work name is arg0 and the manager
                // arg1, while case 2 takes the manager first.
                WorkManagerImpl workManagerImpl = (WorkManagerImpl) arg1;
                // The library's cancel of the unique work by name: its database work runs first,
                // then scheduling sees its result.
                workManagerImpl.cancelUniqueWork(str);
                return UnitValue.INSTANCE;
            }
            case 2: {
                WorkManagerImpl workManagerImpl = (WorkManagerImpl) arg0;
                UUID uuid = (UUID) arg1;
                // The library's cancel of one work by id, then scheduling.
                workManagerImpl.cancelWorkById(uuid);
                return UnitValue.INSTANCE;
            }
            case 3: {
                // Kotlin declares no checked exceptions: an IOException of the open, copy or close
                // goes on to the caller as it is (rethrow), as the Kotlin lambda let it.
                try {
                File file = (File) arg0;
                BufferedSource bufferedSource = (BufferedSource) arg1;
                // Okio.sink opens the file for writing at this point, so a missing or unwritable
                // path fails here with an IOException before any byte is read.
                Sink source = Okio.sink(file);
                BufferedSink sourceHandle = Okio.buffer(source);
                long copied;
                try {
                    // writeAll reads the source until it is exhausted and returns the number of
                    // bytes moved; that count is the case's result, boxed as a Long.
                    copied = sourceHandle.writeAll(bufferedSource);
                } catch (Throwable th) {
                    // On any failure while copying, the buffered sink is still closed through
                    // CatchupUtils.closeSuppressed, which is given the original throwable, and
                    // that original throwable is what leaves this block.
                    try {
                        throw th;
                    } finally {
                        CatchupUtils.closeSuppressed(sourceHandle, th);
                    }
                }
                // Closing a buffered okio sink flushes its buffer first, so a write error can
                // still appear here after writeAll returned.
                sourceHandle.close();
                return copied;
                } catch (IOException e) {
                    throw rethrow(e);
                }
            }
            case 4: {
                Http2Connection http2Connection = (Http2Connection) arg0;
                Http2Stream flowWindow = (Http2Stream) arg1;
                try {
                    // keeps the IOException handler below valid for the compiler
                    if (false) {
                        throw (IOException) null;
                    }
                    // If the listener throws an IOException, the error is reported with code 4 and
                    // the stream is closed with PROTOCOL_ERROR; a failure of that close is
                    // swallowed, so the case still returns Unit.
                    http2Connection.getListener$okhttp().onStream(flowWindow);
                } catch (IOException e) {
                    ErrorReporter reporter = ErrorReporter.INSTANCE;
                    ErrorReporter.INSTANCE.report(4);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        flowWindow.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException unused) {
                        // ignored
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 5:
                return applySettings();
            case 6: {
                Http2Connection http2Connection2 = (Http2Connection) arg0;
                Ref.ObjectRef settingsRef = (Ref.ObjectRef) arg1;
                // The settings are read from the ObjectRef only now, so the listener gets whatever
                // element holds when the task runs, not when it was built.
                http2Connection2.getListener$okhttp().onSettings(http2Connection2, (Settings) settingsRef.element);
                return UnitValue.INSTANCE;
            }
            case 7: {
                SerialDescriptor serialDescriptor = (SerialDescriptor) arg0;
                Json jsonFormat = (Json) arg1;
                // Maps each alternative JSON name to the index of the element that declares it;
                // LinkedHashMap keeps the order in which elements and their names were visited.
                Map linkedHashMap = new LinkedHashMap();
                JsonConfiguration json = jsonFormat.getConfiguration();
                // getClass here only forces a NullPointerException if the configuration is null.
                json.getClass();
                JsonNamesMapKt.namingStrategy(serialDescriptor, jsonFormat);
                int elementsCount = serialDescriptor.getElementsCount();
                for (int i = 0; i < elementsCount; i++) {
                    Iterable elementAnnotations = serialDescriptor.getElementAnnotations(i);
                    ArrayList destination = new ArrayList();
                    for (Object obj : elementAnnotations) {
                        if (obj instanceof JsonNames) {
                            destination.add(obj);
                        }
                    }
                    // An element counts only if it carries exactly one JsonNames annotation; with
                    // none or with several, the result is null and the element is skipped.
                    JsonNames jsonNames = (JsonNames) (destination.size() == 1 ? destination.get(0) : null);
                    if (jsonNames != null) {
                        String[] names = jsonNames.names();
                        if (names != null) {
                            for (String str2 : names) {
                                // The kind word only shapes the error text: "enum value" for enum
                                // descriptors, "property" for anything else.
                                String kind = !Intrinsics.areEqual(serialDescriptor.getKind(), SerialKind.ENUM.INSTANCE) ? "property" : "enum value";
                                // A name already in the map is an error, whether another element
                                // or the same annotation gave it first; e.g. element 0 naming "id"
                                // and then element 2 naming "id" throws, and the message names
                                // element 0 as the current owner.
                                if (linkedHashMap.containsKey(str2)) {
                                    throw new JsonException("The suggested name '" + str2 + "' for " + kind + " " + serialDescriptor.getElementName(i) + " is already one of the names for " + kind + " " + serialDescriptor.getElementName(((Number) MapUtils.getOrThrow(linkedHashMap, str2)).intValue()) + " in " + serialDescriptor);
                                }
                                linkedHashMap.put(str2, Integer.valueOf(i));
                            }
                        }
                    }
                }
                // An empty result is swapped for the shared MapHolder.EMPTY instead of the fresh
                // map.
                return linkedHashMap.isEmpty() ? MapHolder.EMPTY : linkedHashMap;
            }
            case 8: {
                BaseGridFragment baseGridFragment = (BaseGridFragment) arg0;
                // 21 is KeyEvent.KEYCODE_DPAD_LEFT: left targets the first position, and every
                // other key targets the last.
                boolean z = ((KeyEvent) arg1).getKeyCode() == 21;
                Adapter gridViewAdapter = baseGridFragment.getGridView().getAdapter();
                if (gridViewAdapter != null) {
                    // With 5 items, left gives target 0 and any other key gives 4; with 0 items
                    // the last index is -1.
                    int itemCount = gridViewAdapter.getItemCount() - 1;
                    int i2 = z ? 0 : itemCount;

                    // When the fragment reports no selection, the grid only moves its selection to
                    // the target and no item moves.
                    if (baseGridFragment.getSelectedPosition() == -1) {
                        baseGridFragment.getGridView().setSelectedPosition(i2);
                    } else {
                        int selectedPosition = baseGridFragment.getGridView().getSelectedPosition();
                        // Otherwise the grid's selected item moves only if it differs from the
                        // target and canSwapItems allows it; e.g. selected 2 with left notifies a
                        // move from 2 to 0, while selected 0 with left does nothing.
                        if (selectedPosition != -1 && selectedPosition != i2 && baseGridFragment.canSwapItems(selectedPosition, i2)) {
                            VerticalGridView verticalGridView = baseGridFragment.getGridView();
                            // Running item animations are ended before the move is notified, and
                            // only when child layout animation is on and an animator is set.
                            if (verticalGridView.isChildLayoutAnimated() && (itemAnimator = verticalGridView.getItemAnimator()) != null) {
                                itemAnimator.endAnimations();
                            }
                            Adapter innerAdapter = baseGridFragment.getGridView().getAdapter();
                            if (innerAdapter != null) {
                                // This only notifies the adapter of the move; no list is reordered
                                // in this method.
                                innerAdapter.notifyItemMoved(selectedPosition, i2);
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                BaseFragment vodDetailsFragment2 = (VodDetailsFragment2) arg0;
                ImageView imageView = (ImageView) arg1;
                ChainSlot[] chainSlots = VodDetailsFragment2.chainSlots;
                // The image view's load is cleared only while the fragment still has its view.
                if (vodDetailsFragment2.getView() != null) {
                    RequestManager requestBuilderMy = Glide.with(vodDetailsFragment2);
                    requestBuilderMy.getClass();
                    requestBuilderMy.clear(imageView);
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                ChannelViewHolder channelViewHolder = (ChannelViewHolder) arg0;
                PlayerChannel channelItem = (PlayerChannel) arg1;
                channelViewHolder.bindTitle(channelItem, true, true);
                return UnitValue.INSTANCE;
            }
            case 11: {
                PlayerHostFragment playerHostFragment = (PlayerHostFragment) arg0;
                KeyEvent keyEvent = (KeyEvent) arg1;
                ChainSlot[] delegatedProperties = PlayerHostFragment.delegatedProperties;
                // 19 to 22 are the D-pad up, down, left and right key codes; each picks the
                // matching neighbour view kept in the ScreenFocusData tag on the selected player's
                // container.
                int keyCode = keyEvent.getKeyCode();
                // If no player fragment matches the selected id, or its container view is not
                // found in the binding's root, the case ends with no change.
                PlayerFragment findPlayerFragment = playerHostFragment.findPlayerFragment(playerHostFragment.selectedPlayerId);
                // i3 stays 0 when the key is not a D-pad direction, when the tag is not
                // ScreenFocusData, or when that side's neighbour is null; 0 means no neighbour.
                int i3 = 0;
                if (findPlayerFragment != null) {
                    View findViewById = playerHostFragment.getBinding().root.findViewById(findPlayerFragment.getContainerId());
                    if (findViewById != null) {
                        switch (keyCode) {
                            case 19: {
                                Object tag8 = findViewById.getTag();
                                if (tag8 instanceof ScreenFocusData) {
                                    screenFocusData = (ScreenFocusData) tag8;
                                    tag = screenFocusData;
                                } else {
                                    screenFocusData = null;
                                    tag = null;
                                }
                                if (tag != null) {
                                    View view = screenFocusData.topContainer;
                                    if (view != null) {
                                        i3 = view.getId();
                                    }
                                }
                                break;
                            }
                            case 21: {
                                Object tag9 = findViewById.getTag();
                                if (tag9 instanceof ScreenFocusData) {
                                    screenFocusData = (ScreenFocusData) tag9;
                                    tag = screenFocusData;
                                } else {
                                    screenFocusData = null;
                                    tag = null;
                                }
                                if (tag != null) {
                                    View view = screenFocusData.leftContainer;
                                    if (view != null) {
                                        i3 = view.getId();
                                    }
                                }
                                break;
                            }
                            case 20:
                                Object tag7 = findViewById.getTag();
                                if (tag7 instanceof ScreenFocusData) {
                                    screenFocusData = (ScreenFocusData) tag7;
                                    tag = screenFocusData;
                                } else {
                                    screenFocusData = null;
                                    tag = null;
                                }
                                if (tag != null) {
                                    View view = screenFocusData.bottomContainer;
                                    if (view != null) {
                                        i3 = view.getId();
                                    }
                                }
                                break;
                            case 22: {
                                Object tag6 = findViewById.getTag();
                                if (tag6 instanceof ScreenFocusData) {
                                    screenFocusData = (ScreenFocusData) tag6;
                                    tag = screenFocusData;
                                } else {
                                    screenFocusData = null;
                                    tag = null;
                                }
                                if (tag != null) {
                                    View view = screenFocusData.rightContainer;
                                    if (view != null) {
                                        i3 = view.getId();
                                    }
                                }
                                break;
                            }
                        }
                        // A neighbour found through the tag becomes the selected player, keyed by
                        // its view id.
                        if (i3 != 0) {
                            playerHostFragment.setSelectedPlayer(i3);
                        } else if (playerHostFragment.selectedPlayerId == playerHostFragment.enlargedPlayerId) {
                            int id2 = 0;
                            if (keyCode != 21) {
                                if (keyCode == 22) {
                                    BaseFragment findAdjacentPlayer2 = playerHostFragment.findAdjacentPlayer(findPlayerFragment, false);
                                    if (findAdjacentPlayer2 != null) {
                                        id2 = findAdjacentPlayer2.getContainerId();
                                    }
                                }
                            } else {
                                BaseFragment findAdjacentPlayer = playerHostFragment.findAdjacentPlayer(findPlayerFragment, true);
                                if (findAdjacentPlayer != null) {
                                    id2 = findAdjacentPlayer.getContainerId();
                                }
                            }
                            // id2 stays 0 for up, down or when there is no adjacent player, and
                            // then nothing changes.
                            if (id2 != 0) {
                                playerHostFragment.enlargedPlayerId = id2;
                                playerHostFragment.setSelectedPlayer(id2);
                                playerHostFragment.animateOverlays(false, true);
                                return UnitValue.INSTANCE;
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                kotlin.text.Regex charsetHolder = (kotlin.text.Regex) arg0;
                String str4 = (String) arg1;
                // find(0) resets the matcher and searches from the start of the input; the first
                // match is wrapped together with the input, and no match gives null.
                Matcher matcher = charsetHolder.toPattern().matcher(str4);
                if (matcher.find(0)) {
                    return new RegexMatchResults(matcher, str4);
                }
                return null;
            }
            case 13: {
                BaseFragment vodDetailsFragment = (VodDetailsFragment) arg0;
                ImageView imageView2 = (ImageView) arg1;
                ChainSlot[] slots = VodDetailsFragment.slots;
                // The image view's load is cleared only while the fragment still has its view.
                if (vodDetailsFragment.getView() != null) {
                    RequestManager requestBuilderMy2 = Glide.with(vodDetailsFragment);
                    requestBuilderMy2.getClass();
                    requestBuilderMy2.clear(imageView2);
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                SwitchFunction networkState = (SwitchFunction) arg0;
                ConnectivityManager connectivityManager = (ConnectivityManager) arg1;
                // The registry's static lock guards the listener set and the callback fields
                // together, so they change as one step.
                synchronized (CallbackRegistry.lock) {
                    // remove fun from listeners; if it was present and no fun left, unregister network callback
                    if (CallbackRegistry.listeners.remove(networkState) && CallbackRegistry.listeners.isEmpty()) {
                        BrandType instance = BrandType.getInstance();
                        int defaultTag = DefaultValues.tag;
                        instance.getClass();
                        // The shared network callback is unregistered only when the last listener
                        // has gone; the pending fields are then cleared and registered reset to
                        // false, so the registry reads as unregistered.
                        connectivityManager.unregisterNetworkCallback(CallbackRegistry.callback);
                        CallbackRegistry.pendingCallback = null;
                        CallbackRegistry.pendingHandle = null;
                        CallbackRegistry.registered = false;
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                ProgramRowHolder programRowHolder = (ProgramRowHolder) arg0;
                ChannelRowModel epgTitleItem = (ChannelRowModel) arg1;
                // Boolean.TRUE is passed boxed, as bindTitle's second parameter takes an object
                // rather than a primitive.
                programRowHolder.bindTitle(epgTitleItem, Boolean.TRUE);
                return UnitValue.INSTANCE;
            }
            default: {
                BaseFragment tvGuideChannelsFragment = (TvGuideChannelsFragment) arg0;
                FlashingFrameView flashingFrameView = (FlashingFrameView) arg1;
                // 8 is View.GONE. The frame is hidden only while the fragment has its view and no
                // flashing animation is attached.
                if (tvGuideChannelsFragment.getView() != null && flashingFrameView.animator == null) {
                    flashingFrameView.setVisibility(8);
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * okhttp's reader applies the peer's settings: merged over the previous ones, stored, the
     * listener told, the ack written (a failed write fails the connection) and each stream's
     * write window moved by the change of the initial window size. The library's public
     * ReaderRunnable.applyAndAckSettings does exactly this (false: merge, not replace).
     */
    private final Object applySettings() {
        Http2Connection.ReaderRunnable connectionHolder = (Http2Connection.ReaderRunnable) this.arg0;
        Settings http2Settings = (Settings) this.arg1;
        connectionHolder.applyAndAckSettings(false, http2Settings);
        return UnitValue.INSTANCE;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at run time and the original
        // throwable, checked or not, propagates; the declared RuntimeException return only lets
        // callers write throw rethrow(e).
        throw (T) thrown;
    }
}
