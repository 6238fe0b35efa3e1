/*
 * Lets a newly logged-in user set nickname, gender, birthday and avatar, then submits them and
 * moves into the app. Every control reads and writes the shared UserUtil.mUserInfo object
 * directly, so the submit button only gathers what the listeners and pickers have already stored
 * there. initPageUI fills the views from that object and fills in defaults. initPageBusiness
 * builds loginService and requests the COS upload config before any listener can use them.
 */
package com.belvetra.mike.activity.login

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.im.util.imagePicker.ImagePickerUtil
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.loadAvatar
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.CosUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.login.guide.BeginnerGuideActivity
import com.belvetra.mike.activity.other.MainActivity
import com.belvetra.mike.api.service.LoginService
import com.belvetra.mike.databinding.ActivitySettingUserInfoBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginSetUserInfoActivity : BaseActivity() {

    /**
     * Assigned in initLayout; every other member reads it, so initLayout must run before the page
     * callbacks.
     */
    lateinit var mBinding: ActivitySettingUserInfoBinding
    /**
     * Default avatars: gender 2 gets grilUrl, and any other gender, including none, gets boyUrl.
     */
    var boyUrl = "https://cdn.example/upload/avatar_default/default_boy.png"
    var grilUrl = "https://cdn.example/upload/avatar_default/default_girl.png"
    lateinit var loginService: LoginService

    override fun initLayout(): ViewBinding {
        mBinding = ActivitySettingUserInfoBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        super.initPageUI(savedInstanceState)
        // An existing avatar wins. With no avatar, gender 2 shows the girl default, and every
        // other value, including a null user, shows the boy default.
        if (UserUtil.mUserInfo?.avatar.isNullOrEmpty()) {
            if (UserUtil.mUserInfo?.gender != 2) {
                mBinding.ivHead.loadAvatar(boyUrl)
            } else {
                mBinding.ivHead.loadAvatar(grilUrl)
            }
        } else {
            mBinding.ivHead.loadAvatar(UserUtil.mUserInfo?.avatar)
        }
        // Gender 0 is rewritten to 1, so the man button is checked below and 1 is what gets
        // submitted.
        if (UserUtil.mUserInfo?.gender == 0) {
            UserUtil.mUserInfo?.gender = 1
        }

        mBinding.etName.setText(
            Editable.Factory.getInstance().newEditable(UserUtil.mUserInfo?.nickname)
        )

        // An empty birthday is replaced by today minus 18 years in yyyy-MM-dd and written back, so
        // the submit check passes and initTimePickerView can parse it.
        if (UserUtil.mUserInfo?.birthday.isNullOrEmpty()) {
            mBinding.tvBirth.text = getDefaultDate()
            UserUtil.mUserInfo?.birthday = mBinding.tvBirth.text.toString()
        } else {
            mBinding.tvBirth.text = UserUtil.mUserInfo?.birthday
        }

        // With a null user both buttons stay unchecked.
        mBinding.rbMan.isChecked = UserUtil.mUserInfo != null && UserUtil.mUserInfo?.gender == 1
        mBinding.rbWoman.isChecked = UserUtil.mUserInfo?.gender == 2

    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        ApiFactory.refreshToken()
        loginService = ApiManager.initService(LoginService::class.java)
        // Configures CosUtil for the avatar upload in the flHead click handler.
        getAppInfo()
        mBinding.flHead.setOnClickListener {
            // The dialog is shown right after the picker is opened and is dismissed in the upload
            // callback.
            val loadingDialog = LoadingDialog(this, "上传中")
            ImagePickerUtil.choosePic(this, true, 1) { paths ->
                CosUtil.getInstance()
                    .upload(this, paths, UserUtil.mUserInfo!!.user_id, CosUtil.FileType.MSG_GROUP) {
                        loadingDialog.dismiss()
                        // Only the first returned URL is used; an empty result leaves the avatar
                        // unchanged.
                        if (it.size > 0) {
                            UserUtil.mUserInfo!!.avatar = it[0]
                            // The upload callback is not assumed to run on the main thread, so the
                            // view update is dispatched to Main.
                            GlobalScope.launch(Dispatchers.Main) {
                                mBinding.ivHead.load(it[0], isCircle = true)
                            }
                        }
                    }
            }
            loadingDialog.show()
        }

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        // Picking a gender swaps the shown default only when the avatar is exactly empty, so an
        // uploaded avatar stays.
        mBinding.rbMan.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                UserUtil.mUserInfo?.gender = 1
                if (UserUtil.mUserInfo!!.avatar == "") {
                    mBinding.ivHead.loadAvatar(boyUrl)
                }
            }
        }

        mBinding.rbWoman.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                UserUtil.mUserInfo?.gender = 2
                if (UserUtil.mUserInfo!!.avatar == "") {
                    mBinding.ivHead.loadAvatar(grilUrl)
                }
            }
        }


        mBinding.llBirth.setOnClickListener {
            initTimePickerView()
        }

        mBinding.etName.setOnClickDelay {
            BuriedPointUtil.initClickAction(
                this, viewTime, "LoginOtherWayActivity", null,
                BuriedPointAction.ACTION_USER_NAME_SET
            )
        }


        // Checks run in order: an empty nickname is rejected first, then a missing birthday.
        mBinding.btnSure.setOnClickDelay {
            val name = mBinding.etName.text.toString()
            if (name.isEmpty()) {
                ToastUtils.show("请输入昵称~")
                return@setOnClickDelay
            }
            if (UserUtil.mUserInfo?.birthday.isNullOrEmpty()) {
                ToastUtils.show("请选择生日")
                return@setOnClickDelay
            }
            UserUtil.mUserInfo?.nickname = mBinding.etName.text.toString()
            val map = linkedMapOf<String, Any>(
                "nickname" to (UserUtil.mUserInfo?.nickname ?: ""),
                "gender" to (UserUtil.mUserInfo?.gender ?: 1)
            )
            // An empty avatar becomes the gender's default URL before sending; a gender other than
            // 1 or 2 leaves it empty.
            if (UserUtil.mUserInfo?.avatar == "") {
                when (UserUtil.mUserInfo?.gender ?: 1) {
                    1 -> UserUtil.mUserInfo?.avatar = boyUrl
                    2 -> UserUtil.mUserInfo?.avatar = grilUrl
                }
            }
            map["avatar"] = UserUtil.mUserInfo?.avatar ?: ""
            map["birthday"] = UserUtil.mUserInfo?.birthday ?: ""
            // On success it marks need_update_info as 2, refreshes user info and logs registration
            // complete. It then clears the activity stack and opens MainActivity when checkGuide
            // returns non-zero, or BeginnerGuideActivity when it returns 0.
            ApiManager.request(lifecycleScope, loginService.updataUserInfo(map), this, true) {
                UserUtil.mUserInfo!!.need_update_info = 2
                UserUtil.updataUserInfo() {}
                BuriedPointUtil.initClickAction(
                    this, viewTime, "LoginOtherWayActivity", null,
                    BuriedPointAction.ACTION_USER_REG_COMPLETE
                )
                //进入引导页或者首页
                if (ActivityBuilder.checkGuide() != 0) {
                    // Finishing all activities first leaves the pushed page as the only one, so
                    // back cannot return to login.
                    ActivityUtils.finishAllActivities()
                    pushPage(MainActivity::class.java)
                } else {
                    ActivityUtils.finishAllActivities()
                    pushPage(BeginnerGuideActivity::class.java)
                }
            }

        }

    }

    /**
     * A system date dialog that opens on today and stores the picked date. It is not wired to any
     * view in the page callbacks.
     */
    fun showDataDialog() {
        //Calendar获取当前日期 年 月 日
        val c = Calendar.getInstance()
        var year = c.get(Calendar.YEAR) // 当前年
        var month = c.get(Calendar.MONTH) // 当前月
        var day = c.get(Calendar.DAY_OF_MONTH) // 当前日
        //日期选择器
        val datePickerDialog = DatePickerDialog(
            this,
            { view, date_year, date_month, date_day ->
                year = date_year
                month = date_month
                day = date_day
                // DatePickerDialog months are zero-based and nothing is zero-padded, so year Y,
                // month index 2, day 5 gives "Y-3-5".
                val dateStr = "${year}-${month + 1}-${day}"
                UserUtil.mUserInfo?.birthday = dateStr
                mBinding.tvBirth.text = dateStr
            },
            year,
            month,
            day,
        )
        datePickerDialog.show()
    }


    private fun initTimePickerView() {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        //开始时间
        val startTime = Calendar.getInstance()
        //结束时间
        val dateNow = Calendar.getInstance()
        dateNow.time = Date()
        //年龄18岁
        dateNow.add(Calendar.YEAR, -18)
        //结束时间
        val endTime = sdf.format(dateNow.time)
        //设置起始时间
        startTime[1950, 1] = 1;
        val end = sdf.parse(endTime)
        val endTimeN = Calendar.getInstance()
        endTimeN.time = end
        //初始化返回时间
        val calendar = Calendar.getInstance()
        // Parses the stored birthday to preselect it. initPageUI guarantees a value, and the
        // default lenient parser also accepts unpadded strings like "Y-3-5" from showDataDialog.
        calendar.time = sdf.parse(UserUtil.mUserInfo!!.birthday)

        val pvTime = TimePickerBuilder(this) { selectDate, v ->
            val dateString = sdf.format(selectDate)
            UserUtil.mUserInfo?.birthday = dateString
            mBinding.tvBirth.text = dateString
        }.setRangDate(startTime, endTimeN)
            .setDate(calendar)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
            .setDividerColor(resources.getColor(R.color.A3_292E3C))
            .setCancelColor(resources.getColor(R.color.T3_9397A6))
            .setBgColor(resources.getColor(R.color.A3_292E3C))
            .setTitleBgColor(resources.getColor(R.color.A3_292E3C))
            .setTextColorCenter(resources.getColor(R.color.white))
            .setTextColorOut(resources.getColor(R.color.T3_9397A6))
            .setSubmitColor(resources.getColor(R.color.color_A081FF))
            .isCyclic(false)
            .build()

        pvTime.show()
    }

    fun getAppInfo() {
        // A null response skips initCos, so CosUtil stays unconfigured for uploads.
        ApiManager.request(lifecycleScope, loginService.getAppCos()) {
            if (it != null) {
                CosUtil.getInstance().initCos(application, it)
            }
        }
    }

    /**
     * Gives the same 18-years-ago default that initTimePickerView uses as its upper bound, as a
     * yyyy-MM-dd string.
     */
    private fun getDefaultDate(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // 默认生日：今天往前18年
        val todayNow = Calendar.getInstance().apply {
            time = Date()
            add(Calendar.YEAR, -18)
        }
        return sdf.format(todayNow.time)
    }


}
