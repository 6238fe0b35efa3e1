package com.belvetra.mike

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.Gravity
import android.os.Looper
import android.view.WindowManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Starts the app as Android does and follows the activities it starts (RunApp and the start tests). */
object AppRun {
    private val app get() = RuntimeEnvironment.getApplication()
    private val started = mutableListOf<ActivityController<out Activity>>()
    private val answered = mutableSetOf<Any>()
    private val below = mutableSetOf<ActivityController<out Activity>>()
    private var tick = System.currentTimeMillis()

    /** The classes of the activities started since the last launch, in order. */
    val trail get() = started.map { it.get().javaClass }

    /** The activity on top: the last one started that is still open. */
    val top: Activity? get() = started.map { it.get() }.lastOrNull { !it.isFinishing && !it.isDestroyed }

    /** How long a test waits for what it checks next: a busy machine meets it, only a broken app reaches it. */
    const val WAIT = 60_000L

    /** Runs the app until check passes (it returns without throwing), for up to ms; then runs it once more, failing as it fails. */
    fun <T> until(ms: Long = WAIT, check: () -> T): T {
        idle(ms) { runCatching(check).isSuccess }
        return check()
    }

    /** Follows the app as follow() does until cond holds for the screen on top (a busy machine may start it late), for up to ms; returns the top. */
    fun followUntil(intent: Intent? = null, quietMs: Long = 2000, ms: Long = WAIT, cond: (Activity) -> Boolean): Activity {
        val end = System.currentTimeMillis() + ms
        var top = follow(intent, quietMs)
        while (!cond(top) && System.currentTimeMillis() < end) top = follow(quietMs = 300)
        return top
    }

    /** Follows the app until the screen on top is an A, for up to ms; returns the top. */
    inline fun <reified A : Activity> followTo(ms: Long = WAIT): Activity = followUntil(ms = ms) { it is A }

    /** Turns the device: the top activity is made again from its saved state, as Android does on a rotation. */
    fun rotate(): Activity = started.last { it.get() === top }.recreate().get()

    /** Runs the main looper, giving the app's timers and HTTP threads time, until done() or timeout. */
    fun idle(ms: Long = 300, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        while (true) {
            // The main thread's clock keeps pace with the wall clock, so delayed posts run when due.
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - tick))
            tick = now
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** Starts the launcher activity the manifest names and follows the app until it settles. */
    fun launch(): Activity {
        // one finished in an earlier test belongs to that test's app: closing it here can fail
        started.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { runCatching { it.close() } }
        started.clear()
        below.clear()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
        return follow(main.setClassName(launcher.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Starts intent's activity (if any), then each activity the app starts, until none starts for
     * quietMs; a permission request is answered as a user allowing it. Returns the top activity.
     */
    fun follow(intent: Intent? = null, quietMs: Long = 2000, maxMs: Long = 30_000): Activity {
        var next = intent
        val end = System.currentTimeMillis() + maxMs
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            // An intent for no activity of the app (the system's permission screen) is left to the system.
            val name = next?.let { it.component?.className ?: app.packageManager.resolveActivity(it, 0)?.activityInfo?.name }
            if (next != null && name != null) {
                val cls = Class.forName(name).asSubclass(Activity::class.java)
                if (System.getenv("APPRUN_TRACE") != null) System.err.println("start " + cls.name)
                started.lastOrNull { !it.get().isFinishing }?.let { below += it.pause().stop() } // the one below leaves the screen
                started += Robolectric.buildActivity(cls, next).setup()
                last = System.currentTimeMillis()
            }
            idle(50)
            started.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.close() } // finished ones are destroyed
            // the one below comes back when the one above it has finished
            started.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }?.let { if (below.remove(it)) it.restart().resume() }
            top?.let { allowPermissions(it) }
            next = shadowOf(app).nextStartedActivity
            if (next == null && System.currentTimeMillis() - last > quietMs) break
        }
        return top!!
    }

    /**
     * Taps view as a finger does: a touch down and up at its centre, dispatched through its window's root view.
     * Fails when the view is not shown, has no size, another shown window (a dialog or a popup) lies over its centre,
     * or another view takes the touch. holdMs > 500 is a long press.
     */
    fun tap(view: View, holdMs: Long = 50) {
        check(view.isShown) { "not shown: $view" }
        check(view.width > 0 && view.height > 0) { "no size: $view" }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val windows = windows()
        val mine = windows.indexOfFirst { it.first === view.rootView }
        check(mine >= 0) { "not in an open window: $view" }
        val onScreen = frame(windows[mine].first, windows[mine].second)
        windows.drop(mine + 1).firstOrNull { (root, params) ->
            root.isShown && params.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 &&
                frame(root, params).contains((onScreen.left + x).toInt(), (onScreen.top + y).toInt())
        }?.let { error("another window lies over $view: ${it.second.title} (window type ${it.second.type})") }
        // the view's own touch listener is wrapped for the tap, to see whether the touch reaches the view
        val info = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }.invoke(view)
        val field = info.javaClass.getDeclaredField("mOnTouchListener").apply { isAccessible = true }
        val own = field.get(info) as View.OnTouchListener?
        var reached = false
        field.set(info, View.OnTouchListener { v, e -> reached = true; own?.onTouch(v, e) ?: false })
        val down = SystemClock.uptimeMillis()
        try {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
            if (holdMs > 100) idle(holdMs) else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down + holdMs, MotionEvent.ACTION_UP, x, y, 0))
        } finally {
            field.set(info, own)
        }
        check(reached) { "the touch at its centre does not reach $view (disabled, or another view takes it)" }
        idle()
    }

    /**
     * The app's windows with their layout, bottom first, in the system's order: each activity's windows in the order
     * the activities were added, its own window under its dialogs, and a popup over the window it is shown on.
     */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<Pair<View, WindowManager.LayoutParams>> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        fun <T> field(name: String) = global.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(global) as List<T>
        // a closed activity's windows are gone from the screen
        fun activity(c: android.content.Context?): Activity? = c as? Activity ?: (c as? android.content.ContextWrapper)?.let { activity(it.baseContext) }
        val all = field<View>("mViews").zip(field<WindowManager.LayoutParams>("mParams"))
            .filter { (root, _) ->
                (activity(root.context) ?: activity(root.findViewById<View>(android.R.id.content)?.context))?.let { it.isFinishing || it.isDestroyed } != true
            }
        fun group(i: Int): Int {
            val p = all[i].second
            val parent = when {
                p.token == null -> -1
                p.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && p.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW ->
                    all.indexOfFirst { it.first.windowToken === p.token }
                else -> all.indexOfFirst { it.second.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION && it.second.token === p.token }
            }
            return if (parent < 0 || parent == i) i else group(parent)
        }
        fun layer(p: WindowManager.LayoutParams) = when {
            p.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION -> 0
            p.type < WindowManager.LayoutParams.FIRST_SUB_WINDOW -> 1
            else -> 2
        }
        return all.indices.sortedWith(compareBy({ group(it) }, { layer(all[it].second) }, { it })).map { all[it] }
    }

    /** Where a window lies on the screen: its size, placed by its gravity and offsets. */
    private fun frame(root: View, params: WindowManager.LayoutParams): Rect {
        val screen = app.resources.displayMetrics
        val g = Gravity.getAbsoluteGravity(params.gravity, root.layoutDirection)
        val left = when (g and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> params.x; Gravity.RIGHT -> screen.widthPixels - root.width - params.x
            else -> (screen.widthPixels - root.width) / 2 + params.x
        }
        val top = when (g and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> params.y; Gravity.BOTTOM -> screen.heightPixels - root.height - params.y
            else -> (screen.heightPixels - root.height) / 2 + params.y
        }
        return Rect(left, top, left + root.width, top + root.height)
    }

    private fun allowPermissions(activity: Activity) {
        val asked = shadowOf(activity).lastRequestedPermission ?: return
        if (!answered.add(asked)) return
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // the system clears the pending request as it delivers the result (else the next request is cancelled at once)
        Activity::class.java.getDeclaredField("mHasCurrentPermissionsRequest").apply { isAccessible = true }.setBoolean(activity, false)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    /** Draws the activity's window, and the dialogs it shows over it, into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            val view = dialog.window!!.decorView
            val at = dialog.window!!.attributes
            if (at.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((at.dimAmount * 255).toInt(), 0, 0, 0))
            val y = when (at.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.TOP -> 0; Gravity.BOTTOM -> bmp.height - view.height; else -> (bmp.height - view.height) / 2
            }
            canvas.save(); canvas.translate((bmp.width - view.width) / 2f, y.toFloat()); view.draw(canvas); canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
