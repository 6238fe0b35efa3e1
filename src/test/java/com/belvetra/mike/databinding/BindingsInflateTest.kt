/*
 * Finds every generated view binding class by walking the compiled classes directory, then
 * inflates each one by reflection inside a themed activity. Failures are collected instead of
 * stopping at the first. Bindings with a one-argument inflate are also set as the activity's
 * content, and the main looper is run so the layout pass happens. Bindings rooted in merge are
 * inflated into a throwaway FrameLayout only. The test fails once at the end, listing every
 * failing binding with its exception.
 */
package com.belvetra.mike.databinding

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.belvetra.mike.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Every compiled view binding inflates its own layout and the result lays out in an activity: a
 * layout that no longer fits its binding (missing id, other view class) fails here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {

    /**
     * Sets AppTheme before super.onCreate so themed attributes used by the layouts resolve when
     * they are inflated with this activity's inflater.
     */
    class ThemedActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // A path relative to the working directory; names are rebuilt from paths under it, e.g.
        // com/x/databinding/FooBinding.class becomes com.x.databinding.FooBinding.
        val root = File("target/classes")
        val names = root.walk()
            .filter { it.parent.endsWith("databinding") && it.name.endsWith("Binding.class") }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .toList()
        // Without this guard an empty walk would pass with nothing checked.
        assertTrue("no binding classes found", names.isNotEmpty())
        val failures = names.mapNotNull { name ->
            val cls = Class.forName(name)
            // A <merge> root has no one-argument inflate; it needs a parent.
            val merge = cls.methods.none { it.name == "inflate" && it.parameterTypes.size == 1 }
            // InvocationTargetException wraps an error thrown inside inflate itself; a
            // RuntimeException here comes from the cast, setContentView or the layout pass, which
            // is why it is tagged "(laid out)".
            try {
                val binding = if (merge) {
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(activity))
                } else {
                    cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                } as ViewBinding
                if (!merge) activity.setContentView(binding.root)
                shadowOf(Looper.getMainLooper()).idle()
                null
            } catch (e: InvocationTargetException) {
                "${cls.simpleName}: ${e.targetException}"
            } catch (e: RuntimeException) {
                "${cls.simpleName} (laid out): $e"
            }
        }
        assertTrue("${failures.size} of ${names.size} failed:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
