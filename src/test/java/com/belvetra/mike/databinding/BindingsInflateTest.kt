package com.belvetra.mike.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.belvetra.mike.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every compiled view binding inflates its own layout: a layout that no longer fits fails here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {

    class ThemedActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val root = File("target/classes")
        val names = root.walk()
            .filter { it.parent.endsWith("databinding") && it.name.endsWith("Binding.class") }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .toList()
        assertTrue("no binding classes found", names.isNotEmpty())
        val failures = names.mapNotNull { name ->
            val cls = Class.forName(name)
            try {
                val merge = cls.methods.none { it.name == "inflate" && it.parameterTypes.size == 1 }
                if (merge) {
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(activity))
                } else {
                    cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                }
                null
            } catch (e: InvocationTargetException) {
                "${cls.simpleName}: ${e.targetException}"
            }
        }
        assertTrue("${failures.size} of ${names.size} failed:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
