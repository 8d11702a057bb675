/*
 * Shows a product's offers as an overlay that enters from the bottom. The factory packs the
 * product fields into the arguments bundle. Once the activity exists, those arguments are copied
 * into MultiOfferViewModel and a fresh offer list is fetched. Each SUCCESS result is cached in the
 * view model's offersList. On back, if a coupon was clipped, that list is written into the
 * original ProductModel so the host activity's view model can refresh those product cards.
 * Becoming visible again counts as a clip and triggers a refetch.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.OffersAdapter
import com.dornerel.mcommerce.android.databinding.FragmentMultipleOffersBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MultiOfferViewModel

class MultiOfferOverlayFragment : BaseFragment() {

    companion object {
        const val PRODUCT_UPC = "product_upc"
        const val PRODUCT_ID = "product_id"
        const val PRODUCT_IMAGE_URL = "product_image_url"
        const val PRODUCT_PROMO_END_DATE = "product_promo_end_date"
        const val PRODUCT_PROMO_DESCRIPTION = "product_promo_description"
        const val PRODUCT_PROMO_TEXT = "product_promo_text"
        const val PRODUCT_BOGO_AVAILABLE = "product_bogo_available"
        const val NAV_SOURCE = "nav_source"
        const val PRODUCT_DESCRIPTION = "product_description"
        const val IS_FROM_UMA_DASHBOARD = "is_from_uma_dashboard"
        const val PRODUCT_OFFERS ="product_offers"

        //this argument key is used to create the instance of MultiOfferOverlayFragment,
        //which can be used while fetching the offerList data after clipping the coupon
        const val ARG_KEY_PRODUCT_MODEL = "arg_key_product_model"

        /**
         * Each product field goes under its own key, and the whole ProductModel is also stored
         * under ARG_KEY_PRODUCT_MODEL. NAV_SOURCE is put only for a non-null navSource. If offers
         * is not already an ArrayList, the as? cast yields null, so null is stored under
         * PRODUCT_OFFERS.
         */
        @JvmStatic
        fun newInstance(product: ProductModel, isFromUmaDashboard: Boolean = false, navSource: String? = null): MultiOfferOverlayFragment {
            val fragment = MultiOfferOverlayFragment()
            val bundle = Bundle().apply {
                putString(PRODUCT_UPC, product.upc)
                putString(PRODUCT_ID, product.id)
                putString(PRODUCT_IMAGE_URL, product.imageUrl)
                putBoolean(PRODUCT_BOGO_AVAILABLE, product.bogoAvailable)
                putString(PRODUCT_PROMO_END_DATE, product.promoEndDate)
                putString(PRODUCT_PROMO_DESCRIPTION, product.promoDescription)
                putString(PRODUCT_PROMO_TEXT, product.promoText)
                putString(PRODUCT_DESCRIPTION, product.description)
                navSource?.let {
                    putString(NAV_SOURCE, it)
                }
                putBoolean(IS_FROM_UMA_DASHBOARD, isFromUmaDashboard)
                putParcelableArrayList(PRODUCT_OFFERS, product.offers as? ArrayList<OfferObject>)
                putParcelable(ARG_KEY_PRODUCT_MODEL, product)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentMultipleOffersBinding
    private lateinit var mViewModel: MultiOfferViewModel
    private var frag: BaseFragment? = null
    private var isFromUmaDashboard: Boolean = false

    /**
     * Set in init so every instance gets the bottom transition, including one the system recreates
     * through the no-argument constructor.
     */
    init {
        transitionDirection = BaseFragment.TransitionDirection.BOTTOM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multiple_offers, container, false)
        // The factory and its new OfferRepository are used only when no MultiOfferViewModel exists
        // yet for this fragment; otherwise the retained instance is returned.
        mViewModel = ViewModelProvider(this, MultiOfferViewModel.Factory(OfferRepository())).get(MultiOfferViewModel::class.java)
        binding.viewModel = mViewModel
        initViews(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity = getActivity() as MainActivity?
        activity?.viewModel?.let { viewModel ->
            binding.rvOffers.itemAnimator = null
            binding.rvOffers.adapter = OffersAdapter(viewModel)
        }
        // The navigation entry is added only for a non-empty NAV_SOURCE; otherwise the screen is
        // tracked with an empty map.
        var analyticsMap = HashMap<DataKeys, Any>()
        if (!arguments?.getString(NAV_SOURCE).isNullOrEmpty()) {
            analyticsMap = AnalyticsReporter.mapWith(DataKeys.NAVIGATION, arguments?.getString(NAV_SOURCE))
        }
        AnalyticsReporter.trackState(AnalyticsScreen.OFFERS_LIST, analyticsMap)
        // getBoolean already gives false for a missing key; the elvis handles a null arguments
        // bundle.
        isFromUmaDashboard = arguments?.getBoolean(IS_FROM_UMA_DASHBOARD) ?: false
        mViewModel.productUpc = arguments?.getString(PRODUCT_UPC)
        mViewModel.productId = arguments?.getString(PRODUCT_ID)
        mViewModel.productImageUrl = arguments?.getString(PRODUCT_IMAGE_URL)
        mViewModel.cmsBogoEndDate = arguments?.getString(PRODUCT_PROMO_END_DATE)
        mViewModel.promoDescription = arguments?.getString(PRODUCT_PROMO_DESCRIPTION)
        mViewModel.promoText = arguments?.getString(PRODUCT_PROMO_TEXT)
        mViewModel.bogoAvailable = arguments?.getBoolean(PRODUCT_BOGO_AVAILABLE) ?: false
        mViewModel.productDescription = arguments?.getString(PRODUCT_DESCRIPTION)

        // Called after every argument is copied, so the view model holds the product fields before
        // the fetch starts.
        mViewModel.fetchOffersSuspend() //fetches a fresh offers list

        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed.
        mViewModel.productOffersLiveData.observe(viewLifecycleOwner, productOffersObserver)

    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Safe calls let the menu lack any of these items without failing.
        menu.findItem(R.id.menu_cart)?.isVisible = false
        menu.findItem(R.id.menu_search)?.isVisible = false
        menu.findItem(R.id.menu_scan)?.isVisible = false
        setActionBar()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Product cards are updated only when a cached list exists and a coupon was clipped. When
        // opened from the dashboard, the back stack is popped through the entry named
        // multioffers_fragment, that entry included.
        mViewModel.offersList?.let { offerList ->
            if (mViewModel.isCouponClipped) {
                updateHorizontalOrCarouselProductCardList(offerList)
            }
        }
        if (isFromUmaDashboard) {
            activity.supportFragmentManager.popBackStack("multioffers_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Non-SUCCESS statuses leave the previous offersList in place, so back navigation uses the
     * last successful list.
     */
    private val productOffersObserver = Observer<DataWrapper<List<OfferObject>>> { dataWrapper ->
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            mViewModel.offersList = dataWrapper.data
        }
    }

    private fun setActionBar() {
        // Builds a white toolbar with a dark close button in place of the cart, search and scan
        // items hidden above.
        val actionBarProperties = ActionBarProperties(8, 8, 8, "").apply {
            isDarkCrossButtonVisible = true
            isWhiteToolBar = true
        }
        showCustomActionBar(true, this, null, actionBarProperties)
    }

    override fun refreshAdapter() {
        // The flag is set before refetching, so a later back press pushes the refreshed list to
        // the product cards.
        mViewModel.isCouponClipped = true
        mViewModel.fetchOffersSuspend()
    }

    override fun onDestroyView() {
        // Tells the fragment given to setBaseFragment that it is visible again, but only if one
        // was set and it is still added.
        frag.let { fragment ->
            if (fragment != null && fragment.isAdded) {
                fragment.onHiddenChanged(false)
            }
        }
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Every time the overlay is shown again, it is treated as after a clip and refetches.
        if (!hidden) {
            refreshAdapter()
        }
    }

    /**
     * Replaces the offers on the ProductModel stored in the arguments. It then flags the
     * activity's view model to refresh lists with offers and registers that product for refresh.
     */
    private fun updateHorizontalOrCarouselProductCardList(updatedOfferList: List<OfferObject>) {
        val productModel = arguments?.get(ARG_KEY_PRODUCT_MODEL) as ProductModel
        productModel.offers = updatedOfferList
        activity?.viewModel?.refreshListWithOffers = true
        activity?.viewModel?.updateProductIdsToBeRefreshed(productModel)
    }

    /**
     * Without this call frag stays null and onDestroyView notifies nothing.
     */
    fun setBaseFragment(bf: BaseFragment) {
        frag = bf
    }
}
