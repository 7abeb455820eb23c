package unnamed;

import android.widget.ImageView;

/** The image view a {@link Visitor} (a transition) swaps its drawable in. */
public interface HashKey {
    ImageView getView();
}
