/*
 * Parses decoration JSON with Gson into DecorationModel items and checks which PropParseModel
 * fields parseProp fills. The three cat 3 items fill the avatar frame, the car and the user card
 * by their child_cat. The cat 2 item leaves chatPopUrl at its default, and a null list leaves the
 * defaults unchanged.
 */
package com.belvetra.mike.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.qcloud.tim.uikit.im.util.bean.room.DecorationModel
import org.junit.Assert.assertEquals
import org.junit.Test

class PropUtilTest {

    /**
     * The anonymous TypeToken keeps the List element type at runtime, which fromJson needs in
     * order to build DecorationModel objects rather than maps.
     */
    private fun props(json: String): List<DecorationModel> =
        Gson().fromJson(json, object : TypeToken<List<DecorationModel>>() {}.type)

    @Test
    fun decorationsFromTheServerFillOnlyTheirOwnSlots() {
        val list = props(
            """[{"animation_url":"frame.svga","cat":3,"child_cat":30001},
                {"animation_url":"car.svga","cat":3,"child_cat":30003},
                {"animation_url":"card.svga","pic_url":"card.png","cat":3,"child_cat":30004},
                {"animation_url":"other.svga","cat":2,"child_cat":30002}]"""
        )
        val model = PropUtil.parseProp(list)
        assertEquals("frame.svga", model.avatarFrameUrl)
        assertEquals("car.svga", model.carUrl)
        assertEquals("card.svga", model.userCardUrl)
        assertEquals("card.png", model.userCardBgUrl)
        assertEquals(PropParseModel().chatPopUrl, model.chatPopUrl)
    }

    @Test
    fun noDecorationsGiveEmptyUrls() {
        val empty = PropParseModel()
        val model = PropUtil.parseProp(null)
        assertEquals(empty.avatarFrameUrl, model.avatarFrameUrl)
        assertEquals(empty.carUrl, model.carUrl)
    }
}
