/*
 * Checks the add-to-cart bottom sheet and its data binding. A sheet built from a model with no
 * next-screen title is shown on an AppCompat activity, and its next-screen button text is empty.
 * The binding inflated on its own with a null model shows an empty header title and hides both
 * buttons.
 */
package com.dornerel.coreui.customviews.walledgarden.ui

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAddToCartBottomSheetModel
import com.dornerel.coreui.databinding.DialogAddToCartBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The wine shop's "added to order" sheet and its binding. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalledGardenAddToCartBottomSheetTest {

    /**
     * The theme is set on the activity before setup, so it applies when the activity is created
     * and the sheet inflates with AppTheme.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    @Test
    fun sheetWithNoNextScreenTitleOpens() {
        // The model gives no next-screen button title, so that value falls back to the model's
        // default.
        val sheet = WalledGardenAddToCartBottomSheet.create(
            WalledGardenAddToCartBottomSheetModel(
                headerColour = R.color.coreui_charcoal,
                logoUrl = "",
                logoDescription = "Wine shop",
                title = "Added to wine order",
                subTitleFirst = "Shipping fee <b>calculated at checkout</b>",
                continueButtonTitle = "Continue shopping",
            )
        )
        sheet.show(activity.supportFragmentManager, "AddToCartFragment")
        // show only schedules a transaction. Executing pending transactions and idling the looper
        // create the sheet's view before requireView.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", sheet.requireView().findViewById<TextView>(R.id.btnNextScreen).text.toString())
    }

    @Test
    fun bindingWithNoModelClearsTextsAndHidesButtons() {
        val binding = DialogAddToCartBinding.inflate(LayoutInflater.from(activity))
        // A null model with executePendingBindings applies the binding synchronously, so the views
        // show the binding's null-model state right away.
        binding.dataModel = null
        binding.executePendingBindings()

        assertEquals("", binding.txtHeaderTitle.text.toString())
        assertEquals(View.GONE, binding.btnContinue.visibility)
        assertEquals(View.GONE, binding.btnNextScreen.visibility)
    }
}
