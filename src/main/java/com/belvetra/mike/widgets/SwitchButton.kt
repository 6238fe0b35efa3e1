/*
 * Extends SwitchCompat so its text colour follows the checked state: the on colour when checked,
 * the off colour otherwise. Both colours start as the view's own text colour. It keeps its own
 * copy of the change listener, so setCheckedNoEvent can detach it, change state and attach it
 * again.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

/**
 * A switch whose on/off text colours can be set, and which can change state without telling its
 * listener (setCheckedNoEvent).
 */
class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs) {

    /**
     * Kept because the super class gives no getter, and setCheckedNoEvent needs the listener back.
     */
    private var listener: CompoundButton.OnCheckedChangeListener? = null
    private var onTextColor = 0
    private var offTextColor = 0

    // setChecked runs from the super constructor, before these fields are set.
    private var ready = false

    init {
        onTextColor = currentTextColor
        offTextColor = currentTextColor
        // From here on, setChecked may recolour the text.
        ready = true
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
        super.setOnCheckedChangeListener(listener)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Every state change recolours the text, including changes made through setCheckedNoEvent
        // and from a tap.
        if (ready) applyTextColor()
    }

    fun setCheckedNoEvent(checked: Boolean) {
        // The listener is removed only for this one change, so no callback fires. It is then
        // attached again as it was.
        super.setOnCheckedChangeListener(null)
        isChecked = checked
        super.setOnCheckedChangeListener(listener)
    }

    fun setmOnTextColor(color: Int) {
        onTextColor = color
        applyTextColor()
    }

    fun setmOffTextColor(color: Int) {
        offTextColor = color
        applyTextColor()
    }

    private fun applyTextColor() {
        // A single-colour ColorStateList replaces any pressed or disabled colours the text had.
        setTextColor(ColorStateList.valueOf(if (isChecked) onTextColor else offTextColor))
    }
}
