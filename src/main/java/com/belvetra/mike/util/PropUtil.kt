/*
 * Turns a list of decorations into a PropParseModel by scanning for items with cat 3 and copying
 * their animationUrl, plus picUrl for code 30004, into the field tied to each childCat code.
 */
package com.belvetra.mike.util

import com.tencent.qcloud.tim.uikit.im.util.bean.room.DecorationModel

object PropUtil {

    fun parseProp(props: List<DecorationModel>?): PropParseModel {

        if (props == null) {
            return PropParseModel()
        }

        return PropParseModel().apply {

            props.forEach {
                // Later matches overwrite earlier ones, and other cat or childCat values are
                // ignored.
                if (it.cat == 3) {
                    when (it.childCat) {
                        30001 -> {
                            avatarFrameUrl = it.animationUrl
                        }

                        30002 -> {
                            chatPopUrl = it.animationUrl
                        }

                        30003 -> {
                            carUrl = it.animationUrl
                        }
                        30004 -> {
                            userCardUrl = it.animationUrl
                            userCardBgUrl = it.picUrl
                        }
                    }
                }
            }

        }

    }

}
