// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): the wrapper {"entity": OfflineMessageBean} of an offline push's ext.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;
}
