package com.belvetra.mike.fragment

import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.UserUtil
import com.belvetra.libthirdpartlogin.LoginSYUtil

/**
 * Dialog callback from the unfinished-game check. When confirmed,
 * clears local user data and starts the ShanYan one-tap login via
 * [UnfinishedGameLoginAction].
 */
internal class UnfinishedGameConfirm(
    private val fragment: TabHomeFragment
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        // Declining does nothing, and local user data stays as it was.
        if (confirmed) {
            // User data is cleared before the one-tap login starts.
            UserUtil.clearUserInfo()
            // The login is hosted on the current top activity, not the fragment's activity.
            LoginSYUtil.initShanY(
                ActivityUtils.getTopActivity(),
                ConfigInfo.syAppId,
                UnfinishedGameLoginAction(fragment)
            )
        }
    }
}
