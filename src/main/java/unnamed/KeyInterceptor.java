package unnamed;

import android.view.KeyEvent;

import androidx.leanback.widget.BaseGridView;

/**
 * The key interceptor of the reorderable grid screens (kind 9: category filter, 15: group list,
 * 20: groups): the screen's grid fragment handles the key first, so a held row moves with up and
 * down.
 */
public final class KeyInterceptor implements BaseGridView.OnKeyInterceptListener {
    public final int kind;
    public final Object fragment;

    public KeyInterceptor(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onInterceptKeyEvent(KeyEvent event) {
        return ((BaseGridFragment) fragment).handleKeyEvent(event);
    }
}
