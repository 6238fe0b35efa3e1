/*
 * Loads images into ImageViews with Glide, showing a placeholder when the source is empty and,
 * when asked, adding an image-scaling suffix to cloud-storage URLs. getDefaultOption builds the
 * RequestOptions (placeholder, error image, circle or rounded crop, blur), and loadImg applies
 * them to a model first passed through handlePicUrl. handlePicUrl and getThumbUrl change a URL
 * only when isCosUrl accepts it. Every non-circle view shares one lazily built cross-fade factory.
 */
package com.belvetra.lib.tools

import android.app.Activity
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.blankj.utilcode.util.ObjectUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.scwang.smart.refresh.header.material.CircleImageView
import com.belvetra.lib.R

object GlideUtils {

    /**
     * Default size put into the thumbnail suffix, so a matching URL gains
     * "?imageMogr2/thumbnail/800x".
     */
    const val DEFAULT_COMPRESS_SIZE = 800

    /**
     * Built on first use and then shared by every loadImg call; cross-fade lets the placeholder
     * fade out as the image fades in.
     */
    private val fadeFactory: DrawableCrossFadeFactory by lazy {
        DrawableCrossFadeFactory.Builder()
            .setCrossFadeEnabled(true)//是否启动生效
            .build()
    }


    /**
     * 预加载低采样后的大图,并显示在对应ImageView上
     *
     * @param url 大图网络地址
     */
    fun loadImgWithPre(iv: ImageView, url: Any?) {
        // ObjectUtils.isEmpty counts null and empty strings or collections as empty, so these load
        // the grey default with no options.
        if (ObjectUtils.isEmpty(url)) {
            //设置默认图片
            Glide.with(iv.context).load(R.drawable.ic_default_grey).into(iv)
        } else {
            // The thumbnail request fetches the scaled getThumbUrl variant, so a small image can
            // show while the full url loads; placeholderResId = 0 gives no placeholder resource.
            Glide.with(iv.context)
                .load("")
                .thumbnail(
                    Glide.with(iv.context)
                        .load(getThumbUrl(url))
                )
                .load(url)
                .apply(
                    getDefaultOption(placeholderResId = 0)
                )
                .into(iv)
        }

    }

    /**
     * With compressUrl true, a matching cloud URL is rewritten with compressSize; any other model
     * is loaded unchanged.
     */
    fun loadImg(
        iv: ImageView, any: Any?,
        options: RequestOptions = getDefaultOption(),
        compressUrl: Boolean = false,
        compressSize: Int = DEFAULT_COMPRESS_SIZE
    ) {
        val context = iv.context
        // Glide.with throws for a destroyed Activity, so loads for a finishing or destroyed screen
        // are dropped.
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return
        else if (context == null) return

        if (ObjectUtils.isEmpty(any)) {
            //设置默认图片
            val placeholderRes: Any = options.getPlaceholderDrawable() ?: options.getPlaceholderId()
            Glide.with(iv.context)
                .load(placeholderRes)
                .apply(options)
                .into(iv)
        } else {
            val builder = Glide.with(iv.context)
                .load(any.handlePicUrl(compressUrl, compressSize))
            //CircleImageView 不设置渐变动画
            if (iv !is CircleImageView) {
                // transition sets the option on builder itself, so the apply and into calls below
                // still use the cross-fade.
                builder.transition(DrawableTransitionOptions.withCrossFade(fadeFactory))
            }
            builder.apply(options).into(iv)
        }
    }

    /**
     * @param blur 启用毛玻璃效果
     */
    fun getDefaultOption(
        //圆形图片
        isCircle: Boolean = false,
        corner: Int = 0,
        //placeholder
        placeholderResId: Int = R.color.color_bg_or_avatar_default,
        errorResId: Int = R.mipmap.ic_pic_load_error,
        blur: Boolean = false
    ): RequestOptions {
        // Default placeholder and error set by id; the circle and corner branches below replace
        // them.
        val options = RequestOptions()
            .placeholder(placeholderResId)
            .error(errorResId)
        // Circle and corner are exclusive, and circle wins: isCircle = true with corner = 8 gives
        // only a circle crop.
        if (isCircle) {
            // The options object is changed in place, so the chain's return value is not needed;
            // the placeholder becomes an oval of the same color.
            options.circleCrop()
                .placeholder(getCircleDrawable(placeholderResId))
                .error(R.mipmap.ic_pic_load_error_circle)
        } else if (corner > 0) {
            // CenterCrop runs first so the view is filled before its corners are rounded; corner =
            // 12 gives a 12-pixel radius on the image and the placeholder.
            options.transform(CenterCrop(), RoundedCorners(corner))
                .placeholder(getCornerDrawable(placeholderResId, corner))
        }
        if (blur) {
            options.transform(GlideBlurTransformation())
        }
        return options
    }

    /**
     * A placeholder color id that is not found falls back to the default background color.
     */
    private fun getCornerDrawable(colorResId: Int, corner: Int): GradientDrawable {
        return GradientDrawable().apply {
            setColor(try {
                getResColor(colorResId)
            } catch (e: Resources.NotFoundException) {
                getResColor(R.color.color_bg_or_avatar_default)
            })
            setCornerRadius(corner.toFloat())
        }
    }

    /**
     * Oval version of the placeholder, matching the circleCrop result.
     */
    private fun getCircleDrawable(colorResId: Int): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(try {
                getResColor(colorResId)
            } catch (e: Resources.NotFoundException) {
                getResColor(R.color.color_bg_or_avatar_default)
            })
        }
    }

    /**
     * 是否为支持 imageMogr2 缩放参数的图片地址
     */
    fun isCosUrl(uri: Any?): Boolean {
        // True only for Strings that start with "http" and contain one of the two host substrings;
        // Uri objects, files and resource ids give false.
        return uri != null &&
                ((uri is String && uri.startsWith("http") && uri.contains("myqcloud.com")) ||
                        (uri is String && uri.startsWith("http") && uri.contains("imagehost.example"))
                        )
    }

    /**
     * Null gives ""; a matching URL ending in a.jpg becomes a.jpg?imageMogr2/thumbnail/800x;
     * anything else comes back unchanged.
     */
    fun getThumbUrl(url: Any?, size: Int = DEFAULT_COMPRESS_SIZE): Any {
        if (url == null) return ""
        return if (isCosUrl(url)) {
            //cos 缩放图片 加"?imageMogr2/thumbnail/xx"
            "$url?imageMogr2/thumbnail/${size}x"
        } else url

    }

    /**
     * With compress false the input comes back untouched, null included; with compress true, null
     * becomes "".
     */
    fun handlePicUrl(any: Any?, compress: Boolean = false, size: Int = DEFAULT_COMPRESS_SIZE): Any? {
        return if (compress) {
            if (any == null) "" else {
                if (compress && isCosUrl(any)) {
                    //cos 缩放图片 加"?imageMogr2/thumbnail/xx"
                    getThumbUrl(any, size)
                } else {
                    any
                }
            }
        } else {
            any
        }
    }


}
