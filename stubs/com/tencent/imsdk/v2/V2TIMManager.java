// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs native code and Tencent's cloud.
// A small in-process IM: users, C2C and group messages stored per conversation, unread counts,
// groups and members, black lists, all kept in this process (IMStore). Callbacks and listeners run
// on the main looper, as the SDK does. One process stands for every user: a sent message reaches
// every registered advanced-message listener, and it is isSelf() when its sender is the logged-in user.
//
// "rest*" static methods stand for the IM's server-side REST API, which the app's own server uses
// (the loopback server stand-in and tests call them): restCreateGroup (a room's IM group),
// restSendGroupCustomData (group system notice -> V2TIMGroupListener.onReceiveRESTCustomData of a
// logged-in member), restSendMessage (a message from an admin/system account), restSetUserInfo
// (profile import), restBlackList (black list add/delete), restExpireUserSig (tells the SDK listeners the sig expired), reset (clear all).
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1, V2TIM_STATUS_LOGINING = 2, V2TIM_STATUS_LOGOUT = 3;
    public static final String GROUP_TYPE_WORK = "Work", GROUP_TYPE_PUBLIC = "Public",
            GROUP_TYPE_MEETING = "Meeting", GROUP_TYPE_AVCHATROOM = "AVChatRoom";

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMGroupManager GROUPS = new V2TIMGroupManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager FRIENDS = new V2TIMFriendshipManager();
    private static final V2TIMOfflinePushManager PUSH = new V2TIMOfflinePushManager();

    static final IMStore store = new IMStore();
    static final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();
    static V2TIMGroupListener groupListener;
    static int sdkAppID;
    static String loginUser;

    public static V2TIMManager getInstance() { return INSTANCE; }
    public static V2TIMMessageManager getMessageManager() { return MESSAGES; }
    public static V2TIMGroupManager getGroupManager() { return GROUPS; }
    public static V2TIMConversationManager getConversationManager() { return CONVERSATIONS; }
    public static V2TIMFriendshipManager getFriendshipManager() { return FRIENDS; }
    public static V2TIMOfflinePushManager getOfflinePushManager() { return PUSH; }

    /** Any sdkAppID is accepted: this IM runs in-process (the app's ConfigInfo.timAppId is blank). */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        V2TIMManager.sdkAppID = sdkAppID <= 0 ? -1 : sdkAppID;
        if (listener != null) addIMSDKListener(listener);
        post(() -> { for (V2TIMSDKListener l : new ArrayList<>(sdkListeners)) l.onConnectSuccess(); });
        return true;
    }
    public void unInitSDK() { sdkAppID = 0; loginUser = null; }
    public void addIMSDKListener(V2TIMSDKListener l) { if (!sdkListeners.contains(l)) sdkListeners.add(l); }
    public void removeIMSDKListener(V2TIMSDKListener l) { sdkListeners.remove(l); }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (sdkAppID == 0) { fail(callback, 6013, "sdk not init"); return; }
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(callback, 70003, "invalid userID or userSig"); return;
        }
        loginUser = userID;
        store.profile(userID);
        ok(callback);
    }
    public void logout(V2TIMCallback callback) { loginUser = null; ok(callback); }
    public String getLoginUser() { return loginUser; }
    public int getLoginStatus() { return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT; }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> cb) {
        return MESSAGES.send(MESSAGES.createTextMessage(text), loginUser, userID, null, 0, cb, true);
    }
    public String sendC2CCustomMessage(byte[] data, String userID, V2TIMValueCallback<V2TIMMessage> cb) {
        return MESSAGES.send(MESSAGES.createCustomMessage(data), loginUser, userID, null, 0, cb, true);
    }
    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> cb) {
        return MESSAGES.send(MESSAGES.createTextMessage(text), loginUser, null, groupID, priority, cb, true);
    }
    public String sendGroupCustomMessage(byte[] data, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> cb) {
        return MESSAGES.send(MESSAGES.createCustomMessage(data), loginUser, null, groupID, priority, cb, true);
    }

    public void setGroupListener(V2TIMGroupListener listener) { groupListener = listener; }
    public void joinGroup(String groupID, String message, V2TIMCallback cb) { GROUPS.join(groupID, cb); }
    public void quitGroup(String groupID, V2TIMCallback cb) { GROUPS.quit(groupID, cb); }
    public void dismissGroup(String groupID, V2TIMCallback cb) { GROUPS.dismiss(groupID, cb); }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> cb) {
        List<V2TIMUserFullInfo> out = new ArrayList<>();
        if (userIDList != null) for (String id : userIDList) if (id != null && !id.isEmpty()) out.add(store.profile(id));
        value(cb, out);
    }
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback cb) {
        if (loginUser == null) { fail(cb, 6014, "not logged in"); return; }
        info.setUserID(loginUser);
        store.users.put(loginUser, info);
        ok(cb);
    }

    // ---- REST side (the app's server and tests) ----

    /** Creates a group as the IM REST API does (ownerID may be null, e.g. for an AVChatRoom). */
    public static void restCreateGroup(String groupID, String groupType, String name, String ownerID) {
        if (store.groups.containsKey(groupID)) return;
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupID);
        info.setGroupType(groupType == null ? GROUP_TYPE_AVCHATROOM : groupType);
        info.setGroupName(name);
        IMStore.Group g = store.newGroup(info);
        if (ownerID != null) g.members.put(ownerID, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
    }

    /** A group system notice with custom data: the group listener gets it if the logged-in user is a member. */
    public static void restSendGroupCustomData(String groupID, byte[] data) {
        IMStore.Group g = store.groups.get(groupID);
        if (g == null || loginUser == null || !g.members.containsKey(loginUser)) return;
        post(() -> { if (groupListener != null) groupListener.onReceiveRESTCustomData(groupID, data); });
    }

    /** Sends msg (made with createTextMessage/createCustomMessage) as fromUser to a user or a group. */
    public static String restSendMessage(String fromUser, String toUser, String groupID, V2TIMMessage msg) {
        return MESSAGES.send(msg, fromUser, toUser, groupID, 0, null, false);
    }

    public static void restSetUserInfo(V2TIMUserFullInfo info) { store.users.put(info.getUserID(), info); }

    /** Adds userID to (or removes it from) ownerID's black list, as the IM's REST black-list API does. */
    public static void restBlackList(String ownerID, String userID, boolean add) {
        if (add) store.blackOf(ownerID).add(userID); else store.blackOf(ownerID).remove(userID);
    }

    public static void restExpireUserSig() {
        post(() -> { for (V2TIMSDKListener l : new ArrayList<>(sdkListeners)) l.onUserSigExpired(); });
    }

    /** Forgets every user, message, group and listener (tests). */
    public static void reset() {
        store.clear();
        sdkListeners.clear();
        groupListener = null;
        loginUser = null;
        sdkAppID = 0;
        MESSAGES.listeners.clear();
        CONVERSATIONS.listeners.clear();
    }

    // ---- callbacks on the main looper ----

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
    static void ok(V2TIMCallback cb) { if (cb != null) post(cb::onSuccess); }
    static void fail(V2TIMCallback cb, int code, String desc) { if (cb != null) post(() -> cb.onError(code, desc)); }
    static <T> void value(V2TIMValueCallback<T> cb, T v) { if (cb != null) post(() -> cb.onSuccess(v)); }
    static void error(V2TIMValueCallback<?> cb, int code, String desc) { if (cb != null) post(() -> cb.onError(code, desc)); }
}
