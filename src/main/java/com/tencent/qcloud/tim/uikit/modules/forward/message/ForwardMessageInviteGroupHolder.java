/*
 * Shows a forwarded group-invite message. getVariableLayout supplies the invite layout, and
 * initVariableViews finds the remind text, group icon and join button in it. layoutVariableViews
 * decodes the message's custom element bytes as UTF-8 JSON and reads its custom_type key.
 */
package com.tencent.qcloud.tim.uikit.modules.forward.message;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.gatherimage.UserIconView;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ForwardMessageInviteGroupHolder extends ForwardMessageBaseHolder {

    private TextView msgJoin;
    private TextView btnJoin;
    private UserIconView groupIcon;


    public ForwardMessageInviteGroupHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_invite_group;
    }

    @Override
    public void initVariableViews() {
        msgJoin = rootView.findViewById(R.id.tv_join_remind);
        groupIcon = rootView.findViewById(R.id.group_icon);
        btnJoin = rootView.findViewById(R.id.btn_join);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        if (msg.getExtra() != null) {
            try {

                byte[] customData = msg.getTimMessage().getCustomElem().getData();
                // Naming the charset as a string is what requires the checked
                // UnsupportedEncodingException catch below.
                String customStr = new String(customData, "UTF-8");
                JSONObject customJson = new JSONObject(customStr);
                // getString throws JSONException when custom_type is absent, and the second catch
                // logs it rather than letting it reach the adapter.
                customJson.getString("custom_type");


            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
