// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): the kit's callback interface.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
