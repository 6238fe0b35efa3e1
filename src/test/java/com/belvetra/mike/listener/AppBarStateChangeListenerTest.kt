/*
 * Feeds offset changes straight into an AppBarStateChangeListener and records every state it
 * reports. It checks that a repeated offset is not reported again and that an offset beyond the
 * whole scroll range reports a collapse.
 */
package com.belvetra.mike.listener

import android.view.ContextThemeWrapper
import com.belvetra.mike.R
import com.google.android.material.appbar.AppBarLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppBarStateChangeListenerTest {

    @Test
    fun reportsEachStateOnlyWhenItChanges() {
        val bar = AppBarLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat))
        val seen = mutableListOf<AppBarStateChangeListener.State>()
        val listener = object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                seen.add(state)
            }
        }
        listener.onOffsetChanged(bar, 0)
        listener.onOffsetChanged(bar, 0)
        // An AppBarLayout with no children has a totalScrollRange of 0, so the offset passed here
        // is 0 − 0 − 1 = -1.
        listener.onOffsetChanged(bar, -bar.totalScrollRange - 1)
        assertEquals(listOf(AppBarStateChangeListener.State.EXPANDED, AppBarStateChangeListener.State.COLLAPSED), seen)
    }
}
