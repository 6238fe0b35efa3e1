// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the in-process IM's state (see V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps in process memory, per logged-in user, what the SDK keeps on its server: profiles, groups,
 * C2C message lists keyed by both user IDs in sorted order, conversations, black lists and deleted
 * message IDs; clear() empties these but leaves nextId counting.
 */
class IMStore {
    static class Group {
        V2TIMGroupInfo info;
        long createTime;
        final LinkedHashMap<String, Integer> members = new LinkedHashMap<>();
        final Map<String, Integer> recvOpt = new HashMap<>();
        final Map<String, Long> joinTime = new HashMap<>();
        final List<V2TIMMessage> messages = new ArrayList<>();
    }

    static class Conv {
        String id, peer;
        int type, unread;
        boolean pinned, shown;
        String draft;
        long draftTime;
        V2TIMMessage last;
    }

    final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, List<V2TIMMessage>> c2c = new HashMap<>();
    final Map<String, LinkedHashMap<String, Conv>> convs = new HashMap<>();
    final Map<String, LinkedHashSet<String>> black = new HashMap<>();
    final Map<String, Set<String>> deleted = new HashMap<>();
    long nextId = 1;

    void clear() { users.clear(); groups.clear(); c2c.clear(); convs.clear(); black.clear(); deleted.clear(); }

    static long now() { return System.currentTimeMillis() / 1000; }

    V2TIMUserFullInfo profile(String userID) {
        return users.computeIfAbsent(userID, id -> { V2TIMUserFullInfo u = new V2TIMUserFullInfo(); u.setUserID(id); return u; });
    }

    Group newGroup(V2TIMGroupInfo info) {
        Group g = new Group();
        g.info = info;
        g.createTime = now();
        groups.put(info.getGroupID(), g);
        return g;
    }

    List<V2TIMMessage> pair(String a, String b) {
        String key = a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
        return c2c.computeIfAbsent(key, k -> new ArrayList<>());
    }

    Set<String> deletedOf(String owner) { return deleted.computeIfAbsent(owner, k -> new java.util.HashSet<>()); }
    LinkedHashSet<String> blackOf(String owner) { return black.computeIfAbsent(owner, k -> new LinkedHashSet<>()); }

    /** A conversation of owner, made on first use: "c2c_<userID>" or "group_<groupID>". */
    Conv conv(String owner, String id) {
        return convs.computeIfAbsent(owner, k -> new LinkedHashMap<>()).computeIfAbsent(id, k -> {
            Conv c = new Conv();
            c.id = id;
            c.type = id.startsWith("group_") ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
            c.peer = id.substring(id.indexOf('_') + 1);
            return c;
        });
    }

    /** The messages of a conversation, oldest first (null if its group is gone). */
    List<V2TIMMessage> messagesOf(String owner, Conv c) {
        if (c.type == V2TIMConversation.V2TIM_C2C) return pair(owner, c.peer);
        Group g = groups.get(c.peer);
        return g == null ? null : g.messages;
    }

    /** Points c.last at the newest message owner has not deleted. */
    void refreshLast(String owner, Conv c) {
        List<V2TIMMessage> list = messagesOf(owner, c);
        c.last = null;
        if (list == null) return;
        Set<String> del = deletedOf(owner);
        for (int i = list.size() - 1; i >= 0; i--) if (!del.contains(list.get(i).msgID)) { c.last = list.get(i); return; }
    }

    int recvOpt(String owner, Conv c) {
        if (c.type != V2TIMConversation.V2TIM_GROUP) return 0;
        Group g = groups.get(c.peer);
        Integer o = g == null ? null : g.recvOpt.get(owner);
        return o == null ? 0 : o;
    }

    V2TIMConversation snapshot(String owner, Conv c) {
        V2TIMConversation s = new V2TIMConversation();
        s.conversationID = c.id;
        s.type = c.type;
        s.unreadCount = c.unread;
        s.pinned = c.pinned;
        s.draftText = c.draft;
        s.draftTimestamp = c.draftTime;
        s.lastMessage = c.last;
        s.recvOpt = recvOpt(owner, c);
        if (c.type == V2TIMConversation.V2TIM_C2C) {
            s.userID = c.peer;
            V2TIMUserFullInfo u = profile(c.peer);
            s.showName = u.getNickName() == null || u.getNickName().isEmpty() ? c.peer : u.getNickName();
            s.faceUrl = u.getFaceUrl();
        } else {
            s.groupID = c.peer;
            Group g = groups.get(c.peer);
            s.showName = g == null ? c.peer : g.info.getGroupName();
            s.faceUrl = g == null ? null : g.info.getFaceUrl();
            s.groupType = g == null ? null : g.info.getGroupType();
        }
        return s;
    }

    long totalUnread(String owner) {
        long n = 0;
        LinkedHashMap<String, Conv> m = convs.get(owner);
        if (m != null) for (Conv c : m.values()) if (recvOpt(owner, c) != 1) n += c.unread;
        return n;
    }
}
