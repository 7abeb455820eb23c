/*
 * Adapts one target object to many callback, provider and listener interfaces. Each instance holds
 * an integer kind and an untyped target, and most methods cast the target to the type they need
 * and forward to it, so calling a method whose type does not match the target fails with a
 * ClassCastException. The kind is read only by the int constructor, which picks a default target
 * for kinds 14 and 21, and by onBoundsChanged, which picks the fragment type. Header building
 * chains two instances: the outer kind-21 wrapper holds an inner wrapper whose target lazily
 * becomes a multimap builder, which addHeader fills. Other methods bridge cookie saving and
 * loading to a CookieHandler, try connection plans until one succeeds, and report a one-segment
 * DASH index.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.leanback.widget.GuidedActionsStylist;
import androidx.media3.exoplayer.dash.DashSegmentIndex;
import androidx.media3.exoplayer.dash.manifest.RangedUri;
import androidx.media3.exoplayer.upstream.Loader;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.driver.SupportSQLiteConnection;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.common.collect.ImmutableListMultimap;
import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.proto.Keyset;
import com.jkqyt.tivi.R;
import com.parse.ParseException;
import com.parse.RequestPasswordResetCallback;
import com.parse.ParseUser;
import com.parse.ui.login.ParseLoginActivity;

import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.internal.HostnamesKt;
import okhttp3.internal.Util;
import okhttp3.internal.platform.Platform;

import retrofit2.Response;


import java.io.IOException;
import java.io.StringWriter;
import java.net.CookieHandler;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;

import javax.inject.Provider;

public final class TypedWrapper
        implements SelectionListener,
        ResultCallback9, ManifestListener, Callback3, LayoutHelper, RectCallback, Tracker,
        MenuBuilder.Callback, Provider, ControllerProvider, RequestPasswordResetCallback,
        BiFunction, DashSegmentIndex, TaskSource {

    /**
     * Only the int constructor and onBoundsChanged act on this value; the other constructors set
     * it to 16 or 29.
     */
    public int kind;
    /**
     * Untyped delegate: its real type must match the method called, since each method casts it
     * without checking.
     */
    public Object target;

    /**
     * Wraps an existing target unchanged; onResult uses kind 0 to wrap a KeyCallback passed to
     * setSelectedPosition.
     */
    public TypedWrapper(int i, Object t) {
        kind = i;
        target = t;
    }

    /**
     * Kind 14 gets a PageData(4), and kind 21 gets an inner kind-2 wrapper whose own target stays
     * null until addHeaderValue creates the builder; any other kind leaves target null.
     */
    public TypedWrapper(int i) {
        kind = i;
        switch (i) {
            case 14:
                target = new PageData(4);
                break;
            case 21:
                target = new TypedWrapper(2);
                break;
        }
    }

    /**
     * Kind 16 takes over the value held by the given TypedWrapper2.
     */
    public TypedWrapper(TypedWrapper2 t1) {
        kind = 16;
        target = t1.value;
    }

    /**
     * Kind 29 owns a cached-style pool: no core threads, no upper limit, idle threads end after 60
     * seconds, and the SynchronousQueue hands each task straight to a thread, starting a new one
     * when none is idle.
     */
    public TypedWrapper(NamedThreadFactory t1) {
        kind = 29;
        target = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS, new SynchronousQueue<>(), t1);
    }

    /**
     * this(21) must run first so that target holds the inner wrapper that addHeader forwards to.
     * Headers go in as User-Agent, CSeq, then Session only when one is given; sequence 3 gives a
     * CSeq of "3". userAgent must not be null, since addHeader trims it.
     */
    public TypedWrapper(int sequence, String userAgent, String session) {
        this(21);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(sequence));
        if (session != null)
            addHeader("Session", session);
    }

    /**
     * Ignores the first argument and maps the second through the target Mapper.
     */
    @Override
    public Object apply(Object first, Object second) {
        return ((Mapper) target).apply(second);
    }

    /**
     * Load starts are not tracked.
     */
    @Override
    public void onLoadStarted(
            IoRunnable task, long startMs, long durationMs, boolean flag) {
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) target).getChildAt(index);
    }

    /**
     * End edge of a child including its decoration and right margin; a decorated right of 300 with
     * a margin of 16 gives 316.
     */
    @Override
    public int getDecoratedEnd(View view) {
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) target).getDecoratedRight(view) + lp.rightMargin;
    }

    /**
     * Only a checked item moves the PageData page index; an uncheck only touches the target
     * through getClass.
     */
    public void setCheckedAt(int index, boolean checked) {
        if (checked) {
            ((PageData) target).setPageIndex(index);
        } else {
            ((PageData) target).getClass();
        }
    }

    /**
     * The DASH index describes a single segment: number 0, one segment, start time 0, the period
     * duration as its length, and the target RangedUri as its URL.
     */
    @Override
    public long getSegmentNum(long first, long second) {
        return 0;
    }

    /**
     * Turns each cookie into its Set-Cookie header form and passes them all to the CookieHandler
     * under the request URI. An IOException is logged through Platform instead of being thrown, so
     * the response goes on.
     */
    @Override
    public void saveFromResponse(HttpUrlParts url, List cookies) {
        ArrayList list = new ArrayList();
        Iterator it = cookies.iterator();
        while (it.hasNext()) {
            CookieEntry element = (CookieEntry) it.next();
            list.add(element.toSetCookie(true));
        }
        // All cookies share one header key, so the handler sees a single list.
        Map headers = Collections.singletonMap("Set-Cookie", list);
        try {
            ((CookieHandler) target).put(url.toUri(), headers);
        } catch (IOException e) {
            Platform log = Platform.get();
            HttpUrl.Builder builder;
            // A URL that HttpUrl cannot parse yields no builder instead of an exception, so the
            // log call is still reached.
            try {
                builder = HttpUrl.get(url.url).newBuilder("/...");
            } catch (IllegalArgumentException ignored) {
                builder = null;
            }
            if (builder != null) {
                builder.build();
            }
            log.log("Saving cookies failed for " + url, 5, e);
        }
    }

    /**
     * Asks the CookieHandler for the request URI's headers and parses each value under Cookie or
     * Cookie2, case-insensitive, into cookies for the request's canonical host and path "/". An
     * IOException is logged and gives an empty list. A name or value that is not trimmed, or a
     * host that cannot be canonicalized, calls Checks.fail and then returns null.
     */
    @Override
    public List loadForRequest(HttpUrlParts url) {
        EmptyList empty = EmptyList.INSTANCE;
        HttpUrl.Builder builder = null;
        Map<String, List<String>> headers;
        try {
            // No request headers are passed to the handler.
            headers = ((CookieHandler) target).get(url.toUri(), Collections.emptyMap());
        } catch (IOException e) {
            Platform log = Platform.get();
            try {
                HttpUrl.Builder candidate = HttpUrl.get(url.url).newBuilder("/...");
                builder = candidate;
            } catch (IllegalArgumentException ignored) {
            }
            if (builder != null) {
                builder.build();
            }
            log.log("Loading cookies failed for " + url, 5, e);
            return empty;
        }
        // Stays null until a matching header value appears, so no cookie headers gives the shared
        // empty list.
        List cookies = null;
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            String key = entry.getKey();
            List<String> value = entry.getValue();
            // Skips headers other than Cookie and Cookie2, and ones with an empty value list.
            if (!"Cookie".equalsIgnoreCase(key) && !"Cookie2".equalsIgnoreCase(key) || value.isEmpty()) {
                continue;
            }
            for (String header : value) {
                if (cookies == null) {
                    cookies = new ArrayList<>();
                }
                ArrayList parsed = new ArrayList<>();
                int length = header.length();
                int end;
                // Walks pairs split on ';' or ','. For "a=1; b=\"x\"" the first pass ends at the
                // ';' and gives a with 1, and the second gives b with x once the quotes are
                // removed.
                for (int pos = 0; pos < length; pos = end + 1) {
                    end = Util.delimiterOffset(header, ";,", pos, length);
                    // delimiterOffset returns end when no '=' is found, so a bare name gets an
                    // empty value.
                    int equalsSign = Util.delimiterOffset(header, '=', pos, end);
                    String name = Util.trimSubstring(header, pos, equalsSign);
                    // Names that start with $ are skipped instead of becoming cookies.
                    if (!StringChecks.startsWith(name, "$", false)) {
                        String cookieValue;
                        if (equalsSign < end) {
                            equalsSign++;
                            cookieValue = Util.trimSubstring(header, equalsSign, end);
                        } else {
                            cookieValue = "";
                        }
                        // Strip surrounding quotes from the value
                        if (StringChecks.startsWith(cookieValue, "\"", false)
                                && StringChecks.endsWith(cookieValue, "\"", false)
                                && cookieValue.length() >= 2) {
                            // The length check keeps a lone quote character from becoming
                            // substring(1, 0), which would throw.
                            cookieValue = cookieValue.substring(1, cookieValue.length() - 1);
                        }
                        // Trimmed again after unquoting, so spaces just inside the quotes are
                        // dropped as well.
                        String trimmedValue = StringsKt.trim((CharSequence) cookieValue).toString();
                        if (!Equality.areEqual(StringsKt.trim((CharSequence) name).toString(), name)) {
                            Checks.fail("name is not trimmed");
                            return null;
                        }
                        if (!Equality.areEqual(StringsKt.trim((CharSequence) trimmedValue).toString(), trimmedValue)) {
                            Checks.fail("value is not trimmed");
                            return null;
                        }
                        String host = url.host();
                        // toCanonicalHost gives null for a host it cannot parse, which ends the
                        // whole load.
                        String domain = HostnamesKt.toCanonicalHost(host);
                        if (domain == null) {
                            Checks.fail("unexpected domain: ".concat(host));
                            return null;
                        }
                        // Every cookie gets the same fixed expiry constant, the canonical host as
                        // domain, path "/", all four flags false and no extra value.
                        parsed.add(new CookieEntry(name, trimmedValue, 253402300799999L, domain, "/",
                                false, false, false, false, null));
                    }
                }
                // Cookies from one header value are added only after that whole value has been
                // parsed.
                cookies.addAll(parsed);
            }
        }
        if (cookies != null) {
            // Callers get a read-only view of the list.
            return Collections.unmodifiableList(cookies);
        }
        return empty;
    }

    /**
     * Width minus right padding; a width of 1080 with padding 24 gives 1056.
     */
    @Override
    public int getEnd() {
        RecyclerView.LayoutManager range = (RecyclerView.LayoutManager) target;
        return range.getWidth() - range.getPaddingRight();
    }

    @Override
    public void onSelected(RecyclerView.ViewHolder viewHolder) {
        GuidedActionsStylist.ViewHolder holder = (GuidedActionsStylist.ViewHolder) viewHolder;
        // An action edited in place opens its editor. Otherwise the row is shown expanded.
        if (holder.getAction().hasEditableActivatorView()) {
            ((KeyCallback) target).applySelection(holder, true, true);
        } else {
            ((KeyCallback) target).applyState(holder, true);
        }
    }

    /**
     * Tries connection plans from the ResponseQueue until one succeeds or the call is canceled. A
     * plan that is not ready connects TCP, then TLS only if TCP neither failed nor gave a
     * follow-up plan; a follow-up plan is pushed to the front of deferredPlans before the loop
     * goes on. The first IOException is kept, later ones are added to it as suppressed, and it is
     * thrown once hasNext reports nothing left to try.
     */
    @Override
    public ConnectionController getController() {
        try {
            IOException firstFailure = null;
            while (!((ResponseQueue) target).call.canceled) {
                try {
                    Plan plan = ((ResponseQueue) target).nextPlan();
                    if (!plan.isReady()) {
                        ConnectResult result = plan.connectTcp();
                        if (result.nextPlan == null && result.throwable == null) {
                            result = plan.connectTls();
                        }
                        Plan nextPlan = result.nextPlan;
                        Throwable failure = result.throwable;
                        if (failure != null) {
                            // An IOException thrown here lands in the catch below and counts as
                            // one failed attempt; any other throwable goes to the outer catch.
                            throw failure;
                        }
                        if (nextPlan != null) {
                            ((ResponseQueue) target).deferredPlans.addFirst(nextPlan);
                            continue;
                        }
                    }
                    // A plan that was ready, or that has now connected fully, completes the
                    // attempt.
                    return plan.handleSuccess();
                } catch (IOException e) {
                    if (firstFailure == null) {
                        firstFailure = e;
                    } else {
                        ExceptionsKt.addSuppressed(firstFailure, e);
                    }
                    if (!((ResponseQueue) target).hasNext(null)) {
                        throw firstFailure;
                    }
                }
            }
            // Reached only when the call is canceled.
            IoErrors.fail("Canceled");
            return null;
        } catch (Throwable thrown) {
            // Rethrows anything, checked IOExceptions included, even though this method declares
            // no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The kind picks the fragment: 11 a VodBrowserFragment, 17 a RecordingsFragment, any other
     * kind a SeriesListFragment. Each acts only while its root view exists, the index is 130 and
     * the rect is null.
     */
    @Override
    public void onBoundsChanged(int index, Rect rect) {
        switch (kind) {
            case 11:
                VodBrowserFragment vodBrowserFragment = (VodBrowserFragment) target;
                if (vodBrowserFragment.rootView != null && index == 130 && rect == null) {
                    // Focus goes to the initial item when a current or view-model category is set,
                    // else to the categories list when the arguments name a category, else to the
                    // movies grid.
                    if ((vodBrowserFragment.currentCategory == null
                            ? vodBrowserFragment.getViewModel().selected
                            : vodBrowserFragment.currentCategory) != null) {
                        vodBrowserFragment.requestInitialFocus();
                    } else if (vodBrowserFragment.getArgs().categoryId != null) {
                        vodBrowserFragment.getBinding().categoriesView.requestFocus();
                    } else {
                        vodBrowserFragment.getBinding().moviesView.requestFocus();
                    }
                }
                break;
            case 17:
                RecordingsFragment recordingsFragment = (RecordingsFragment) target;
                if (recordingsFragment.rootView != null && index == 130) {
                    if (rect == null) {
                        recordingsFragment.reload();
                    }
                }
                break;
            default:
                SeriesListFragment seriesListFragment = (SeriesListFragment) target;
                if (seriesListFragment.rootView != null && index == 130 && rect == null) {
                    seriesListFragment.getBinding().gridView.requestFocus();
                }
                break;
        }
    }

    @Override
    public boolean isExplicit() {
        return true;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

    /**
     * Resumes the waiting coroutine with a failure result that holds the error.
     */
    @Override
    public void onFailure(Throwable error) {
        ((Continuation) target).resumeWith(ResultKt.createFailure(error));
    }

    @Override
    public int getStart() {
        return ((RecyclerView.LayoutManager) target).getPaddingLeft();
    }

    /**
     * The whole Response is passed as the resume value; its status is not checked here.
     */
    @Override
    public void onResponse(AsyncRequest request, Response response) {
        ((Continuation) target).resumeWith(response);
    }

    /**
     * Cancellations are not tracked.
     */
    @Override
    public void onLoadCancledDash(
            IoRunnable task, long startMs, long durationMs, int count) {
    }

    @Override
    public long getTimeUs(long value) {
        return 0;
    }

    /**
     * Always one segment, matching the single RangedUri.
     */
    @Override
    public long getAvailableSegmentCount(long first, long second) {
        return 1;
    }

    /**
     * Handles the password reset result only while the host activity is still alive, so a late
     * callback does nothing. The dialog is dismissed before either branch.
     */
    @Override
    public void done(ParseException e) {
        LoginHost host = (LoginHost) target;
        Activity activity = host.getHostActivity();
        if (activity != null && !activity.isDestroyed()) {
            ParseLoginActivity loginActivity = host.loginActivity;
            if (loginActivity != null) {
                Dialog dialog = loginActivity.ˊˌˊ;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            if (e == null) {
                // On success the form is hidden but keeps its space, since 4 is View.INVISIBLE,
                // and the host is marked completed.
                host.statusText.setText(R.string.str004e);
                host.formView.setVisibility(4);
                host.actionButton.setText(R.string.str0050);
                host.completed = true;
                return;
            }
            int code = e.getCode();
            // Every failure first shows this message, then one of two errors below.
            host.showMessage(R.string.str005f);
            // Codes 125, 205 and 101 share one message. Any other code shows a general error, and
            // 209 (an invalid session token) also logs the user out, which clears the session.
            if (code != 125 && code != 205 && code != 101) {
                host.showError(R.string.str0052);
                if (code == 209) {
                    ParseUser.logOut();
                }
                return;
            }
            host.showError(R.string.str004a);
        }
    }

    @Override
    public Loader.LoadErrorAction onLoadError(
            IoRunnable task, long startMs, long durationMs, IOException error, int errorCount) {
        ((DelegatingSource) target).upstream.onAudioSinkError(error);
        // The error is forwarded, and the load is not retried.
        return Loader.DONT_RETRY;
    }

    /**
     * Start edge including decoration and left margin; a decorated left of 40 with a margin of 8
     * gives 32.
     */
    @Override
    public int getDecoratedStart(View view) {
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) target).getDecoratedLeft(view) - lp.leftMargin;
    }

    @Override
    public long getFirstSegmentNum() {
        return 0;
    }

    /**
     * With no listener the item is reported as not handled.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        PopupMenu.OnMenuItemClickListener menuClickListener = (PopupMenu.OnMenuItemClickListener) ((ContextPopupMenu) target).listener;
        if (menuClickListener != null) {
            return menuClickListener.onMenuItemClick(item);
        } else {
            return false;
        }
    }

    /**
     * Forwards the click, then either collapses an expanded primary holder or, for a spinner
     * action, selects that action's row.
     */
    @Override
    public void onResult(ActionDescriptor descriptor) {
        Dispatcher dispatcher = (Dispatcher) target;
        dispatcher.onItemClicked(descriptor);
        KeyCallback keyCallback = dispatcher.primaryHolder;
        if (keyCallback.isExpanded()) {
            if (keyCallback != null && keyCallback.recyclerView != null) {
                keyCallback.collapseAction(true);
            }
        } else {
            // getClass here only forces a null check on the descriptor.
            descriptor.getClass();
            if (descriptor.isSpinner()) {
                keyCallback = dispatcher.primaryHolder;
                // The row is selected only while the holder is neither expanding nor expanded, and
                // only if the action is still in the items list, because indexOf gives -1 for a
                // missing one.
                if (!keyCallback.isInExpandTransition()) {
                    if (!keyCallback.isExpanded()) {
                        int index = dispatcher.items.indexOf(descriptor);
                        if (index >= 0) {
                            keyCallback.recyclerView.setSelectedPosition(index, new TypedWrapper(0, keyCallback));
                        }
                    }
                }
            }
        }
    }

    /**
     * The key is trimmed and then normalized, and the value trimmed, before they reach the inner
     * wrapper's builder; target must be that inner wrapper, as the kind-21 constructor sets up.
     */
    public void addHeader(String s, String value) {
        ((TypedWrapper) target).addHeaderValue(TvgSource2.normalizeKey(s.trim()), value.trim());
    }

    /**
     * Splits each line at its first colon plus one optional space, so "CSeq: 2" gives CSeq and 2,
     * "X: a:b" keeps "a:b" as the value, and a line with no colon is skipped.
     */
    public void addHeaderLines(List list) {
        for (int i = 0; i < list.size(); i++) {
            String[] pair = ((String) list.get(i)).split(":\\s?", 2);
            if (pair.length == 2) {
                addHeader(pair[0], pair[1]);
            }
        }
    }

    @Override
    public long getSegmentCount(long value) {
        return 1;
    }

    @Override
    public ResponseQueue getQueue() {
        return (ResponseQueue) target;
    }

    @Override
    public boolean isEmpty2() {
        return false;
    }

    /**
     * Every segment number maps to the same RangedUri.
     */
    @Override
    public RangedUri getSegmentUrl(long value) {
        return (RangedUri) target;
    }

    /**
     * No next-segment time is reported; the value is Long.MIN_VALUE + 1.
     */
    @Override
    public long getNextSegmentAvailableTimeUs(long first, long second) {
        return -9223372036854775807L;
    }

    /**
     * The single segment spans the whole period, so its duration is the second argument, the
     * period duration.
     */
    @Override
    public long getDurationUs(long first, long second) {
        return second;
    }

    /**
     * Builds a fresh handle from the keyset builder on each call; synchronized on this wrapper so
     * builds do not overlap.
     */
    public synchronized KeysetHandle createCipher() throws GeneralSecurityException {
        return CleartextKeysetHandle.fromKeyset(((Keyset.Builder) target).build());
    }

    /**
     * Detaches the adapter's view holder and clears the child's animation before the view is
     * removed; an index with no child goes straight to removeViewAt.
     */
    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) target;
        View child = recyclerView.getChildAt(index);
        if (child != null) {
            RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && vh != null) {
                adapter.onViewDetachedFromWindow(vh);
            }
            child.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    public void addHeaderValue(String name, String value) {
        // The builder is created lazily on the first header; it rejects a null name or value.
        if (target == null) {
            target = ImmutableListMultimap.builder();
        }
        ((ImmutableListMultimap.Builder) target).put(name, value);
    }

    @Override
    public AppDatabase pollTask(String name) {
        // Each call opens a connection on the writable database and wraps it.
        return AppDatabaseConnection.wrap(new SupportSQLiteConnection(((SupportSQLiteOpenHelper) target).getWritableDatabase()));
    }

    public ImmutableListMultimap snapshot() {
        // A missing builder gives the shared empty multimap.
        if (target == null) {
            return ImmutableListMultimap.of();
        }
        return ((ImmutableListMultimap.Builder) target).build();
    }

    /**
     * Wraps the GroupItem from the nested provider in a new ItemWrapper on each call.
     */
    @Override
    public Object get() {
        GroupItem group = (GroupItem) ((GroupListener) target).get();
        return new ItemWrapper(group);
    }

    /**
     * Writes obj as text using the registry's adapters and frozen flag. An IOException stops the
     * write, and whatever was written so far is returned.
     */
    public String serialize(Object obj) {
        StringWriter writer = new StringWriter();
        try {
            TypeAdapterRegistry defaults = (TypeAdapterRegistry) target;
            TypeWriter jsonWriter = new TypeWriter(
                    writer, defaults.deserializers, defaults.serializers,
                    defaults.fallbackAdapter, defaults.frozen);
            jsonWriter.write(obj);
            jsonWriter.finish();
            jsonWriter.out.flush();
        } catch (IOException ignored) {
        }
        return writer.toString();
    }

    /**
     * Once the manifest loads, NativeBridge.initialized is read under its lock. If it is not set,
     * an IOException wrapping a ConcurrentModificationException goes to the upstream error sink;
     * otherwise the position is reset.
     */
    @Override
    public void onManifestLoaded(IoRunnable task, long startMs, long durationMs) {
        DelegatingSource delegatingSource = (DelegatingSource) target;
        boolean isInitialized;
        synchronized (NativeBridge.stateLock) {
            isInitialized = NativeBridge.initialized;
        }
        if (!isInitialized) {
            IOException exception = new IOException(new ConcurrentModificationException());
            delegatingSource.upstream.onAudioSinkError(exception);
        } else {
            delegatingSource.resetPosition();
        }
    }

    @Override
    public long getFirstAvailableSegmentNum(long first, long second) {
        return 0;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
