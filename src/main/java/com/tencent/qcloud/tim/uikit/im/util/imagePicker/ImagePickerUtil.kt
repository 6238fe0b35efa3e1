/*
 * Wraps PictureSelector so callers get plain file path strings instead of LocalMedia objects.
 * choosePic opens the gallery and openCamera opens the camera; each gives the library a result
 * listener that turns every picked item into one path and passes the list to the caller's lambda.
 * A cancel delivers an empty list, while a null or empty result never calls the lambda.
 */
package com.tencent.qcloud.tim.uikit.im.util.imagePicker

import android.app.Activity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.tencent.qcloud.tim.uikit.R

object ImagePickerUtil {
    /**
     * 选择多 || 单张图片
     * @param call 返回路径list
     * */
    fun choosePic(
        aty: Activity,
        isSingle: Boolean = true,
        maxCount: Int = 1,
        call: (list: List<String>) -> Unit
    ) {
        // isSingle drives the selection mode and also the crop options below, so a single pick is
        // cropped with a circular dimmed layer and a multiple pick is not cropped.
        val mode = if (isSingle) {
            PictureConfig.SINGLE
        } else {
            PictureConfig.MULTIPLE
        }
        // maxCount defaults to 1 even when isSingle is false, so a multiple-selection call should
        // pass a larger maxCount.
        PictureSelector.create(aty).openGallery(PictureMimeType.ofImage())
            .hideBottomControls(isSingle)
            .isEnableCrop(isSingle)//是否裁剪
            .circleDimmedLayer(isSingle) //圆形裁剪
            .selectionMode(mode)//多选还是单选
            .isCompress(true)//是否压缩
            .maxSelectNum(maxCount)
            .isGif(false)//是否返回gif
            .setCropDimmedColor(aty.resources.getColor(R.color.color_blank_alph_50))
            .setCircleDimmedBorderColor(aty.resources.getColor(R.color.color_blank_alph_50))//设置裁剪边框的颜色
            .showCropGrid(false)//显示裁剪框的网格
            .showCropFrame(false)//圆形裁剪时是否显示裁剪框
            .compress(true)  /*是否开启压缩*/
            .imageEngine(GlideEngine.createGlideEngine()).forResult(object :
                OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    result?.let {
                        // A null or empty result returns without invoking call, so the caller gets
                        // no answer in that case.
                        if (it.isNotEmpty()) {
                            val list = arrayListOf<String>()
                            for (i in it.indices) {//返回图片路径
                                // Takes the first non-empty path in the order crop, compress,
                                // Android Q copy, real, original; for example, an item with both
                                // cutPath and compressPath set yields cutPath. An item with none
                                // of them adds an empty string, so the list keeps one entry per
                                // picked item.
                                list.add(
                                    if (!it[i].cutPath.isNullOrEmpty())
                                        it[i].cutPath
                                    else if (!it[i].compressPath.isNullOrEmpty())
                                        it[i].compressPath
                                    else if (!it[i].androidQToPath.isNullOrEmpty())
                                        it[i].androidQToPath
                                    else if (!it[i].realPath.isNullOrEmpty())
                                        it[i].realPath
                                    else if (!it[i].path.isNullOrEmpty())
                                        it[i].path
                                    else
                                        ""
                                )
                            }

                            call.invoke(list)
                        }
                    }
                }

                // Cancel reports an empty list, so callers must read an empty list as no
                // selection.
                override fun onCancel() {
                    call(arrayListOf())
                }
            })

    }

    //打开相机
    fun openCamera(
        aty: Activity,
        call: (list: List<String>) -> Unit
    ) {
        PictureSelector.create(aty)
            .openCamera(PictureMimeType.ofImage())
            .isCompress(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    result?.let {
                        if (it.isNotEmpty()) {
                            val list = arrayListOf<String>()
                            for (i in it.indices) {//返回图片路径
                                // Uses the same path priority as choosePic; keep the two loops in
                                // step so both entry points return the same kind of path.
                                list.add(
                                    if (!it[i].cutPath.isNullOrEmpty())
                                        it[i].cutPath
                                    else if (!it[i].compressPath.isNullOrEmpty())
                                        it[i].compressPath
                                    else if (!it[i].androidQToPath.isNullOrEmpty())
                                        it[i].androidQToPath
                                    else if (!it[i].realPath.isNullOrEmpty())
                                        it[i].realPath
                                    else if (!it[i].path.isNullOrEmpty())
                                        it[i].path
                                    else
                                        ""
                                )
                            }
                            call.invoke(list)
                        }
                    }
                }

                // As in choosePic, a cancelled capture reaches the caller as an empty list.
                override fun onCancel() {
                    call(arrayListOf())
                }


            }
            )
    }

}
