// Stand-in for Tencent Cloud core (com.tencent.qcloud.core.auth): credentials with a lifetime.
package com.tencent.qcloud.core.auth;

public abstract class QCloudLifecycleCredentials {
    /** Seconds since the epoch after which the credentials no longer hold. */
    public abstract long getExpiredTime();

    public boolean isValid() {
        return System.currentTimeMillis() / 1000 < getExpiredTime();
    }
}
