/*
 * Runs views across a transparent surface as moving bitmaps. Once the surface exists, a Controller
 * is created and the listener is told it can take entries. Each added view is drawn into a bitmap
 * and placed at the right edge in the next lane. The first entry starts a main-thread frame loop
 * that moves every entry left, drops those off screen and repaints. The loop ends when no entries
 * are left. When the surface is destroyed, the loop stops, the entries are dropped, the controller
 * becomes null and the listener is told.
 */
package com.belvetra.mike.widgets.dmlib2.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.belvetra.mike.widgets.dmlib2.callback.OnDMAddListener
import com.belvetra.mike.widgets.dmlib2.entity.BaseDmEntity

/**
 * A transparent surface on which views added to [controller] run from the right edge to the left
 * as danmaku, one lane below the other. It tells its OnControllerCanUserListener when the surface
 * can take entries (canUse) and when it went away (isPauseNow).
 */
class DMSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SurfaceView(context, attrs), SurfaceHolder.Callback {

    interface OnControllerCanUserListener {
        fun canUse()
        fun isPauseNow()
    }

    /**
     * Takes views, draws them into bitmaps and moves them every frame.
     */
    inner class Controller {
        private val entities = mutableListOf<BaseDmEntity>()
        private var lane = 0

        fun add(view: View) {
            // Measuring with no limit in either direction lets the view take its natural size.
            val widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, widthSpec)
            // Keeps the bitmap at least 1 × 1, because createBitmap refuses a zero size.
            val w = maxOf(view.measuredWidth, 1)
            val h = maxOf(view.measuredHeight, 1)
            view.layout(0, 0, w, h)
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Lanes are as many rows of this entry's height as fit the surface. With a height of
            // 300 and entries 60 px tall, there are 5 lanes at y = 0, 60, 120, 180 and 240. The
            // 6th entry goes back to y = 0.
            val lanes = maxOf(height / h, 1)
            // Each entry starts with its left edge on the right edge of the surface, so it slides
            // in from off screen.
            val entity = BaseDmEntity(bitmap, width.toFloat(), (lane % lanes * h).toFloat())
            lane++
            entities.add(entity)
            dmAddListener?.added(entity)
            // Only the first entry starts the loop. Later entries join the loop that is already
            // running.
            if (entities.size == 1) mainHandler.post(frame)
        }

        internal fun step() {
            entities.forEach { it.x -= SPEED }
            // addedAll fires only when this frame removed the last entries, not on frames that
            // were already empty. The lanes then start again from the top.
            if (entities.removeAll { it.isOut() } && entities.isEmpty()) {
                lane = 0
                dmAddListener?.addedAll()
            }
            // With no canvas to draw on, the frame skips drawing, but entries still move.
            val canvas = holder.lockCanvas() ?: return
            try {
                // Clears the whole surface to transparent so the last frame's bitmaps leave no
                // trail.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                entities.forEach { canvas.drawBitmap(it.bitmap, it.x, it.y, null) }
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }

        internal fun isRunning() = entities.isNotEmpty()

        internal fun clear() = entities.clear()
    }

    companion object {
        /**
         * 6 px per frame at about 16 ms a frame is roughly 375 px a second.
         */
        private const val SPEED = 6f
        private const val FRAME_MS = 16L
    }

    /** Null while the surface is not there. */
    var controller: Controller? = null
        private set
    private var canUseListener: OnControllerCanUserListener? = null
    private var dmAddListener: OnDMAddListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val frame = object : Runnable {
        override fun run() {
            val c = controller ?: return
            c.step()
            // The loop stops once every entry has left. The next add starts it again.
            if (c.isRunning()) mainHandler.postDelayed(this, FRAME_MS)
        }
    }

    init {
        // Places the surface above the window and makes its pixel format translucent, so cleared
        // areas show what lies below.
        setZOrderOnTop(true)
        holder.setFormat(PixelFormat.TRANSLUCENT)
        holder.addCallback(this)
    }

    fun setOnControllerCanUserListener(listener: OnControllerCanUserListener) {
        canUseListener = listener
    }

    fun setOnDMAddListener(listener: OnDMAddListener) {
        dmAddListener = listener
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        controller = Controller()
        canUseListener?.canUse()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    /**
     * Removes the pending frame before the controller goes, so no frame runs against a surface
     * that is gone.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mainHandler.removeCallbacks(frame)
        controller?.clear()
        controller = null
        canUseListener?.isPauseNow()
    }
}
