/*
 * Plays an animated image one decoded frame at a time. The constructor builds a Bitmap request
 * that uses no disk cache, skips the memory cache, uses the animation pool and is sized to the
 * target, then installs the first frame through setFrame. loadNextFrame reads the current frame's
 * delay from the decoder, moves its frame pointer on, and starts a load into a DelayFrameTarget
 * due at that time. onFrameReady takes the result, makes it current, refreshes the registered
 * drawables and calls loadNextFrame again. The flags isRunning, isLoadingNext and isCancelled gate
 * this loop, and each replaced frame is posted to the main-thread handler as message 2.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

public final class FrameLoader {
    public int bitmapSize;
    /**
     * AnimatedFrameDrawable instances that are refreshed on each new frame.
     */
    public final ArrayList callbacks;
    /**
     * Holds the first frame passed to the constructor, which goes back to the bitmap pool and is
     * cleared when the first decoded frame is shown.
     */
    public Bitmap frameBitmap;
    public final Handler handler;
    public int height;
    public boolean isCancelled;
    public boolean isLoadingNext;
    public boolean isRunning;
    public DelayFrameTarget nextFrame;
    /**
     * Holds a frame that arrived while the loader was stopped; loadNextFrame shows it before it
     * requests another.
     */
    public DelayFrameTarget pendingFrame;
    public ImageRequestBuilder requestBuilder;
    /**
     * Holds the frame on screen; the frame it replaces is posted to the handler as message 2.
     */
    public DelayFrameTarget currentFrame;
    public final CallbackHolder requestManager;
    public final FrameDecoder frameState;
    public final ResourceRef bitmapPool;
    public int width;

    public FrameLoader(com.bumptech.glide.Glide target2, FrameDecoder frameState, int targetWidth, int targetHeight, Bitmap firstFrame) {
        ResourceRef bitmapPool = target2.bitmapPool;
        Context targetContext = target2.glideContext.getBaseContext();
        GeneralUtils.checkNotNullWithMessage(targetContext, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        CallbackHolder requestManager2 = com.bumptech.glide.Glide.get(targetContext).requestManagerRetriever.get(targetContext);
        Context targetContext2 = target2.glideContext.getBaseContext();
        GeneralUtils.checkNotNullWithMessage(targetContext2, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        CallbackHolder requestManager3 = com.bumptech.glide.Glide.get(targetContext2).requestManagerRetriever.get(targetContext2);
        ImageRequestBuilder requestBuilder2 = new ImageRequestBuilder(requestManager3.glide, requestManager3, Bitmap.class, requestManager3.context).apply(CallbackHolder.DECODE_BITMAP).apply(((SessionKey) ((SessionKey) ((SessionKey) new SessionKey().withCacheStrategy(CacheStrategy.NONE)).useAnimationPool()).skipMemoryCache()).override(targetWidth, targetHeight));
        this.callbacks = new ArrayList();
        this.requestManager = requestManager2;
        // Messages sent through this handler are dispatched on the main thread.
        this.handler = new Handler(Looper.getMainLooper(), new MessageCallback(1, this));
        this.bitmapPool = bitmapPool;
        this.requestBuilder = requestBuilder2;
        this.frameState = frameState;
        // This call must come after the requestBuilder assignment, because setFrame applies the
        // transformation to that builder.
        this.setFrame(IdentityTransformation.INSTANCE, firstFrame);
    }

    public final void onFrameReady(DelayFrameTarget frame) {
        this.isLoadingNext = false;
        // A cancelled loader shows nothing, so the frame goes straight to the handler as message
        // 2.
        if (this.isCancelled) {
            this.handler.obtainMessage(2, frame).sendToTarget();
        } else if (!this.isRunning) {
            this.pendingFrame = frame;
        } else {
            // A frame without a resource leaves the display unchanged, but the next load still
            // starts below.
            if (frame.resource != null) {
                if (this.frameBitmap != null) {
                    this.bitmapPool.put(this.frameBitmap);
                    this.frameBitmap = null;
                }
                DelayFrameTarget releaseFrame = this.currentFrame;
                this.currentFrame = frame;
                for (int i = this.callbacks.size() - 1; i >= 0; i--) {
                    AnimatedFrameDrawable cb = (AnimatedFrameDrawable) this.callbacks.get(i);
                    // Walk up to the outermost callback; none means the drawable is detached
                    Drawable.Callback callback = cb.getCallback();
                    while (callback instanceof Drawable) {
                        callback = ((Drawable) callback).getCallback();
                    }
                    if (callback == null) {
                        cb.stop();
                        cb.invalidateSelf();
                    } else {
                        cb.invalidateSelf();
                        FrameLoader gifState = (FrameLoader) cb.state.frameLoader;
                        // The value is 1 when the current frame is the last one, for example index
                        // 9 with a count of 10. With no current frame, -1 matches only a count of
                        // 0.
                        int index = (gifState.currentFrame != null ? gifState.currentFrame.index : -1) == gifState.frameState.header.count + -1 ? 1 : 0;
                        if (index != 0) {
                            cb.loopCount++;
                        }
                        // A maxLoopCount of -1 never stops the drawable here; with a maxLoopCount
                        // of 3, the drawable stops when its third loop is counted.
                        if (cb.maxLoopCount != -1 && cb.loopCount >= cb.maxLoopCount) {
                            cb.stop();
                        }
                    }
                }
                if (releaseFrame != null) {
                    this.handler.obtainMessage(2, releaseFrame).sendToTarget();
                }
            }
            this.loadNextFrame();
        }
    }

    public final void setFrame(FrameTransformation key, Bitmap bitmap) {
        GeneralUtils.checkNotNullWithMessage(key, "Argument must not be null");
        GeneralUtils.checkNotNullWithMessage(bitmap, "Argument must not be null");
        this.frameBitmap = bitmap;
        this.requestBuilder = this.requestBuilder.apply(new SessionKey().transform(key, true));
        this.bitmapSize = CatchupUtils.getBitmapByteSize(bitmap);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    public final void loadNextFrame() {
        DelayFrameTarget frame;
        // Only one load runs at a time, and no load runs while the loader is stopped.
        if (!this.isRunning || this.isLoadingNext) {
            return;
        }
        // A frame held while the loader was stopped is shown first, without decoding a new one.
        if (this.pendingFrame != null) {
            frame = this.pendingFrame;
            this.pendingFrame = null;
            this.onFrameReady(frame);
            return;
        }
        this.isLoadingNext = true;
        FrameDecoder gifFrameLoader = this.frameState;
        ParserState header = gifFrameLoader.header;
        // This is the delay of the frame at framePointer. It is 0 before the first frame (pointer
        // below 0) or when there are no frames, and -1 if the pointer is past the end.
        int delay = header.count > 0 && gifFrameLoader.framePointer >= 0 ? (gifFrameLoader.framePointer < header.count ? ((FrameInfo) header.frames.get(gifFrameLoader.framePointer)).delay : -1) : 0;
        long targetTime = SystemClock.uptimeMillis() + (long)delay;
        int max = gifFrameLoader.header.count;
        // The pointer wraps to 0 after the last frame, for example (9 + 1) % 10. The header count
        // must be positive, or this divides by zero.
        gifFrameLoader.framePointer = (gifFrameLoader.framePointer + 1) % max;
        this.nextFrame = new DelayFrameTarget(this.handler, gifFrameLoader.framePointer, targetTime);
        ImageRequestBuilder requestBuilder = this.requestBuilder;
        frame = this.nextFrame;
        // A random signature gives every frame request its own cache key
        SessionKey requestOptions = (SessionKey) new SessionKey().signature(new ObjectSignature(Math.random()));
        // The decoder itself is the load model.
        ImageRequestBuilder requestBuilder2 = requestBuilder.apply(requestOptions).load(gifFrameLoader);
        ImageRequestBuilder requestBuilder3 = requestBuilder2;
        requestBuilder3.into(frame, requestBuilder3);
    }

}
