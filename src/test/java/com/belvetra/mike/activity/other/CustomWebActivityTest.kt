/*
 * Launches the web screen with an address in the "param" extra and checks, through the WebView's
 * shadow, that this exact address is the last one handed to the WebView.
 */
package com.belvetra.mike.activity.other

import android.content.Intent
import android.webkit.WebView
import com.belvetra.mike.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomWebActivityTest {

    @Test
    fun showsTheUrlPassedAsParam() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomWebActivity::class.java)
            .putExtra("param", "https://app.example/questionnaire")
        val activity = Robolectric.buildActivity(CustomWebActivity::class.java, intent).setup().get()
        val web = activity.findViewById<WebView>(R.id.dw_web)
        // lastLoadedUrl records only what loadUrl received, so the assertion needs no network and
        // checks the address as passed, unchanged.
        assertEquals("https://app.example/questionnaire", shadowOf(web).lastLoadedUrl)
    }
}
