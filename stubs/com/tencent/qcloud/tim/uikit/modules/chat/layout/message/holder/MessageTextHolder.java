// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): the row of a text message (also shows revoked
// messages and custom messages no holder draws).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageTextHolder extends MessageContentHolder {
    private TextView text;

    public MessageTextHolder(View itemView) { super(itemView); }

    @Override
    public int getVariableLayout() { return 0; }

    @Override
    public void initVariableViews() {
        text = new TextView(itemView.getContext());
        int pad = (int) (10 * itemView.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        text.setTextColor(Color.BLACK);
        msgContentFrame.addView(text);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(text.getPaddingLeft());
        bg.setColor(msg.isSelf() ? 0xFFD7CCFF : Color.WHITE);
        text.setBackground(bg);
        if (msg.getStatus() == MessageInfo.MSG_STATUS_REVOKE) text.setText(msg.isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息");
        else if (msg.getMsgType() == MessageInfo.MSG_TYPE_TEXT) text.setText(String.valueOf(msg.getExtra()));
        else text.setText("[消息]");
    }
}
