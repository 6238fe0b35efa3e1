/*
 * Checks that CosUtil's upload starts the next list cleanly after a list in which one file does
 * not exist. The upload helper calls upload and pumps the main looper until the callback hands
 * back URLs. The test configures COS once with initCos, then runs two uploads in order, and the
 * second result must hold only its own file.
 */
package com.belvetra.lib

import android.os.Looper
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.model.AppCosConfigModel
import com.belvetra.lib.tools.CosUtil
import com.belvetra.mike.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** A failed upload leaves CosUtil ready for the next list (first file, no stale URLs). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CosUtilTest {

    /**
     * Blocks the test thread until the callback fires. Each pass idles Robolectric's main looper
     * so posted callbacks run, then sleeps 10 ms. It gives up after AppRun.WAIT ms, and in that
     * case the !! below throws NullPointerException.
     */
    private fun upload(paths: List<String>): ArrayList<String> {
        var urls: ArrayList<String>? = null
        val app = RuntimeEnvironment.getApplication()
        CosUtil.getInstance().upload(app, paths, "7", CosUtil.FileType.USER_INFO) { urls = ArrayList(it) }
        val end = System.currentTimeMillis() + AppRun.WAIT
        while (urls == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return urls!!
    }

    @Test
    fun uploadAfterAFailedOneStartsAfresh() {
        val app = RuntimeEnvironment.getApplication()
        val now = System.currentTimeMillis() / 1000
        // The two timestamps are epoch seconds that bracket the present, from 10 s before now to
        // 3600 s after, so the configuration is current when the uploads run.
        CosUtil.getInstance().initCos(app, AppCosConfigModel(
            "bucket", "ap-shanghai", now - 10, now + 3600, 3600, "", "", "id", "key", "token",
            "https://img.app.example", "mike/"
        ))
        val a = File(app.filesDir, "a.jpg").apply { writeText("a") }
        val c = File(app.filesDir, "c.png").apply { writeText("c") }

        // Of the two paths, one never existed, and the test expects a single URL back for the
        // pair.
        assertEquals(1, upload(listOf(a.path, File(app.filesDir, "missing.jpg").path)).size)
        val urls = upload(listOf(c.path))
        assertEquals(1, urls.size)
        // The .png suffix shows the URL belongs to c.png and is not a leftover from the a.jpg of
        // the earlier list; the URL itself is the failure message.
        assertTrue(urls[0], urls[0].endsWith(".png"))
    }
}
