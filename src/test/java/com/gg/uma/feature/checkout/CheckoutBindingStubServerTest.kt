package com.gg.uma.feature.checkout

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutBinding
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel
import com.gg.uma.feature.fp.repository.FPRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The checkout screen's binding over the signed-in customer's checkout from the stand-in server: the contact and
 * address cards show the customer's data, the delivery preference card its delivery type (the store offers delivery
 * preferences), and the promo code item's apply sends the code through the view model, whose order summary then has
 * the lower total. Only a delivery checkout shows the driver tip section.
 */
@RunWith(ProcessStartRunner::class)
class CheckoutBindingStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
        java.security.Security.addProvider(HostKeyStore())
        val tokens = signIn(server)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
    }

    @After
    fun tearDown() {
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun cardsShowTheCustomerAndThePromoCodeLowersTheTotal() {
        onMainLooper { CartRepository().updateMarketplaceCartItem(listOf(ProductRequest(itemId = "960001001", quantity = 6)), "94566") }
        val context = RuntimeEnvironment.getApplication()
        val viewModel = checkoutViewModel()
        val checkout = viewModel.checkout.value!!.data!!
        val totalBefore = viewModel.getTotalEstimatedPrice(checkout.wysiwygOrderSummary!!)!!

        var store: Any? = null
        StoreRepository().getStoreDetailsByStoreId(storeId = "1001", onResponseCallBack = { store = it })
        waitFor { store }

        val binding = bound(viewModel)
        assertEquals("Ana Lopez", binding.tvContactFirstAndLastName.text.toString())
        assertTrue(binding.tvAddressSubheader.text.toString(), binding.tvAddressSubheader.text.startsWith("12 Main St"))
        assertEquals(context.getString(R.string.cdp_leave_at_the_door), binding.tvCdpType.text.toString())

        binding.promoCodeItem.textView.performClick()
        binding.promoCodeItem.editText.setText("SAVE5")
        binding.promoCodeItem.applyButton.performClick()
        assertEquals(DataWrapper.STATUS.SUCCESS, waitFor { viewModel.getPromoCode().value }!!.status)
        viewModel.updateOrderSummaryFromPromo()
        // 6 x 4.29 card price: SAVE5 takes $5 off and the 9.25 % tax on it
        assertEquals(totalBefore - 5.46, viewModel.getTotalEstimatedPrice(viewModel.checkout.value!!.data!!.wysiwygOrderSummary!!)!!, 0.02)
    }

    @Test
    fun onlyTheDeliveryCheckoutOffersADriverTip() {
        onMainLooper {
            CartRepository().updateMarketplaceCartItem(listOf(ProductRequest(itemId = "960001001", quantity = 6)), "94566")
            CartRepository().updateMarketplaceCartItem(listOf(ProductRequest(itemId = "970002004", quantity = 1)), "94566")
        }
        // The delivery checkout: the tip section with its amount; no plan added, so no added-plan row
        val delivery = bound(checkoutViewModel())
        assertEquals(View.VISIBLE, delivery.layoutTippingSection.root.visibility)
        assertEquals("$0.00 (0%)", delivery.layoutTippingSection.tipValueTv.text.toString())
        assertEquals(View.GONE, delivery.layoutFpEditPlan.root.visibility)
        // The made-to-order basket's checkout, picked up at its counter: no tip
        val madeToOrder = bound(checkoutViewModel(madeToOrder = true))
        assertEquals(View.GONE, madeToOrder.layoutTippingSection.root.visibility)
    }

    /** The checkout screen's view model, set as the cart opens it (the made-to-order basket's, or the store's cart), once its checkout has come. */
    private fun checkoutViewModel(madeToOrder: Boolean = false): CheckoutViewModel {
        val context = RuntimeEnvironment.getApplication()
        val viewModel = CheckoutViewModel.Factory(
            c = context, arepo = AccountRepository(), repo = CheckoutRepository(), orepo = OrderRepository(),
            cartRepo = CartRepository(), fpRepo = FPRepository(), pref = BannerDisclaimerPreferences(context),
            ffr = FeaturesFlagRetriever(context), delTypePrefs = DeliveryTypePreferences(context)
        ).create(CheckoutViewModel::class.java)
        viewModel.isCheckoutMode = true
        viewModel.mtoCheckoutMode = madeToOrder
        viewModel.fetchCheckoutDetails()
        waitFor { viewModel.checkout.value?.data }
        return viewModel
    }

    private fun bound(viewModel: CheckoutViewModel): FragmentCheckoutBinding {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val binding = FragmentCheckoutBinding.inflate(LayoutInflater.from(activity), FrameLayout(activity), true)
        binding.viewModel = viewModel
        binding.executePendingBindings()
        return binding
    }
}
