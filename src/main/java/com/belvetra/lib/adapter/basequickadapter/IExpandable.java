package com.belvetra.lib.adapter.basequickadapter;

import java.util.List;

/**
 * An item that holds child items and records whether it is expanded.
 */
public interface IExpandable<T> {
    /**
     * is need set in the item type layout
     */
    int getLevel();

    /**
     * children item
     */
    List<T> getSubItems();

    /**
     * is this item init expand
     */
    boolean isExpanded();

    /**
     * set this item expand status
     *
     * @param expanded
     */
    void setExpanded(boolean expanded);
}
