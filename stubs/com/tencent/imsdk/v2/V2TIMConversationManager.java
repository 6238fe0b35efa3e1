// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): conversations of the in-process IM (see V2TIMManager).
// Conversation IDs are "c2c_<userID>" and "group_<groupID>", as in the SDK.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Answers from the in-memory IMStore for V2TIMManager.loginUser, not from the SDK's server, and
 * sends listener events later through V2TIMManager.post.
 */
public class V2TIMConversationManager {
    final List<V2TIMConversationListener> listeners = new ArrayList<>();

    public void setConversationListener(V2TIMConversationListener l) { listeners.clear(); if (l != null) listeners.add(l); }
    public void addConversationListener(V2TIMConversationListener l) { if (l != null && !listeners.contains(l)) listeners.add(l); }
    public void removeConversationListener(V2TIMConversationListener l) { listeners.remove(l); }

    void fire(List<V2TIMConversation> created, List<V2TIMConversation> changed, long total) {
        for (V2TIMConversationListener l : new ArrayList<>(listeners)) {
            if (!created.isEmpty()) l.onNewConversation(created);
            if (!changed.isEmpty()) l.onConversationChanged(changed);
            l.onTotalUnreadMessageCountChanged(total);
        }
    }

    /** Pinned first, then newest last message first; nextSeq is the index to continue from. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> cb) {
        IMStore s = V2TIMManager.store;
        String me = V2TIMManager.loginUser;
        if (me == null) { V2TIMManager.error(cb, 6014, "not logged in"); return; }
        List<IMStore.Conv> all = new ArrayList<>();
        LinkedHashMap<String, IMStore.Conv> mine = s.convs.get(me);
        if (mine != null) for (IMStore.Conv c : mine.values()) if (c.shown) all.add(c);
        all.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(time(b), time(a)));
        // Here nextSeq is a plain offset into the sorted, shown conversations, not the SDK's
        // cursor: with 5 shown, nextSeq 3 and count 10 give items 3 and 4, nextSeq 5 and finished
        // true.
        int from = (int) Math.min(nextSeq, all.size()), to = Math.min(all.size(), from + Math.max(count, 0));
        List<V2TIMConversation> page = new ArrayList<>();
        for (IMStore.Conv c : all.subList(from, to)) page.add(s.snapshot(me, c));
        V2TIMManager.value(cb, new V2TIMConversationResult(to, to >= all.size(), page));
    }

    private static long time(IMStore.Conv c) { return c.last != null ? c.last.order : 0; }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> cb) {
        String me = V2TIMManager.loginUser;
        if (me == null) { V2TIMManager.error(cb, 6014, "not logged in"); return; }
        if (conversationID == null || !(conversationID.startsWith("c2c_") || conversationID.startsWith("group_"))) {
            V2TIMManager.error(cb, 6017, "invalid conversationID"); return;
        }
        V2TIMManager.value(cb, V2TIMManager.store.snapshot(me, V2TIMManager.store.conv(me, conversationID)));
    }

    /** Removes the conversation and its messages for the logged-in user. */
    public void deleteConversation(String conversationID, V2TIMCallback cb) {
        IMStore s = V2TIMManager.store;
        String me = V2TIMManager.loginUser;
        if (me == null) { V2TIMManager.fail(cb, 6014, "not logged in"); return; }
        LinkedHashMap<String, IMStore.Conv> mine = s.convs.get(me);
        IMStore.Conv c = mine == null ? null : mine.remove(conversationID);
        if (c != null) {
            List<V2TIMMessage> list = s.messagesOf(me, c);
            if (list != null) for (V2TIMMessage m : list) s.deletedOf(me).add(m.msgID);
            long total = s.totalUnread(me);
            V2TIMManager.post(() -> fire(Collections.emptyList(), Collections.emptyList(), total));
        }
        V2TIMManager.ok(cb);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback cb) {
        IMStore s = V2TIMManager.store;
        String me = V2TIMManager.loginUser;
        if (me == null) { V2TIMManager.fail(cb, 6014, "not logged in"); return; }
        IMStore.Conv c = s.conv(me, conversationID);
        c.pinned = isPinned;
        if (isPinned) c.shown = true;
        V2TIMConversation snap = s.snapshot(me, c);
        long total = s.totalUnread(me);
        V2TIMManager.post(() -> fire(Collections.emptyList(), List.of(snap), total));
        V2TIMManager.ok(cb);
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback cb) {
        String me = V2TIMManager.loginUser;
        if (me == null) { V2TIMManager.fail(cb, 6014, "not logged in"); return; }
        IMStore.Conv c = V2TIMManager.store.conv(me, conversationID);
        c.draft = draftText == null || draftText.isEmpty() ? null : draftText;
        c.draftTime = c.draft == null ? 0 : IMStore.now();
        V2TIMManager.ok(cb);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> cb) {
        String me = V2TIMManager.loginUser;
        if (me == null) { V2TIMManager.error(cb, 6014, "not logged in"); return; }
        V2TIMManager.value(cb, V2TIMManager.store.totalUnread(me));
    }
}
