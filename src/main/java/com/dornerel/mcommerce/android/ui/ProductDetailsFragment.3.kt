package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepositoryImpl
import com.gg.uma.feature.reviews.AllReviewsViewModel
import com.gg.uma.feature.search.SearchRepositoryImpl
import com.gg.uma.feature.search.ui.SearchWithAskAiFragment
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAddToCartBottomSheet
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.repository.GoogleAdsRepositoryImpl
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel

class ProductDetailsFragment : BaseFragment(), ProductListResultsListener, OnBottomSheetClickListener,
    DeeplinkProtocol {
    private var sellerId: String? = null

    lateinit var walledGardenAddToCartBottomSheet: WalledGardenAddToCartBottomSheet
    private var showAddToCartButton = false
    private var binding: FragmentProductDetailsLayoutBinding? = null

    /**
     * The host activity must implement ProductListener. The cast runs on first access, which must
     * come after attach.
     */
    private val listener by lazy {
        requireActivity() as ProductListener
    }
    lateinit var viewModel: ProductDetailsViewModel

    lateinit var productModelFromObject: ProductModel

    lateinit var allReviewsViewModel: AllReviewsViewModel

    /**
     * The host must be a MainActivity, or the first access throws a ClassCastException.
     */
    private val mainActivityViewModel by lazy {
        (requireActivity() as MainActivity).mainActivityViewModel
    }

    /**
     * The flag lazies below are read once per fragment instance. Later flag changes are not seen
     * until the fragment is recreated.
     */
    private val ismWrapper: Boolean by lazy {
        ismWrapper()
    }

    private val isDealsAutoClipListEnabled: Boolean by lazy {
        isDealsAutoClipListEnabled()
    }


    private val isMkpSfCartTotalEnabled: Boolean by lazy {
        isMkpSfCartTotalEnabled()
    }

    private val listEnhancedSearchV2Enabled: Boolean by lazy {
        listEnhancedSearchV2Enabled()
    }
    private val userPreferences: UserPreferences by lazy { UserPreferences(requireActivity()) }
    private val aemWebAppMessagesPreference: AEMWebAppMessagesPreference by lazy { AEMWebAppMessagesPreference(requireActivity()) }
    private val wallGuardedPreferences: WallGuardedPreferences by lazy { WallGuardedPreferences(requireActivity()) }
    private val orderPreferences: OrderPreferences by lazy { OrderPreferences(requireActivity()) }
    private val cartPreferences: CartPreferences by lazy { CartPreferences(requireActivity()) }
    private val isBaseVariantTestEnabled: Boolean by lazy { isBaseVariantTest() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCurrentlyVisiblePageName("product-details")
        ProductCardItemWrapper.setFromPDP(true)
        // sellerId stays null when the argument is absent.
        this.arguments?.getString("sellerId")?.let {
            sellerId = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Started before inflation, so the measured time includes view creation.
        startTimerForPDP()
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_product_details_layout,
            container,
            false
        )
        // Scoped to this fragment. If a view model already exists for this fragment, the provider
        // returns it and ignores the new factory and repositories.
        viewModel = ViewModelProviders.of(
            this,
            ProductDetailsViewModel.Factory(
                productListRepository = ProductListRepository(),
                buildListRepository = BuildListRepositoryImpl(
                    RoomDataBaseProvider.getInstance(
                        Settings.GetSingltone().getAppContext()
                    ).getAlbertsonDataBase()
                ),
                cartRepository = CartRepository(),
                dealsRepository = DealsRepository(),
                orderRepository = OrderRepository(),
                offerRepository = OfferRepository(),
                searchRepository = SearchRepositoryImpl(),
                recentlyViewProductRepositoryImpl = RecentlyViewProductRepositoryImpl(
                    RoomDataBaseProvider.getInstance(
                        Settings.GetSingltone().getAppContext()
                    ).getAlbertsonDataBase().provideRecentlyViewProductDao()
                ),
                googleAdsRepository = GoogleAdsRepositoryImpl()
            )
        )
            .get(ProductDetailsViewModel::class.java)

        // A product model selected in the activity-scoped view model takes priority. Only without
        // one is it parsed from this page's view model. Either way it is set before the frequency,
        // view and stepper calls below read it.
        mainActivityViewModel.getSelectedProductModel()?.let {
            productModelFromObject = it
        } ?: run {
            productModelFromObject = ProductModel.parse(viewModel.getProduct())
        }

        // Scoped to the activity, so review state is shared with other fragments in the same
        // activity rather than reset with this page.
        allReviewsViewModel = ViewModelProvider(requireActivity(), AllReviewsViewModel.Factory()).get(
            AllReviewsViewModel::class.java)
        mainActivityViewModel.updateDefaultFrequencyValue(productModelFromObject)
        initViews(binding)
        viewModel.updateProductStepper(productModelFromObject)
        // The frequency observer is registered only when save-and-schedule is visible and the user
        // is new to it.
        if (Utils.saveAndScheduleVisibility()) {
            observeSaveAndScheduledTextChange()
            if (mainActivityViewModel.isNewSnSUser) {
                observeSaveAndScheduleSelectedFrequency()
            }
        }
        // One-shot flag on the shared activity view model. Clearing it here means only this page
        // shows the add-to-cart button, not later ones.
        if(mainActivityViewModel.isEnhanceListSearchEnabled) {
            mainActivityViewModel.isEnhanceListSearchEnabled = false
            showAddToCartButton = true
        }
        // On back stack changes, restore the seller landing status bar color while this page is on top
        if (viewModel.isFromMarketplace()) {
            fragmentManager?.addOnBackStackChangedListener {
                // The BaseActivity casts require the host to be a BaseActivity.
                if (Utils.getCurrentFragment(activity as BaseActivity) is ProductDetailsFragment
                    && isExistenceOfProductDetailAndCart()
                    && Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity) !is SearchContainerFragment
                    && Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity) !is SearchWithAskAiFragment
                ) {
                    activity?.setStatusBarColor(ScreenName.SELLER_LANDING_SCREEN)
                }
            }
        }
        return binding?.root
    }

}
