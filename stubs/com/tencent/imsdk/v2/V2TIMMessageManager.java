// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): messages of the in-process IM (see V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class V2TIMMessageManager {
    final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener l) { if (l != null && !listeners.contains(l)) listeners.add(l); }
    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener l) { listeners.remove(l); }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem(text);
        return m;
    }
    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem(data);
        return m;
    }

    /**
     * In this stub onlineUserOnly and offlinePushInfo are ignored, so every message is stored and
     * counted as unread. In the SDK, an online-only message is not kept as history or counted as
     * unread, and offlinePushInfo sets the offline push's title and text.
     */
    public String sendMessage(V2TIMMessage msg, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        return send(msg, V2TIMManager.loginUser, receiver, groupID, priority, callback, true);
    }

    /** Stores msg in its conversation(s) and hands it to every advanced-message listener, unless it is the logged-in user's own. */
    String send(V2TIMMessage msg, String from, String toUser, String groupID, int priority,
                V2TIMValueCallback<V2TIMMessage> cb, boolean asClient) {
        IMStore s = V2TIMManager.store;
        boolean group = groupID != null && !groupID.isEmpty();
        IMStore.Group g = group ? s.groups.get(groupID) : null;
        int code = 0;
        String desc = null;
        if (from == null) { code = 6014; desc = "not logged in"; }
        else if (!group && (toUser == null || toUser.isEmpty())) { code = 6017; desc = "no receiver"; }
        else if (group && g == null) { code = 10010; desc = "group not found"; }
        else if (group && asClient && !g.members.containsKey(from)) { code = 10007; desc = "not a group member"; }
        else if (!group && s.blackOf(toUser).contains(from)) { code = 20007; desc = "blocked by the receiver"; }
        if (code != 0) {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            V2TIMManager.error(cb, code, desc);
            return null;
        }
        msg.order = s.nextId++;
        msg.msgID = "msg-" + msg.order;
        msg.sender = from;
        msg.receiver = group ? null : toUser;
        msg.groupID = group ? groupID : null;
        msg.timestamp = IMStore.now();
        msg.priority = priority;
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        V2TIMUserFullInfo p = s.profile(from);
        msg.nickName = p.getNickName();
        msg.faceUrl = p.getFaceUrl();
        List<V2TIMMessage> list = group ? g.messages : s.pair(from, toUser);
        msg.seq = list.size() + 1;
        list.add(msg);

        // AVChatRoom groups (script rooms) keep no conversations or unread counts, as in the SDK.
        Collection<String> owners = !group ? new LinkedHashSet<>(List.of(from, toUser))
                : V2TIMManager.GROUP_TYPE_AVCHATROOM.equals(g.info.getGroupType()) ? List.of() : g.members.keySet();
        List<V2TIMConversation> created = new ArrayList<>(), changed = new ArrayList<>();
        for (String o : owners) {
            String id = group ? "group_" + groupID : "c2c_" + (o.equals(from) ? toUser : from);
            IMStore.Conv c = s.conv(o, id);
            boolean isNew = !c.shown;
            c.shown = true;
            c.last = msg;
            if (!o.equals(from)) c.unread++;
            if (o.equals(V2TIMManager.loginUser)) (isNew ? created : changed).add(s.snapshot(o, c));
        }
        V2TIMManager.value(cb, msg);
        List<V2TIMAdvancedMsgListener> ls = new ArrayList<>(listeners);
        long total = V2TIMManager.loginUser == null ? 0 : s.totalUnread(V2TIMManager.loginUser);
        V2TIMManager.post(() -> {
            // the sender learns of its own message from the send callback only, as in the SDK
            if (!from.equals(V2TIMManager.loginUser)) for (V2TIMAdvancedMsgListener l : ls) l.onRecvNewMessage(msg);
            if (!created.isEmpty() || !changed.isEmpty()) V2TIMManager.getConversationManager().fire(created, changed, total);
        });
        return msg.msgID;
    }

    public void getHistoryMessageList(V2TIMMessageListGetOption o, V2TIMValueCallback<List<V2TIMMessage>> cb) {
        IMStore s = V2TIMManager.store;
        String me = V2TIMManager.loginUser;
        if (me == null) { V2TIMManager.error(cb, 6014, "not logged in"); return; }
        List<V2TIMMessage> list;
        if (o.getGroupID() != null && !o.getGroupID().isEmpty()) {
            IMStore.Group g = s.groups.get(o.getGroupID());
            if (g == null) { V2TIMManager.error(cb, 10010, "group not found"); return; }
            list = g.messages;
        } else if (o.getUserID() != null && !o.getUserID().isEmpty()) {
            list = s.pair(me, o.getUserID());
        } else { V2TIMManager.error(cb, 6017, "no userID or groupID"); return; }
        // Here the cloud and local get types act alike: both read the same in-process lists, and
        // only older versus newer matters. In the SDK, the cloud types fetch from the server and
        // the local types read the messages stored on the device.
        boolean older = o.getGetType() == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
                || o.getGetType() == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG;
        long begin = o.getGetTimeBegin() != 0 ? o.getGetTimeBegin() : older ? IMStore.now() : 0;
        long period = o.getGetTimePeriod();
        int anchor = -1;
        if (o.getLastMsg() != null) for (int i = 0; i < list.size(); i++) if (list.get(i).msgID.equals(o.getLastMsg().msgID)) anchor = i;
        int max = o.getCount() <= 0 ? Integer.MAX_VALUE : o.getCount();
        Set<String> del = s.deletedOf(me);
        List<V2TIMMessage> out = new ArrayList<>();
        if (older) {
            for (int i = anchor >= 0 ? anchor - 1 : list.size() - 1; i >= 0 && out.size() < max; i--) {
                V2TIMMessage m = list.get(i);
                if (period > 0 && m.timestamp < begin - period) break;
                if (m.timestamp <= begin && !del.contains(m.msgID)) out.add(m);
            }
        } else {
            for (int i = anchor >= 0 ? anchor + 1 : 0; i < list.size() && out.size() < max; i++) {
                V2TIMMessage m = list.get(i);
                if (period > 0 && m.timestamp > begin + period) break;
                if (m.timestamp >= begin && !del.contains(m.msgID)) out.add(m);
            }
        }
        V2TIMManager.value(cb, out);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback cb) { markRead("c2c_" + userID, cb); }
    public void markGroupMessageAsRead(String groupID, V2TIMCallback cb) { markRead("group_" + groupID, cb); }

    private void markRead(String convID, V2TIMCallback cb) {
        IMStore s = V2TIMManager.store;
        String me = V2TIMManager.loginUser;
        if (me == null) { V2TIMManager.fail(cb, 6014, "not logged in"); return; }
        IMStore.Conv c = s.conv(me, convID);
        c.unread = 0;
        V2TIMConversation snap = s.snapshot(me, c);
        long total = s.totalUnread(me);
        V2TIMManager.post(() -> V2TIMManager.getConversationManager().fire(Collections.emptyList(), List.of(snap), total));
        V2TIMManager.ok(cb);
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback cb) {
        String me = V2TIMManager.loginUser;
        if (me == null) { V2TIMManager.fail(cb, 6014, "not logged in"); return; }
        List<String> ids = new ArrayList<>();
        if (messages != null) for (V2TIMMessage m : messages) if (m != null && m.msgID != null) ids.add(m.msgID);
        forget(me, ids);
        V2TIMManager.ok(cb);
    }

    /** Hides messages from owner's history and moves the affected conversations' last message back. */
    static void forget(String owner, Collection<String> msgIDs) {
        IMStore s = V2TIMManager.store;
        s.deletedOf(owner).addAll(msgIDs);
        java.util.Map<String, IMStore.Conv> mine = s.convs.get(owner);
        if (mine != null) for (IMStore.Conv c : mine.values()) if (c.last != null && msgIDs.contains(c.last.msgID)) s.refreshLast(owner, c);
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback cb) { clear("c2c_" + userID, cb); }
    public void clearGroupHistoryMessage(String groupID, V2TIMCallback cb) { clear("group_" + groupID, cb); }

    private void clear(String convID, V2TIMCallback cb) {
        IMStore s = V2TIMManager.store;
        String me = V2TIMManager.loginUser;
        if (me == null) { V2TIMManager.fail(cb, 6014, "not logged in"); return; }
        List<V2TIMMessage> list = s.messagesOf(me, s.conv(me, convID));
        List<String> ids = new ArrayList<>();
        if (list != null) for (V2TIMMessage m : list) ids.add(m.msgID);
        forget(me, ids);
        V2TIMManager.ok(cb);
    }

    /** Only the sender, within 2 minutes; listeners get onRecvMessageRevoked. */
    public void revokeMessage(V2TIMMessage msg, V2TIMCallback cb) {
        String me = V2TIMManager.loginUser;
        if (msg == null || me == null || !me.equals(msg.sender) || IMStore.now() - msg.timestamp > 120) {
            V2TIMManager.fail(cb, 20016, "message can't be revoked");
            return;
        }
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        List<V2TIMAdvancedMsgListener> ls = new ArrayList<>(listeners);
        V2TIMManager.post(() -> { for (V2TIMAdvancedMsgListener l : ls) l.onRecvMessageRevoked(msg.msgID); });
        V2TIMManager.ok(cb);
    }

    /** 0 receive, 1 don't receive, 2 receive without notice. */
    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback cb) {
        IMStore.Group g = V2TIMManager.store.groups.get(groupID);
        String me = V2TIMManager.loginUser;
        if (g == null) { V2TIMManager.fail(cb, 10010, "group not found"); return; }
        if (me == null || !g.members.containsKey(me)) { V2TIMManager.fail(cb, 10007, "not a group member"); return; }
        g.recvOpt.put(me, opt);
        V2TIMManager.ok(cb);
    }
}
