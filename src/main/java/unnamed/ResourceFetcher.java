/*
 * Fetches one Android resource by id in the form chosen by the model's modelType: 0 gives an
 * AssetFileDescriptor, 1 a Drawable built with the theme, and any other value a raw InputStream.
 * schedule loads synchronously on the calling thread, keeps the result in data and passes it to
 * the callback; stop later closes what was kept.
 */
package unnamed;

import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceFetcher implements TaskHandle {

    public final Resources.Theme theme;
    public final Resources resources;
    public final ResourceLoaderFactory model;
    public final int resourceId;

    /**
     * Null until schedule succeeds; holds the object that stop later releases.
     */
    public Object data;

    public ResourceFetcher(Resources.Theme theme, Resources resources, ResourceLoaderFactory model, int resourceId) {
        this.theme = theme;
        this.resources = resources;
        this.model = model;
        this.resourceId = resourceId;
    }

    @Override
    public final Class getTargetClass() {
        Class<?> targetClass;
        // This mapping must match the switches in schedule and stop, which cast data by the same
        // modelType.
        switch (model.modelType) {
            case 0:
                targetClass = AssetFileDescriptor.class;
                break;
            case 1:
                targetClass = Drawable.class;
                break;
            default:
                targetClass = InputStream.class;
        }
        return targetClass;
    }

    @Override
    public final void stop() {
        Object data = this.data;
        if (data != null) {
            try {
                switch (model.modelType) {
                    case 0:
                        ((AssetFileDescriptor) data).close();
                        return;
                    case 1:
                        // Drawable has no close method, so this branch releases nothing.
                        Drawable drawable = (Drawable) data;
                        return;
                    default:
                        ((InputStream) data).close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final int getStatus() {
        // Fixed at 1, whether or not a load has run.
        return 1;
    }

    @Override
    public final void schedule(Priority2 priority, ResultCallback5 callback) {
        try {
            ResourceLoaderFactory model = this.model;
            Resources.Theme theme = this.theme;
            Resources resources = this.resources;
            int resourceId = this.resourceId;

            Object data1;
            switch (model.modelType) {
                case 0:
                    data1 = resources.openRawResourceFd(resourceId);
                    break;
                case 1:
                    Context context = model.context;
                    data1 = DrawableDecoderCompat.getDrawable(context, resourceId, theme);
                    break;
                default:
                    data1 = resources.openRawResource(resourceId);
            }

            // Stored before the callback runs, so a stop made from within the callback already
            // sees it.
            this.data = data1;
            callback.onSuccess(data1);
        } catch (Resources.NotFoundException e) {
            // Only a missing resource goes to onError; other exceptions propagate out of schedule
            // with data unchanged.
            callback.onError(e);
        }
    }
}
