/*
 * Renders one chat bubble for six kinds of custom message: group invite, shared script, shared
 * room, script appointment, gifted script and gifted mall prop. layoutVariableViews reads a JSON
 * payload from the message's custom element and takes its custom_type. It calls itemViewCheck to
 * show only the matching section, then hands off to that type's init method, which fills the views
 * and wires the clicks. Taps either broadcast an intent to the top activity, join a group through
 * the IM SDK after a confirm dialog, or post a claim request to the server. The joined, claimed
 * and failed states are kept in MessageInfo's customInt, so a re-bind redraws the status a
 * callback set earlier.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.gatherimage.UserIconView;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.im.TIMGroupUtil;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;
import com.belvetra.lib.dialog.BaseTipsDialog;
import com.belvetra.lib.http.request.HttpCallBack;
import com.belvetra.lib.http.request.HttpRequest;
import com.belvetra.lib.tools.ConfigInfo;
import com.belvetra.lib.tools.ToastUtils;
import com.belvetra.lib.tools.UserUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

//邀请加入群聊消息
public class MessageInviteGroupHolder extends MessageContentHolder {
    /**
     * Views of the group-invite section, cached once in initVariableViews; the other sections look
     * up their views through rootView.findViewById on every bind.
     */
    private TextView msgJoin, btnJoin;
    private LinearLayout lijoin;
    private ImageView imgJoin;
    /**
     * Action of the broadcast sent when a shared or appointment script card is tapped; the intent
     * carries a scriptId string extra.
     */
    public static String BROADCAST_OPEN_SCRIPTINFO = "BROADCAST_OPEN_SCRIPTINFO";
    /**
     * Action of the broadcast sent when a shared room card is tapped; the intent carries a roomId
     * string extra.
     */
    public static String BROADCAST_OPEN_GAMEROOM = "BROADCAST_OPEN_GAMEROOM";
    /**
     * Action of the broadcast sent when a received mall-prop gift card is tapped; the intent
     * carries no extras.
     */
    public static String BROADCAST_GET_GIVE_MALL = "BROADCAST_GET_GIVE_MALL";

    public MessageInviteGroupHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        // These lookups fill the fields that initInviteGroupItem writes to, so they must be set
        // before a group-invite message is bound. A null here surfaces as an exception that
        // initInviteGroupItem catches and logs.
        msgJoin = rootView.findViewById(R.id.tv_join_remind);
        btnJoin = rootView.findViewById(R.id.btn_join);
        lijoin = rootView.findViewById(R.id.li_join);
        imgJoin = rootView.findViewById(R.id.img_join);
    }

    @Override
    public int getVariableLayout() {
        // One layout holds all six sections at once; itemViewCheck picks which one is visible for
        // each bind.
        return R.layout.message_adapter_content_invite_group;
    }

    /**
     * A custom_type that matches none of the six names leaves every section hidden, because
     * itemViewCheck runs first and no dispatch branch is taken.
     */
    @Override
    public void layoutVariableViews(final MessageInfo msg, int position) {
        // The payload is parsed from the custom element's UTF-8 bytes, not from getExtra. getExtra
        // only gates whether parsing is attempted. Any exception hides every section.
        if (msg.getExtra() != null) {
            // A null custom element, bytes that are not valid JSON or a missing custom_type all
            // throw inside this block and end in the catch below.
            try {
                byte[] data = msg.getTimMessage().getCustomElem().getData();
                String jsonData = new String(data, StandardCharsets.UTF_8);
                // new JSONObject throws JSONException on malformed text, and getString on the next
                // line throws when custom_type is absent or null.
                JSONObject jsonObject = new JSONObject(jsonData);
                // 自定义消息类型
                String customType = jsonObject.getString("custom_type");
                //先都隐藏
                itemViewCheck(customType);

                if (customType.equals("custom_msg_invite_group")) {
                    initInviteGroupItem(msg, jsonObject);
                } else if (customType.equals("custom_msg_share_script")) {
                    initShareScriptItem(jsonObject);
                } else if (customType.equals("custom_msg_share_room")) {
                    initShareRoomItem(jsonObject);
                } else if (customType.equals("custom_msg_appoint_script")) {//约局
                    initAppointScriptItem(jsonObject);
                } else if (customType.equals("custom_msg_give_script"))//赠送剧本
                {
                    initGiveScriptItem(jsonObject,msg);
                } else if (customType.equals("custom_msg_give_mall_prop"))//赠送道具
                {
                    initMallGiveItem(jsonObject,msg);
                }
            } catch (Exception e) {
                // Passing an empty type matches no branch in itemViewCheck, so every section is
                // hidden. Each init method catches its own exceptions, so this catch mostly
                // handles failures while reading the payload.
                itemViewCheck("");
            }
        }
    }

    /**
     * Reads groupId, groupName, groupFace, inviteUserId and inviteName from param, and getString
     * throws on the first missing one. The catch only logs it, so the section stays visible with
     * whatever had been set before the failing step. The button then takes one of three states:
     * sent by self, already joined (customInt 1), or joinable.
     */
    void initInviteGroupItem(MessageInfo msg, JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("param");
            final String groupId = jsonObject1.getString("groupId");
            final String groupName = jsonObject1.getString("groupName");
            final String groupFace = jsonObject1.getString("groupFace");
            final String inviteUserid = jsonObject1.getString("inviteUserId");
            String inviteName = jsonObject1.getString("inviteName");
            String grayTitle = TUIKitConstants.covert2HTMLStringGray("邀请您加入&nbsp&nbsp");
            // groupName is concatenated into the HTML string unescaped, so any markup inside it is
            // rendered by Html.fromHtml. The gray prefix uses &nbsp entities so the spaces survive
            // HTML whitespace collapsing.
            msgJoin.setText(Html.fromHtml(grayTitle + groupName));
            // setIconUrls takes a List of Object, so the single group face URL is wrapped in a
            // one-element list.
            List<Object> imgs = new ArrayList<>();
            imgs.add(groupFace);
            UserIconView Icon = rootView.findViewById(R.id.group_icon);
            Icon.setIconUrls(imgs);
            // The tag records which message this button shows now. The join callbacks compare it
            // with their own msg so that a holder recycled for another row is not relabelled.
            btnJoin.setTag(msg);
            // On the sender's side the listener is cleared rather than left alone, because a
            // recycled button could still hold the join listener of another message.
            if (msg.isSelf()) {
                btnJoin.setOnClickListener(null);
                btnJoin.setText("已发出邀请");
                imgJoin.setVisibility(View.GONE);
                btnJoin.setTextColor(rootView.getContext().getResources().getColor(R.color.T4_5C6070));
            } else {
                // customInt 1 is written by the join callbacks below. Tapping in this state only
                // shows a toast and makes no network call.
                if (msg.getCustomInt() == 1) {//已加群
                    btnJoin.setText("已入群");
                    imgJoin.setVisibility(View.GONE);
                    btnJoin.setTextColor(rootView.getContext().getResources().getColor(R.color.T4_5C6070));
                    btnJoin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.INSTANCE.show("已加入该群");
                        }
                    });
                } else {
                    btnJoin.setTextColor(rootView.getContext().getResources().getColor(R.color.B6_A081FF));
                    imgJoin.setVisibility(View.VISIBLE);
                    btnJoin.setGravity(Gravity.START);
                    btnJoin.setText("立即加入");
                    btnJoin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog callback goes on only when given true. From Java the
                            // Kotlin Function1<Boolean, Unit> is met by returning null.
                            new BaseTipsDialog(ActivityUtils.getTopActivity(), "确认加入该群?", "", "确定", "取消", true, new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean aBoolean) {
                                    if (aBoolean) {
                                        // Joins with an empty request message. Success leads to
                                        // the group system message, and failure leads to a toast
                                        // chosen by error code.
                                        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
                                            @Override
                                            public void onSuccess() {
                                                // Announces the join in the group, naming inviteName
                                                // as inviter and the current user's nickname as the
                                                // one who joined. Long.valueOf needs param's userId
                                                // and inviteUserId to be decimal strings; optString
                                                // yields an empty string when userId is absent.
                                                TIMGroupUtil.INSTANCE.sendGroupSystemMessage(groupId,
                                                        inviteName,
                                                        UserUtil.INSTANCE.getMUserInfo().getNickname(),
                                                        "邀请" + UserUtil.INSTANCE.getMUserInfo().getNickname() + "加入群聊",
                                                        Long.valueOf(jsonObject1.optString("userId")),
                                                        Long.valueOf(inviteUserid),
                                                        new V2TIMValueCallback<V2TIMMessage>() {
                                                            @Override
                                                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                                                // The joined state is stored on the MessageInfo once
                                                                // joinGroup succeeds, whether or not the group system
                                                                // message is sent. A re-bind then shows "已入群"
                                                                // through the customInt == 1 branch.
                                                                msg.setCustomInt(1);
                                                                ToastUtils.INSTANCE.show("入群成功");
                                                                // Only relabels the button if it still belongs to
                                                                // this message; msg.setCustomInt above still records
                                                                // the state for the next bind.
                                                                if (btnJoin.getTag() == msg) {
                                                                    btnJoin.setText("已入群");
                                                                }
                                                                //进入群聊
                                                                TIMGroupUtil.INSTANCE.goGroupRoom(groupId, itemView.getContext());
                                                            }

                                                            @Override
                                                            public void onError(int i, String s) {
                                                                msg.setCustomInt(1);
                                                                ToastUtils.INSTANCE.show("入群成功");
                                                                if (btnJoin.getTag() == msg) {
                                                                    btnJoin.setText("已入群");
                                                                }
                                                                TIMGroupUtil.INSTANCE.goGroupRoom(groupId, itemView.getContext());
                                                            }
                                                        });

                                            }

                                            @Override
                                            public void onError(int i, String s) {
                                                // Only codes 10007 and 10010 get their own branch;
                                                // any other code falls through to the general retry
                                                // toast.
                                                if (i == 10007) {
                                                    ToastUtils.INSTANCE.show("加入失败,请重新尝试");
                                                } else if (i == 10010) {
                                                    ToastUtils.INSTANCE.show("该群已解散");
                                                } else {
                                                    ToastUtils.INSTANCE.show("加入失败，请重新尝试");
                                                }
                                            }
                                        });
                                    }
                                    // The dialog callback returns Unit, and null stands for it
                                    // when the lambda is written in Java.
                                    return null;
                                }
                            }).showDialog();

                        }
                    });
                }
            }
        } catch (Exception e) {
            // Logs with a fixed tag; the views keep what the steps before the failure set.
            LogUtils.e("群消息item", e.getMessage());
        }
    }

    /**
     * Fills the appointment card from param. All six keys must be present: getString throws on the
     * first missing one, and the empty catch leaves the rest of the card unfilled and without a
     * new listener.
     */
    void initAppointScriptItem(JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("param");
            final String playerCount = jsonObject1.getString("playerCount");
            final String type = jsonObject1.getString("type");
            final String theme = jsonObject1.getString("theme");
            final String cover = jsonObject1.getString("cover");
            final String name = jsonObject1.getString("name");
            final String scriptId = jsonObject1.getString("scriptId");

            // Loads the cover URL into the appointment cover view with the same extra arguments as
            // the shared-script and room cards.
            GlideEngine.loadCornerImage(rootView.findViewById(R.id.iv_script_appoint_cover),
                    cover, null, 8);
            ((TextView) rootView.findViewById(R.id.tv_script_appoint_name)).setText(name);
            ((TextView) rootView.findViewById(R.id.tv_script_appoint_user_count)).setText(playerCount);
            ((TextView) rootView.findViewById(R.id.tv_script_appoint_type)).setText(type);
            ((TextView) rootView.findViewById(R.id.tv_script_appoint_level)).setText(theme);
            // Sends the same BROADCAST_OPEN_SCRIPTINFO action as the shared-script card, so the
            // receiver gets a scriptId but cannot tell which card sent it.
            rootView.findViewById(R.id.rl_script_appoint_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(BROADCAST_OPEN_SCRIPTINFO);
                    intent.putExtra("scriptId", scriptId);
                    ActivityUtils.getTopActivity().sendBroadcast(intent);
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Fills the shared-script card. It reads the same six param keys as the appointment card but
     * writes to a separate set of view IDs, and failures are swallowed the same way.
     */
    void initShareScriptItem(JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("param");
            final String playerCount = jsonObject1.getString("playerCount");
            final String type = jsonObject1.getString("type");
            final String theme = jsonObject1.getString("theme");
            final String cover = jsonObject1.getString("cover");
            final String name = jsonObject1.getString("name");
            final String scriptId = jsonObject1.getString("scriptId");

            GlideEngine.loadCornerImage(rootView.findViewById(R.id.iv_script_cover),
                    cover, null, 8);
            ((TextView) rootView.findViewById(R.id.tv_script_name)).setText(name);
            ((TextView) rootView.findViewById(R.id.tv_script_user_count)).setText(playerCount);
            ((TextView) rootView.findViewById(R.id.tv_script_type)).setText(type);
            ((TextView) rootView.findViewById(R.id.tv_script_level)).setText(theme);

            // The scriptId is captured when the item is bound, so the tap sends the ID of the
            // message this card last displayed.
            rootView.findViewById(R.id.rl_script_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(BROADCAST_OPEN_SCRIPTINFO);
                    intent.putExtra("scriptId", scriptId);
                    ActivityUtils.getTopActivity().sendBroadcast(intent);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Fills the shared-room card. An empty script name shows a placeholder cover and title and
     * hides the detail row. All seven keys are read before that check, so cover, playerCount, type
     * and theme must exist even when the name is empty.
     */
    void initShareRoomItem(JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("param");
            final String playerCount = jsonObject1.getString("playerCount");
            final String type = jsonObject1.getString("type");
            final String theme = jsonObject1.getString("theme");
            final String cover = jsonObject1.getString("cover");
            final String name = jsonObject1.getString("name");
            final String roomId = jsonObject1.getString("roomId");
            String senderName = jsonObject1.getString("senderName");
            //可能出现没有剧本
            if (name.equals("")) {
                ((ImageView) rootView.findViewById(R.id.iv_room_cover)).setImageResource(R.drawable.ic_share_noscript);
                ((TextView) rootView.findViewById(R.id.tv_room_name)).setText("未选择剧本");
                // Hidden only in the no-script case, so the other branch has to set it back to
                // visible for a holder recycled from a no-script room.
                rootView.findViewById(R.id.ll_room_info).setVisibility(View.GONE);

                ((TextView) rootView.findViewById(R.id.tv_sendername)).setText(senderName + " 邀请你一起探索");
            } else {
                // Shows the detail row again after a recycled no-script bind hid it, then fills
                // the cover, name and counts.
                rootView.findViewById(R.id.ll_room_info).setVisibility(View.VISIBLE);
                //房间名字为剧本名字
                GlideEngine.loadCornerImage(rootView.findViewById(R.id.iv_room_cover),
                        cover, null, 8);
                ((TextView) rootView.findViewById(R.id.tv_room_name)).setText(name);

                ((TextView) rootView.findViewById(R.id.tv_sendername)).setText(senderName + " 邀请你一起探索");

                ((TextView) rootView.findViewById(R.id.tv_room_user_count)).setText(playerCount);
                ((TextView) rootView.findViewById(R.id.tv_room_type)).setText(type);
                ((TextView) rootView.findViewById(R.id.tv_room_level)).setText(theme);
            }


            // Wired in both branches, so a room with no script can still be opened by its roomId.
            rootView.findViewById(R.id.rl_room_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(BROADCAST_OPEN_GAMEROOM);
                    intent.putExtra("roomId", roomId);
                    ActivityUtils.getTopActivity().sendBroadcast(intent);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Fills the gifted-script card and sets its claim state. For the receiver, customInt 1 means
     * claimed and 2 means failed, and any other value leaves the card claimable. Claiming asks for
     * confirmation, posts give_id, send_user_id and script_id to the server, and stores the
     * outcome in customInt.
     */
    void initGiveScriptItem(final JSONObject jsonObject, final MessageInfo msg) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("param");
            final String playerCount = jsonObject1.getString("playerCount");
            final String type = jsonObject1.getString("type");
            final String theme = jsonObject1.getString("theme");
            final String cover = jsonObject1.getString("cover");
            final String name = jsonObject1.getString("name");
            final String giveId = jsonObject1.getString("giveId");

            // The title uses the sender's nickname from the IM message, not a field of the JSON
            // payload.
            String nickName = msg.getTimMessage().getNickName();
            // payType must be present and numeric; otherwise getInt throws and the empty catch
            // skips filling the cover, texts and status below.
            int payType = jsonObject1.getInt("payType");
            if (payType == 2) {
                rootView.findViewById(R.id.iv_is_share).setVisibility(View.INVISIBLE);
            } else {
                rootView.findViewById(R.id.iv_is_share).setVisibility(View.INVISIBLE);
            }

            GlideEngine.loadCornerImage(rootView.findViewById(R.id.iv_script_give_cover),
                    cover, null, 8);
            ((TextView) rootView.findViewById(R.id.tv_script_give_name)).setText(name);


            ((TextView) rootView.findViewById(R.id.tv_script_give_user_count)).setText(playerCount);
            ((TextView) rootView.findViewById(R.id.tv_script_give_type)).setText(type);
            ((TextView) rootView.findViewById(R.id.tv_script_give_level)).setText(theme);
            ((TextView) rootView.findViewById(R.id.tv_give_script_title)).setText(nickName +" 送你一个剧本");

            // The sender's own gift shows a fixed sent label and no status icon. Only the receiver
            // side reaches the claim logic.
            if (!msg.isSelf()) {
                if (msg.getCustomInt() == 1)//已被领取
                {
                    ((TextView) rootView.findViewById(R.id.tv_give_status)).setText("已领取");
                    rootView.findViewById(R.id.iv_give_status).setVisibility(View.INVISIBLE);
                    // The listener is cleared in both final states so that a recycled card cannot
                    // start a second claim.
                    rootView.findViewById(R.id.rl_script_give_info).setOnClickListener(null);
                } else if (msg.getCustomInt() == 2)//领取失败
                {
                    ((TextView) rootView.findViewById(R.id.tv_give_status)).setText("领取失败");
                    rootView.findViewById(R.id.iv_give_status).setVisibility(View.INVISIBLE);
                    rootView.findViewById(R.id.rl_script_give_info).setOnClickListener(null);
                } else {
                    ((TextView) rootView.findViewById(R.id.tv_give_status)).setText("点击领取");
                    rootView.findViewById(R.id.iv_give_status).setVisibility(View.VISIBLE);

                    // Opens the confirm dialog on each tap. The request is only built once the
                    // user confirms.
                    rootView.findViewById(R.id.rl_script_give_info).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //确认领取

                            new BaseTipsDialog(ActivityUtils.getTopActivity(), "确认领取该剧本?", "", "确定", "取消", true, new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean aBoolean) {
                                    if (aBoolean) {
                                        try {
                                            // give_id and send_user_id are sent as integers parsed
                                            // from the payload's giveId and the message's sender
                                            // ID. script_id stays a string and is re-read from the
                                            // outer payload because it was not captured with the
                                            // other fields.
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("give_id", Integer.parseInt(giveId));
                                            map.put("send_user_id", Integer.parseInt(msg.getFromUser()));
                                            String scriptId = jsonObject.getJSONObject("param").getString("scriptId");
                                            map.put("script_id", scriptId);

                                            HttpRequest http = new HttpRequest();
                                            // The endpoint path is added straight onto
                                            // ConfigInfo's base address, so that base string has
                                            // to end with its own slash.
                                            http.httpRequest(null,
                                                    true,
                                                    false,
                                                    ConfigInfo.INSTANCE.getIp() + "api/user/script-give/receive",
                                                    map, new HttpCallBack() {
                                                        @Override
                                                        public void onFail(String errmsg, JSONObject data) {
                                                            // Shows the server's error text and marks the gift
                                                            // as failed, customInt 2, so a later bind shows the
                                                            // failed label with no listener.
                                                            ToastUtils.INSTANCE.show(errmsg);

                                                            // Clickability is turned off on the view at once.
                                                            // The next bind takes its state from customInt and
                                                            // clears the listener.
                                                            rootView.findViewById(R.id.rl_script_give_info).setClickable(false);
                                                            msg.setCustomInt(2);
                                                            ((TextView) rootView.findViewById(R.id.tv_give_status)).setText("领取失败");
                                                            rootView.findViewById(R.id.iv_give_status).setVisibility(View.INVISIBLE);

                                                        }

                                                        @Override
                                                        public void onSuccess(JSONObject data) {
                                                            try {
                                                                // Compares the claimer with the logged-in user as
                                                                // strings. For example, a receive_user_id of 42
                                                                // becomes "42" and counts as our claim only if
                                                                // http.getUserId() is also "42". Any other ID means
                                                                // another user claimed it first.
                                                                if ((data.getInt("receive_user_id") + "").equals(http.getUserId())) {
                                                                    ToastUtils.INSTANCE.show("领取成功");
                                                                    rootView.findViewById(R.id.rl_script_give_info).setClickable(false);
                                                                    // Saving 1 makes the next bind show the claimed
                                                                    // label and no listener through the customInt == 1
                                                                    // branch.
                                                                    msg.setCustomInt(1);
                                                                    ((TextView) rootView.findViewById(R.id.tv_give_status)).setText("已领取");
                                                                    rootView.findViewById(R.id.iv_give_status).setVisibility(View.INVISIBLE);

                                                                } else {
                                                                    ToastUtils.INSTANCE.show("已被他人领取");
                                                                    rootView.findViewById(R.id.rl_script_give_info).setClickable(false);

                                                                    // Claimed by someone else is stored as the same
                                                                    // failed state, customInt 2, as a server error.
                                                                    msg.setCustomInt(2);
                                                                    ((TextView) rootView.findViewById(R.id.tv_give_status)).setText("领取失败");
                                                                    rootView.findViewById(R.id.iv_give_status).setVisibility(View.INVISIBLE);

                                                                }
                                                            } catch (Exception e) {

                                                            }
                                                        }
                                                    });
                                        } catch (JSONException e) {
                                            // Only JSONException from re-reading scriptId is
                                            // caught here; no request is sent in that case.
                                            e.printStackTrace();
                                        }
                                    }
                                    // Returns null to satisfy the Kotlin Unit return type whether
                                    // or not the user confirmed.
                                    return null;
                                }
                            }).showDialog();
                        }


                    });
                }
            } else {
                ((TextView) rootView.findViewById(R.id.tv_give_status)).setText("已发送");
                rootView.findViewById(R.id.iv_give_status).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills the mall-prop gift card from three param keys: propUrl, propTitle and propDesc. The
     * sender sees a fixed success label with the arrow hidden, and the receiver gets a tappable
     * card that broadcasts BROADCAST_GET_GIVE_MALL.
     */
    void initMallGiveItem(JSONObject jsonObject, MessageInfo msg) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("param");
            final String propUrl = jsonObject1.getString("propUrl");
            final String propTitle = jsonObject1.getString("propTitle");
            final String propDesc = jsonObject1.getString("propDesc");

            // Loads propUrl with 0 as the last argument, where the script and room cards pass 8.
            GlideEngine.loadCornerImage(rootView.findViewById(R.id.iv_mall_give_cover),
                    propUrl, null, 0);
            ((TextView) rootView.findViewById(R.id.tv_mall_give_name)).setText(propTitle);
            ((TextView) rootView.findViewById(R.id.tv_mall_desc)).setText(propDesc);

            // No listener is set or cleared on the sender's side, so the card keeps any listener
            // set on this view before.
            if (msg.isSelf()) {
                ((TextView) rootView.findViewById(R.id.tv_see_send)).setText("赠送成功");
                ((ImageView) rootView.findViewById(R.id.iv_see_send_arrow)).setVisibility(View.GONE);
            } else {
                ((TextView) rootView.findViewById(R.id.tv_see_send)).setText("前往查看");
                ((ImageView) rootView.findViewById(R.id.iv_see_send_arrow)).setVisibility(View.VISIBLE);
                // The broadcast carries no prop data; the receiver gets only the action.
                rootView.findViewById(R.id.rl_mall_give_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(BROADCAST_GET_GIVE_MALL);
                        ActivityUtils.getTopActivity().sendBroadcast(intent);
                    }
                });

            }
        } catch (Exception e) {

        }
    }

    //关闭不需要判断的item
    void itemViewCheck(String type) {
        // All six sections are hidden first, and then at most one is shown. An empty or unknown
        // type leaves the bubble with no visible section.
        rootView.findViewById(R.id.ll_invite_group).setVisibility(View.GONE);
        rootView.findViewById(R.id.ll_share_script).setVisibility(View.GONE);
        rootView.findViewById(R.id.ll_share_room).setVisibility(View.GONE);
        rootView.findViewById(R.id.ll_share_appoint).setVisibility(View.GONE);
        rootView.findViewById(R.id.ll_script_give).setVisibility(View.GONE);
        rootView.findViewById(R.id.ll_mall_give).setVisibility(View.GONE);

        // Matching uses exact string equality, with the same six names the dispatch in
        // layoutVariableViews uses. A new type needs a branch in both places.
        if (type.equals("custom_msg_invite_group")) {
            rootView.findViewById(R.id.ll_invite_group).setVisibility(View.VISIBLE);

        } else if (type.equals("custom_msg_share_script")) {
            rootView.findViewById(R.id.ll_share_script).setVisibility(View.VISIBLE);
        } else if (type.equals("custom_msg_share_room")) {
            rootView.findViewById(R.id.ll_share_room).setVisibility(View.VISIBLE);

        } else if (type.equals("custom_msg_appoint_script")) {
            rootView.findViewById(R.id.ll_share_appoint).setVisibility(View.VISIBLE);
        } else if (type.equals("custom_msg_give_script")) {
            rootView.findViewById(R.id.ll_script_give).setVisibility(View.VISIBLE);
        } else if (type.equals("custom_msg_give_mall_prop")) {
            rootView.findViewById(R.id.ll_mall_give).setVisibility(View.VISIBLE);

        }
    }
}
