// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): the chat list's adapter. Row 0 is a header and the
// last row the project's MessageFooterViewHolder; messages sit between. Custom messages get the
// project's holders (MessageInviteGroupHolder for the card types, MessageGroupAttentionViewHolder for
// group notices), created by name so this stand-in compiles on its own; text, revoked and other
// messages get MessageTextHolder.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTextHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageBaseHolder> {
    static final int HEADER = -99, FOOTER = -98, TEXT = 0, GROUP_NOTICE = 1, CARD = 2;
    static final List<String> CARD_TYPES = Arrays.asList("custom_msg_invite_group", "custom_msg_share_script",
            "custom_msg_share_room", "custom_msg_appoint_script", "custom_msg_give_script", "custom_msg_give_mall_prop");
    private static final String HOLDERS = "com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.";

    private final ChatProvider provider;
    private final MessageLayout layout;
    private int focusStatue;

    public MessageListAdapter(ChatProvider provider, MessageLayout layout) {
        this.provider = provider;
        this.layout = layout;
        provider.setAdapter(this);
    }

    public void setFocusStatue(int focusStatue) { this.focusStatue = focusStatue; }

    @Override
    public int getItemCount() { return provider.mDataSource.size() + 2; }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return HEADER;
        if (position == getItemCount() - 1) return FOOTER;
        MessageInfo msg = provider.mDataSource.get(position - 1);
        // Image, voice, video, file and tip messages all fall through to the text row here, where
        // the kit gives each type its own holder.
        if (msg.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM || msg.getStatus() == MessageInfo.MSG_STATUS_REVOKE) return TEXT;
        String type = customType(msg.getExtra());
        return "custom_msg_group_operation".equals(type) ? GROUP_NOTICE : CARD_TYPES.contains(type) ? CARD : TEXT;
    }

    private static String customType(Object extra) {
        try { return new JSONObject(String.valueOf(extra)).optString("custom_type"); } catch (Exception e) { return ""; }
    }

    @NonNull
    @Override
    public MessageBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        MessageBaseHolder h = null;
        if (viewType == HEADER) {
            // The header is a blank 1-pixel row in this stub, where the kit puts its loading view.
            return empty(c);
        } else if (viewType == FOOTER) {
            TextView tv = new TextView(c);
            tv.setId(id(c, "tv_message_attention"));
            h = create("MessageFooterViewHolder", tv);
            if (h == null) return empty(c);
        } else if (viewType == GROUP_NOTICE) {
            RelativeLayout ra = new RelativeLayout(c);
            ra.setId(id(c, "ra_attention_group"));
            ra.setVisibility(View.GONE);
            TextView tv = new TextView(c);
            tv.setId(id(c, "tv_group_attention"));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ra.addView(tv, lp);
            ra.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            h = create("MessageGroupAttentionViewHolder", ra);
        } else if (viewType == CARD) {
            h = create("MessageInviteGroupHolder", MessageContentHolder.createItemView(parent));
        }
        return h != null ? h : new MessageTextHolder(MessageContentHolder.createItemView(parent));
    }

    private static MessageBaseHolder empty(Context c) {
        View v = new View(c);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return new MessageBaseHolder(v) { @Override public void layoutViews(MessageInfo msg, int position) {} };
    }

    private static int id(Context c, String name) { return c.getResources().getIdentifier(name, "id", c.getPackageName()); }

    private static MessageBaseHolder create(String name, View view) {
        try {
            return (MessageBaseHolder) Class.forName(HOLDERS + name).getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageBaseHolder holder, int position) {
        holder.setOnItemClickListener(layout.getOnItemClickListener());
        MessageInfo msg;
        if (position == 0) return;
        if (position == getItemCount() - 1) {
            msg = new MessageInfo();
            msg.setFocusStatue(focusStatue);
        } else {
            msg = provider.mDataSource.get(position - 1);
        }
        holder.layoutViews(msg, position);
    }
}
