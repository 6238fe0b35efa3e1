/*
 * Dismisses the wrapped guide only when invoked with true; false leaves it showing.
 */
package com.belvetra.mike.fragment

import com.belvetra.mike.widgets.guideview.Guide

internal class GuideView1DismissCallback(private val guide: Guide) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if(p1) guide.dismiss()
    }
}
