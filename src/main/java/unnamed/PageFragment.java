package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of the player's controls (media3 PlayerControlView's settings window, whose pieces
 * the project copies: ClickDispatcher 7 to 10, PageListAdapter, DialogButtonListener): the player
 * they set (pinMarker), the main list (playback speed, audio track) with the text under each
 * entry, the popup the lists show in, the audio and text track lists, the subtitle button's two
 * states and the full-screen state.
 */
public class PageFragment extends FrameLayout {
    /** The player the settings act on; null while none is attached. */
    public Player pinMarker;
    public final Sections sectionHolder;
    public final RecyclerView settingsView;
    public final PopupWindow dialog;
    public final ContentAction contentAction;
    /** The audio tracks (PageListAdapter view type 0). */
    public final PageListAdapter adapter;
    /** The text tracks (view type 1), whose choice the subtitle button shows. */
    public final PageListAdapter textAdapter;
    /** What the popup drops from. */
    public View anchor;
    public final ImageView toggleView;
    public final Drawable onIcon;
    public final Drawable offIcon;
    public final String onDescription;
    public final String offDescription;
    public boolean expanded;

    public PageFragment(Context context) {
        this(context, null);
    }

    public PageFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.sectionHolder = new Sections(this);
        this.contentAction = new ContentAction(this);
        this.adapter = new PageListAdapter(this, 0);
        this.textAdapter = new PageListAdapter(this, 1);
        this.settingsView = new RecyclerView(context);
        this.settingsView.setLayoutManager(new LinearLayoutManager(context));
        this.settingsView.setAdapter(this.sectionHolder);
        this.dialog = new PopupWindow(this.settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.onIcon = context.getDrawable(androidx.media3.ui.R.drawable.exo_ic_subtitle_on);
        this.offIcon = context.getDrawable(androidx.media3.ui.R.drawable.exo_ic_subtitle_off);
        this.onDescription = context.getString(androidx.media3.ui.R.string.exo_controls_cc_enabled_description);
        this.offDescription = context.getString(androidx.media3.ui.R.string.exo_controls_cc_disabled_description);
        this.toggleView = new ImageView(context);
        this.toggleView.setImageDrawable(this.offIcon);
        this.toggleView.setContentDescription(this.offDescription);
        addView(this.toggleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.anchor = this;
    }

    /** The full-screen state, which the full-screen button flips (ClickDispatcher 7). */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Shows list in the popup, dropping from anchor. */
    public void showMenu(RecyclerView.Adapter list, View anchor) {
        this.settingsView.setAdapter(list);
        this.dialog.showAsDropDown(anchor);
    }

    /** Reads the player's tracks and speed again into the lists (the player's state changed). */
    public void reload() {
        Player player = this.pinMarker;
        List audio = new ArrayList();
        List text = new ArrayList();
        String[] values = (String[]) this.sectionHolder.values;
        values[0] = ContentAction.label(player != null ? player.getPlaybackParameters().speed : 1f);
        values[1] = getResources().getString(androidx.media3.ui.R.string.exo_track_selection_auto);
        if (player != null && player.isCommandAvailable(Player.COMMAND_GET_TRACKS)) {
            Tracks tracks = player.getCurrentTracks();
            List<Tracks.Group> groups = tracks.getGroups();
            for (int g = 0; g < groups.size(); g++) {
                Tracks.Group group = groups.get(g);
                int type = group.getType();
                if (type != C.TRACK_TYPE_AUDIO && type != C.TRACK_TYPE_TEXT) {
                    continue;
                }
                for (int t = 0; t < group.length; t++) {
                    if (!group.isTrackSupported(t)) {
                        continue;
                    }
                    Format format = group.getTrackFormat(t);
                    String name = format.label != null ? format.label : format.language != null ? format.language
                            : getResources().getString(androidx.media3.ui.R.string.exo_track_unknown);
                    ListItem4 item = new ListItem4(tracks, g, t, name);
                    if (type == C.TRACK_TYPE_AUDIO) {
                        audio.add(item);
                        if (group.isTrackSelected(t)) {
                            values[1] = name;
                        }
                    } else {
                        text.add(item);
                    }
                }
            }
        }
        this.adapter.items = audio;
        this.adapter.notifyDataSetChanged();
        this.textAdapter.updateItems(Defaults3.listOrEmpty(text));
        this.textAdapter.notifyDataSetChanged();
        this.sectionHolder.notifyDataSetChanged();
    }

    /**
     * The main list: its entries' names and the text under each (values, a String[]: the speed and
     * the audio track chosen).
     */
    public static final class Sections extends RecyclerView.Adapter<PageAction> {
        public final PageFragment page;
        public final Object values = new String[]{"", ""};

        public Sections(PageFragment page) {
            this.page = page;
        }

        @Override
        public PageAction onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PageAction(page, LayoutInflater.from(parent.getContext()).inflate(R.layout.layout0041, parent, false));
        }

        @Override
        public void onBindViewHolder(PageAction holder, int position) {
            int name = position == 0 ? androidx.media3.ui.R.string.exo_controls_playback_speed
                    : androidx.media3.ui.R.string.exo_track_selection_title_audio;
            holder.textView.setText(page.getResources().getString(name) + "\n" + ((String[]) values)[position]);
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
