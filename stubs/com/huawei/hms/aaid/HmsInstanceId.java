// Stand-in for Huawei HMS push (com.huawei.hms.aaid.HmsInstanceId). HMS Core isn't here, so asking
// for a push token fails with ApiException (HMS Core not installed); there is never a token.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    /** HMS status code: HMS Core is not installed. */
    public static final int HMS_NOT_INSTALLED = 907135000;

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(HMS_NOT_INSTALLED, "HMS Core not installed");
    }
}
