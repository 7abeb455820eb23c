package unnamed;

import androidx.leanback.widget.GuidanceStylist;

import com.jkqyt.tivi.R;

/**
 * Guided step that asks before a TV guide source is deleted. DeleteTvGuideSourceActivity hosts it
 * with no arguments of its own, so the screen that started it keeps the source and deletes it when
 * the answer comes back as Activity.RESULT_OK; the source name and URL steps hand their results
 * back the same way.
 */
public final class DeleteTvGuideSourceFragment extends DeletePlaylistFragment {

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance() {
        return new GuidanceStylist.Guidance(getStringRes(R.string.guide_delete_source), "", "",
                ViewUtilsKt.getDrawableOrNull(R.drawable.draw016d, this));
    }
}
