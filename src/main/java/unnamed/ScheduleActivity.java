package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * The recording editor's screen (ScheduleEditFragment): a new schedule of a channel's programme,
 * or the recording to change, comes as a ParcelableTimedPair in the starting intent under
 * "ar.zalvilin.tv.base.Args" and is handed to the editor as its "args".
 */
public final class ScheduleActivity extends FragmentHostActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; a recreated activity gets the editor back from the fragment
        // manager.
        if (savedInstanceState == null) {
            ScheduleEditFragment editor = new ScheduleEditFragment();
            editor.setArguments(BundleKt.bundleOf(new Pair<>("args",
                    getIntent().getParcelableExtra("ar.zalvilin.tv.base.Args"))));
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, editor)
                    .commit();
        }
    }
}
