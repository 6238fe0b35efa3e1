// Stand-in for the Unity player (com.unity3d.player.UnityPlayer): an empty FrameLayout in place of the
// game's native surface. Lifecycle calls do nothing; messages sent to the game go nowhere.
package com.unity3d.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
    }

    /** The player's own preferences (e.g. "gles_mode"). */
    public SharedPreferences getSettings() {
        return getContext().getSharedPreferences(getContext().getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE);
    }

    public void init(int glesMode, boolean trueColor8888) {
    }

    public View getView() {
        return this;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void quit() {
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    /** Sends a message to a game object's method; with no game running it is dropped. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
    }
}
