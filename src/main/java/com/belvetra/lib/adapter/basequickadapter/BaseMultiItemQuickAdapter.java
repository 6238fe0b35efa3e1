/*
 * Base adapter where each data row picks its layout from its item's type. getDefItemViewType reads
 * getItemType from the item, and onCreateDefViewHolder looks that type up in a type-to-layout
 * table filled through addItemType. The table stays null until the first addItemType call, so it
 * must be filled before the first row is created.
 */
package com.belvetra.lib.adapter.basequickadapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.belvetra.base.thirdpart.basequickadapter.entity.MultiItemEntity;

import java.util.List;

/**
 * Quick adapter whose rows take their layout from the item's type (addItemType(type, layout)).
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private static final int TYPE_NOT_FOUND = -404;

    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    public BaseMultiItemQuickAdapter() {
        this(null);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        // A null item gets TYPE_NOT_FOUND as its type, and that type has no entry in the layout
        // table.
        return item != null ? item.getItemType() : TYPE_NOT_FOUND;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // A type never registered gets TYPE_NOT_FOUND as its layout id, so inflating that layout
        // fails.
        return createBaseViewHolder(parent, layouts.get(viewType, TYPE_NOT_FOUND));
    }

    /**
     * Registering the same type again replaces its layout.
     */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }
}
