package com.belvetra.mike.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Centre-crops the image to the target size and cuts it to a right trapezoid: the top edge spans
 * the full width, the bottom edge ends [SLANT] of the width short of the right side, so the right
 * edge slants. Outside the shape the bitmap is transparent.
 */
class TrapezoidTransform : BitmapTransformation() {

    companion object {
        const val SLANT = 0.2f
        private const val ID = "com.belvetra.mike.util.TrapezoidTransform"

        /** The outline for a width x height image: top-left, top-right, bottom-right, bottom-left. */
        fun outline(width: Int, height: Int): Path = Path().apply {
            moveTo(0f, 0f)
            lineTo(width.toFloat(), 0f)
            lineTo(width * (1 - SLANT), height.toFloat())
            lineTo(0f, height.toFloat())
            close()
        }
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        result.eraseColor(0)
        val scale = maxOf(outWidth.toFloat() / toTransform.width, outHeight.toFloat() / toTransform.height)
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate((outWidth - toTransform.width * scale) / 2f, (outHeight - toTransform.height * scale) / 2f)
        }
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader }
        Canvas(result).drawPath(outline(outWidth, outHeight), paint)
        return result
    }

    override fun equals(other: Any?): Boolean = other is TrapezoidTransform

    override fun hashCode(): Int = ID.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
    }
}
