// Stand-in for Tencent COS (com.tencent.cos.xml.CosXmlService): the "bucket store" is a folder under
// the app's files dir (files/cos/<bucket>/<key>); uploads need valid credentials from the provider.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

import java.io.File;

public class CosXmlService {
    private final Context context;
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    public BasicLifecycleCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    /** Where an object of the bucket is stored on this machine. */
    public File objectFile(String bucket, String cosPath) {
        return new File(new File(new File(context.getFilesDir(), "cos"), bucket), cosPath);
    }
}
