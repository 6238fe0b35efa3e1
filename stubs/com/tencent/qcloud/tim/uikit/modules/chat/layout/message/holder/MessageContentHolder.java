// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): a message row with the sender's avatar and name
// and a content area, into which the subclass's getVariableLayout() is inflated (0: the subclass
// builds its views in initVariableViews()). Own messages sit on the right.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class MessageContentHolder extends MessageBaseHolder {
    protected final ImageView leftUserIcon, rightUserIcon;
    protected final TextView usernameText;
    protected final LinearLayout msgContentLinear;
    protected final FrameLayout msgContentFrame;

    public MessageContentHolder(View itemView) {
        super(itemView);
        // Views are taken by their index in the row that createItemView builds, so an itemView of
        // any other shape fails these casts; TUIKit's own holder looks its views up by id in an
        // inflated layout.
        ViewGroup row = (ViewGroup) itemView;
        leftUserIcon = (ImageView) row.getChildAt(0);
        msgContentLinear = (LinearLayout) row.getChildAt(1);
        rightUserIcon = (ImageView) row.getChildAt(2);
        usernameText = (TextView) msgContentLinear.getChildAt(0);
        msgContentFrame = (FrameLayout) msgContentLinear.getChildAt(1);
        if (getVariableLayout() != 0) LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
        initVariableViews();
    }

    /** The row: [avatar] [name over content] [avatar]. */
    public static View createItemView(ViewGroup parent) {
        android.content.Context c = parent.getContext();
        int size = (int) (40 * c.getResources().getDisplayMetrics().density), pad = size / 4;
        LinearLayout row = new LinearLayout(c);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(pad, pad, pad, pad);
        LinearLayout col = new LinearLayout(c);
        col.setOrientation(LinearLayout.VERTICAL);
        col.setPadding(pad, 0, pad, 0);
        TextView name = new TextView(c);
        name.setTextSize(12);
        name.setTextColor(Color.GRAY);
        col.addView(name);
        col.addView(new FrameLayout(c));
        row.addView(avatar(c, size));
        row.addView(col, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(avatar(c, size));
        return row;
    }

    private static ImageView avatar(android.content.Context c, int size) {
        ImageView v = new ImageView(c);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(Color.LTGRAY);
        v.setBackground(bg);
        v.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return v;
    }

    public abstract int getVariableLayout();

    public abstract void initVariableViews();

    public abstract void layoutVariableViews(MessageInfo msg, int position);

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        boolean self = msg.isSelf();
        ((LinearLayout) itemView).setGravity(self ? Gravity.END : Gravity.START);
        msgContentLinear.setGravity(self ? Gravity.END : Gravity.START);
        leftUserIcon.setVisibility(self ? View.GONE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.GONE);
        ImageView icon = self ? rightUserIcon : leftUserIcon;
        String face = msg.getTimMessage() == null ? null : msg.getTimMessage().getFaceUrl();
        if (face != null && !face.isEmpty()) Glide.with(icon.getContext()).load(face).circleCrop().into(icon);
        String nick = msg.getTimMessage() == null ? null : msg.getTimMessage().getNickName();
        usernameText.setText(nick == null || nick.isEmpty() ? msg.getFromUser() : nick);
        usernameText.setVisibility(self ? View.GONE : View.VISIBLE);
        msgContentFrame.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) onItemLongClickListener.onMessageLongClick(v, position, msg);
            return true;
        });
        icon.setOnClickListener(v -> {
            if (onItemLongClickListener != null) onItemLongClickListener.onUserIconClick(v, position, msg);
        });
        layoutVariableViews(msg, position);
    }
}
