/*
 * Checks three helpers from com.belvetra.mike.util: checkIsMe against the user held in UserUtil,
 * ascRemove on a list with duplicates, and removeById on a list of gift users. logOut clears the
 * shared UserUtil.mUserInfo after each test, because checkIsMe reads it.
 */
package com.belvetra.mike.util

import com.belvetra.lib.db.entity.UserInfoBean
import com.belvetra.lib.tools.UserUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProjectExtendsTest {

    @After
    fun logOut() {
        UserUtil.mUserInfo = null
    }

    @Test
    fun checkIsMeMatchesOnlyTheLoggedInUser() {
        // No user is logged in yet, so even the id that matches later is refused.
        assertFalse(checkIsMe(42))
        UserUtil.mUserInfo = UserInfoBean("42")
        assertTrue(checkIsMe(42))
        assertFalse(checkIsMe(7))
    }

    @Test
    fun ascRemoveKeepsFirstOccurrencesInOrder() {
        assertEquals(listOf(3, 1, 2), ascRemove(listOf(3, 1, 3, 2, 1)))
    }

    @Test
    fun removeByIdDropsThatUserOnly() {
        val list = mutableListOf(ScriptGiftUserlist(1, "a"), ScriptGiftUserlist(2, "b"), ScriptGiftUserlist(3, "c"))
        list.removeById(2)
        assertEquals(listOf(1L, 3L), list.map { it.userId })
        list.removeById(9)
        assertEquals(listOf(1L, 3L), list.map { it.userId })
    }
}
