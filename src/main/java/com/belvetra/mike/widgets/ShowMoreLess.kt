/*
 * Collapses a TextView's text to a set number of lines ending in "..." and a tappable more label,
 * and expands it again to the full text followed by a tappable less label. The Builder gathers the
 * options, and build copies them into read-only fields. addShowMoreLess measures the laid-out line
 * count and hands over to addShowMore only when the text overflows. addShowMore and addShowLess
 * then call each other from their label spans. Each call passes the untouched original text, so
 * every switch rebuilds from it.
 */
package com.belvetra.mike.widgets

import android.animation.LayoutTransition
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import com.belvetra.lib.getColorInt
import com.belvetra.mike.R

class ShowMoreLess private constructor(builder: Builder){
    private val _textLines: Int
    private val _moreLabel: String
    private val _lessLabel: String
    private val _contentColor: Int
    private val _moreLabelColor: Int
    private val _lessLabelColor: Int
    private val _isUnderLineLabel: Boolean
    private val _isClickable: Boolean
    private val _expandAnimation: Boolean
    private val _isContentClickable: Boolean
    private val _isLabelBold: Boolean
    private var _onClickCallback: (() -> Unit)? = null

    init {
        _textLines = builder.textLines
        _moreLabel = builder.moreLabel
        _lessLabel = builder.lessLabel

        _contentColor = builder.contentColor
        _moreLabelColor = builder.moreLabelColor
        _lessLabelColor = builder.lessLabelColor
        _isUnderLineLabel = builder.labelUnderLine
        _isLabelBold = builder.labelBold
        _isClickable = builder.isClickable
        _expandAnimation = builder.expandAnimation
        _isContentClickable = builder.isContentClickable
        _onClickCallback = builder.onClickCallback
    }


    /**
     * Main functionality
     */
    fun addShowMoreLess(textView: TextView, text: CharSequence) {
        // Posting defers the work until the view has been laid out, so textView.layout reflects
        // the new text. A null layout leaves the plain text in place.
        textView.post {
            try {
                // One extra line is allowed so the line count exceeds textLines exactly when the
                // text overflows. With textLines = 2, a long text lays out in 3 lines and takes
                // the else branch.
                textView.maxLines = _textLines + 1
                textView.text = text
                if (text.isEmpty()) return@post
                if (textView.layout == null) return@post
                val lineCount = textView.layout.lineCount
                if (lineCount <= _textLines) {
                    textView.text = text
                    // Text that fits gets no label, and a tap anywhere on the view goes to the
                    // content callback.
                    textView.setOnClickListener {
                        _onClickCallback?.invoke()
                    }
                } else {
                    addShowMore(textView, text)
                }

            } catch (e: Exception) {
                // Any failure, such as a failed cast of the parent or layout params, is only
                // printed, and the view keeps the last text set.
                e.printStackTrace()
            }
        }
    }

    private fun addShowMore(
        textView: TextView,
        trimText: CharSequence
    ) {
        try {
            val params = textView.layoutParams as ViewGroup.MarginLayoutParams
            if (textView.layout == null) return
            // Offset just past the last line that stays visible. With textLines = 2 this is the
            // end of the second line. A textLines below 1 gives a negative index and ends in the
            // catch.
            val lineEndIndex = textView.layout.getLineEnd(_textLines - 1)
            var keepText = trimText.subSequence(textView.layout.getLineStart(0), lineEndIndex).toString()
            if (!keepText.endsWith("\n")) {
                // Removes moreLabel.length + 2 characters to make room for the suffix. With
                // "MORE", 6 characters go and 7 are added ("..." plus the label). If the kept text
                // is no longer than that, nothing is removed.
                val keepLength = keepText.length - (_moreLabel.length + 2)
                var endIndex = keepText.length
                if (keepLength > 0) {
                    keepText = keepText.removeRange(IntRange(start = keepLength, endInclusive = endIndex-1))
                }
            } else {
                // The trailing newline is dropped so the "..." and the label follow the last kept
                // word rather than starting a new line.
                keepText = keepText.removeSuffix("\n")
            }
            val ss = SpannableStringBuilder(keepText)
            ss.append("...")
            ss.append(_moreLabel)
            val s = SpannableString.valueOf(ss)
            val clickable = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (_isClickable) {
                        addShowLess(textView, trimText)
                    }

                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = _isUnderLineLabel
                    ds.isFakeBoldText = _isLabelBold
                    ds.color = _moreLabelColor
                }
            }
            // The span covers only the label, not the "...". Taps on it do nothing unless
            // isClickable was set, and it defaults to false.
            s.setSpan(clickable, s.length - _moreLabel.length, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (_isContentClickable) {
                // This overload ends where the label begins, so the content span includes the
                // "...".
                setContentClick(s)
            }
            if (_expandAnimation) {
                // The transition is set on the parent so the parent's height change animates when
                // the text changes.
                val transition = LayoutTransition()
                transition.enableTransitionType(LayoutTransition.CHANGING)
                (textView.parent as ViewGroup).layoutTransition = transition
            }
            textView.text = s
            // Without LinkMovementMethod, the ClickableSpans would not receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()

        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    private fun addShowLess(
        textView: TextView,
        trimText: CharSequence
    ) {
        try {
            // Lifts the line cap set by addShowMoreLess so the full text can show.
            textView.maxLines = Integer.MAX_VALUE
            val ss = SpannableStringBuilder(trimText)
            val itemLength = _lessLabel.length
            // With an empty less label, no space, label or collapse span is added, so the text
            // stays expanded.
            if (itemLength > 0) {
                ss.append(" ")
                ss.append(_lessLabel)
            }
            val s = SpannableString.valueOf(ss)
            val lessClick = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (_lessLabel.isNotEmpty() && _isClickable) {
                        addShowMore(textView, trimText)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = _isUnderLineLabel
                    ds.isFakeBoldText = _isLabelBold
                    ds.color = _lessLabelColor

                }
            }
            if (_lessLabel.isNotEmpty()) {
                s.setSpan(lessClick, s.length - _lessLabel.length, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (_isContentClickable) {
                // The content span ends before the label, so the separating space counts as
                // content. With an empty label it covers the whole text.
                setContentClick(s, s.length - itemLength)
            }
            if (_expandAnimation) {
                val transition = LayoutTransition()
                transition.enableTransitionType(LayoutTransition.CHANGING)
                (textView.parent as ViewGroup).layoutTransition = transition
            }
            textView.text = s
            textView.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setContentClick(ss: SpannableString) {
        setContentClick(ss, ss.length - _moreLabel.length)
    }

    /**
     * Covers everything from the start up to end and sends taps to the content callback.
     */
    private fun setContentClick(ss: SpannableString, end: Int) {
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                _onClickCallback?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.isFakeBoldText = false
                ds.color = _contentColor
            }
        }, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Defaults are two lines, the labels "MORE" and "LESS", and both label and content taps turned
     * off. Each setter returns the builder for chaining. The public vars can also be assigned
     * directly before build.
     */
    class Builder(val context: Context) {
        var textLines = 2
        var moreLabel = "MORE"
        var lessLabel = "LESS"
        var contentColor = context.getColorInt(R.color.T2_E4E6EC)
        var moreLabelColor = context.getColorInt(R.color.color_A081FF)
        var lessLabelColor = context.getColorInt(R.color.color_A081FF)
        var labelUnderLine = false
        var labelBold = false
        var isClickable = false
        var isContentClickable = false
        var expandAnimation = false
        var onClickCallback: (() -> Unit)? = null

        fun textLines(lines: Int): Builder {
            textLines = lines
            return this
        }

        fun showMoreLabel(moreLabel: String): Builder {
            this.moreLabel = moreLabel
            return this
        }

        fun showLessLabel(lessLabel: String): Builder {
            this.lessLabel = lessLabel
            return this
        }

        fun showMoreLabelColor(@ColorInt colorInt: Int): Builder {
            moreLabelColor = colorInt
            return this
        }

        fun showLessLabelColor(@ColorInt colorInt: Int): Builder {
            lessLabelColor = colorInt
            return this
        }

        fun labelUnderLine(isUnderline: Boolean): Builder {
            labelUnderLine = isUnderline
            return this
        }

        fun setIsClickable(isClickable: Boolean): Builder {
            this.isClickable = isClickable
            return this
        }

        fun contentClickable(isClickable: Boolean): Builder {
            isContentClickable = isClickable
            return this
        }

        fun setContentClickCallback(onClickCallback: () -> Unit): Builder {
            this.onClickCallback = onClickCallback
            return this
        }

        fun setContentTextColor(@ColorInt colorInt: Int): Builder {
            contentColor = colorInt
            return this
        }

        fun labelBold(isBold: Boolean): Builder {
            labelBold = isBold
            return this
        }

        fun expandAnimation(isEnable: Boolean): Builder {
            expandAnimation = isEnable
            return this
        }

        /**
         * Copies the current values, so later changes to the builder do not affect the built
         * instance.
         */
        fun build(): ShowMoreLess {
            return ShowMoreLess(this)
        }

    }


}
