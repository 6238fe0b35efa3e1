// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): the kit's voice player/recorder, over Android's
// MediaPlayer and MediaRecorder. The *NotIm members are this app's fork's: play a file or an asset,
// record to the cache dir (AAC in .m4a, at most 60 s). A recording's callbacks (the one given to
// startRecordNotIm and the one given to stopRecordNotIm) get (true, path, duration in ms) when it
// ends, (false, "", 0) when it can't start or stop.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * One shared instance plays a file or an asset and records from the microphone. Starting either
 * one stops playback first, and a new recording stops the old one. Completion and error listeners
 * clear the player only if it is still the current one, so a late event from a replaced player
 * leaves the newer one alone. Stopping reports to both the start callback and the stop callback;
 * the duration is wall-clock time since start. Reaching 60 s stops the recording through the same
 * path.
 */
public class AudioPlayer {
    public interface Callback { void onCompletion(Boolean success); }

    public interface ErrorCallback { void onError(Boolean error, String message); }

    public interface RecordCallback { void onResult(Boolean success, String path, int duration); }

    private static final int MAX_RECORD_MS = 60 * 1000;
    private static final AudioPlayer INSTANCE = new AudioPlayer();
    private MediaPlayer player;
    private MediaRecorder recorder;
    private RecordCallback recordCallback;
    private String recordPath;
    private long recordStart;

    public static AudioPlayer getInstance() { return INSTANCE; }

    public void startPlayNotIm(String path, Callback callback, ErrorCallback errorCallback) {
        stopPlay();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            play(callback, errorCallback);
        } catch (Exception e) {
            playFailed(errorCallback, e);
        }
    }

    public void startPlayAssetsFile(Context context, String assetPath, Callback callback, ErrorCallback errorCallback) {
        stopPlay();
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetPath)) {
            player = new MediaPlayer();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            play(callback, errorCallback);
        } catch (Exception e) {
            playFailed(errorCallback, e);
        }
    }

    private void play(Callback callback, ErrorCallback errorCallback) throws Exception {
        MediaPlayer p = player;
        p.setOnCompletionListener(mp -> {
            if (player == p) stopPlay();
            if (callback != null) callback.onCompletion(true);
        });
        p.setOnErrorListener((mp, what, extra) -> {
            if (player == p) stopPlay();
            if (errorCallback != null) errorCallback.onError(true, "播放失败");
            return true;
        });
        p.prepare();
        p.start();
    }

    private void playFailed(ErrorCallback errorCallback, Exception e) {
        stopPlay();
        if (errorCallback != null) errorCallback.onError(true, "播放失败: " + e.getMessage());
    }

    public void stopPlay() {
        if (player == null) return;
        try { player.stop(); } catch (Exception ignored) { }
        player.release();
        player = null;
    }

    public boolean isPlaying() {
        try { return player != null && player.isPlaying(); } catch (IllegalStateException e) { return false; }
    }

    public void startRecordNotIm(RecordCallback callback) {
        stopPlay();
        if (recorder != null) stopRecordNotIm(null);
        recordCallback = callback;
        recordPath = new File(Utils.getApp().getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a").getPath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordPath);
            recorder.setMaxDuration(MAX_RECORD_MS);
            recorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) stopRecordNotIm(null);
            });
            recorder.prepare();
            recorder.start();
            recordStart = System.currentTimeMillis();
        } catch (Exception e) {
            if (recorder != null) recorder.release();
            recorder = null;
            recordCallback = null;
            if (callback != null) callback.onResult(false, "", 0);
        }
    }

    public void stopRecordNotIm(RecordCallback callback) {
        RecordCallback started = recordCallback;
        recordCallback = null;
        if (recorder == null) {
            if (callback != null) callback.onResult(false, "", 0);
            return;
        }
        boolean ok = true;
        try { recorder.stop(); } catch (Exception e) { ok = false; }
        recorder.release();
        recorder = null;
        int duration = (int) (System.currentTimeMillis() - recordStart);
        String path = ok ? recordPath : "";
        if (started != null) started.onResult(ok, path, ok ? duration : 0);
        if (callback != null) callback.onResult(ok, path, ok ? duration : 0);
    }
}
