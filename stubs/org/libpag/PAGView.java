// Stand-in for libpag (org.libpag.PAGView): draws nothing; play() runs the composition's length on
// the main thread for the repeat count asked for (0 = endless), reporting start, repeats and end.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PAGView extends View {
    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<PAGViewListener> listeners = new CopyOnWriteArrayList<>();
    private PAGComposition composition;
    private int repeatCount = 1;
    private int played;
    private boolean playing;

    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            played++;
            if (repeatCount > 0 && played >= repeatCount) {
                playing = false;
                for (PAGViewListener l : listeners) l.onAnimationEnd(PAGView.this);
            } else {
                for (PAGViewListener l : listeners) l.onAnimationRepeat(PAGView.this);
                main.postDelayed(this, composition.duration() / 1000);
            }
        }
    };

    public PAGView(Context context) {
        super(context);
    }

    public void setComposition(PAGComposition composition) {
        stop();
        this.composition = composition;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void addListener(PAGViewListener listener) {
        listeners.add(listener);
    }

    /**
     * Only a timer runs here and nothing is drawn, unlike libpag, which renders the composition's
     * frames while it plays.
     */
    public void play() {
        if (composition == null || playing) return;
        playing = true;
        played = 0;
        for (PAGViewListener l : listeners) l.onAnimationStart(this);
        main.postDelayed(loopEnd, composition.duration() / 1000);
    }

    public void stop() {
        if (!playing) return;
        playing = false;
        main.removeCallbacks(loopEnd);
        for (PAGViewListener l : listeners) l.onAnimationCancel(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
