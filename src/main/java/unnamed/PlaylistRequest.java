package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.GuidanceStylist;

import com.jkqyt.tivi.R;

import java.util.ArrayList;

/**
 * The add-playlist wizard's reading step (PlaylistSourceStep opens it through
 * MediaUtils.createWithArgs): it shows the address while the wizard's playlist
 * (PlaylistViewModelHolder, made by SwitchingProvider 16 in the activity's store, so the next step
 * shares it; ViewModelFactory7 supplies it and the step's args) is read; once read, the guide-address step (PlaylistWizardFragment) follows with the
 * playlist's address, name and guide address; when it can't be read, the error shows and Back
 * (id 3) returns to the source step. Reading from those callers; no file shows more of it.
 */
public final class PlaylistRequest extends AbstractDetailsFragment {
    public final LazyValue args;
    public final LazyValue playlistViewModel;
    /** Set once the next step is shown, so a repeated result doesn't add it twice. */
    public boolean done;

    public PlaylistRequest() {
        this.args = LazyFactory.create(3, new ViewModelFactory7(this, 0));
        this.playlistViewModel = LazyFactory.create(3, new ViewModelFactory7(this, 1));
    }

    /**
     * The step reading the playlist at url (previousUrl: the address it had, empty for a new one),
     * the two flags kept for the add (live channels, movies and series).
     */
    public static PlaylistRequest createWithArgs(String url, String previousUrl, boolean includeLive,
            boolean includeVod) {
        PlaylistRequest step = new PlaylistRequest();
        step.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("args",
                new ViewModelResult(url, previousUrl, includeLive, includeVod))));
        return step;
    }

    public final ViewModelResult getArgs() {
        return (ViewModelResult) this.args.getValue();
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance() {
        return new GuidanceStylist.Guidance(getStringRes(R.string.str034c), getArgs().value, "",
                ViewUtilsKt.getDrawableOrNull(R.drawable.draw0148, this));
    }

    @Override
    public final void onCreateButtonActions(ArrayList actions) {
        ActionDescriptor back = new ActionDescriptor();
        back.timestamp = 3L;
        back.label = requireContext().getString(R.string.str033a);
        back.modifiers = 524289;
        back.dataType = 524289;
        back.priority = 1;
        back.inputType = 1;
        back.flags = 112;
        actions.add(back);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlaylistViewModelHolder holder = (PlaylistViewModelHolder) this.playlistViewModel.getValue();
        holder.completer.observe(getViewLifecycleOwner(),
                result -> onPlaylistLoaded((PlaylistViewModelHolder.LoadingResult) result));
    }

    public final void onPlaylistLoaded(PlaylistViewModelHolder.LoadingResult result) {
        if (result == null || this.done) {
            return;
        }
        if (result.playlist == null) {
            TextView description = (TextView) this.views.getDescriptionView();
            if (description != null && result.error != null) {
                description.setText(getArgs().value + "\n\n" + result.error.getMessage());
            }
            return;
        }
        this.done = true;
        String url = getArgs().value;
        String tvgUrl = result.playlist instanceof Playlist2 ? ((Playlist2) result.playlist).tvgUrl : null;
        PlaylistWizardFragment next = new PlaylistWizardFragment();
        next.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("args",
                new PlaylistState(url, result.playlist.resolveName(result.playlist instanceof XcPlaylist ? "" : Uri.parse(url).getLastPathSegment()), tvgUrl))));
        replaceWith(actionsRoot(), next);
    }
}
