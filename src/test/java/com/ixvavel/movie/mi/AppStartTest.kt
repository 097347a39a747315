package com.ixvavel.movie.mi

import android.app.Activity
import android.content.Intent
import com.ixvavel.movie.mi.model.login.viewmodel.LoginViewModel
import com.ixvavel.movie.mi.model.splash.SplashActivity
import dagger.internal.MemoizedSentinel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's launcher intent starts SplashActivity in ChildrenApp, and AppComponent builds its view model. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherIntentStartsSplashWithItsViewModelFromAppComponent() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ChildrenApp)
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER).setPackage(app.packageName)
        // single() fails if no activity, or more than one, answers the TV launcher intent.
        val info = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out Activity>
        assertEquals(SplashActivity::class.java, type)

        // Started with the launcher intent aimed at that activity, as the launcher would start it.
        val splash = Robolectric.buildActivity(type, Intent(main).setClassName(info.packageName, info.name)).setup().get() as SplashActivity

        val component = (app as ChildrenApp).generatedComponent() as AppComponent
        // The splash's component is nested under the app's, so it draws on AppComponent's
        // bindings.
        assertTrue(splash.generatedComponent() is AppComponent.ActivityRetainedComponentImpl.ActivityComponentImpl)
        assertTrue(splash.viewModel is LoginViewModel)
        // The view model's RemoteData came from the component's single ApiService.
        assertFalse(component.apiServiceCache is MemoizedSentinel)
    }
}
