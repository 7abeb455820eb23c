/*
 * Relays SurfaceView and TextureView surface events to the owning PlayerBridge, setting or
 * clearing its video surface and its size. The SurfaceHolder path changes the surface only while
 * the owner is visible. The TextureView path does not check visibility, and it also keeps the
 * Surface it creates.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class VideoSurfaceCallbacks implements PlayerSurfaceCallback, SurfaceLifecycleListener, SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final PlayerBridge this$0;

    public VideoSurfaceCallbacks(PlayerBridge owner) {
        this.this$0 = owner;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder holder) {
        // While the owner is not visible, a newly created holder surface is not attached.
        if (this.this$0.visible) {
            this.this$0.setVideoSurface(holder.getSurface());
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder holder) {
        if (this.this$0.visible) {
            this.this$0.setVideoSurface(null);
        }
        // The size is reset to 0×0 even when the owner is not visible, so it never keeps the
        // dimensions of a destroyed surface.
        this.this$0.setSurfaceSize(0, 0);
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.this$0.setSurfaceSize(width, height);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The texture is wrapped in a new Surface, which is stored in the owner's surface field
        // after being passed to setVideoSurface.
        Surface surface2 = new Surface(surface);
        this.this$0.setVideoSurface(surface2);
        this.this$0.surface = surface2;
        this.this$0.setSurfaceSize(width, height);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        this.this$0.setSurfaceSize(width, height);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        this.this$0.setVideoSurface(null);
        this.this$0.setSurfaceSize(0, 0);
        // Returning true lets TextureView release the SurfaceTexture once this method returns, so
        // nothing may render into it afterwards.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
