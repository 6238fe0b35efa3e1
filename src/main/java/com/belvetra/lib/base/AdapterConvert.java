package com.belvetra.lib.base;

import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder;

/**
 * Row binder for BaseActivity/BaseFragment.getAdapter (seen there as the nested AdapterConvert).
 * Declared in Java so that Kotlin callers may take data as nullable or not.
 */
public interface AdapterConvert<T> {
    void onConvert(BaseViewHolder helper, T data, int position);
}
