/*
 * Callback contract extending LoadCallback for a target that shows, hides and sets drawables,
 * stores a Glide Request, takes SizeReadyCallback surfaces and handles results with a Visitor.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface Listener extends LoadCallback {

    void setSurface(SizeReadyCallback surface);
    void showDrawable(Drawable drawable);
    void setDrawState(Request drawState);
    void attachSurface(SizeReadyCallback surface);
    void setDrawable(Drawable drawable);
    Request getDrawState();
    void hideDrawable(Drawable drawable);

    void handleResult(Object obj, Visitor visitor);
}
