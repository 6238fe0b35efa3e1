// Stand-in for Umeng share (com.umeng.socialize): the share/login platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
