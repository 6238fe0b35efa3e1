// Stand-in for Tencent Cloud core (com.tencent.qcloud.core.auth.SessionQCloudCredentials): temporary
// secret id/key with a session token and a validity window (epoch seconds).
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials extends QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    @Override
    public long getExpiredTime() {
        return expiredTime;
    }
}
