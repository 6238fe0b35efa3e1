// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): the chat's message list (a RecyclerView) and its
// listener interfaces (OnMessageSendListener and onMessageSendListener(..) are this app's fork's).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class MessageLayout extends RecyclerView {
    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /** Told after the user sent a message, with the list as it is then. */
    public interface OnMessageSendListener {
        void setOnMessageSendListener(MessageInfo msg, List<MessageInfo> messageInfoList);
    }

    private OnItemLongClickListener onItemLongClickListener;
    private OnMessageSendListener onMessageSendListener;

    public MessageLayout(Context context) { this(context, null); }

    public MessageLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public MessageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    public OnItemLongClickListener getOnItemClickListener() { return onItemLongClickListener; }

    public void onMessageSendListener(OnMessageSendListener listener) { onMessageSendListener = listener; }

    public OnMessageSendListener getOnMessageSendListener() { return onMessageSendListener; }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) scrollToPosition(getAdapter().getItemCount() - 1);
    }
}
