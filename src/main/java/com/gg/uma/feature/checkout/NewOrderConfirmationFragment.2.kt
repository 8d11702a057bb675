package com.gg.uma.feature.checkout

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BottomSheetPageAction
import com.gg.uma.feature.cartv2.ICartItems
import com.gg.uma.feature.cartv2.datamapper.CartDataMapperV2
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.feature.checkout.adapter.ConfirmationRecommendationAdapter
import com.gg.uma.feature.checkout.adapter.RecommendedProductListener
import com.gg.uma.feature.checkout.compose.summary.SummaryComponentListener
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.search.SearchRepositoryImpl
import com.gg.uma.feature.search.SearchUseCaseImpl
import com.raltetia.roktsdk.Rokt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.databinding.FragmentOrderConfirmationLayoutBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants
import com.dornerel.mcommerce.android.util.analytics.CheckoutAnalyticsConstants
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel
import com.dornerel.pharmacy.listener.PharmacyDeepLinking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewOrderConfirmationFragment :
    BaseFragment(R.layout.fragment_order_confirmation_layout),
    EstimatedTotalAdapter.Listener, BottomSheetPageAction, ICartItems, OnClick<BaseUiModel>,
    SummaryComponentListener {

    companion object {

        val TAG = NewOrderConfirmationFragment::class.java.simpleName
        fun getInstance(): NewOrderConfirmationFragment {
            return NewOrderConfirmationFragment()
        }

        const val EVAR = "evar"
        const val UTM_CAMPAIGN_MORE_INSIGHTS = "tap_for_more_insights_checkout"
        const val UTM_SOURCE_GROCERY = "grocery"
        const val NEW_ORDER_CONFIRMATION_QUICK_ADD_ITEMS_TO_CART_ANALYTICS_ERROR_FEATURE =
            "thankyou:add-order"

        private const val DAYS_IN_MONTH = 30.0f
        const val DISPLAY_TYPE_WEIGHT = "3"

        const val CHECKOUT_FROM_ORDER_CONFIRMATION_SCREEN =
            "CHECKOUT_FROM_ORDER_CONFIRMATION_SCREEN"
        const val ROKT_OC_VIEW_NAME = "OrderConfirmationViewController"
        const val ROKT_AD_CTA_DELAY = 200L
    }

    /**
     * Inside the class, an unqualified TAG resolves to this full class name, not to the simple
     * name in the companion object.
     */
    private val TAG: String = NewOrderConfirmationFragment::class.java.name
    lateinit var binding: FragmentOrderConfirmationLayoutBinding
    lateinit var viewModel: OrderConfirmationViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private val CHECKOUT_DETAILS_ORDER_ID = "CHECKOUT_DETAILS_ORDER_ID"
    private val CHECKOUT_DETAILS_STORE_ID = "CHECKOUT_DETAILS_STORE_ID"
    private var dnfExpressCheckoutAction = ""
    private var tippingMode = "no-option|zero,no-option|zero"
    private var isFromExpressCheckout = false
    private var isFromOrderDetailsDeeplink = false
    private var isfromEditOrderDeepLink = false
    private var isFromViewDetails = false
    private var navFlowArg = ""
    private val cartPreferences = CartPreferences(Settings.GetSingltone().getAppContext())
    private var isSubsLaunched = false
    private var isFlowFromCartDeepLink = false
    private var isPharmacyReschedule = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Later analytics events are tagged as coming from checkout and order, not from the cart
        // page.
        CheckoutAnalyticsConstants.setFromCheckoutAndOrder(true)
        CartAnalyticsConstants.isFromCartPage = false
        val repository = CartRepository()
        val offersRepository = OfferRepository()
        val order = OrderRepository()
        val impl = SearchRepositoryImpl()
        // ViewModelProvider only calls the factory when no view model exists yet for this
        // fragment. After a recreation, the repositories and preferences built here are discarded
        // unused.
        viewModel = ViewModelProvider(
            this,
            OrderConfirmationViewModel.Factory(
                appContext = Settings.GetSingltone().getAppContext(),
                CheckoutRepository(),
                OrderRepository(),
                ProductListRepository(),
                BannerDisclaimerPreferences(Settings.GetSingltone().getAppContext()),
                CartUseCaseV2(
                    repository,
                    offersRepository,
                    CartDataMapperV2(
                        Settings.GetSingltone().getAppContext(),
                        DeliveryTypePreferences(Settings.GetSingltone().getAppContext()),
                        OrderRepository(),
                        repository
                    ),
                    CartPreferences(Settings.GetSingltone().getAppContext()),
                    order,
                    BannerDisclaimerPreferences(Settings.GetSingltone().getAppContext())
                ),
                AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext()),
                SearchUseCaseImpl(
                    impl
                )
            )
        )[OrderConfirmationViewModel::class.java]
        // This view model is scoped to the activity, so its state is shared with the activity and
        // its other fragments.
        mainActivityViewModel =
            ViewModelProvider(
                requireActivity(),
                MainActivityViewModel.Factory()
            )[MainActivityViewModel::class.java]
        // Checkout mode is always the opposite of edit-order mode.
        viewModel.setCheckoutMode(!viewModel.isEditOrderMode())
        // This is reset on every create, because a view model kept across recreation would
        // otherwise keep the earlier value.
        viewModel.summarySectionAnalyticsCompleted = null

    }

    internal val onBackPressedCallback = BackPressedCallback(this)

    private val pharmacyDeepLinking: PharmacyDeepLinking =
        object : PharmacyDeepLinking {
            override fun pharmacyDeepLinking(
                pushSection: String,
                deepLinkData: Map<String, String>?,
            ) {
                // The handling block runs on the main dispatcher. The push section and link data
                // are not passed to it.
                CoroutineScope(Dispatchers.Main).launch(
                    block = PharmacyDeepLinkingBlock(
                        this@NewOrderConfirmationFragment
                    )
                )
            }

        }

    /**
     * All placement events are ignored, so no loading indicator is shown or hidden for the
     * placement.
     */
    private val roktCallback: Rokt.RoktCallback = object : Rokt.RoktCallback {
        override fun onLoad() {}

        override fun onUnload(reason: Rokt.UnloadReasons) {}

        override fun onShouldShowLoadingIndicator() {}

        override fun onShouldHideLoadingIndicator() {}
    }

    /**
     * A value of -1 means no item is waiting for accessibility focus. Any value above -1 is a
     * layout position in the recommended products list.
     */
    private var quickAddToOrderFocusPosition: Int = -1

    // Moves accessibility focus to the quick-add item while the list settles after a scroll.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Accessibility focus only moves while the list is settling and a position is pending.
            // A view holder of another type, or one not yet laid out, is skipped without error.
            if (Utils.isAdaEnabled() && newState == RecyclerView.SCROLL_STATE_SETTLING && quickAddToOrderFocusPosition > -1) {
                val firstItemViewHolder =
                    binding.recyclerviewRecommendedProductsV2.findViewHolderForLayoutPosition(
                        quickAddToOrderFocusPosition
                    )
                (firstItemViewHolder as? ConfirmationRecommendationAdapter.NewRecommendedProductsViewHolder)?.requestFocusForScrolledItem()
                // Clearing the position makes the focus move at most once per pending request,
                // even if settling happens again later.
                quickAddToOrderFocusPosition = -1
            }
        }
    }

    private val productsListener = object : RecommendedProductListener {
        override fun onRecommendationUpdate(
            products: MutableList<ProductModel>,
            productModel: ProductModel,
            quantity: Int,
            weight: Float,
            position: Int,
        ) {
            // The placed order is turned into an edit order, using its store and order ids, before
            // the item change is sent. Either id may be null if there is no place-order response.
            setItAsEditOrder(
                viewModel.mPlaceOrderResponse?.order?.storeId,
                viewModel.mPlaceOrderResponse?.order?.orderId
            )
            binding.progressDialog.visibility = View.VISIBLE
            // The products, quantity, weight and position are stored on the view model before the
            // fetch starts, and the progress indicator is already showing.
            viewModel.setProductModelList(products)
            viewModel.productQuantity = quantity
            viewModel.productWeight = weight
            viewModel.productPosition = position
            viewModel.getEditOrderCheckoutDetails()
        }
    }
}
