// Stand-in for Tencent COS (com.tencent.cos.xml.transfer.COSXMLUploadTask): copies the local file on a
// worker thread into the service's bucket store under the app's files dir and reports progress and
// the result on the main thread; on success CosXmlResult.accessUrl is the stored file's file:// URL.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class COSXMLUploadTask {
    /** Client error codes. */
    public static final int INVALID_CREDENTIALS = 10001, FILE_NOT_EXIST = 10002, IO_ERROR = 10003;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final CosXmlService service;
    private final CosXmlRequest request;
    private final String srcPath;
    private volatile CosXmlResultListener resultListener;
    private volatile CosXmlProgressListener progressListener;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.resultListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    void start() {
        new Thread(this::run, "cos-upload").start();
    }

    private void run() {
        QCloudLifecycleCredentials credentials = null;
        try {
            credentials = service.getCredentialProvider() == null ? null : service.getCredentialProvider().getCredentials();
        } catch (RuntimeException ignored) {
        }
        if (credentials == null || !credentials.isValid()) {
            fail(INVALID_CREDENTIALS, "no valid credentials");
            return;
        }
        File src = new File(srcPath == null ? "" : srcPath);
        if (!src.isFile()) {
            fail(FILE_NOT_EXIST, "upload file does not exist: " + srcPath);
            return;
        }
        File dest = service.objectFile(request.bucket, request.cosPath);
        long total = src.length();
        try {
            File dir = dest.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new java.io.IOException("cannot create " + dir);
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                byte[] buf = new byte[64 * 1024];
                long done = 0;
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    final long complete = done;
                    // Progress and results are posted to the main thread in this stub, whereas the
                    // COS SDK calls its listeners on a background thread.
                    MAIN.post(() -> {
                        CosXmlProgressListener l = progressListener;
                        if (l != null) l.onProgress(complete, total);
                    });
                }
            }
        } catch (Exception e) {
            fail(IO_ERROR, e.toString());
            return;
        }
        final CosXmlResult result = new CosXmlResult();
        result.httpCode = 200;
        result.accessUrl = android.net.Uri.fromFile(dest).toString();
        MAIN.post(() -> {
            CosXmlResultListener l = resultListener;
            if (l != null) l.onSuccess(request, result);
        });
    }

    private void fail(int code, String message) {
        MAIN.post(() -> {
            CosXmlResultListener l = resultListener;
            // Both exceptions are always non-null here, whereas the COS SDK passes one of the two
            // as null, so a listener that checks clientException first always sees a client error
            // in this stub.
            if (l != null) l.onFail(request, new CosXmlClientException(code, message), new CosXmlServiceException(message));
        });
    }
}
