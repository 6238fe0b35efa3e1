// Stand-in for Tencent Cloud core (com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider):
// hands out the credentials the subclass fetches, fetching again once they have expired.
package com.tencent.qcloud.core.auth;

public abstract class BasicLifecycleCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials();

    public synchronized QCloudLifecycleCredentials getCredentials() {
        if (credentials == null || !credentials.isValid()) credentials = fetchNewCredentials();
        return credentials;
    }
}
