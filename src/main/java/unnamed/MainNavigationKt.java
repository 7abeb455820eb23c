package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import bolts.Task;

import com.parse.ParseException;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Navigation statics of the main screen: closing screens shown over it and the flags that the
 * screens leave for the main activity.
 */
public final class MainNavigationKt {
    /** Set by settings screens whose change needs the channel lists reloaded when they close. */
    public static boolean pendingRefresh;
    /** Settings page to show again when the user comes back from a system settings screen. */
    public static int selectedPage;

    private MainNavigationKt() {
    }

    public static void setPendingRefresh(boolean value) {
        pendingRefresh = value;
    }

    /**
     * The player menu switched the main screen to the TV guide: no settings page is to be shown
     * again on coming back (a reading from its one caller; the reload flag stays for its screen).
     */
    public static void resetNavigation() {
        selectedPage = 0;
    }

    /**
     * True when the main screen, on coming back to the front, is to reload its player: a settings
     * screen changed what it plays, or the activity was recreated for a new theme.
     */
    public static boolean hasPendingResume() {
        return pendingRefresh;
    }

    /** The main screen took the pending reload on. */
    public static void clearBusy() {
        pendingRefresh = false;
    }

    /**
     * Playback ends on the main screen: every player stops, the multi-view ones beside the one
     * the main screen stopped itself.
     */
    public static void stopPlayback() {
        PlayerFragment.stopAll();
    }

    /**
     * The main screen's playback session: the players whose view exists. The guide asks for it
     * before it adds its own player host, which then joins it.
     */
    public static java.util.List<PlayerFragment> getPlayerSession() {
        return PlayerFragment.sessionPlayers();
    }

    /**
     * Plays channelId of group at the programme window (null: live) in the main screen's player,
     * before the guide opens on it (TvGuideRouteCoroutine's guide route): live by the player's
     * channel play, a window from its archive at the window's start. The group is the guide's
     * selection, which the guide keeps itself; mask is the call's default-argument mask. A
     * reading: no file shows the body.
     */
    public static void loadRemoteData(long channelId, ChannelGroupData group, ActionCallback window, int mask) {
        java.util.List<PlayerFragment> players = getPlayerSession();
        if (players.isEmpty()) {
            return;
        }
        PlayerFragment player = players.get(0);
        if (window == null) {
            player.playChannel(channelId, true, false);
        } else {
            player.restoreCatchup(channelId, window.startSeconds * 1000, "", true);
        }
    }

    /**
     * Closes the overlay that holds fragment: its outermost ancestor shown on the activity is
     * dismissed (a dialog) or removed, together with every screen inside it.
     */
    public static void dismissFragment(Fragment fragment) {
        Fragment top = fragment;
        while (top.getParentFragment() != null) {
            top = top.getParentFragment();
        }
        if (top instanceof DialogFragment) {
            ((DialogFragment) top).dismissAllowingStateLoss();
            return;
        }
        if (!top.isAdded()) {
            return;
        }
        FragmentManager manager = top.getParentFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        manager.beginTransaction().remove(top).commitAllowingStateLoss();
    }

    /**
     * Goes back one screen from fragment: the screen it replaced comes back from the back stack;
     * the first screen of an overlay closes the overlay.
     */
    public static void closeRecordingsScreen(Fragment fragment) {
        if (!fragment.isAdded()) {
            return;
        }
        FragmentManager manager = fragment.getParentFragmentManager();
        if (fragment.getParentFragment() != null && manager.getBackStackEntryCount() > 0) {
            if (!manager.isStateSaved()) {
                manager.popBackStack();
            }
            return;
        }
        dismissFragment(fragment);
    }

    /** A choice made on a screen closes it like the back key. */
    public static void onBackPressed(Fragment fragment) {
        closeRecordingsScreen(fragment);
    }

    /** True when fragment is shown inside the TV guide (a fragment tagged "tv_guide"). */
    public static boolean hasGuideAncestor(Fragment fragment) {
        for (Fragment f = fragment.getParentFragment(); f != null; f = f.getParentFragment()) {
            if ("tv_guide".equals(f.getTag())) {
                return true;
            }
        }
        return false;
    }

    /** True when the activity of fragment shows the TV guide. */
    public static boolean isTvGuideOpen(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return false;
        }
        Fragment guide = activity.getSupportFragmentManager().findFragmentByTag("tv_guide");
        return guide != null && guide.isAdded();
    }

    /**
     * Puts the title of a settings screen at the head of its list, as a TV settings panel shows it:
     * a row above the preferences that scrolls with them. A screen without a title keeps its list.
     */
    public static void applyHeaderLayout(u2c8u1d70 fragment) {
        RecyclerView list = fragment.getListView();
        PreferenceScreen screen = fragment.getPreferenceScreen();
        if (list == null || list.getAdapter() == null || screen == null || TextUtils.isEmpty(screen.getTitle())) {
            return;
        }
        final CharSequence title = screen.getTitle();
        RecyclerView.Adapter<RecyclerView.ViewHolder> header = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                view.setFocusable(false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(title);
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        };
        list.setAdapter(new ConcatAdapter(header, list.getAdapter()));
    }

    /**
     * Waits for a back-end task on the calling thread and hands back its result. Its error comes
     * out as the ParseException the back-end gave (any other as an unchecked exception), as the
     * Parse SDK's own blocking calls do, so callers may catch the one kind they expect.
     */
    public static <T> T awaitResult(Task<T> task) throws ParseException {
        try {
            task.waitForCompletion();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (task.isFaulted()) {
            Exception error = task.getError();
            if (error instanceof ParseException) {
                throw (ParseException) error;
            }
            if (error instanceof RuntimeException) {
                throw (RuntimeException) error;
            }
            throw new RuntimeException(error);
        }
        if (task.isCancelled()) {
            throw new RuntimeException(new CancellationException());
        }
        return task.getResult();
    }

    /** The same for a task of the project's own copy of the tasks library. */
    public static Object awaitResult(unnamed.Task task) throws ParseException {
        synchronized (task.lock) {
            while (!task.completed) {
                try {
                    task.lock.wait();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        if (task.isFaulted()) {
            Exception error = task.getError();
            if (error instanceof ParseException) {
                throw (ParseException) error;
            }
            if (error instanceof RuntimeException) {
                throw (RuntimeException) error;
            }
            throw new RuntimeException(error);
        }
        if (task.isCancelled()) {
            throw new RuntimeException(new CancellationException());
        }
        return task.getResult();
    }

    /**
     * True when fragment is shown inside the recordings screen (a fragment tagged "recordings", as
     * the main screen tags it), where a channel's selection follows its own preview setting.
     */
    public static boolean isRecordingsShowing(Fragment fragment) {
        for (Fragment f = fragment.getParentFragment(); f != null; f = f.getParentFragment()) {
            if ("recordings".equals(f.getTag())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The form of emitter that resumes on its dispatcher (the library's intercepted continuation),
     * so a resume from another thread goes back to the coroutine's own one.
     */
    public static Continuation<Object> interceptContinuation(Continuation emitter) {
        return IntrinsicsKt.intercepted(emitter);
    }

    /**
     * True when fragment has come at least to the lifecycle state of number state (2 created,
     * 3 started): the play mark and the player's focus are set only on a screen that is shown.
     */
    public static boolean shouldShowNavigation(int state, Fragment fragment) {
        return fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.values()[state]);
    }

    /**
     * Where the player with sound (the selected one of a multi-view grid) stands in a programme
     * played from the archive, in epoch seconds: its window's start plus the position within it.
     * Null while it plays live or no player plays; the guide and the player's panel then go by the
     * channels rather than by the programmes.
     */
    public static Long getCurrentPosition(Fragment fragment) {
        for (PlayerFragment player : PlayerFragment.sessionPlayers()) {
            if (player.getMute()) {
                continue;
            }
            ActionCallback window = player.getContentId();
            ExoPlayer exoPlayer = player.getPlayer();
            if (window == null || exoPlayer == null) {
                return null;
            }
            return window.startSeconds + exoPlayer.getCurrentPosition() / 1000L;
        }
        return null;
    }

    /**
     * The player's remote opens the host's channel panel: its programmes when [programs], else its
     * channels, focused when [focused].
     */
    public static void openChannelList(PlayerFragment fragment, boolean programs, boolean focused) {
        PlayerFragment.showPanel(fragment, programs ? 1 : 0, focused, 0);
    }

    /** The player's remote opens the channel panel focused, whose group list picks a group. */
    public static void openGroups(PlayerFragment fragment) {
        PlayerFragment.showPanel(fragment, 0, true, 0);
    }

    /** The player's remote opens the channel panel on the favourites of the playing channel's playlist. */
    public static void openFavorites(PlayerFragment fragment) {
        ChannelForPlayer channel = fragment.getCurrentChannel();
        if (channel != null) {
            new androidx.lifecycle.ViewModelProvider(fragment.requireActivity()).get(ChannelViewModel.class)
                    .selectChannel(channel.id, new ChannelGroupData(ChannelGroupType.FAVORITES, channel.playlistId, 0L));
        }
        PlayerFragment.showPanel(fragment, 0, true, 0);
    }

    /** The player's remote opens the programmes watched lately. */
    public static void openHistory(PlayerFragment fragment) {
        MainScreenNavigation.showHistoryPrograms(fragment);
    }

    /**
     * The player's remote opens the search of TV (scope 2; its action 19 opens the search of all,
     * scope 1) - a reading from the two callers.
     */
    public static void openSearch(PlayerFragment fragment) {
        MainScreenNavigation.selectTab(2, fragment);
    }

    /** The player's remote opens the settings panel, as the player menu's entry does. */
    public static void openSettings(PlayerFragment fragment) {
        fragment.onSettingsClicked();
    }
}
