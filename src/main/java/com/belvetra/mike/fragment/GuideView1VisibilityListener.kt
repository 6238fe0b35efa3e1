/*
 * Chains the first home guide into the second one. When the guide appears, it plays the card
 * animation with the user's nickname, or an empty string if there is none; the fragment must be
 * attached. On dismissal it hides the placeholder and then shows guide two.
 */
package com.belvetra.mike.fragment

import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.activity.other.guidechild.HomeGuideView
import com.belvetra.mike.widgets.guideview.GuideBuilder

internal class GuideView1VisibilityListener(
        private val guideView: HomeGuideView,
        private val fragment: TabHomeFragment
) : GuideBuilder.OnVisibilityChangedListener {

    override fun onShown() {
        guideView.playCardAnimation(fragment.context!!, UserUtil.mUserInfo?.nickname ?: "")
    }

    override fun onDismiss() {
        with(fragment.binding) {
            placeHolder.setVisible(false)
            fragment.showGuideView2()
        }
    }
}
