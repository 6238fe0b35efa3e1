// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): groups of the in-process IM (see V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs group calls against the in-memory IMStore for V2TIMManager.loginUser instead of the SDK's
 * server. Membership is a map from user ID to role (200 member, 300 admin, 400 owner, with 0 read
 * as not a member), and join times are in seconds. Every outcome goes through V2TIMManager.value,
 * error, ok or fail.
 */
public class V2TIMGroupManager {
    public static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0, V2TIM_GROUP_MEMBER_FILTER_OWNER = 1,
            V2TIM_GROUP_MEMBER_FILTER_ADMIN = 2, V2TIM_GROUP_MEMBER_FILTER_COMMON = 4;
    private static final int OWNER = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER,
            ADMIN = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN,
            MEMBER = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;

    private static IMStore store() { return V2TIMManager.store; }

    private static int role(IMStore.Group g, String user) { Integer r = g.members.get(user); return r == null ? 0 : r; }

    private static V2TIMGroupInfo view(IMStore.Group g, String me) {
        String owner = null;
        for (Map.Entry<String, Integer> e : g.members.entrySet()) if (e.getValue() == OWNER) owner = e.getKey();
        Integer opt = g.recvOpt.get(me);
        return g.info.view(owner, g.members.size(), role(g, me), opt == null ? 0 : opt, g.createTime);
    }

    /** The group, or null after reporting the error (10010 no such group, 10007 caller not a member). */
    private static IMStore.Group member(String groupID, V2TIMCallback cb, V2TIMValueCallback<?> vcb) {
        IMStore.Group g = store().groups.get(groupID);
        String me = V2TIMManager.loginUser;
        int code = me == null ? 6014 : g == null ? 10010 : g.members.containsKey(me) ? 0 : 10007;
        if (code == 0) return g;
        String desc = code == 6014 ? "not logged in" : code == 10010 ? "group not found" : "not a group member";
        V2TIMManager.fail(cb, code, desc);
        V2TIMManager.error(vcb, code, desc);
        return null;
    }

    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<String> cb) {
        IMStore s = store();
        String me = V2TIMManager.loginUser;
        if (me == null) { V2TIMManager.error(cb, 6014, "not logged in"); return; }
        // Without a group ID, this stub numbers groups from a counter as "@TGS#1", "@TGS#2" and so
        // on, and clear() does not reset that counter. The SDK assigns group IDs on its server.
        String id = info.getGroupID() == null || info.getGroupID().isEmpty() ? "@TGS#" + s.nextId++ : info.getGroupID();
        if (s.groups.containsKey(id)) { V2TIMManager.error(cb, 10025, "group id already used"); return; }
        V2TIMGroupInfo stored = info.view(null, 0, 0, 0, 0);
        stored.setGroupID(id);
        if (stored.getGroupType() == null) stored.setGroupType(V2TIMManager.GROUP_TYPE_WORK);
        IMStore.Group g = s.newGroup(stored);
        g.members.put(me, OWNER);
        g.joinTime.put(me, g.createTime);
        if (memberList != null) for (V2TIMCreateGroupMemberInfo m : memberList) {
            if (m.getUserID() == null || g.members.containsKey(m.getUserID())) continue;
            g.members.put(m.getUserID(), m.getRole() == 0 ? MEMBER : m.getRole());
            g.joinTime.put(m.getUserID(), g.createTime);
        }
        V2TIMManager.value(cb, id);
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> cb) {
        String me = V2TIMManager.loginUser;
        if (me == null) { V2TIMManager.error(cb, 6014, "not logged in"); return; }
        List<V2TIMGroupInfo> out = new ArrayList<>();
        for (IMStore.Group g : store().groups.values()) {
            // As in the SDK, AVChatRoom groups (script rooms) are not listed.
            if (g.members.containsKey(me) && !V2TIMManager.GROUP_TYPE_AVCHATROOM.equals(g.info.getGroupType())) out.add(view(g, me));
        }
        V2TIMManager.value(cb, out);
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> cb) {
        List<V2TIMGroupInfoResult> out = new ArrayList<>();
        if (groupIDList != null) for (String id : groupIDList) {
            IMStore.Group g = store().groups.get(id);
            out.add(g == null ? new V2TIMGroupInfoResult(10010, "group not found", null)
                    : new V2TIMGroupInfoResult(0, "", view(g, V2TIMManager.loginUser)));
        }
        V2TIMManager.value(cb, out);
    }

    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback cb) {
        IMStore.Group g = member(info.getGroupID(), cb, null);
        if (g == null) return;
        if (info.getGroupName() != null) g.info.setGroupName(info.getGroupName());
        if (info.getFaceUrl() != null) g.info.setFaceUrl(info.getFaceUrl());
        if (info.getIntroduction() != null) g.info.setIntroduction(info.getIntroduction());
        if (info.getNotification() != null) g.info.setNotification(info.getNotification());
        V2TIMManager.ok(cb);
    }

    /** Pages of 100; nextSeq 0 in the result means the last page. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> cb) {
        IMStore.Group g = store().groups.get(groupID);
        if (g == null) { V2TIMManager.error(cb, 10010, "group not found"); return; }
        List<V2TIMGroupMemberFullInfo> all = new ArrayList<>();
        for (Map.Entry<String, Integer> e : g.members.entrySet()) {
            int r = e.getValue();
            boolean keep = filter == V2TIM_GROUP_MEMBER_FILTER_ALL || (filter == V2TIM_GROUP_MEMBER_FILTER_OWNER && r == OWNER)
                    || (filter == V2TIM_GROUP_MEMBER_FILTER_ADMIN && r == ADMIN) || (filter == V2TIM_GROUP_MEMBER_FILTER_COMMON && r == MEMBER);
            if (!keep) continue;
            V2TIMUserFullInfo u = store().profile(e.getKey());
            V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
            m.setUserID(e.getKey());
            m.setNickName(u.getNickName());
            m.setFaceUrl(u.getFaceUrl());
            m.setRole(r);
            Long t = g.joinTime.get(e.getKey());
            m.setJoinTime(t == null ? 0 : t);
            all.add(m);
        }
        int from = (int) Math.min(nextSeq, all.size()), to = Math.min(all.size(), from + 100);
        V2TIMManager.value(cb, new V2TIMGroupMemberInfoResult(to < all.size() ? to : 0, new ArrayList<>(all.subList(from, to))));
    }

    public void inviteUserToGroup(String groupID, List<String> userList, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> cb) {
        IMStore.Group g = member(groupID, null, cb);
        if (g == null) return;
        List<V2TIMGroupMemberOperationResult> out = new ArrayList<>();
        for (String id : userList) {
            boolean added = id != null && !g.members.containsKey(id);
            // This stub sends no onMemberEnter or onMemberLeave events when join, invite, kick or
            // quit change membership, unlike the SDK. Only dismiss notifies a group listener.
            if (added) { g.members.put(id, MEMBER); g.joinTime.put(id, IMStore.now()); }
            out.add(new V2TIMGroupMemberOperationResult(id, added ? V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC
                    : V2TIMGroupMemberOperationResult.OPERATION_RESULT_INVALID));
        }
        V2TIMManager.value(cb, out);
    }

    /** Owner or admin only; the owner can't be kicked. */
    public void kickGroupMember(String groupID, List<String> memberList, String reason, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> cb) {
        IMStore.Group g = member(groupID, null, cb);
        if (g == null) return;
        if (role(g, V2TIMManager.loginUser) < ADMIN) { V2TIMManager.error(cb, 10004, "no permission"); return; }
        List<V2TIMGroupMemberOperationResult> out = new ArrayList<>();
        for (String id : memberList) {
            int r = role(g, id);
            if (r != 0 && r != OWNER) { g.members.remove(id); g.recvOpt.remove(id); }
            out.add(new V2TIMGroupMemberOperationResult(id, r == 0 ? V2TIMGroupMemberOperationResult.OPERATION_RESULT_INVALID
                    : r == OWNER ? V2TIMGroupMemberOperationResult.OPERATION_RESULT_FAIL : V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC));
        }
        V2TIMManager.value(cb, out);
    }

    public void transferGroupOwner(String groupID, String userID, V2TIMCallback cb) {
        IMStore.Group g = member(groupID, cb, null);
        if (g == null) return;
        String me = V2TIMManager.loginUser;
        if (role(g, me) != OWNER) { V2TIMManager.fail(cb, 10004, "only the owner can transfer the group"); return; }
        if (!g.members.containsKey(userID)) { V2TIMManager.fail(cb, 10007, "the new owner is not a member"); return; }
        g.members.put(me, MEMBER);
        g.members.put(userID, OWNER);
        V2TIMManager.ok(cb);
    }

    void join(String groupID, V2TIMCallback cb) {
        IMStore.Group g = store().groups.get(groupID);
        String me = V2TIMManager.loginUser;
        if (me == null) { V2TIMManager.fail(cb, 6014, "not logged in"); return; }
        if (g == null) { V2TIMManager.fail(cb, 10010, "group not found"); return; }
        if (g.members.containsKey(me)) { V2TIMManager.fail(cb, 10013, "already a group member"); return; }
        g.members.put(me, MEMBER);
        g.joinTime.put(me, IMStore.now());
        V2TIMManager.ok(cb);
    }

    /** The owner of a group other than Work and AVChatRoom must dismiss or transfer it instead. */
    void quit(String groupID, V2TIMCallback cb) {
        IMStore.Group g = member(groupID, cb, null);
        if (g == null) return;
        String me = V2TIMManager.loginUser;
        String type = g.info.getGroupType();
        if (role(g, me) == OWNER && !V2TIMManager.GROUP_TYPE_WORK.equals(type) && !V2TIMManager.GROUP_TYPE_AVCHATROOM.equals(type)) {
            V2TIMManager.fail(cb, 10009, "the owner can't quit the group");
            return;
        }
        g.members.remove(me);
        g.recvOpt.remove(me);
        V2TIMManager.ok(cb);
    }

    void dismiss(String groupID, V2TIMCallback cb) {
        IMStore.Group g = member(groupID, cb, null);
        if (g == null) return;
        if (role(g, V2TIMManager.loginUser) != OWNER) { V2TIMManager.fail(cb, 10004, "only the owner can dismiss the group"); return; }
        store().groups.remove(groupID);
        V2TIMGroupListener l = V2TIMManager.groupListener;
        // The operator is passed as null here, whereas the SDK reports who dismissed the group.
        if (l != null) V2TIMManager.post(() -> l.onGroupDismissed(groupID, null));
        V2TIMManager.ok(cb);
    }
}
