/*
 * Renders a group operation notice in the chat list. The message's custom element bytes are
 * decoded as UTF-8 JSON, and when custom_type is custom_msg_group_operation, its param string is
 * parsed into GroupMessageBeanParam. The operator and the acted-on user appear by name, or as 你
 * (you) when they are the logged-in user. Each name is then coloured with a text style span, and
 * the text goes into the attention TextView, whose container is shown.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.bean.GroupMessageBeanParam;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.belvetra.lib.base.BaseApplication;
import com.belvetra.lib.tools.UserUtil;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class MessageGroupAttentionViewHolder extends MessageBaseHolder {

    private final RelativeLayout ra;
    private final TextView tvAttention;
    private View rootview;

    public MessageGroupAttentionViewHolder(View itemView) {
        super(itemView);
        rootview = itemView;
        ra = rootView.findViewById(R.id.ra_attention_group);
        tvAttention = rootView.findViewById(R.id.tv_group_attention);
    }

    @Override
    public void layoutViews(MessageInfo message, int position) {
        // Messages without extra are skipped, and so is anything that throws while parsing; in
        // both cases the row's views keep their previous state.
        if (message.getExtra() != null) {
            try {

                byte[] customData = message.getTimMessage().getCustomElem().getData();
                String customStr = new String(customData, StandardCharsets.UTF_8);
                JSONObject customJson = new JSONObject(customStr);
                if (customJson.getString("custom_type").equals("custom_msg_group_operation")) {
                    String param = customJson.getString("param");
                    GroupMessageBeanParam bean = GsonUtils.fromJson(param, GroupMessageBeanParam.class);
                    String userNumber = bean.getOperatorName();
                    String netNumber =bean.getActionUserName();
                    // The name becomes 你 only when the id matches and the sent name contains the
                    // current nickname; otherwise the operator name stays as sent.
                    if (bean.getOperatorId()==Long.valueOf(UserUtil.INSTANCE.getMUserInfo().getUser_id())) {
                        userNumber = bean.getOperatorName().contains(UserUtil.INSTANCE.getMUserInfo().getNickname()) ? "你" : bean.getOperatorName();
                    }
                    if (bean.getActionId()==Long.valueOf(UserUtil.INSTANCE.getMUserInfo().getUser_id())) {
                        netNumber = bean.getActionUserName().contains(UserUtil.INSTANCE.getMUserInfo().getNickname()) ? "你" : bean.getActionUserName();
                    }
                    // The acted-on name shows only if the action text contains it, and the replace
                    // below swaps it for 你. For example, operator Ann, action " invited Bob", with
                    // Bob logged in, gives "Ann invited 你".
                    String showMessage = userNumber + bean.getAction();
                    if (netNumber.equals("你")) {
                        showMessage = showMessage.replace(bean.getActionUserName(), "你");
                    }
                    // Pattern.quote makes names match literally, so dots or brackets in a nickname
                    // are not read as regex syntax. Each find runs once, so only the first
                    // occurrence of each name is styled; in "Ann invited 你" the spans cover 0 to 3
                    // and 12 to 13.
                    Pattern patternSize = Pattern.compile(Pattern.quote(userNumber));
                    Pattern patternFaceName = Pattern.compile(Pattern.quote(netNumber));
                    SpannableStringBuilder builder = new SpannableStringBuilder(showMessage);
                    Matcher matcherSize = patternSize.matcher(showMessage);
                    Matcher matcherSFaceName = patternFaceName.matcher(showMessage);
                    if (matcherSize.find()) {
                        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(BaseApplication.application, R.style.text_b6_a081ff);

                        builder.setSpan(textAppearanceSpan, matcherSize.start(), matcherSize.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (matcherSFaceName.find()) {
                        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(BaseApplication.application, R.style.text_b6_a081ff);

                        builder.setSpan(textAppearanceSpan, matcherSFaceName.start(), matcherSFaceName.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    RelativeLayout relativeLayout = rootView.findViewById(R.id.ra_attention_group);
                    TextView tv = rootView.findViewById(R.id.tv_group_attention);

                    relativeLayout.setVisibility(View.VISIBLE);
                    tv.setText(builder);
                }



            } catch (Exception err) {

            }
        }
    }
}
