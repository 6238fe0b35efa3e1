// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): the message list behind a chat (mDataSource, oldest
// first), telling its adapter of changes.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatProvider {
    public final List<MessageInfo> mDataSource = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;

    public void setAdapter(RecyclerView.Adapter<?> adapter) { this.adapter = adapter; }
    public List<MessageInfo> getDataSource() { return mDataSource; }

    public int indexOf(String msgID) {
        for (int i = 0; i < mDataSource.size(); i++) if (msgID != null && msgID.equals(mDataSource.get(i).getId())) return i;
        return -1;
    }

    /** Adds unless a row with the same message id is there already; false if it was. */
    public boolean addMessageInfo(MessageInfo info) {
        if (info == null || indexOf(info.getId()) >= 0) return false;
        mDataSource.add(info);
        changed();
        return true;
    }

    public void addOlder(List<MessageInfo> oldestFirst) {
        mDataSource.addAll(0, oldestFirst);
        changed();
    }

    public void remove(int index) {
        if (index < 0 || index >= mDataSource.size()) return;
        mDataSource.remove(index);
        changed();
    }

    public void updateMessageRevoked(String msgID) {
        int i = indexOf(msgID);
        if (i < 0) return;
        mDataSource.get(i).setStatus(MessageInfo.MSG_STATUS_REVOKE);
        changed();
    }

    public void changed() { if (adapter != null) adapter.notifyDataSetChanged(); }
}
