// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): part of a small in-process IM, see V2TIMManager.
package com.tencent.imsdk.v2;

/** Offline push: the config is accepted and kept; nothing is pushed (no vendor channel here). */
public class V2TIMOfflinePushManager {
    private V2TIMOfflinePushConfig config;
    public V2TIMOfflinePushConfig getConfig() { return config; }
    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        this.config = config;
        V2TIMManager.ok(callback);
    }
}
