/*
 * Loads a single typeface from the app's assets on the first request and returns that same cached
 * instance on every later call.
 */
package com.belvetra.lib.view

import android.content.Context
import android.graphics.Typeface

object FontManager {
    private var sHarmony: Typeface? = null

    fun getHormonyTypeface(context: Context): Typeface? {
        sHarmony ?: run {
            sHarmony = Typeface.createFromAsset(context.assets, "font/HarmonyOS_Sans_SC_Medium.ttf")
        }
        return sHarmony
    }
}
