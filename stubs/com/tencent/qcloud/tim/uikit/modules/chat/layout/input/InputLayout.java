// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): the chat's input bar (text field and send button);
// setDraft() stores the unsent text as the conversation's draft.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class InputLayout extends LinearLayout {
    public interface OnSendListener { void onSend(String text); }

    private final EditText input;
    private final Button send;
    private ChatInfo chatInfo;

    /**
     * Only a text field and a send button are built here. The kit's input bar also offers voice,
     * emoji and more-action panels.
     */
    public InputLayout(Context context, OnSendListener listener) {
        super(context);
        input = new EditText(context);
        input.setHint("说点什么...");
        send = new Button(context);
        send.setText("发送");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) return;
            input.setText("");
            listener.onSend(text);
        });
    }

    public EditText getInputText() { return input; }
    public Button getSendButton() { return send; }

    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        input.setText(info.getDraft() == null || info.getDraft().getDraftText() == null ? "" : info.getDraft().getDraftText());
    }

    public void setDraft() {
        if (chatInfo == null || chatInfo.getId() == null) return;
        String id = (chatInfo.isGroup() ? "group_" : "c2c_") + chatInfo.getId();
        V2TIMManager.getConversationManager().setConversationDraft(id, input.getText().toString(), null);
    }
}
