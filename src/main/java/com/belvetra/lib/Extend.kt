/*
 * Extension and top-level helpers for Android views: visibility toggles, Glide-backed image
 * loading, color lookup, toasts shown only in the foreground, and a debounced click listener. The
 * click listener reads and writes the shared ViewClickDelay state, so repeat clicks on one view
 * within SPACE_TIME are dropped, while a click on a different view fires at once.
 */
package com.belvetra.lib

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.request.RequestOptions
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.GlideUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.api.bean.pointconfig.PointOperationEvent

/**
 * GONE also frees the view's layout space, whereas setInVisible keeps that space by using
 * INVISIBLE.
 */
fun View.setVisible(show: Boolean) {
	visibility = if (show) View.VISIBLE else View.GONE
}

fun View.setInVisible(show: Boolean) {
	visibility = if (show) View.VISIBLE else View.INVISIBLE
}

fun ImageView.loadAvatar(any: Any?) {
	load(any, isCircle = true, placeholderResId = R.mipmap.ic_avater_default)
}

fun Context.getColorInt(@ColorRes colorRes: Int): Int{
	return ContextCompat.getColor(this, colorRes)
}

fun ImageView.load(
		any: Any?,
		corner: Int = 0,
		isCircle: Boolean = false,
		compress: Boolean = true,
		@DrawableRes placeholderResId: Int = R.color.color_bg_or_avatar_default,
		@DrawableRes errorResId: Int = R.mipmap.ic_pic_load_error,
		blur: Boolean = false
) {
	// Glide options come from the shape, corner, placeholder, error and blur arguments; the
	// nullable source and the compress flag are then passed on to GlideUtils.
	val options: RequestOptions = GlideUtils.getDefaultOption(isCircle, corner, placeholderResId, errorResId, blur)
	GlideUtils.loadImg(this, any, options, compress)
}

fun View.setOnClickDelay(
		operationEvent: PointOperationEvent? = null,
		click: (View) -> Unit) {
	setOnClickListener {
		// Example with SPACE_TIME 600: clicks on the same view at 0 ms and 500 ms fire once, and a
		// third click at 700 ms fires again.
		if (hashCode() != ViewClickDelay.hash) {
			ViewClickDelay.hash = hashCode()
			//第一时间获取间隔点击第一次生效 防止后续代码生效时间过长导致重复点击
			ViewClickDelay.lastClickTime = System.currentTimeMillis()
			try {
				// Analytics errors are swallowed so the click handler still runs.
				operationEvent?.let {
					BuriedPointUtil.savePointAction(operationEvent)
				}
			}catch (e : Exception) {
			}
			click(it)
		} else {
			val nowTime = System.currentTimeMillis()
			if (nowTime - ViewClickDelay.lastClickTime > ViewClickDelay.SPACE_TIME) {
				ViewClickDelay.lastClickTime = nowTime
				try {
					operationEvent?.let {
						BuriedPointUtil.savePointAction(operationEvent)
					}
				}catch (e : Exception) {
				}
				click(it)
			}
		}
	}
}

fun getResColor(colorId: Int): Int = ColorUtils.getColor(colorId)

fun toast(resInt: Int) {
	// The message is dropped while the app is in the background.
	if (AppUtils.isAppForeground()) {
		ToastUtils.show(resInt)
	}
}

fun toast(message: CharSequence) {
	if (AppUtils.isAppForeground()) {
		ToastUtils.show(message)
	}
}
