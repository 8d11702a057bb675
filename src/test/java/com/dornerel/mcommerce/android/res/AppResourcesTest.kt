/*
 * Checks under Robolectric, with a plain Application, that app resources resolve. A raw resource
 * from the feature-toggle library's R class is found by its entry name and can be read, and
 * AppTheme gives an AppCompatActivity an action bar and a colorPrimary value.
 */
package com.dornerel.mcommerce.android.res

import android.app.Application
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import com.dornerel.mcommerce.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppResourcesTest {

    @Test
    fun fixedIdsOfTheTreeNameTheSameResources() {
        val resources = RuntimeEnvironment.getApplication().resources
        val id = com.zendevia.featuretoggle.R.raw.feature_toggles_default
        assertEquals("feature_toggles_default", resources.getResourceEntryName(id))
        // read() returns -1 only at end of stream, so a non-negative result means the resource has
        // at least one byte.
        resources.openRawResource(id).use { assertTrue(it.read() >= 0) }
    }

    @Test
    fun appThemeStartsAnActivityWithItsActionBar() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() creates the activity's window, so the action bar comes
        // from AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        assertNotNull(activity.supportActionBar)
        val primary = TypedValue()
        // resolveAttribute returns false when the theme doesn't define colorPrimary.
        assertTrue(activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true))
    }
}
