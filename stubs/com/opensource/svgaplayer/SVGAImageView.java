// Stand-in for the SVGA player's (com.opensource.svgaplayer) view: an ImageView that "plays" an
// SVGADrawable by stepping its frames at the movie's frame rate on the main thread (drawing a plain
// frame), reporting each step, each repeat and the end after the loops asked for (0 = endless).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGACallback callback;
    private int loops = 0;
    private boolean animating = false;
    private int frame = 0;
    private int loopsDone = 0;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            SVGADrawable drawable = svgaDrawable();
            if (!animating || drawable == null) {
                animating = false;
                return;
            }
            int frames = drawable.getVideoItem().frames;
            drawable.setCurrentFrame(frame);
            if (callback != null) callback.onStep(frame, (frame + 1) / (double) frames);
            if (!animating) return;
            if (frame >= frames - 1) {
                loopsDone++;
                if (loops > 0 && loopsDone >= loops) {
                    animating = false;
                    if (callback != null) callback.onFinished();
                    return;
                }
                frame = 0;
                if (callback != null) callback.onRepeat();
                if (!animating) return;
            } else {
                frame++;
            }
            // Waits 1000 / fps ms per frame with integer division (fps 20 gives 50 ms, fps 30
            // gives 33 ms), ignoring the device's animator duration scale, which the library's
            // ValueAnimator-based playback applies.
            handler.postDelayed(this, 1000L / drawable.getVideoItem().fps);
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private SVGADrawable svgaDrawable() {
        return getDrawable() instanceof SVGADrawable ? (SVGADrawable) getDrawable() : null;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        stopAnimation(false);
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void startAnimation() {
        play(0);
    }

    private void play(int from) {
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) return;
        handler.removeCallbacks(tick);
        drawable.cleared = false;
        frame = Math.max(0, Math.min(from, drawable.getVideoItem().frames - 1));
        loopsDone = 0;
        animating = true;
        handler.post(tick);
    }

    public void stepToFrame(int frame, boolean andPlay) {
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) return;
        if (andPlay) {
            play(frame);
        } else {
            stopAnimation(false);
            drawable.setCurrentFrame(Math.max(0, Math.min(frame, drawable.getVideoItem().frames - 1)));
        }
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    /** Stops where it is (reported as a pause when it was running); with clear, the frame goes blank. */
    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(tick);
        boolean wasAnimating = animating;
        animating = false;
        if (clear) clear();
        if (wasAnimating && callback != null) callback.onPause();
    }

    public void clear() {
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) {
            drawable.cleared = true;
            drawable.invalidateSelf();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation(false);
        super.onDetachedFromWindow();
    }
}
