// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): base of the holders of forwarded-message previews.
package com.tencent.qcloud.tim.uikit.modules.forward.message;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;

public abstract class ForwardMessageBaseHolder extends MessageContentHolder {
    public ForwardMessageBaseHolder(View itemView) { super(itemView); }
}
