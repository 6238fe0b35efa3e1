// Stand-in for Tencent COS (com.tencent.cos.xml.listener): transfer progress in bytes.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
