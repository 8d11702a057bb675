/*
 * Inflates the way finder fragment's data-binding layout in a themed activity. For isError false
 * and then true, it checks that the error message and the primary button are effectively visible
 * exactly when isError is set.
 */
package com.gg.uma.feature.wayfinder

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentWayFinderBinding
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The store map's error message and retry button show with its error layout only (isError). */
@RunWith(ProcessStartRunner::class)
class WayFinderErrorLayoutTest {

    /** Visible with every parent up to the page's root. */
    private fun shown(view: View, root: View): Boolean =
        view.visibility == View.VISIBLE && (view === root || shown(view.parent as View, root))

    @Test
    fun errorMessageShowsOnlyOnError() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so the layout's theme attributes resolve when it is
        // inflated.
        controller.get().setTheme(R.style.AppTheme)
        val binding = FragmentWayFinderBinding.inflate(LayoutInflater.from(controller.setup().get()))
        for (error in listOf(false, true)) {
            binding.isError = error
            // isLoading stays false in both passes, so only isError changes between them.
            binding.isLoading = false
            // Applies the new variables at once; data binding otherwise defers them, and the
            // checks would read the previous state.
            binding.executePendingBindings()
            assertEquals(error, shown(binding.tvErrorMessage, binding.root))
            assertEquals(error, shown(binding.primaryButton, binding.root))
        }
    }
}
