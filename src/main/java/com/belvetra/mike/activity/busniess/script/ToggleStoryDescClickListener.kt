/*
 * Toggles the story text on the detail screen between a three-line summary and the full
 * description. The shared Ref flag records whether the description is shown. It must start out
 * matching the text first displayed, or the first tap will appear to do nothing.
 */
package com.belvetra.mike.activity.busniess.script

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * 剧本Desc及概要展开、收起
 *
 * @property showDesc BooleanRef
 * @property activity ScriptDetailActivity
 */
internal class ToggleStoryDescClickListener(
    private val showDesc: Ref.BooleanRef,
    private val activity: ScriptDetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // When the description is showing, collapse to the summary, falling back to a placeholder
        // if the model or summary is null.
        if (showDesc.element) {
            activity.binding.tvStoryDesc.text = activity.mScriptDetailModel?.summary ?: "暂无概要"
            activity.binding.tvStoryDesc.maxLines = 3
            showDesc.element = false
            activity.binding.tvExpand.text = "展开"
        } else {
            activity.binding.tvStoryDesc.text = activity.mScriptDetailModel?.desc ?: "暂无描述"
            // 999 lines lets the full description show without practical truncation.
            activity.binding.tvStoryDesc.maxLines = 999
            showDesc.element = true
            activity.binding.tvExpand.text = "收起"
        }
    }
}
