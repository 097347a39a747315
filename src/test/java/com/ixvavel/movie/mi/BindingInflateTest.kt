package com.ixvavel.movie.mi

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Inflates every view-binding class through its own inflate(): its layout must hold each view the
 * binding looks up, with the id and type it casts to. The classes are found on the class path, so
 * a binding that is still left out of the build is passed over and covered once it compiles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingInflateTest {
    /**
     * Both the app's and the base module's generated bindings are checked.
     */
    private val packages = listOf("com.ixvavel.movie.mi.databinding", "com.ixvavel.base.databinding")

    /** Bindings whose views can't be built outside the running app, with the reason. */
    private val skipped = mapOf(
        "FragmentFreshBinding" to "weiget.VideoView is a Hilt view: it is injected from a Hilt activity",
        "ActivityPlayDetail2Binding" to "weiget.VideoView is a Hilt view: it is injected from a Hilt activity",
    )

    private fun bindingClasses(): List<Class<*>> = packages.flatMap { pkg ->
        val url = javaClass.classLoader!!.getResource(pkg.replace('.', '/')) ?: return@flatMap emptyList()
        File(url.toURI()).list().orEmpty()
            .filter { it.endsWith("Binding.class") }
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
    }

    private fun inflate(cls: Class<*>, inflater: LayoutInflater, parent: ViewGroup): ViewBinding? {
        val methods = cls.methods.filter { it.name == "inflate" }
        // Most bindings have inflate(inflater, parent, attach); a merge layout's has only
        // (inflater, parent).
        val three = methods.firstOrNull { it.parameterTypes.size == 3 }
        val merge = methods.firstOrNull { it.parameterTypes.size == 2 }
        return when {
            // Not attached, so each binding's root comes back on its own.
            three != null -> three.invoke(null, inflater, parent, false)
            merge != null -> merge.invoke(null, inflater, parent)
            else -> null // root-only holders and bind-only bindings have no layout of their own
        } as ViewBinding?
    }

    @Test
    fun everyBindingInflatesWithAllItsViews() {
        // Layouts resolve the app theme's attributes, which the plain Application from @Config
        // lacks.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ChildrenHs)
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        var inflated = 0
        for (cls in bindingClasses().filter { it.simpleName !in skipped }) {
            try {
                val binding = inflate(cls, inflater, FrameLayout(context)) ?: continue
                assertTrue(cls.simpleName, binding.root != null)
                inflated++
            } catch (e: InvocationTargetException) {
                // Every failing binding is collected so one run lists them all.
                failures += "${cls.simpleName}: ${e.targetException}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // Guards against finding no classes, which would pass with no failures.
        assertTrue("no binding inflated", inflated > 0)
    }
}
