/*
 * Under Robolectric, checks that ChannelUtil takes the channel name from the test application's
 * manifest meta-data and returns the literal the assertion expects.
 */
package com.belvetra.kill.util

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelUtilTest {
    @Test
    fun channelComesFromTheManifestMetaData() {
        assertEquals("VSPN", ChannelUtil.getChannelName(RuntimeEnvironment.getApplication()))
    }
}
