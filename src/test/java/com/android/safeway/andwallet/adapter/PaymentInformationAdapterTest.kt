/*
 * Builds a payment information view model from shop-flow settings, with each of its repositories
 * built directly from those same settings objects. It then binds an adapter row for a single EBT
 * payment method inside an activity context, switches the row's toggle on, and checks that the
 * view model records the toggle as on. The steps run in the order a screen runs them: create the
 * holder, bind position 0, then change the switch.
 */
package com.android.safeway.andwallet.adapter

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.android.safeway.andwallet.model.PaymentBinResults
import com.android.safeway.andwallet.model.PaymentMethod
import com.android.safeway.andwallet.repository.ApplyFundsRepository
import com.android.safeway.andwallet.repository.BannerCashRepository
import com.android.safeway.andwallet.repository.CreatePayPalPaymentRepository
import com.android.safeway.andwallet.repository.GetPayPalClientIdRepository
import com.android.safeway.andwallet.repository.GetPaymentMethodRepository
import com.android.safeway.andwallet.repository.GiftCardLimitReachedRepository
import com.android.safeway.andwallet.repository.PatchUpdateCardRepository
import com.android.safeway.andwallet.repository.RemoveFreshPassRepository
import com.android.safeway.andwallet.repository.RemoveSubstitutionsRepository
import com.android.safeway.andwallet.repository.TenderEligibilityRepository
import com.android.safeway.andwallet.util.configurations.HealthCareFSAHSASettings
import com.android.safeway.andwallet.util.configurations.PinPadSettings
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Checkout's payment rows (the wallet opened from shop): the EBT row's toggle tells the view model its state. */
@RunWith(ProcessStartRunner::class)
class PaymentInformationAdapterTest {

    @Test
    fun ebtToggleSwitchedOnIsRecordedOn() {
        // Settings are positional. The twelfth argument is "shop" here, where the stub server
        // test's default settings use "corewallet".
        val shop = WalletSettings("obdaria", "100000001", "49100000011", false, "", "", 0, "Pay", "1001", "94566",
            true, "shop", "2025.11.0", "100000001")
        val shopSettings = ShopSettings()
        // Each collaborator is built from the same shop and shopSettings instances, so they all
        // see one configuration.
        val viewModel = PaymentInformationViewModel(shop, RuntimeEnvironment.getApplication(), shopSettings, PinPadSettings(),
            HealthCareFSAHSASettings(), TenderEligibilityRepository(shop, shopSettings), ApplyFundsRepository(shop, shopSettings),
            RemoveSubstitutionsRepository(shop, shopSettings), GetPayPalClientIdRepository("", "", "", ""),
            CreatePayPalPaymentRepository(shop), RemoveFreshPassRepository(shop, shopSettings),
            GetPaymentMethodRepository(shop, shopSettings), PatchUpdateCardRepository(shop),
            GiftCardLimitReachedRepository(shop), BannerCashRepository(shop))
        // The single row's method, with both EBT cash and SNAP bin flags set and EBT as its type,
        // card type and subtype. Its token and masked number end in the same four digits.
        val ebt = PaymentMethod(defaultAccount = false, cardExpiringSoon = false, cardExpired = false, type = "EBT",
            displayCVV = false, token = "ebt-0004", expiryDate = "", cardType = "EBT", maskedNumber = "0004",
            binResults = PaymentBinResults(ecomEBTCash = true, ecomEBTSNAP = true), paymentSubType = listOf("EBT"))
        // A set-up fragment activity supplies the context for the row's parent frame, so inflation
        // gets an activity context rather than the bare application.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = PaymentInformationAdapter(viewModel, listOf(ebt))
        // View type 0; the adapter is given only the one EBT method.
        val holder = adapter.onCreateViewHolder(FrameLayout(host), 0)
        adapter.onBindViewHolder(holder, 0)

        // Setting isChecked changes the switch the same way a tap does, and the assertion then
        // reads what the bound row reported.
        holder.toggleSwitch.isChecked = true // the customer switches EBT on

        // The flag is read straight off the view model, with no main looper idling in between.
        assertEquals(PaymentInformationViewModel.ToggleState.TOGGLE_ON, viewModel.isEBTToggleStateFlag)
    }
}
