package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter EpisodesFragment.onPause puts on each season's episode row (through
 * ViewUtilsKt.setAdapter), so the paused screen's rows let go of their episode views and images;
 * it holds no items. Kind 13 is the one form called. Reading of that caller: no file shows it.
 */
public final class EpisodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;

    public EpisodeListAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Never asked for: the adapter has no items.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
