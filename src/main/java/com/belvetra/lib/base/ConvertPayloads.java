package com.belvetra.lib.base;

import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder;

import java.util.List;

/**
 * Payload binder for BaseFragment.getAdapter (seen there as the nested ConvertPayloads).
 * Declared in Java so that Kotlin callers may take item and payloads in either nullability.
 */
public interface ConvertPayloads<T> {
    void convertPayloads(BaseViewHolder helper, T item, List<Object> payloads);
}
