/*
 * Inflates the headline header binding with no parent, binds a zone model that has a title and an
 * eyebrow but no font colour, then checks the eyebrow's text and that its colour is not
 * transparent.
 */
package com.gg.uma.feature.dashboard.home

import android.graphics.Color
import android.view.LayoutInflater
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeadlineSectionHeaderBinding
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** An AEM zone's headline header, bound as the deals and seller pages bind it. */
@RunWith(ProcessStartRunner::class)
class AemZoneHeaderBindingTest {

    @Test
    fun anEyebrowWithNoFontColourStillShows() {
        val binding = ViewholderAemZoneHeadlineSectionHeaderBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        binding.model = AEMZoneUiModel(title = "Fresh Deals", eyebrow = "This week")
        // Data binding applies the model lazily; executing the pending bindings pushes it into the
        // views now.
        binding.executePendingBindings()
        assertEquals("This week", binding.tvEyebrow.text.toString())
        // An alpha above zero means a visible colour is used when the model gives none. A zero
        // alpha would draw the eyebrow invisibly.
        assertTrue(Color.alpha(binding.tvEyebrow.currentTextColor) > 0)
    }
}
