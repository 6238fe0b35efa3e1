/*
 * When the second guide appears, it plays its video and animation with the fragment's context, so
 * the fragment must be attached. Dismissal triggers nothing here.
 */
package com.belvetra.mike.fragment

import com.belvetra.mike.activity.other.guidechild.HomeGuideBottomView3
import com.belvetra.mike.widgets.guideview.GuideBuilder

internal class GuideView2VisibilityListener(
    private val guideView: HomeGuideBottomView3,
    private val fragment: TabHomeFragment
): GuideBuilder.OnVisibilityChangedListener {

    override fun onShown() {
        guideView.playVideoAndAnimation(fragment.context!!)
    }

    override fun onDismiss() {}

}
