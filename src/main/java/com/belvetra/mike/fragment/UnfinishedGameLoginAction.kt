package com.belvetra.mike.fragment

import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.mike.activity.login.LoginActivity

/**
 * Callback for the ShanYan one-tap login init: closes all activities
 * and opens LoginActivity with the received sign.
 */
internal class UnfinishedGameLoginAction(
    private val fragment: TabHomeFragment
) : (String) -> Unit {

    override fun invoke(sign: String) {
        // All activities are finished before LoginActivity is pushed with the sign.
        ActivityUtils.finishAllActivities()
        fragment.pushPage(LoginActivity::class.java, sign)
    }
}
