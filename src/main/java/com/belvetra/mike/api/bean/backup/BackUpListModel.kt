/*
 * Mutable list of backpack items, with no Gson key annotations.
 */
package com.belvetra.mike.api.bean.backup

data class BackUpListModel(
    var list: MutableList<BackModel>
)
