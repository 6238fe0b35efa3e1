package com.belvetra.mike.activity.busniess.user.host

import android.os.Looper
import com.belvetra.mike.AppRun
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.mike.activity.busniess.user.UserScoreActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HostCenterActivityTest {

    @Test
    fun creditScoreOpensUserScoreWithAnIntScore() {
        // VSPNApp sets the server address once its stored setting is read (another thread).
        val end = System.currentTimeMillis() + AppRun.WAIT
        while (ApiFactory.baseUrl.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val activity = Robolectric.buildActivity(HostCenterActivity::class.java).setup().get()
        activity.mBinding.tvHostCreditScore.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(UserScoreActivity::class.java.name, intent.component!!.className)
        // UserScoreActivity reads the score with getIntExtra; before the host info loads it is 0.
        assertEquals(0, intent.getIntExtra("param", -1))
        assertEquals(1, intent.getIntExtra("param_type", 0))
    }
}
