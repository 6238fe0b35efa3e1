/*
 * Forwards list-diff results to a BaseQuickAdapter as change notifications, adding the adapter's
 * header count to every position so that diff indices, which count only data items, land on the
 * matching adapter rows.
 */
package com.belvetra.lib.adapter.basequickadapter.diff;

import androidx.recyclerview.widget.ListUpdateCallback;

import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter;

public final class BaseQuickAdapterListUpdateCallback implements ListUpdateCallback {
    private final BaseQuickAdapter mAdapter;

    public BaseQuickAdapterListUpdateCallback(BaseQuickAdapter adapter) {
        this.mAdapter = adapter;
    }

    public void onInserted(int position, int count) {
        // Example: with two header views, an insertion of three items at diff position 0 becomes
        // notifyItemRangeInserted(2, 3).
        this.mAdapter.notifyItemRangeInserted(position + this.mAdapter.getHeaderLayoutCount(), count);
    }

    public void onRemoved(int position, int count) {
        this.mAdapter.notifyItemRangeRemoved(position + this.mAdapter.getHeaderLayoutCount(), count);
    }

    public void onMoved(int fromPosition, int toPosition) {
        // Both ends of a move get the same header offset, so the distance moved stays the same.
        this.mAdapter.notifyItemMoved(fromPosition + this.mAdapter.getHeaderLayoutCount(), toPosition + this.mAdapter.getHeaderLayoutCount());
    }

    public void onChanged(int position, int count, Object payload) {
        this.mAdapter.notifyItemRangeChanged(position + this.mAdapter.getHeaderLayoutCount(), count, payload);
    }
}
