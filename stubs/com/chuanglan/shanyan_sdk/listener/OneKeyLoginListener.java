// Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk.listener): result code and JSON text.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
