// Stand-in for Tencent COS (com.tencent.cos.xml.exception): a failure on the client side (bad
// local file, no credentials, I/O).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
