// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): the JSON an offline push carries to open a chat (parsed with Gson).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class OfflineMessageBean {
    public static final int DEFAULT_VERSION = 1;
    public int version = DEFAULT_VERSION;
    public int chatType = 1;
    public int action = 1;
    public String sender = "";
    public String nickname = "";
    public String faceUrl = "";
    public String content = "";
    public long sendTime = 0;
}
