/*
 * On true, dismisses the second guide and then runs the fragment's version initialisation; false
 * does nothing.
 */
package com.belvetra.mike.fragment

import com.belvetra.mike.widgets.guideview.Guide

internal class GuideView2DismissCallback(
    private val guide: Guide,
    private val fragment: TabHomeFragment
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            guide.dismiss()
            fragment.initVersion()
        }
    }
}
