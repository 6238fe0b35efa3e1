/*
 * Runs TrapezoidTransform on a solid red 40×20 bitmap with a requested size of 100×50, then reads
 * pixel alpha to check the output size and shape. NATIVE graphics mode makes Canvas draw real
 * pixels, which getPixel then reads back.
 */
package com.belvetra.mike.util

import android.graphics.Bitmap
import android.graphics.Color
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrapezoidTransformTest {

    /** transform is protected (Glide calls it), so it is reached by reflection. */
    private fun transform(source: Bitmap, w: Int, h: Int): Bitmap {
        val m = TrapezoidTransform::class.java.getDeclaredMethod(
            "transform", BitmapPool::class.java, Bitmap::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
        )
        m.isAccessible = true
        // BitmapPoolAdapter holds no bitmaps, so any bitmap the transform takes from it is newly
        // allocated.
        return m.invoke(TrapezoidTransform(), BitmapPoolAdapter(), source, w, h) as Bitmap
    }

    @Test
    fun cropsToTheTargetSizeWithTheRightEdgeSlanted() {
        val source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val out = transform(source, 100, 50)
        assertEquals(100, out.width)
        assertEquals(50, out.height)
        // Full width at the top; the bottom edge ends at 80 % of the width.
        assertEquals(255, Color.alpha(out.getPixel(95, 1)))
        assertEquals(255, Color.alpha(out.getPixel(1, 48)))
        assertEquals(255, Color.alpha(out.getPixel(75, 48)))
        assertEquals(0, Color.alpha(out.getPixel(95, 48)))
    }
}
