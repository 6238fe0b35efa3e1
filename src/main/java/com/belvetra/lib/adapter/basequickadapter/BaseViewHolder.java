/*
 * Row holder that finds child views by id once, caches them, and offers setters that return the
 * holder so calls can be chained. addOnClickListener links child views to the adapter's child
 * click listener, using the adapter reference that BaseQuickAdapter sets on every holder it
 * creates. The position it reports is the data index, worked out from the layout position at click
 * time.
 */
package com.belvetra.lib.adapter.basequickadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

/**
 * Row holder of {@link BaseQuickAdapter}: caches child views by id and offers chainable setters.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Cache keyed by view id. An id with no view is stored as null, so the next lookup searches
     * the row again.
     */
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Ids registered for child clicks, kept in order; an id added twice is stored once.
     */
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    /**
     * Set by the adapter when the holder is created, and null before that.
     */
    private BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the type the caller expects must match the view's class, or a
        // ClassCastException is thrown at the call site.
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        TextView view = getView(viewId);
        view.setText(strId);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /** true shows the view, false makes it GONE. */
    public BaseViewHolder setGone(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** true shows the view, false makes it INVISIBLE. */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** Clicks on these child views go to the adapter's OnItemChildClickListener. */
    public BaseViewHolder addOnClickListener(@IdRes final int... viewIds) {
        // Calling this again for the same id replaces the view's listener. An id with no view in
        // this row is recorded but gets no listener.
        for (final int viewId : viewIds) {
            childClickViewIds.add(viewId);
            View view = getView(viewId);
            if (view != null) {
                if (!view.isClickable()) {
                    view.setClickable(true);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so one set after binding still
                        // receives clicks.
                        if (adapter != null && adapter.getOnItemChildClickListener() != null) {
                            adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, getClickPosition());
                        }
                    }
                });
            }
        }
        return this;
    }

    private int getClickPosition() {
        int header = adapter.getHeaderLayoutCount();
        // Subtracts the header row: with a header, layout position 3 gives 2, and position 0 gives
        // 0 rather than -1.
        return getLayoutPosition() >= header ? getLayoutPosition() - header : 0;
    }
}
