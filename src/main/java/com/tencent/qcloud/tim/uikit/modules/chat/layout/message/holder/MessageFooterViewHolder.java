/*
 * Binds the footer row of the chat message list, keeping a reference to its attention TextView and
 * setting the row's visibility each time layoutViews runs for a message.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 页脚
 */
public class MessageFooterViewHolder extends MessageBaseHolder {


    private TextView tvAttention;

    public MessageFooterViewHolder(View itemView) {
        super(itemView);
        tvAttention = itemView.findViewById(R.id.tv_message_attention);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // Focus status 1, 2 or 3 selects VISIBLE and 4 selects GONE; any other value matches no
        // case and changes nothing here.
        switch (msg.getFocusStatue()) {
            case 1:
                itemView.setVisibility(View.VISIBLE);
                break;
            case 2:
                itemView.setVisibility(View.VISIBLE);
                break;
            case 3:
                itemView.setVisibility(View.VISIBLE);
                break;
            case 4:
                itemView.setVisibility(View.GONE);
                break;


        }
        // The footer is always hidden in the end
        itemView.setVisibility(View.GONE);
    }
}
