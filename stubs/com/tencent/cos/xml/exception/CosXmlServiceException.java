// Stand-in for Tencent COS (com.tencent.cos.xml.exception): a failure reported by the COS service.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
