/*
 * Adapter for a RecyclerView that uses one row layout. In order, its positions hold an optional
 * header container, the data rows, an optional footer container and a load-more row. While the
 * list is empty and an empty view is set, it shows only the empty container, plus the header if
 * setHeaderAndEmpty is on. getItemCount and getItemViewType work out this layout from the current
 * counts on every call, and every data change moves its notify positions by getHeaderLayoutCount.
 * The load-more row keeps a small status: binding it in the default status switches it to loading
 * and posts onLoadMoreRequested, and loadMoreComplete, loadMoreFail and loadMoreEnd then move it
 * on.
 */
package com.belvetra.lib.adapter.basequickadapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belvetra.lib.adapter.basequickadapter.animation.BaseAnimation;
import com.belvetra.lib.databinding.ItemLoadMoreBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter in the manner of BaseRecyclerViewAdapterHelper 2.x: one row layout, data
 * list, header/footer layouts, empty view, load-more row, item and child click listeners, load
 * animation.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * View type ids for the four fixed rows. isFixedViewType treats these as non-data rows, so a
     * type that a subclass returns from getDefItemViewType must not equal any of them.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    /**
     * Status of the load-more row. bindLoadMoreView shows the matching child view for loading,
     * fail or end, and treats the default status as a request for the next page.
     */
    private static final int LOAD_MORE_DEFAULT = 1;
    private static final int LOAD_MORE_LOADING = 2;
    private static final int LOAD_MORE_FAIL = 3;
    private static final int LOAD_MORE_END = 4;

    /**
     * Taken from the RecyclerView when the adapter is attached, and again from the parent in each
     * onCreateViewHolder.
     */
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    /**
     * Set in onCreateViewHolder before any holder is built, so createBaseViewHolder(parent,
     * layout) relies on that call having run first.
     */
    protected LayoutInflater mLayoutInflater;
    private RecyclerView mRecyclerView;

    /**
     * Each container holds every header view (or every footer view) in one vertical layout, so the
     * headers take at most one adapter position and the footers take at most one.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private boolean mIsUseEmpty = true;
    /**
     * When true, the empty state keeps the header container at position 0, above the empty
     * container.
     */
    private boolean mHeadAndEmptyEnable;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable = false;
    private int mLoadMoreStatus = LOAD_MORE_DEFAULT;

    private boolean mOpenAnimationEnable = false;
    /**
     * Highest layout position already animated. Rows at or below it are not animated again until
     * setNewData resets it to -1.
     */
    private int mLastPosition = -1;
    /**
     * Default load animation: fades alpha from 0 to 1.
     */
    private final BaseAnimation mLoadAnimation = new BaseAnimation() {
        @Override
        public Animator[] getAnimators(View view) {
            return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
        }
    };

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        // A null list becomes a new ArrayList. A list that is passed in is kept by reference, so
        // changes the caller makes to it change the adapter's data without any notify.
        this.mData = data == null ? new ArrayList<T>() : data;
        // Zero leaves mLayoutResId at 0. Multi-type subclasses pass zero because they choose a
        // layout for each type.
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Binds one data row. item is null when the holder's layout position minus the header row
     * falls outside mData.
     */
    protected abstract void convert(K helper, T item);

    /** Partial refresh with payloads (notifyItemChanged(position, payload)). */
    protected void convertPayloads(K helper, T item, List<Object> payloads) {
    }

    // ---------------------------------------------------------------- data

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        // Positions out of range, including negative ones from header rows, return null rather
        // than throwing.
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /** Replaces the list (the given list itself is kept, as in 2.x). */
    public void setNewData(@Nullable List<T> data) {
        // Besides swapping the list, this resets the load-more status and the animation position,
        // so the new list can ask for pages and animate again.
        this.mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        mLastPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        mData.add(data);
        // Positions are moved by the header count: with a header and 3 items, the new 4th item is
        // inserted at adapter position 4.
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
        // If this item is now the only one, a full refresh follows, because the empty container is
        // swapped out for rows.
        compatibilityDataSizeChanged(1);
    }

    public void addData(int position, @NonNull T data) {
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        mData.addAll(newData);
        // The start is the index of the first new item plus the header row. For example, with 2
        // items, 3 added and a header: 5 - 3 + 1 = 3, with a count of 3.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    /**
     * position is a data index, not an adapter position.
     */
    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        // A size of 0 matches only when the list has just become empty, which forces a full
        // refresh so the empty container can appear.
        compatibilityDataSizeChanged(0);
        // Rebinds the rows from the removed position on, with the count taken from the new data
        // size.
        notifyItemRangeChanged(internalPosition, mData.size() - internalPosition);
    }

    /**
     * Refreshes everything when the data size equals size, that is, when the change took the list
     * from empty or to empty.
     */
    private void compatibilityDataSizeChanged(int size) {
        final int dataSize = mData.size();
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    // ---------------------------------------------------------------- header / footer / empty

    public int getHeaderLayoutCount() {
        // The header container counts as one position once it has a child, however many views it
        // holds.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            // The container is built with the first header's context.
            mHeaderLayout = newLinearLayout(header);
        }
        mHeaderLayout.addView(header);
        // Only the first header adds an adapter position. Later headers grow the existing
        // container without any notify.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        // Returns the new view's index inside the header container.
        return mHeaderLayout.getChildCount() - 1;
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newLinearLayout(footer);
        }
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1) {
            // The footer position comes after the header and every data row.
            notifyItemInserted(getHeaderLayoutCount() + mData.size());
        }
        return mFooterLayout.getChildCount() - 1;
    }

    private LinearLayout newLinearLayout(View child) {
        LinearLayout layout = new LinearLayout(child.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Uses RecyclerView.LayoutParams so the container can be a row itself: full width, with
        // its height wrapping its children.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /** Shown in place of the rows (and of header and footer) while the list is empty. */
    public void setEmptyView(View emptyView) {
        // The container is built only once. Its size comes from the first empty view's layout
        // params and defaults to match parent in both directions; later empty views only replace
        // its child.
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            mEmptyLayout.setLayoutParams(layoutParams);
        }
        // Holds one empty view at a time.
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        mIsUseEmpty = true;
        notifyDataSetChanged();
    }

    /** The container the empty view was put in (null before setEmptyView). */
    public View getEmptyView() {
        return mEmptyLayout;
    }

    /** Keeps the header above the empty view (HostIncomeActivity). */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        mHeadAndEmptyEnable = isHeadAndEmpty;
        notifyDataSetChanged();
    }

    public int getEmptyViewCount() {
        // The empty row exists only while mData is empty, an empty view has been set and
        // mIsUseEmpty is true.
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0 || !mIsUseEmpty) {
            return 0;
        }
        return mData.size() == 0 ? 1 : 0;
    }

    // ---------------------------------------------------------------- load more

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        // The load-more row also needs a non-empty list before it appears. The recyclerView
        // argument is kept only if no RecyclerView is held yet.
        mLoadMoreEnable = true;
        if (getRecyclerView() == null) {
            mRecyclerView = recyclerView;
        }
    }

    public void setEnableLoadMore(boolean enable) {
        // Comparing the row count before and after decides whether to notify a removal or an
        // insert; if the count does not change, nothing is notified. Enabling also resets the
        // status, so the row asks for a page when it is bound.
        int oldCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else if (oldCount == 0 && newCount == 1) {
            mLoadMoreStatus = LOAD_MORE_DEFAULT;
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public boolean isLoading() {
        return mLoadMoreStatus == LOAD_MORE_LOADING;
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(LOAD_MORE_DEFAULT);
    }

    public void loadMoreFail() {
        setLoadMoreStatus(LOAD_MORE_FAIL);
    }

    public void loadMoreEnd() {
        setLoadMoreStatus(LOAD_MORE_END);
    }

    private void setLoadMoreStatus(int status) {
        // With no load-more row (no listener, load more disabled, or an empty list) the status
        // stays as it was. For example, a loadMoreComplete that arrives after the list emptied is
        // dropped.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoadMoreStatus = status;
        // The next bind of the row runs bindLoadMoreView with the new status. After
        // loadMoreComplete that status is default, so the bind asks for the next page again.
        notifyItemChanged(getLoadMoreViewPosition());
    }

    private int getLoadMoreViewCount() {
        // The row is hidden while the list is empty, so an empty first page never starts load
        // more.
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.size() == 0) {
            return 0;
        }
        return 1;
    }

    private int getLoadMoreViewPosition() {
        // The row comes last: one header, 10 items and a footer put it at position 1 + 10 + 1 =
        // 12.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    private void bindLoadMoreView(BaseViewHolder holder) {
        // Only the child view for the current status is shown. In the default status none is shown
        // until it switches to loading below.
        ItemLoadMoreBinding binding = ItemLoadMoreBinding.bind(holder.itemView);
        binding.loadMoreLoadingView.setVisibility(mLoadMoreStatus == LOAD_MORE_LOADING ? View.VISIBLE : View.GONE);
        binding.loadMoreLoadFailView.setVisibility(mLoadMoreStatus == LOAD_MORE_FAIL ? View.VISIBLE : View.GONE);
        binding.loadMoreLoadEndView.setVisibility(mLoadMoreStatus == LOAD_MORE_END ? View.VISIBLE : View.GONE);
        if (mLoadMoreStatus == LOAD_MORE_DEFAULT) {
            // Reaching the load-more row asks for the next page once.
            mLoadMoreStatus = LOAD_MORE_LOADING;
            binding.loadMoreLoadingView.setVisibility(View.VISIBLE);
            // Posting runs the callback after the bind pass, so the listener can change the
            // adapter (add data, call loadMoreComplete) without notifying during layout.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read again when the posted task runs.
                    if (mRequestLoadMoreListener != null) {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        }
    }

    // ---------------------------------------------------------------- listeners

    public interface OnItemClickListener {
        /**
         * position is the data index, with the header row already subtracted.
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        /**
         * position is the data index. Positions before the data rows are clamped to 0 by
         * BaseViewHolder.
         */
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---------------------------------------------------------------- recycler view

    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Setting the adapter first already attached it here (ScriptRoomActivity does both).
        if (getRecyclerView() != null && getRecyclerView() != recyclerView) {
            throw new RuntimeException("Don't bind twice");
        }
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /** The view with viewId in the row at position (layout position); needs bindToRecyclerView. */
    @Nullable
    public View getViewByPosition(int position, int viewId) {
        if (mRecyclerView == null) {
            return null;
        }
        // Uses the layout position, so the header row counts: data index 0 is position 1 when a
        // header is shown. Returns null when that row is not laid out.
        BaseViewHolder viewHolder = (BaseViewHolder) mRecyclerView.findViewHolderForLayoutPosition(position);
        if (viewHolder == null) {
            return null;
        }
        return viewHolder.getView(viewId);
    }

    public void openLoadAnimation() {
        // Applies to data rows attached after this call.
        mOpenAnimationEnable = true;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Keeps a RecyclerView already set through bindToRecyclerView or setOnLoadMoreListener.
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // In grids, fixed rows span the full width. Data rows keep the span sizes of the lookup
        // set before attaching, so any custom lookup must be set before the adapter is attached.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup defLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // getItemViewType is the adapter's own, so header, footer, empty and load-more
                    // positions are found here.
                    if (isFixedViewType(type)) {
                        return gridManager.getSpanCount();
                    }
                    return defLookup.getSpanSize(position);
                }
            });
        }
    }

    // ---------------------------------------------------------------- adapter

    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    @Override
    public int getItemCount() {
        // Empty state: one row for the empty container, plus one for the header if
        // setHeaderAndEmpty is on and a header exists.
        if (getEmptyViewCount() == 1) {
            return mHeadAndEmptyEnable ? 1 + getHeaderLayoutCount() : 1;
        }
        // For example, a header, 5 items, no footer and load more active: 1 + 5 + 0 + 1 = 7.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            // In the empty state, position 0 is the header only when setHeaderAndEmpty is on and a
            // header exists. Every other position is the empty container.
            return mHeadAndEmptyEnable && position < getHeaderLayoutCount() ? HEADER_VIEW : EMPTY_VIEW;
        }
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        int adjPosition = position - numHeaders;
        if (adjPosition < mData.size()) {
            // Subclasses choose the data row's type from its data index.
            return getDefItemViewType(adjPosition);
        }
        adjPosition -= mData.size();
        if (adjPosition < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        // Anything past the footer is the load-more row, which getItemCount counts only while load
        // more is active.
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        // RecyclerView.Adapter returns 0 here, so all data rows share one type unless a subclass
        // overrides this.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Set again for each holder, so createBaseViewHolder(parent, layout) always has an
        // inflater at this point.
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                // The one shared container may still sit in an older holder's item view. A View
                // can have only one parent, so it is detached before the new holder takes it.
                detach(mHeaderLayout);
                holder = createBaseViewHolder(mHeaderLayout);
                break;
            case FOOTER_VIEW:
                detach(mFooterLayout);
                holder = createBaseViewHolder(mFooterLayout);
                break;
            case EMPTY_VIEW:
                detach(mEmptyLayout);
                holder = createBaseViewHolder(mEmptyLayout);
                break;
            case LOADING_VIEW:
                holder = createBaseViewHolder(ItemLoadMoreBinding.inflate(mLayoutInflater, parent, false).getRoot());
                // Taps matter only in the fail status: resetting to default and rebinding makes
                // bindLoadMoreView ask for the page again.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A failed page is asked for again on tap.
                        if (mLoadMoreStatus == LOAD_MORE_FAIL) {
                            mLoadMoreStatus = LOAD_MORE_DEFAULT;
                            notifyItemChanged(getLoadMoreViewPosition());
                        }
                    }
                });
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                // Only data rows get the item click listener.
                bindViewClickListener(holder);
        }
        // Every holder, fixed rows included, gets the adapter so child clicks can reach its
        // listener.
        holder.setAdapter(this);
        return holder;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflates the single row layout into parent without attaching it. Multi-type subclasses
        // override this.
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Unchecked cast: a subclass whose K is a subclass of BaseViewHolder must override this,
        // or using the holder as a K fails.
        return (K) new BaseViewHolder(view);
    }

    private void bindViewClickListener(final BaseViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time and the header row subtracted, so it is
                    // the current data index even after inserts above it.
                    int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        // The load-more row shows the current status. The header, footer and empty containers hold
        // their own views and need no binding.
        if (viewType == LOADING_VIEW) {
            bindLoadMoreView(holder);
        } else if (!isFixedViewType(viewType)) {
            // The item is looked up from the holder's layout position minus the header row, not
            // from the position argument.
            convert(holder, getItem(holder.getLayoutPosition() - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position, @NonNull List<Object> payloads) {
        // No payloads means a full rebind through convert; a plain notifyItemChanged on the
        // load-more row also takes this path.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // Payloads for fixed rows are ignored.
        if (!isFixedViewType(holder.getItemViewType())) {
            convertPayloads(holder, getItem(holder.getLayoutPosition() - getHeaderLayoutCount()), payloads);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // Fixed rows span the full width in staggered grids.
        if (isFixedViewType(type)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else if (mOpenAnimationEnable && holder.getLayoutPosition() > mLastPosition) {
            // Rows fade in the first time they come on screen.
            for (Animator anim : mLoadAnimation.getAnimators(holder.itemView)) {
                anim.setDuration(300).start();
                anim.setInterpolator(new LinearInterpolator());
            }
            // Recording the position means scrolling back up does not replay the fade; only rows
            // beyond the furthest one already animated fade in.
            mLastPosition = holder.getLayoutPosition();
        }
    }
}
