// Stand-in for Agora RTC 3.x (io.agora.rtc.RtcEngine): a voice engine with no audio and no network.
// Joining, switching and leaving a channel succeed locally and are reported to the handlers on the
// main thread (joining while in a channel fails with error 17); while in a channel with volume
// indication on, a report with no speakers (silence) arrives every interval. Mute, volume and
// profile settings are kept but change nothing.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtcEngine {
    /** Error: joining was rejected because the engine is already in a channel. */
    public static final int ERR_JOIN_CHANNEL_REJECTED = 17;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private String channel;
    private int localUid;
    private long joinedAt;
    private int volumeInterval;
    private boolean audioEnabled = true;
    private boolean localAudioMuted;
    private int recordingVolume = 100, playbackVolume = 100;

    private final Runnable volumeReport = new Runnable() {
        @Override
        public void run() {
            if (channel == null || volumeInterval <= 0) return;
            // Each tick reports no speakers and a total volume of 0, whereas the real engine
            // reports the measured volumes of the local and remote speakers.
            for (IRtcEngineEventHandler h : handlers) h.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[0], 0);
            main.postDelayed(this, volumeInterval);
        }
    };

    private RtcEngine(IRtcEngineEventHandler handler) {
        if (handler != null) handlers.add(handler);
    }

    /**
     * The context and appId are ignored and creation cannot fail here, whereas the Agora SDK's
     * create is declared to throw Exception and needs a valid app ID.
     */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public void addHandler(IRtcEngineEventHandler handler) {
        if (handler != null) handlers.add(handler);
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    /**
     * This setter and the other setters below that only return 0 ignore their arguments, which the
     * real Agora engine applies.
     */
    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int disableAudio() {
        audioEnabled = false;
        return 0;
    }

    public int disableVideo() {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        recordingVolume = volume;
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        playbackVolume = volume;
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeInterval = interval;
        main.removeCallbacks(volumeReport);
        if (channel != null && interval > 0) main.postDelayed(volumeReport, interval);
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channel != null) {
            main.post(() -> {
                for (IRtcEngineEventHandler h : handlers) h.onError(ERR_JOIN_CHANNEL_REJECTED);
            });
            return -ERR_JOIN_CHANNEL_REJECTED;
        }
        enter(channelName, uid);
        return 0;
    }

    public int switchChannel(String token, String channelName) {
        if (channel != null) leave();
        enter(channelName, localUid);
        return 0;
    }

    public int leaveChannel() {
        if (channel != null) leave();
        return 0;
    }

    public int renewToken(String token) {
        return 0;
    }

    private void enter(String channelName, int uid) {
        channel = channelName;
        localUid = uid != 0 ? uid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        joinedAt = SystemClock.elapsedRealtime();
        final int joinedUid = localUid;
        main.post(() -> {
            for (IRtcEngineEventHandler h : handlers) h.onJoinChannelSuccess(channelName, joinedUid, 0);
        });
        if (volumeInterval > 0) {
            main.removeCallbacks(volumeReport);
            main.postDelayed(volumeReport, volumeInterval);
        }
    }

    private void leave() {
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        // This is fixed at one user, whereas the real engine reports how many users were in the
        // channel.
        stats.users = 1;
        channel = null;
        main.removeCallbacks(volumeReport);
        main.post(() -> {
            for (IRtcEngineEventHandler h : handlers) h.onLeaveChannel(stats);
        });
    }
}
