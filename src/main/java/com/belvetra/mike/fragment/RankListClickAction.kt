package com.belvetra.mike.fragment

import android.view.View
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil

/** Click handler that opens the Flutter rank-list view. */
internal object RankListClickAction : (View) -> Unit {
    /**
     * The clicked view is unused, and the rank list opens with no arguments.
     */
    override fun invoke(view: View) {
        FlutterUtil.openFlutterView("rankList", mapOf())
    }
}
