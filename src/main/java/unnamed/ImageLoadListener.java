package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's request listener for a drawable load, in the two calls its implementers give: a failed
 * load runs applyUpdate, a finished one onResult with the drawable. Neither consumes the event, so
 * Glide still sets the result (or the error drawable) on the target.
 */
public interface ImageLoadListener extends RequestListener<Drawable> {
    boolean applyUpdate();

    void onResult(Object resource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return applyUpdate();
    }

    @Override
    default boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        onResult(resource);
        return false;
    }
}
