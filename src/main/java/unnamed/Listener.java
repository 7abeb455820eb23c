package unnamed;

import android.graphics.drawable.Drawable;

public interface Listener extends LoadCallback {

    void setSurface(Surface2 surface);
    void showDrawable(Drawable drawable);
    void setDrawState(DrawState drawState);
    void attachSurface(Surface2 surface);
    void setDrawable(Drawable drawable);
    DrawState getDrawState();
    void hideDrawable(Drawable drawable);

    void handleResult(Object obj, Visitor visitor);
}
