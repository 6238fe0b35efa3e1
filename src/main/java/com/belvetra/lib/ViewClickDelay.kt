package com.belvetra.lib

/**
 * 防双击的间隔时间
 */
object ViewClickDelay {
	/**
	 * 上次点击的View的hash值
	 */
	var hash = 0
	/**
	 * 上次点击的时间
	 */
	var lastClickTime: Long =0
	/**
	 * 点击的间隔时间
	 */
	var SPACE_TIME: Long = 600
}
