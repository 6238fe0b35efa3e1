// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): base of every row holder of the chat list.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    public View rootView;
    protected MessageLayout.OnItemLongClickListener onItemLongClickListener;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public void setOnItemClickListener(MessageLayout.OnItemLongClickListener listener) { onItemLongClickListener = listener; }

    /** position is the adapter position (row 0 is the list header). */
    public abstract void layoutViews(MessageInfo msg, int position);
}
