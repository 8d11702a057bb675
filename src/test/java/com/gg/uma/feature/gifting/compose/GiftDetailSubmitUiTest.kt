/*
 * Checks that the Save button of GiftDetailSubmitUi is enabled only once both a recipient name and
 * a sender name are entered. Each input goes through onInputTextChanged and then
 * updateIsSubmitEnabled. After each step, saveEnabled composes the sheet afresh in a host activity
 * and reads the Disabled semantics of Save, giving false, false, true.
 */
package com.gg.uma.feature.gifting.compose

import android.app.Application
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.dornerel.mcommerce.android.host.nodes
import com.gg.uma.feature.gifting.viewmodel.GiftDetailInputType
import com.gg.uma.feature.gifting.viewmodel.GiftingDetailViewModel
import com.dornerel.mcommerce.android.util.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The gift sheet's Save (GiftDetailSubmitUi) follows GiftingDetailViewModel's all-inputs-valid state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftDetailSubmitUiTest {

    @Test
    fun saveStaysOffUntilBothNamesAreGiven() {
        Settings.GetSingltone().setAppContext(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = GiftingDetailViewModel()
        // The first state is read before any input is given.
        val states = mutableListOf(saveEnabled(host, model))
        model.onInputTextChanged("Ana", GiftDetailInputType.RECIPIENT_NAME)
        // The submit state is recomputed after each text change and before it is read.
        model.updateIsSubmitEnabled()
        states += saveEnabled(host, model)
        model.onInputTextChanged("Ben", GiftDetailInputType.SENDER_NAME)
        model.updateIsSubmitEnabled()
        states += saveEnabled(host, model)
        assertEquals(listOf(false, false, true), states)
    }

    /** Draws the sheet's Save anew (a first composition, which needs no frame) from the model's state. */
    private fun saveEnabled(host: FragmentActivity, model: GiftingDetailViewModel): Boolean {
        val view = ComposeView(host).apply { setContent { GiftDetailSubmitUi(model, { _, _, _, _, _ -> }) } }
        // Replacing the content view drops the previous ComposeView, so each read starts from a
        // new composition.
        host.setContentView(view)
        // Idling the main looper lets pending work run before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val save = nodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Save" } }
        return !save.config.contains(SemanticsProperties.Disabled)
    }
}
