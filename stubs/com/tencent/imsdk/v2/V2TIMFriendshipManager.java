// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the black list of the in-process IM (see V2TIMManager).
// A user on someone's black list can't send them C2C messages (error 20007).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> cb) { change(userIDList, true, cb); }
    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> cb) { change(userIDList, false, cb); }

    /**
     * This stub only edits an in-memory set for the logged-in user and reports result code 0 for
     * every ID, where the SDK updates its server.
     */
    private void change(List<String> ids, boolean add, V2TIMValueCallback<List<V2TIMFriendOperationResult>> cb) {
        String me = V2TIMManager.loginUser;
        if (me == null) { V2TIMManager.error(cb, 6014, "not logged in"); return; }
        List<V2TIMFriendOperationResult> out = new ArrayList<>();
        for (String id : ids) {
            if (add) V2TIMManager.store.blackOf(me).add(id); else V2TIMManager.store.blackOf(me).remove(id);
            out.add(new V2TIMFriendOperationResult(id, 0, ""));
        }
        V2TIMManager.value(cb, out);
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> cb) {
        String me = V2TIMManager.loginUser;
        if (me == null) { V2TIMManager.error(cb, 6014, "not logged in"); return; }
        List<V2TIMFriendInfo> out = new ArrayList<>();
        for (String id : V2TIMManager.store.blackOf(me)) out.add(new V2TIMFriendInfo(id, V2TIMManager.store.profile(id)));
        V2TIMManager.value(cb, out);
    }
}
