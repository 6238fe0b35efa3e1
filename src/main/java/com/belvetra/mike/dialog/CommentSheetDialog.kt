/*
 * Shows a bottom-sheet dialog where the user gives a script four star ratings, writes up to 500
 * characters and sets a spoiler flag, then submits the result as a new comment or as an update to
 * an existing one. On show, the state fields are seeded from the passed model or from the server's
 * copy of the user's comment. initView and initClicks then push those fields into the views and
 * wire the listeners. setSubmitEnabled only dims or restores the submit button, while commit
 * repeats the checks and uses isUpdate to choose between the create and update requests.
 */
package com.belvetra.mike.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Selection
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptCommentModel
import com.belvetra.lib.base.BaseSheetDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.R
import com.belvetra.mike.api.service.ScriptApi
import com.belvetra.mike.databinding.DialogCommentSheetBinding

class CommentSheetDialog(
    val myContext: Context,
    val sId: String,
    val commentModel: ScriptCommentModel?,
    val callback: ((Boolean) -> Unit)? = null
) : BaseSheetDialog(myContext) {
    /**
     * Assigned in initLayout; every other method reads it, so none of them may run before the
     * layout is inflated.
     */
    private lateinit var binding: DialogCommentSheetBinding
    private val scriptService: ScriptApi by lazy { ApiManager.initService(ScriptApi::class.java) }
    private val maxLength = 500
    /**
     * Spoiler flag sent as is_spoiler; it is seeded from the loaded comment and afterwards changed
     * only by setSpoiler.
     */
    var isChoose = false
    /**
     * These current* values are seeds read once by initView and initClicks; after that, the live
     * text and scores are read back from the views.
     */
    private var currentContext = ""
    private var currentScore = 0
    private var currentLogic = 0
    private var currentStory = 0
    private var currentEntertainment = 0
    /**
     * Becomes true once an existing comment is loaded. It routes commit to the update endpoint,
     * forbids blank text and makes text edits re-evaluate the submit button.
     */
    private var isUpdate = false
    /**
     * Sent as id only in update requests.
     */
    private var commentId = ""
    override fun initLayout(): ViewBinding {
        binding = DialogCommentSheetBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    /**
     * Exactly one seeding path runs: the passed model needs no network call, while getMyComment
     * calls initView on success, on failure and on a null result.
     */
    override fun initAfterShow() {
        super.initAfterShow()
        setCanceledOnTouchOutside(true)
        setEditHint()
        if (commentModel != null) {
            isUpdate = true
            currentContext = commentModel.content
            isChoose = commentModel.isSpoiler
            currentScore = commentModel.totalLevel
            currentLogic = commentModel.logicLevel
            currentStory = commentModel.storyLevel
            currentEntertainment = commentModel.entertainmentLevel
            commentId = commentModel.id
            initView()
        } else {
            getMyComment()
        }
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        binding.ivChoose.isSelected = isChoose
        binding.tvSpoilerTips.text = if (isChoose) {
            "您的评论将未体验过剧本的玩家隐藏"
        } else {
            "您的评论将通过官方审核后发布"
        }
        binding.editContent.apply {
            requestFocus()
            // The text is set before the watcher is attached, so the initial text neither triggers
            // truncation nor updates the counter; the counter is therefore set by hand at the end
            // of initView.
            setText(Editable.Factory.getInstance().newEditable(currentContext))
            setSelection(length())
            addTextChangedListener(object : TextWatcher {
                @SuppressLint("SetTextI18n")
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Truncates overlong input. Example: a paste that makes 520 characters keeps the
                // first 500, a cursor at 510 is clamped to 500 and a cursor at 20 stays at 20. The
                // nested setText re-enters this watcher, but that pass sees exactly 500 characters
                // and does nothing.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val editable = text
                    val len = editable.length
                    if (len > maxLength) {
                        val selEndIndex = Selection.getSelectionEnd(editable)
                        val str = editable.toString()
                        //截取新字符串
                        val newStr = str.substring(0, maxLength)
                        setText(Editable.Factory.getInstance().newEditable(newStr))
                        val newEditable = text
                        val newLen = newEditable.length
                        //旧光标位置超过字符串长度
                        val selectEndIndex =
                            if (selEndIndex > newLen) {
                                newEditable.length
                            } else {
                                selEndIndex
                            }
                        Selection.setSelection(newEditable, selectEndIndex)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // Runs after every edit, including the truncating setText, so the counter
                    // never shows more than 500.
                    binding.tvNumComment.text = "${binding.editContent.text.length}/${maxLength}"
                    // In create mode the text does not affect the button state, because an empty
                    // comment is allowed there.
                    if (isUpdate) {
                        setSubmitEnabled()
                    }
                }

            })
        }
        initClicks()//初始化点击事件
        //输入总字数
        binding.tvNumComment.text = "${currentContext.length}/${maxLength}"
    }

    @SuppressLint("SetTextI18n")
    fun initClicks() {
        binding.layoutClose.setOnClickListener {
            this.dismiss()
        }
        binding.ivChoose.setOnClickListener {
            setSpoiler()
        }
        binding.tvSpoiler.setOnClickListener {
            setSpoiler()
        }
        // The rate value is ignored here; any rating on the total view reveals starChild.
        binding.ratingView.addRateListener {
            binding.starChild.visibility = View.VISIBLE
            setSubmitEnabled()
        }
        binding.logicRt.addRateListener {
            binding.logicText.text = getStarDesc(it)
            setSubmitEnabled()
        }
        binding.storyRt.addRateListener {
            binding.storyText.text = getStarDesc(it)
            setSubmitEnabled()
        }
        binding.entertainmentRt.addRateListener {
            binding.entertainmentText.text = getStarDesc(it)
            setSubmitEnabled()
        }
        binding.tvCommentSubmit.setOnClickListener {
            commit()
        }
        binding.logicRt.setScore(currentLogic)
        binding.storyRt.setScore(currentStory)
        binding.entertainmentRt.setScore(currentEntertainment)
        // The total rating is restored only when positive, so a zero seed leaves it unrated, while
        // the three sub-ratings are set even when zero.
        if (currentScore > 0) {
            binding.ratingView.setScore(currentScore)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setSubmitEnabled() {
        // The button is fully opaque only when all four ratings are non-zero and, in update mode,
        // the text is not blank. Alpha is only a visual cue; clicks still reach commit, which
        // checks again.
        if (binding.ratingView.rateValue == 0 ||
            binding.logicRt.rateValue == 0 ||
            binding.storyRt.rateValue == 0 ||
            binding.entertainmentRt.rateValue == 0
        ) {
            binding.tvCommentSubmit.alpha = 0.4f
            return
        }
        if (isUpdate) {
            if (binding.editContent.text.toString().isBlank()) {
                binding.tvCommentSubmit.alpha = 0.4f
                return
            }
        }
        binding.tvCommentSubmit.alpha = 1f
    }

    @SuppressLint("SetTextI18n")
    private fun setSpoiler() {
        // Toggles based on the view's selected state rather than on isChoose, then mirrors the
        // result into both.
        isChoose = !binding.ivChoose.isSelected
        binding.ivChoose.isSelected = isChoose
        binding.tvSpoilerTips.text = if (binding.ivChoose.isSelected) {
            "您的评论将未体验过剧本的玩家隐藏"
        } else {
            "您的评论将通过官方审核后发布"
        }
    }

    private fun setEditHint() {
        // The two leading spaces leave room for the icon: the span covers the first one and the
        // second acts as a gap before the text.
        val ssb = SpannableString("  说说您玩过之后的感受吧～")
        val drawable: Drawable =
            myContext.resources.getDrawable(R.mipmap.ic_comment_edit_black, null)
        // Without bounds, a Drawable has an empty rect and the ImageSpan would draw nothing.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        ssb.setSpan(ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.editContent.hint = ssb
    }

    @SuppressLint("SetTextI18n")
    private fun commit() {
        // Checks run in order: ratings first, then text. In update mode, blank text and text whose
        // trimmed length is 10 or less are rejected; for example, "  abc  " trims to 3. In create
        // mode, empty text passes (0 is outside 1..<11), so a ratings-only comment is accepted,
        // while 1 to 10 trimmed characters are rejected.
        if (binding.ratingView.rateValue == 0 ||
            binding.logicRt.rateValue == 0 ||
            binding.storyRt.rateValue == 0 ||
            binding.entertainmentRt.rateValue == 0
        ) {
            ToastUtils.show("请先完成所有项目的评分～")
            return
        } else if (isUpdate) {
            if (binding.editContent.text.toString().isBlank()) {
                ToastUtils.show("请先进行评论（10字以上）")
                return
            } else if (binding.editContent.text.toString().trim().length < 11) {
                ToastUtils.show("评论字数必须大于10字")
                return
            }
        } else if (binding.editContent.text.toString().trim().length in 1..<11) {
            ToastUtils.show("评论字数必须大于10字")
            return
        }
        val map = mutableMapOf<String, Any>()
        map["script_id"] = sId
        map["total_level"] = binding.ratingView.rateValue
        map["logic_level"] = binding.logicRt.rateValue
        map["story_level"] = binding.storyRt.rateValue
        map["entertainment_level"] = binding.entertainmentRt.rateValue
        map["is_spoiler"] = isChoose
        // The content is sent untrimmed, although the length rule uses the trimmed text.
        map["content"] = binding.editContent.text.toString()
        // mutableMapOf returns a LinkedHashMap, which is a HashMap subclass, so the casts below
        // succeed.
        if (!isUpdate) {
            ApiManager.request(
                null,
                deferred = scriptService.scriptComment(map as HashMap<String, Any>),
                suc = {
                    if (it != null) {
                        callback?.invoke(true)
                        ToastUtils.show("感谢您的评论！")
                        this.dismiss()
                    }
                }
            )
        } else {
            // The id is added only on this branch, which tells the server which comment to
            // overwrite.
            map["id"] = commentId
            ApiManager.request(
                null,
                deferred = scriptService.scriptUpdateComment(map as HashMap<String, Any>),
                suc = {
                    if (it != null) {
                        callback?.invoke(true)
                        ToastUtils.show("感谢您的评论！")
                        this.dismiss()
                    }
                }
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getMyComment() {
        ApiManager.request(
            null,
            deferred = scriptService.myComment(sId),
            // Without the user's comment the dialog still opens empty in create mode.
            fail = { initView() },
            suc = {
                if (it == null) {
                    initView()
                } else {
                    // A totalLevel of 0 is treated as having no existing comment, so the dialog
                    // stays in create mode with empty seeds.
                    if (it.totalLevel != 0) {
                        isUpdate = true
                        currentContext = it.content
                        isChoose = it.isSpoiler
                        currentScore = it.totalLevel
                        currentLogic = it.logicLevel
                        currentStory = it.storyLevel
                        currentEntertainment = it.entertainmentLevel
                        commentId = it.id
                        initView()
                    } else {
                        initView()
                    }
                }
            }
        )
    }

    /**
     * Maps ratings 1 to 5 to their labels; any other value, including 0, gives an empty string
     * that clears the label.
     */
    private fun getStarDesc(rate: Int): String {
        return when (rate) {
            1 -> "急需改进"
            2 -> "有待提升"
            3 -> "普普通通"
            4 -> "优秀"
            5 -> "超棒"
            else -> ""
        }
    }
}
