/*
 * Shows the details of one offer in a header above a paged, scrollable list of eligible products.
 * The offer arrives through setOfferObject, setOfferBundle or a fetch by offerId whose result
 * comes back through DetailsDelegate. setupNewOfferDetails then copies it into
 * OffersDetailsViewModel, which the data-bound header reads. Depending on the kind of offer, it
 * wires the clip, add-to-list, remove and view-list buttons. Cart updates from EventBus and
 * LiveData events from the shared MainActivityViewModel keep the clip state, the eligible-item
 * progress bar and the product list current. The fragment expects the setters and flag fields to
 * be filled before it is shown, and needs onCreate to create the view model before onCreateView
 * observes it.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition

import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.listservices.Constants
import com.obdaria.listservices.model.clip.MyListClipRequest
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.base.OfferImageDimension
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.cartv2.ui.CartFragmentV2
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.changestore.repository.SelectedStoreRepositoryImpl
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.ui.viewpagerui.BonusPathDetailFragment
import com.gg.uma.feature.inAppReviews.InAppReviewUtils
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsFragment
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListTabDealsFragment
import com.gg.uma.feature.scan.util.ScanUtils
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.ClipOfferUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.FragmentOfferDetailNewBinding
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.TempProgressBarModel
import com.dornerel.mcommerce.android.nwhandler.HandleJ4UOffersFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel
import com.dornerel.mcommerce.android.viewmodel.PAGE_SIZE
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import de.greenrobot.event.EventBus

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The adapter, offerId, eligible-item counters, productModelList and offerDetailViewModel are
 * inherited from BaseOfferGalleryFrag. This class keeps only the offer state and the wiring that
 * is specific to the detail screen.
 */
open class OfferDetailsFrag : BaseOfferGalleryFrag(), ProductListResultsListener {

    /**
     * Volatile so that writes to this field stay visible to main-thread code such as
     * setupNewOfferDetails and the observers.
     */
    @Volatile
    private var offerObject: OfferObject? = null
    /**
     * Used when no OfferObject is set, for example when the screen opens from My List. Wherever
     * the clip calls need an offer, ClipOfferDataMapper turns this model into an OfferObject.
     */
    protected open var myListDealsUiModel: MyListDealsUiModel? = null

    /**
     * onViewCreated copies this into the view model. When it is non-null, it also goes into the
     * loyalty analytics map together with isFromCouponOfAEMDealCarousel.
     */
    var aemZoneAnalytics: String? = null
    /**
     * Compared with "Associate Offers" and "Special Offers" when a normal offer is clipped, to
     * pick which in-app review event is saved. Any other value saves nothing.
     */
    var apptentiveEvent: String? = null
    var isFromCouponOfAEMDealCarousel = false
    /**
     * Assigned in initViewModel only when a context exists. Everything from initViews onward reads
     * it, so reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OffersDetailsViewModel
    /**
     * Scoped to the activity, so the progress-bar, auto-clip and product-refresh events it carries
     * are shared with the screens that opened this one.
     */
    internal val mainActViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Inflated in onCreateView. headerModel and DetailsDelegate pass this same binding to
     * setupNewOfferDetails.
     */
    lateinit var binding: FragmentOfferDetailNewBinding
    /**
     * When true, tapping view list also hides the ISM dialog screen before opening clipped deals.
     */
    var isFromIsmGamAd = false

    /**
     * Keeps a reference to this fragment so that a fetch result can update offerObject and the
     * header. retrieveOfferDetails hands it to getJ4UOfferDetailsImplV2.
     */
    private val detailsDelegate: NWHandlerBaseNetworkModule.Delegate<OfferObject> = DetailsDelegate(this)
    /**
     * True while the transition listener is waiting for the end of an enter transition. The
     * sign-in branches set it back to true and attach the listener again.
     */
    protected open var callFromTransition = true
    /**
     * The fragment that opened this one. On destroy view it gets onHiddenChanged(false) if it is
     * still added. setupNewOfferDetails also checks whether it is a CartFragmentV2.
     */
    private var frag: BaseFragment? = null

    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * Sent as the NAVIGATION analytics value only when the NAV_DATA argument is missing or empty.
     */
    private var analyticsNavigation: String? = null

    /**
     * Must be called before onViewCreated, where the value is read once for analytics.
     */
    fun setOfferAnalyticsNavigation(nav: String?) {
        analyticsNavigation = nav
    }

    /**
     * A BOTTOM direction makes onPrepareOptionsMenu show the dark cross button. Subclasses or
     * callers that switch to RIGHT hide both cross buttons.
     */
    init {
        transitionDirection = BaseFragment.TransitionDirection.BOTTOM
    }

    /**
     * A one-shot listener. When the enter transition ends, it clears callFromTransition and
     * removes itself, so each time it is attached it acts at most once.
     */
    private val transitionListener: Transition.TransitionListener = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionEnd(transition: Transition) {
            // The flag check means that a transition end arriving after the flag was cleared
            // leaves the listener attached and does nothing.
            if (callFromTransition) {
                callFromTransition = false
                if (enterTransition != null) {
                    (enterTransition as Transition).removeListener(this)
                }
            }
        }
    }

    /**
     * initViewModel has to run here, before onCreateView, because initViews and setUpObservers
     * both reach viewModel straight away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        // The listener is attached only when an enter transition has been set on this fragment.
        if (enterTransition != null) {
            (enterTransition as Transition).addListener(transitionListener)
        }
    }

    /**
     * Inflates the layout, sets up the base gallery views and the progress observer, then
     * registers all other LiveData observers against the view lifecycle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_offer_detail_new,
            container,
            false
        )
        // initViews comes before setUpObservers, since the base initViews prepares the views that
        // the scroll listener and the observers touch.
        initViews(binding)
        setUpObservers()
        return binding.root
    }

    /**
     * Order matters here. The data load and the view model flags come first, then EventBus
     * registration, then analytics, which reads offerObject after getOfferDetailsData may have
     * cleared it for health coupons. The compose grid and the view timer come last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (UtilFeatureFlagRetriever.isOfferDetailsDisplayBannerEnabled()) {
            ABTestingHelper.performAdobeTargetNotification(listOf(ABTestingHelper.PrefetchLocation.PREFETCH_OFFER_DISPLAY_BANNER.campaignId))
        }
        setCurrentlyVisiblePageName("offerDetail")
        getOfferDetailsData()
        viewModel.aemZoneAnalytics = aemZoneAnalytics
        viewModel.isFromCouponOfAEMDealCarousel = isFromCouponOfAEMDealCarousel
        registerEventBus()
        // When the screen opens from a My List bundle, its aisle information is requested for the
        // mapped offer, since no fetch by id will supply it.
        myListDealsUiModel?.let {
            val offerObject = ClipOfferDataMapper().mapToOfferObject(it)
            viewModel.fetchAisleInfoV2(offerObject)
        }
        // if coming from Weekly Ad
        if (offerObject?.flyerTypeForAnalytics.isNullOrEmpty().not() &&
            offerObject?.dateAnalytics.isNullOrEmpty().not()) {
            // A weekly ad offer needs both a flyer type and a date range. It is then reported
            // under the weekly-ad-to-cart screen with a fixed "offer-details" sub page, and the
            // loyalty map below is skipped.
            offerObject?.let {
                val data = HashMap<DataKeys, Any?>()
                data[DataKeys.WEEKLY_AD_TO_CART_DATE_RANGE] = it.dateAnalytics
                data[DataKeys.SUB_PAGE2] = it.flyerTypeForAnalytics
                data[DataKeys.SUB_PAGE4] = "offer-details"
                AnalyticsReporter.trackState(AnalyticsScreen.UMA_WEEKLY_AD_TO_CART, data)
            }
        } else {
            // otherwise come from Loyalty
            val map = HashMap<DataKeys, Any?>()
            // NAV_DATA is an optional argument string. When present, it replaces the navigation
            // value at the end of this branch.
            val data = arguments?.getString("NAV_DATA")
            if (data.isNullOrEmpty()) {
                map[DataKeys.NAVIGATION] = analyticsNavigation
            }
            if (aemZoneAnalytics != null) {
                map[DataKeys.AEM_ZONE_ANALYTICS] = aemZoneAnalytics
                map[DataKeys.IS_FROM_COUPON_OF_AEM_DEAL_CAROUSEL] = isFromCouponOfAEMDealCarousel
            }
            // A one-shot value left by DealsUtils. It is read once and set back to null, so
            // returning to this screen does not report it again. For example,
            // "clipped-deals|view-all" goes into ACTION, while any other value goes into NAV.
            val titleNav = DealsUtils.clippedDealsViewEligibleItemsNav
            if (titleNav?.isNotEmpty() == true) {
                when (titleNav) {
                    "clipped-deals|view-all" -> map[DataKeys.ACTION] = titleNav
                    "cta:deals:clipped-deals|link|offer-details" -> {
                        map[DataKeys.NAV] = titleNav
                        map[DataKeys.SUB_PAGE1] = "deals"
                        map[DataKeys.SUB_PAGE2] = "offer details"
                    }
                    else -> map[DataKeys.NAV] = titleNav
                }
                DealsUtils.clippedDealsViewEligibleItemsNav = null
            }
            // sf nav for scan
            if (ScanUtils.isNavigatingToDealOfferDetails) {
                // Scan data is merged after the values above, so keys it provides overwrite what
                // the earlier steps set.
                map.putAll(ScanUtils.addTrackStateDataForOfferDetailsScreen())
            }
            // A deals-sort value, when set, overrides NAV and is cleared after use, in the same
            // one-shot way as titleNav.
            val dealsSortSfNav = DealsUtils.dealsSortSfNavValue
            dealsSortSfNav?.let {
                map[DataKeys.NAV] = dealsSortSfNav
                DealsUtils.dealsSortSfNavValue = null
            }
            offerObject?.let {
                // For CMS offers, the weekly-ad sub pages overwrite any sub pages set by the
                // clipped-deals branch.
                if (it.isCMSOffer) {
                    map[DataKeys.SUB_PAGE1] = "weekly-ad"
                    map[DataKeys.SUB_PAGE2] = "item-view"
                }
            }
            // Applied last, so NAV_DATA always decides NAV. For example, data "deals" gives
            // "cta:deals|linkclick|offer-details-and-eligible-items".
            if (data.isNotNullOrEmpty()) {
                map[DataKeys.NAV] = String.format("cta:%s|linkclick|offer-details-and-eligible-items", data)
            }
            // track analytics
            LoyaltyAnalytics.loyaltyTrackStateWithMap("offer-detail", map as HashMap<DataKeys, Any>)
        }
        // Compares the exact runtime class, so only BonusPathDetailFragment itself skips the
        // compose grid. Other subclasses still bind it.
        if (javaClass != BonusPathDetailFragment::class.java) {
            bindGridProductCardComponent()
        }
        startRecording()
    }

    /**
     * When the screen is shown again, the list is refreshed, the progress counters are rebuilt
     * from the adapter's quantities, and the UPCs and details are requested again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && adapter != null) {
            setCurrentlyVisiblePageName("offerDetail")
            adapter.refreshList(true)
            setProgressBarFromPDP()
            getOfferDetailsData()
        }
    }

    /**
     * Rebuilds the eligible totals from scratch, using only products whose quantity is above zero.
     * For example, quantities 2 and 1 at prices 3.5 and 4.0 give 3 items and a price of 11.0.
     * Weight adds quantity times each product's average weight from eligibleItemModel.
     */
    private fun setProgressBarFromPDP() {
        val products = adapter.products
        eligibleItemsAdded = 0.0
        eligibleWeightAdded = 0.0
        eligiblePriceAdded = 0.0
        for (indx in products.indices) {
            if (products[indx].qty > 0) {
                eligibleItemsAdded = eligibleItemsAdded + products[indx].qty
                eligibleWeightAdded = eligibleWeightAdded + (products[indx].qty * DealsUtils.getAverageWeight(products[indx].id.orEmpty(), eligibleItemModel))
                eligiblePriceAdded = eligiblePriceAdded + (products[indx].qty * products[indx].price)
            }
        }
        // fromObserver is false and the model is empty, so the view model works from the
        // recomputed totals alone.
        setProgressBar(false, TempProgressBarModel())
    }

    /**
     * Passes the current offer and the three running totals to the view model. isAddOrRemoveFlow
     * is then cleared, so each progress update ends any add or remove flow in progress.
     */
    private fun setProgressBar(fromObserver: Boolean, tempProgressbarModel: TempProgressBarModel) {
        viewModel.setProgressBarForEligibleItems(
            offerObject,
            eligibleItemsAdded,
            eligibleWeightAdded,
            eligiblePriceAdded,
            fromObserver, tempProgressbarModel, this.eligibleItemModel)
        viewModel.isAddOrRemoveFlow = false
    }

    override fun onResume() {
        super.onResume()
        // Copied on every resume, so the view model follows the activity's current DFTA state.
        viewModel.isDftaFlow = mainActViewModel.isDftaActive
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches registerEventBus in onViewCreated. The registration outlives the view until
        // here, which is why onEvent checks the adapter before using it.
        unregisterEventBus()
    }

    override fun onDestroyView() {
        // An empty page name is used when analytics has no "sf.pagename" entry. Pending batch
        // coupon clips are reported against it.
        val currentPageName = AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "")
        DealsUtils.trackBatchCouponClip(currentPageName)
        // Tells the fragment that opened this one, when it is still added, that it is visible
        // again, so it can refresh itself as in onHiddenChanged.
        frag?.takeIf { it.isAdded }?.onHiddenChanged(false)
        super.onDestroyView()
    }

    /**
     * Builds a new adapter on each read. It uses the activity's view model and product listener,
     * and the last argument is fixed to true.
     */
    override val productAdapter: ProductAdapter get() {
        return ProductAdapter(activity.viewModel, activity.productListener, true)
    }

    /**
     * Describes the header row: item type 2, the offer details layout, not resized, recyclable.
     * Its binder fills the binding through setupNewOfferDetails.
     */
    override val headerModel: ProductModel get() {
        val model = ProductModel()
        model.itemType = 2
        model.productModelForView.layoutRes = R.layout.j4u_offer_details_new
        model.productModelForView.resize = false
        model.productModelForView.recyclable = true
        model.productModelForView.binder = { binding ->
            binding?.let { setupNewOfferDetails(it as FragmentOfferDetailNewBinding) }
        }
        // The binder also runs right away on this fragment's binding, so every read of headerModel
        // fills the header again.
        model.productModelForView.binder?.invoke(binding)
        return model
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Cart and search are hidden, and the custom action bar starts with its three visibility
        // fields set to GONE.
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        val actionBarVisibilityProperties = ActionBarProperties(View.GONE, View.GONE, View.GONE, null)
        // With the default BOTTOM direction, the dark cross button shows. A RIGHT transition hides
        // both cross buttons.
        if (transitionDirection != BaseFragment.TransitionDirection.RIGHT) {
            actionBarVisibilityProperties.isDarkCrossButtonVisible = true
        } else {
            actionBarVisibilityProperties.isDarkCrossButtonVisible = false
            actionBarVisibilityProperties.isCrossButtonVisible = false
        }
        actionBarVisibilityProperties.isWhiteToolBar = true
        showCustomActionBar(true, this, null, actionBarVisibilityProperties)
        if (actionBar != null) {
            // The spoken label joins the close and offer-detail strings with a space.
            actionBar!!.setHomeActionContentDescription(resources.getString(R.string.close) + " " + resources.getString(R.string.offer_detail))
        }
    }

    /**
     * Decides where the eligible-item UPCs come from. A CMS BOGO offer uses its single productUpc,
     * or an empty list if there is none. An offer with a upcList uses that list. Anything else,
     * including no offer, uses the no-argument lookup.
     */
    protected open fun getOfferDetailsData() {
        initilizeAdapters()
        if (offerObject != null) {
            if (offerObject!!.isCMSBogo) {
                val upc = ArrayList<String>()
                offerObject!!.productUpc?.let { upc.add(it) }
                getUPCsForOffer(upc)
            } else if (offerObject!!.isHealthCoupon) {
                // A health coupon only sets a flag and clears offerObject. No UPCs are requested,
                // and because offerObject is now null, retrieveOfferDetails below fetches the
                // offer again by id.
                viewModel.isHealthCoupon = true
                offerObject = null
            } else if (offerObject!!.upcList.isNotEmpty()) {
                getUPCsForOffer(offerObject!!.upcList)
            }
            else{
                getUPCsForOffer()
            }
        } else {
            getUPCsForOffer()
        }

        // fetch the offer details when an offer id is present
        if (offerId.isNotNullOrEmpty()) {
            // retrieveOfferDetails fetches only while offerObject is null. Otherwise it just
            // redraws the adapter.
            offerId?.let { retrieveOfferDetails(it) }
        }
    }

    fun initViews(binding: FragmentOfferDetailNewBinding) {
        super.initViews(binding.root)
        // The sort options come from the offer sort array, and the activity's selected sort resets
        // to the first entry whenever the view is built.
        options = activity.resources.getStringArray(R.array.sort_values_offer)
        (getActivity() as MainActivity?)?.selectedSortPosition = 0
        bottomOffsetDecoration = BaseFragment.BottomOffsetDecoration(resources.getDimension(R.dimen.bottom_offset_dp).toInt())
        // Shows a blocking progress dialog while an API call runs and closes it on success or
        // error.
        viewModel.apiProgressLiveData.observe(viewLifecycleOwner) { resourceLoading ->
            when (resourceLoading.status) {
                Status.LOADING -> startProgressDialog(
                    requireContext().getString(R.string.please_wait_title),
                    getActivity()
                )
                Status.SUCCESS -> {
                    endProgressDialog()
                }
                // API returned an error
                Status.ERROR -> {
                    endProgressDialog()
                    // The retry dialog is skipped when the fragment is no longer added, or when
                    // the error carries that specific code. In both cases the spinner still
                    // closes.
                    if (isAdded && resourceLoading.errorCodeString != "EMJOC2055E") {
                        displayClipErrorDialog()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The view model belongs to this fragment and is built by a factory from the offer, My List
     * and selected-store repositories. With no context, nothing is assigned.
     */
    private fun initViewModel() {
        context?.let {
            val factory = OffersDetailsViewModel.
            Factory(OfferRepository(), MyListRepository(),
                SelectedStoreRepositoryImpl(requireContext(), UMASystemPreference.getInstance(requireContext()))
            )
            viewModel = ViewModelProvider(this, factory)[OffersDetailsViewModel::class.java]
        }
    }

    private fun setUpObservers() {
        // setNewOfferObjectRedesign posts true here after it fills the offer fields. The button
        // state is then worked out from those fields.
        viewModel.offerObjectSet.observe(viewLifecycleOwner) { offerObjSet: Boolean? ->
            viewModel.setButtonState()
        }
        // Each event moves the eligible item count by exactly one. addEligibleItem true adds one,
        // while false or null removes one. The progress bar then updates with the event's model.
        mainActViewModel.temporalProgressBarEligibleItemLiveData.observe(
            viewLifecycleOwner
        ) { tempProgressBarModel: TempProgressBarModel ->
            offerObject?.let {
                if (tempProgressBarModel.addEligibleItem != null && tempProgressBarModel.addEligibleItem!!) {
                    eligibleItemsAdded = eligibleItemsAdded + 1
                    // The bonus path snackbar needs all of the following: it has not been viewed
                    // yet, the offer is clipped (status "C" or clipped in this session), it is of
                    // the Continuity type, and its challenge is not yet achieved.
                    if (!(UserPreferences(Settings.GetSingltone().appContext)).isBonusPathToastViewed
                        && (it.status.equals("C", ignoreCase = true) || viewModel.offerClipped)
                        && it.ofrPgmTyp.equals("Continuity", ignoreCase = true) && !it.isChallengeAchieved
                    ) {
                        showBonusPathSnackBar()
                    }
                } else {
                    eligibleItemsAdded = eligibleItemsAdded - 1
                }
                setProgressBar(true, tempProgressBarModel)
            }
        }
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner){
            // Action 3098 moves to the browse screen with scrolling and 3094 to the fresh pass
            // screen. Any other action is ignored.
            when (it.screenNavigationAction) {
                3098 ->
                    navigationForFreshPassOffer(activity, true)
                3094 -> {
                    navigationForFreshPassOffer(activity, false)
                }
            }
        }

        viewModel.updateBtnStatusLiveData.observe(viewLifecycleOwner){
            if(it) {
                // The start-shopping text is shown only for fresh pass offers. For other offers
                // there is no view to change.
                val txtView = if (viewModel.isFreshPassOffer) binding.offerHeaderNew?.newOfferDetailsHeader?.tvStartShoppingFreshPassOffer else null
                txtView?.visibility = View.VISIBLE
            }
        }

        // Auto-clip runs only on the eligible-items view, for an offer known by id that is not a
        // Fenrolor weekly ad and is not clipped yet.
        mainActViewModel.offerDetailsAutoClip.observe(viewLifecycleOwner) {
            // The existing offerObject is what gets clipped, not the offerDetails looked up by id.
            // Nothing happens when offerObject is null.
            offerId?.let { offerId ->
                val offerDetails = viewModel.getOfferDetailsById(offerId)
                if (isOfferDetailsEligibleItems && offerDetails != null && offerDetails.isFenrolorWS.not()) {
                    if ((offerDetails.isClipped).not()) {
                        offerObject?.let{ offer ->
                            viewModel.getMyListClipRequestAndCallAPI(offer, requireContext())
                        }
                    }
                }
            }
        }
        // After a clip, the selected product's offers are replaced with the updated offer, and
        // refreshListWithOffers is set. emitProductSearchListToBeRefreshed reads that flag to
        // choose which ids to refresh.
        viewModel.updateOfferClipLiveData.observe(viewLifecycleOwner) { offerObject ->
            if (mainActViewModel.selectedProductModel != null) {
                mainActViewModel.selectedProductModel?.offers = arrayListOf(offerObject)

                mainActViewModel.refreshListWithOffers = true
                mainActViewModel.selectedProductModel?.let {
                    mainActViewModel.updateProductIdsToBeRefreshed(it)
                }
            }
        }

        observerProductListToBeRefresh()
        // Pages the eligible items as the outer scroll view reaches its end. For example, with
        // 2×PAGE_SIZE items loaded and startIndex 0, the first bottom hit moves startIndex to
        // PAGE_SIZE and the second to 2×PAGE_SIZE. After that, startIndex equals the list size and
        // paging stops.
        binding.parentScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { parentNestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val view: View = parentNestedScrollView.getChildAt(parentNestedScrollView.childCount - 1)
            // The last child's bottom minus the bottom of the visible window. It is exactly 0 only
            // when scrolled fully down.
            val diff = view.bottom - (parentNestedScrollView.height + parentNestedScrollView.scrollY)
            // When the scroll view reaches the bottom, load the next page of eligible items and save the start index
            if (diff == 0) {
                val offerDetailViewModel: OffersDetailsViewModel? = offerDetailViewModel
                // Paging needs at least one full page already loaded and a start index still
                // inside the list, so a short first page never triggers a load.
                if (offerDetailViewModel != null && productModelList.size >= PAGE_SIZE && offerDetailViewModel.startIndex < productModelList.size) {
                    offerDetailViewModel.startIndex = offerDetailViewModel.startIndex + PAGE_SIZE
                    if (offerDetailViewModel.startIndex > 0) {
                        binding.umaProgressDialog.visibility = View.VISIBLE
                        updateEligibleItemList(offerDetailViewModel.startIndex)
                        // The spinner hides after a fixed 1000 ms on the main thread, whether or
                        // not the next page has finished loading.
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.umaProgressDialog.visibility =
                                View.GONE
                        }, 1000)
                    } else {
                        updateEligibleItemList(offerDetailViewModel.startIndex)
                    }
                }
            }
        })
    }

    /**
     * Shows an info snackbar with the bonus path message, then marks it as viewed so the
     * observer's check suppresses it from then on.
     */
    private fun showBonusPathSnackBar () {
        val view = requireView()
        val builder = SpannableStringBuilder()
            .append(getString(R.string.bonus_path_snack_bar_message))
        Util.displayCustomSnackBar(
            view,
            builder,
            CustomSnackbar.Type.INFO,
            -1,
            resources.getDimensionPixelOffset(R.dimen.margin_8),
            resources.getDimensionPixelSize(R.dimen.margin_10),
            TimeUnit.SECONDS.toMillis(3L).toInt(),
            2 * 1000L
        )
        (UserPreferences(Settings.GetSingltone().appContext)).isBonusPathToastViewed = true
    }

    /**
     * The retry action depends on the state. A clipped offer is added to the list, an unclipped
     * one is clipped again, and with no offer the My List bundle is mapped and added. Cancel only
     * closes the dialog.
     */
    private fun displayClipErrorDialog() {
        // clip again
        val positiveListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            offerObject?.let {
                if (it.isClipped) {
                    viewModel.addOfferToList(requireContext(), it,null)
                } else {
                    viewModel.getMyListClipRequestAndCallAPI(it, requireContext())
                }
            } ?: kotlin.run {
                myListDealsUiModel?.let {
                    viewModel.addOfferToList(requireContext(), ClipOfferDataMapper().mapToOfferObject(it), null)
                }
            }
        }

        // do nothing
        val negativeListener = DialogInterface.OnClickListener { dialog: DialogInterface, _ ->
            dialog.dismiss()
        }
        displayError(
            getString(R.string.service_problem_title),
            getString(R.string.j4u_offer_details_add_to_list_error),
            positiveListener,
            negativeListener,
            Gravity.CENTER
        )
    }

    /**
     * Fetches by id only when no offer is held, using the saved store id. The progress dialog
     * opened here is closed by DetailsDelegate on either result.
     */
    fun retrieveOfferDetails(offerId: String) {
        if (offerObject == null) {
            startProgressDialog("Please wait...", getActivity())
            val storeId = UserPreferences(context).storeId
            HandleJ4UOffersFactory().getJ4UOfferDetailsImplV2(detailsDelegate, offerId, storeId)
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    private fun registerEventBus() {
        // call event-bus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check prevents a second registration when the view is created again
            // while the fragment still exists.
            EventBus.getDefault().register(this)
        }
    }

    private fun unregisterEventBus() {
        // Unregistering only when registered avoids an error when onDestroy runs without
        // onViewCreated having run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // This method will be called on Event-Bus call
    override fun onEvent(event: CartItemUpdateEvent) {
        // The handler moves the work to the main thread, because the event is delivered on the
        // thread that posted it while this code touches the adapter and view model.
        Handler(Looper.getMainLooper()).post {
            if (adapter != null) {
                adapter.refreshList(false)
                // update bogo object
                if (!offerId.isNotNullOrEmpty() && !(offerObject != null && offerObject!!.isCMSBogo)) return@post
                run {
                    // update bogo applied flag from bogo upc map
                    if (offerObject != null && offerObject!!.isCMSBogo) {
                        // For BOGO, "applied" means Settings holds an end date for the offer's
                        // UPC.
                        offerObject?.isApplied = Settings.getBogoUpcEndDate(offerObject?.productUpc) != null
                    } else if (offerId != null) {
                        // A non-BOGO offer is replaced by the view model's copy for that id, which
                        // may be null.
                        offerObject = viewModel.getOfferDetailsById(offerId!!)
                    }
                    viewModel.offerTitle = offerObject?.title ?: ""
                    viewModel.offerApplied = offerObject != null && offerObject!!.isApplied
                    // This step only ever sets offerClipped to true. An offer already marked as
                    // clipped stays clipped even if its status changes.
                    if (!viewModel.offerClipped) {
                        viewModel.offerClipped = offerObject != null && offerObject!!.status == "C"
                    }
                    if (!viewModel.offerApplied) {
                        val sourceText = Settings.GetSingltone().appContext.resources.getString(
                            R.string.coupon_clipped,
                            offerObject?.bogoMin.toString()
                        )
                        // The clipped text is filled with the offer's bogoMin and is used while
                        // the offer is not applied.
                        viewModel.offerL2Text = sourceText
                    }
                    viewModel.notifyVariables()
                }
            }
        }
    }

    fun setOfferObject(offerObject: OfferObject?) {
        // Has to be called before the fragment is shown, because getOfferDetailsData and analytics
        // read the offer from onViewCreated on.
        this.offerObject = offerObject
    }

    open fun setBaseFragment(bf: BaseFragment?) {
        // The fragment given here gets onHiddenChanged(false) when this view is destroyed. If it
        // is a CartFragmentV2, setupNewOfferDetails merges offer details into offerObject instead
        // of choosing one.
        frag = bf
    }

    fun setOfferBundle(item: MyListDealsUiModel?) {
        // Used by onViewCreated and setupNewOfferDetails only when no OfferObject is available.
        myListDealsUiModel = item
    }

    /**
     * Picks which offer to display. From the cart, the cached details are merged into offerObject.
     * Elsewhere, a clipped cached offer with a prototype type is used. Otherwise, or when there is
     * no offerId, offerObject is used.
     */
    private fun setupNewOfferDetails(binding: FragmentOfferDetailNewBinding) {
        viewModel.editingOrder = MainActivity.isInModifyOrderMode()
        binding.viewModel = viewModel
        // The cast expects the view model to implement OnClick, because the layout sends its
        // clicks to it.
        binding.listener = viewModel as OnClick<Any>
        var offerData: OfferObject? = null
        offerId?.let {
            val offer = viewModel.getOfferDetailsById(it)
            offerData = if (frag is CartFragmentV2) {
                offer?.let { offerObject?.blendOfferDetails(it) }
                offerObject
            } else {
                if ((offer?.isClipped ?: false) && offer?.ofrProtoTyp != null) {
                    offer
                } else {
                    offerObject
                }
            }
        }?: kotlin.run {
            offerData = offerObject
        }
        if (offerData != null && context != null) {
            // The layout model prefers offerObject even when offerData came from the cache. The
            // view model fields, however, are filled from offerData.
            binding.modelData = offerObject ?: offerData
            setNewOfferObjectRedesign(offerData!!, binding)
            setOfferDisclaimer(binding)
        } else if (myListDealsUiModel != null && context != null) {
            myListDealsUiModel?.let {
                setNewMyListDealsUiModelRedesign(it, binding)
                setOfferDisclaimer(binding)
            }
        }
        // For weekly ad offers, the "added" label opens My List. It is wired only while the
        // fragment is added.
        if (viewModel.weeklyAdOffer) {
            if (isAdded) {
                binding.offerHeaderNew.newOfferDetailsHeader.tvWeeklyAdded.setOnClickListener {
                    navigateToMyList()
                }
            }
        }
    }

    /**
     * The offer type is checked in this order: CMS BOGO first, then Fenrolor or CMS weekly ad, then
     * health coupon, then normal. An offer with several flags takes the first match.
     */
    private fun setNewOfferObjectRedesign(offerObj: OfferObject, binding: FragmentOfferDetailNewBinding) {
        // These two flags are set before the type branches, so they hold for every kind of offer.
        viewModel.isClippable = offerObj.isClippable
        viewModel.isFreshPassOffer = offerObj.isFreshPassBonusPath
        if (offerObj.isCMSBogo) { // CMS BOGO offer
            // For BOGO, the price only decides whether the fixed buy-1-get-1 text is shown. The
            // end date is parsed with ProductObject.DATE_FORMAT and shown as MM/dd/yy.
            if (offerObj.image != null && !offerObj.image.isNullOrEmpty()) {
                viewModel.offerImage = offerObj.image
            }
            if (offerObj.price != null && !offerObj.price.isNullOrEmpty()) {
                viewModel.offerPrice = resources.getString(R.string.buy_1_get_1_text)
            }
            viewModel.offerTitle = offerObj.title ?: ""
            viewModel.offerDesc = getString(R.string.add_2_bogo_text)
            val cmsBogoEndDate = offerObj.cmsBogoEndDate
            if (!cmsBogoEndDate.isNullOrEmpty()) {
                viewModel.expiryDate = resources.getString(R.string.expires) + " " +
                            TimeUtil.getFormattedDate(
                                TimeUtil.getTimeInLongFromString(cmsBogoEndDate, ProductObject.DATE_FORMAT),
                                "MM/dd/yy"
                            )
            }
        } else if (offerObj.isFenrolorWS || offerObj.isCMSOffer) { // Weekly Ad
            // A weekly ad shows its date range as "Valid " plus the range text.
            // hasWeeklyAdToCartEligibleOffers is true only when the offer lists UPCs.
            if (!offerObj.image.isNullOrEmpty()) {
                viewModel.offerImage = offerObj.image
            }
            if (!offerObj.price.isNullOrEmpty()) {
                viewModel.offerPrice = offerObj.price
            }
            if (!offerObj.title.isNullOrEmpty()) {
                viewModel.offerTitle = offerObj.title
            }
            if (!offerObj.desc.isNullOrEmpty()) {
                viewModel.offerDesc = offerObj.desc
            }
            if (!offerObj.dateRange.isNullOrEmpty()) {
                viewModel.expiryDate = "Valid " + offerObj.dateRange
            }
            viewModel.offerTypeText = getString(R.string.weekly_ad_text)
            viewModel.isFenrolorWS = true
            DealsUtils.hasWeeklyAdToCartEligibleOffers = offerObj.upcList.isNotEmpty()
        } else if (offerObj.isHealthCoupon) { // Health Coupons
            if (!offerObj.image.isNullOrEmpty()) {
                // Health coupon images go through the CARD image size, and the expiry is shown as
                // M/d/yy.
                viewModel.offerImage = OfferImageDimension.CARD.getImageUrl(offerObj.image!!)
            }
            if (!offerObj.title.isNullOrEmpty()) {
                viewModel.offerTitle = offerObj.title
            }
            if (!offerObj.price.isNullOrEmpty()) {
                viewModel.offerPrice = offerObj.price
            }
            if (!offerObj.desc.isNullOrEmpty()) {
                viewModel.offerDesc = offerObj.desc
            }
            if (!offerObj.endDate.isNullOrEmpty()) {
                viewModel.expiryDate = resources.getString(R.string.expires) + " " +
                            TimeUtil.displayExpiryString(offerObj.endDate, "M/d/yy")
            }
        } else { // Normal Offers
            if (!offerObj.image.isNullOrEmpty()) {
                viewModel.offerImage = OfferImageDimension.CARD.getImageUrl(offerObj.image!!)
            }
            // A product image overrides the offer image only for offers that cannot be clipped.
            if (productImageUrl.isNotNullOrEmpty() && offerObj.isClippable.not()) {
                viewModel.offerImage = productImageUrl.toString()
            }
            // setting price for Offers
            if (offerObj.isClippable) {
                // Clippable offers show forUDescription as the price. Instant offers fall back to
                // ecomDescription. If neither applies, the price is left unchanged.
                if (!TextUtils.isEmpty(offerObj.forUDescription)) {
                    viewModel.offerPrice = offerObj.forUDescription ?:""
                }
            } else if (offerObj.ecomDescription.isNotNullOrEmpty()) {
                // Need to set price for Instant Offer
                viewModel.offerPrice = offerObj.ecomDescription ?: ""
            }
            // end of set price for Offers
            if (!offerObj.title.isNullOrEmpty()) {
                viewModel.offerTitle = offerObj.title
            }
            if (!offerObj.desc.isNullOrEmpty()) {
                viewModel.offerDesc = offerObj.desc
            }
            if (!offerObj.endDate.isNullOrEmpty()) {
                viewModel.expiryDate = resources.getString(R.string.expires) + " " +
                            TimeUtil.displayExpiryString(offerObj.endDate, "M/d/yy")
            }
        }
        // Any offer with a prototype type gets the challenge button label. Only the Continuity
        // type also fills the challenge fields and refreshes the progress bar.
        if (offerObj.ofrProtoTyp != null) {
            if (offerObj.ofrProtoTyp.equals("Continuity", ignoreCase = true)) {
                // status would be a string
                if (!offerObj.status.isNullOrEmpty()) {
                    viewModel.offerClipped = offerObj.status == "C"
                }
                viewModel.isChallenge = true
                viewModel.isFenrolorWS = false
                // Challenge offers never show add-to-list. Progress and target are formatted in
                // the offer's units.
                viewModel.offerAddedToListButton = OffersDetailsViewModel.AddToListType.NOT_APPLICABLE // Challenge offer should not be added to My-List
                viewModel.isChallengeAchieved = offerObj.isChallengeAchieved
                viewModel.challengeProgress = DealsUtils.setChallengeFormat2(
                        offerObj.progressVal.toDouble(), offerObj.units
                    )
                viewModel.challengeTarget = DealsUtils.setChallengeFormat(
                        offerObj.targetVal.toDouble(), offerObj.units
                    )
                setProgressBar(false, TempProgressBarModel())
            }
            // The button is looked up from the fragment view, so before the view exists this gets
            // null and the label is skipped.
            handlerChallengeButtonADA(view?.findViewById(R.id.btn_clip_challenge))
        }
        // Logic to set offer object fields to view model
        viewModel.offerApplied = offerObj.isApplied
        // status would be a string
        if (offerObj.status != null) {
            // A non-null status overrides any earlier clipped value. Only "C" counts as clipped.
            viewModel.offerClipped = offerObj.status == "C"
        }
        viewModel.cmsBogo = offerObj.isCMSBogo
        viewModel.usageType = offerObj.usageType
        viewModel.disclaimer = offerObj.disclaimer
        viewModel.offerObject = offerObj
        // postValue delivers on the main thread later, so the offerObjectSet observer calls
        // setButtonState after all the fields above have been set.
        viewModel.offerObjectSet.postValue(true)

        // Buttons are wired only for clippable, non-BOGO offers that have an id. All other offers
        // get NOT_APPLICABLE and no handlers.
        if (offerId != null && offerObj.isCMSBogo.not() && offerObj.isClippable) {
            if (viewModel.isChallenge == true) {
                // The challenge button acts only on status "U". It works out the list state, then
                // clips when logged in, or opens sign-in and reattaches the transition listener
                // otherwise.
                binding.offerHeaderNew.newOfferDetailsHeader.btnClipChallenge.setOnClickListener {
                    if (offerObj.status != null && offerObj.status.isNotEmpty()) {
                        if (offerObj.status == "U") {
                            offerId?.let { offerId ->
                                viewModel.offerAddedToListButton = if (viewModel.isOfferPresentInMyList(offerId)) OffersDetailsViewModel.AddToListType.ADDED_TO_LIST else OffersDetailsViewModel.AddToListType.ADD_TO_LIST
                            }

                            if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
                                val isHapticEnabled = Utils.isVibrationAndHapticEnabled()
                                if (isHapticEnabled) {
                                    Utils.performClippedDealHapticFeedback(Settings.GetSingltone().appContext)
                                }
                                viewModel.getMyListClipRequestAndCallAPI(offerObj, requireContext())
                            } else {
                                (requireActivity() as MainActivity).launchSignInToContinue(false)
                                if (enterTransition != null) {
                                    callFromTransition = true
                                    (enterTransition as Transition).addListener(transitionListener)
                                }
                                (requireActivity() as MainActivity).toolbar.visibility = View.GONE
                            }
                        }
                    }
                }
            } else {
                // The starting button state comes from whether the offer id is already in My List.
                offerId?.let { offerId ->
                    if (viewModel.isOfferPresentInMyList(offerId)) {
                        viewModel.offerAddedToListButton = OffersDetailsViewModel.AddToListType.ADDED_TO_LIST
                    } else {
                        viewModel.offerAddedToListButton = OffersDetailsViewModel.AddToListType.ADD_TO_LIST
                    }
                }

                // When logged in, the click records that the user clipped a coupon before choosing
                // the action. When logged out, it opens sign-in the same way the challenge button
                // does.
                binding.offerHeaderNew.newOfferDetailsHeader.btnAddToList.setOnClickListener {
                    if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
                        UserUtils.setUserClippedCoupon(requireContext(), true)
                        // Unclipped offers and Fenrolor weekly ads go through the branch table below:
                        // add a CMS offer, add a Fenrolor ad and flag weekly ads as added, remove, or
                        // else clip. An already clipped non-Fenrolor offer is only added to the list,
                        // with no request.
                        if (!offerObj.isClipped || offerObj.isFenrolorWS) {
                            if (offerObj.isCMSOffer && viewModel.offerAddedToListButton == OffersDetailsViewModel.AddToListType.ADD_TO_LIST) {
                                val clipRequest =
                                    viewModel.getMyListRequestItem(offerObj)
                                viewModel.addOfferToList(
                                    requireContext(),
                                    offerObj,
                                    clipRequest,
                                    false
                                )
                            } else if (offerObj.isFenrolorWS && viewModel.offerAddedToListButton == OffersDetailsViewModel.AddToListType.ADD_TO_LIST) {
                                val storeId = UserPreferences(context).storeId
                                val clipRequest = viewModel.getMyListWSRequestItem(
                                    storeId,
                                    offerObj
                                )
                                viewModel.addOfferToList(
                                    requireContext(), offerObj, clipRequest
                                )
                                // Marks on the shared view model that a weekly ad was added, so
                                // other screens can react.
                                mainActViewModel.isWeeklyAdsAdded = true
                            } else if (viewModel.offerAddedToListButton == OffersDetailsViewModel.AddToListType.REMOVE_FROM_LIST) {
                                // Reached when the button currently reads remove-from-list for an
                                // unclipped offer or a Fenrolor weekly ad.
                                viewModel.removeOfferFromListV2(requireContext(), offerObj)
                            } else { // Normal offer which needs to be clipped
                                val isHapticEnabled = Utils.isVibrationAndHapticEnabled()
                                if (isHapticEnabled) {
                                    Utils.performClippedDealHapticFeedback(
                                        Settings.GetSingltone().appContext
                                    )
                                }

                                // Saves an in-app review event only for the two named sources. The
                                // haptic feedback above depends only on the device setting.
                                if (apptentiveEvent == "Associate Offers") {
                                    InAppReviewUtils.saveEvent(
                                        "clippedAssociateOfferDeal",
                                        UserPreferences(Settings.GetSingltone().appContext)
                                    )
                                } else if (apptentiveEvent == "Special Offers") {
                                    InAppReviewUtils.saveEvent(
                                        "clippedSpecialOfferDeal",
                                        UserPreferences(Settings.GetSingltone().appContext)
                                    )
                                }

                                viewModel.getMyListClipRequestAndCallAPI(offerObj, requireContext())
                            }
                        } else {
                            viewModel.addOfferToList(requireContext(), offerObj, null)
                        }
                    } else {
                        (requireActivity() as MainActivity).launchSignInToContinue(false)
                        if (enterTransition != null) {
                            callFromTransition = true
                            (enterTransition as Transition).addListener(transitionListener)
                        }
                        (requireActivity() as MainActivity).toolbar.visibility = View.GONE
                    }
                }
                // Sets the static flags that the home, deals and My List screens read, then opens
                // the clipped deals view.
                binding.offerHeaderNew.newOfferDetailsHeader.tvViewList.setOnClickListener {
                    HomeFragment.shouldTrackStateOnHomeLanding = false
                    DealsFragment.isAllClippedDealClicked = true
                    MyListTabDealsFragment.isNavigatingFromAllDealsClipLink = true
                    if (isFromIsmGamAd) {
                        mainActViewModel.hideIsmDialogScreen()
                    }
                    activity.launchCLippedDeals()
                }
            }

            // removed from list
            if (viewModel.weeklyAdOffer) {
                // For weekly ads, the remove label removes the offer from the list.
                binding.offerHeaderNew.newOfferDetailsHeader.tvRemoveFromList.setOnClickListener {
                    viewModel.removeOfferFromListV2(requireContext(), offerObj)
                }
            }
        } else {
            viewModel.offerAddedToListButton = OffersDetailsViewModel.AddToListType.NOT_APPLICABLE
        }
    }

    /**
     * Fills the header from a My List bundle. The image is chosen only when both an image URL and
     * an id exist. WS items with a "CMS" prototype and the weekly ad flag on get a thumbnail,
     * other WS items keep the raw URL, and everything else gets a thumbnail.
     */
    private fun setNewMyListDealsUiModelRedesign(offerObj: MyListDealsUiModel, binding: FragmentOfferDetailNewBinding) {
        offerObj.dealImageUrl?.let {
            if (!offerObj.id.isNullOrEmpty()) {
                if (offerObj.itemType == "WS" &&
                    offerObj.offerProtoType.equals("CMS", false) &&
                    UtilFeatureFlagRetriever.isWeeklyAdPznEnabled()
                )  {
                    viewModel.offerImage = OfferImageDimension.THUMBNAIL.getImageUrl(offerObj.dealImageUrl)
                } else {
                    if (offerObj.itemType == "WS" && !offerObj.offerProtoType.equals("CMS", false)) {
                        viewModel.offerImage = offerObj.dealImageUrl
                    } else {
                        viewModel.offerImage = OfferImageDimension.THUMBNAIL.getImageUrl(offerObj.dealImageUrl)
                    }
                }
            }
        }
        offerObj.itemType?.let {
            // Weekly specials show a range such as "Valid Jan 05 - Jan 11", built from the start
            // and expiry dates in MMM dd format. The range appears only when both dates are
            // present.
            if (it.isNotEmpty() && it == Constants.OfferType.WEEKLY_SPECIALS.stringValue) {
                viewModel.offerTypeText = getString(R.string.weekly_ad_text)
                if (offerObj.expiryDate.isNotNullOrEmpty() && offerObj.startDate.isNotNullOrEmpty()) {
                    viewModel.expiryDate = "Valid " + TimeUtil.displayExpiryString(offerObj.startDate, "MMM dd") + " - " +
                                TimeUtil.displayExpiryString(offerObj.expiryDate, "MMM dd")
                }
            }
        }
        viewModel.offerPrice = if (offerObj.dealPrice.isNotNullOrEmpty()) offerObj.dealPrice.toString() else ""
        viewModel.offerTitle = if (offerObj.dealTitle.isNotNullOrEmpty()) offerObj.dealTitle.toString() else ""
        viewModel.offerDesc = if (offerObj.dealDetails.isNotNullOrEmpty()) offerObj.dealDetails.toString() else ""
        // An item from My List is always treated as clipped, so its button offers add-to-list
        // instead of clip.
        viewModel.offerClipped = true
        offerObj.offerId?.let { offerId ->
            viewModel.offerAddedToListButton = if ((viewModel.isOfferPresentInMyList(offerId))) OffersDetailsViewModel.AddToListType.ADDED_TO_LIST
                else OffersDetailsViewModel.AddToListType.ADD_TO_LIST
        }

        // Add to list
        binding.offerHeaderNew.newOfferDetailsHeader.btnAddToList.setOnClickListener {
            // Only weekly ad offers send a store-specific request. Other offers pass null and
            // leave the request to the view model.
            var clipRequest: MyListClipRequest? = null
            if (viewModel.weeklyAdOffer) {
                val storeId = UserPreferences(context).storeId
                clipRequest = viewModel.getMyListWSRequestItem(
                    storeId,
                    ClipOfferDataMapper().mapToOfferObject(offerObj)
                )
            }
            viewModel.addOfferToList(requireContext(), ClipOfferDataMapper().mapToOfferObject(offerObj), clipRequest)
        }
        binding.offerHeaderNew.newOfferDetailsHeader.tvViewList.setOnClickListener {
            navigateToMyList()
        }
        // removed from list
        if (viewModel.weeklyAdOffer) {
            binding.offerHeaderNew.newOfferDetailsHeader.tvRemoveFromList.setOnClickListener {
                viewModel.removeOfferFromListV2(
                    requireContext(),
                    ClipOfferDataMapper().mapToOfferObject(offerObj)
                )
            }
        }
        // Called directly here, because this path never posts offerObjectSet.
        viewModel.setButtonState()
    }

    /**
     * Builds the terms text. A deals ad joins the offer type, disclaimer and general offer
     * message, each followed by two line breaks. Other offers use their own disclaimer, or the
     * general disclaimer when they have none.
     */
    private fun setOfferDisclaimer(binding: FragmentOfferDetailNewBinding) {
        val preferences = BannerDisclaimerPreferences(
            Settings.GetSingltone().appContext
        )
        val offer = offerObject
        if (offer != null) { // Setting Disclaimer and Deals Popup Text
            if (viewModel.dealsAd == true) {
                val offerTypeStr = if (viewModel.offerType.isNullOrEmpty()) "" else getString(R.string.offer_type_title) + viewModel.offerType + "<br><br>"
                val offerDetailStr = if (viewModel.disclaimer.isNullOrEmpty()) "" else getString(R.string.offer_details_title) + viewModel.disclaimer + "<br><br>"

                viewModel.dealsDetailText = (offerTypeStr + offerDetailStr) + (if (preferences.offerAllMessage.isEmpty()) ""
                    else getString(R.string.offer_disclaimer_title) + preferences.offerAllMessage)
            } else {
                if (offer.disclaimer.isNullOrEmpty()
                        .not()
                ) { // Setting disclaimer from API
                    viewModel.dealsDetailText = getString(R.string.offer_disclaimer_title) + offer.disclaimer
                } else {
                    viewModel.dealsDetailText = getString(R.string.offer_disclaimer_title) + preferences.disclaimerAllMessage
                }
            }
            // A shared flag marks that offer details are on screen whenever an offer is held.
            com.dornerel.mcommerce.android.util.Constants.isDealsOfferDetailsOrSponsoredAdIsVisible = true
        } else { // Getting Disclaimer from Banner Disclaimer
            viewModel.dealsDetailText = getString(R.string.offer_disclaimer_title) + preferences.disclaimerAllMessage
        } // End of Disclaimer and Deals Popup Text

        // The terms container is hidden only when both the general offer message and the offer's
        // own disclaimer are empty. Otherwise it toggles on tap and reads its description aloud.
        if (preferences.offerAllMessage.isEmpty() && offerObject?.disclaimer.isNullOrEmpty()) {
            binding.offerHeaderNew.dealDetailContainer.visibility = View.GONE
        } else {
            binding.offerHeaderNew.dealDetailContainer.setOnClickListener {
                expandCollapseTermsContainer(getIsExpanded(true),getIsExpanded(true))
                binding.offerHeaderNew.dealDetailContainer.announceForAccessibility(viewModel.offerTCContentDescription)
            }
            // Toggle between 'showing deal details' and 'hiding deal details' text
            if (viewModel.totalPodsCount <= 0 && !viewModel.offerClipped && viewModel.buttonText != getString(R.string.clip_deal_txt)) {
                // In this branch, a Fenrolor ad that can still be added starts collapsed, and one
                // that can be removed flips the terms state. Any other case leaves both states as
                // they are.
                if (viewModel.isFenrolorWS && viewModel.offerAddedToListButton == OffersDetailsViewModel.AddToListType.ADD_TO_LIST) {
                    expandCollapseTermsContainer(false, false)
                    return
                }
                if (viewModel.isFenrolorWS && viewModel.offerAddedToListButton == OffersDetailsViewModel.AddToListType.REMOVE_FROM_LIST) {
                    expandCollapseTermsContainer(getIsExpanded(false), !viewModel.expandDealsContainer)
                    return
                }
                return
            } else {
                // Keeps the current container state, and sets the terms visibility to match it.
                expandCollapseTermsContainer(getIsExpanded(false), viewModel.expandDealsContainer)
            }
        }// End of Deals Terms and conditions
    }

    /**
     * Returns the stored expand state, or its inverse when called for a tap. The stored value must
     * not be null here.
     */
    private fun getIsExpanded(isClickable: Boolean) : Boolean {
        return if (!isClickable) {
            viewModel.expandDealsContainer!!
        } else {
           !viewModel.expandDealsContainer!!
        }
    }

    /**
     * Both values live in the view model, so the layout redraws from them.
     */
    private fun expandCollapseTermsContainer(isExpandContainer: Boolean, isExpandTerms: Boolean) {
        viewModel.expandDealsContainer = isExpandContainer
        viewModel.hideShowTermsConditions = isExpandTerms
    }

    /**
     * Only status "C" counts as clipped. The view model, the local offer store for this offerId
     * and the offer's own status are all updated, so later reads agree.
     */
    private fun updateClipStatus(offerObj: OfferObject, offerStatus: String) {
        viewModel.updateOfferStatus(offerObj, offerStatus == "C")
        val offerId = offerId
        if (offerId != null) {
            val appContext = Settings.GetSingltone().appContext
            ClipOfferUtils.updateClipStateForLocalOffer(
                appContext,
                offerId,
                offerStatus == "C"
            )
        }
        offerObj.status = offerStatus
    }

    private fun disableClipDealsToolTip() {
        // Tells UserUtils to switch off the clip deals tooltip.
        val appContext = Settings.GetSingltone().appContext
        UserUtils.disableClipDealsTip(appContext)
    }

    /**
     * Sets the spoken label for the challenge button. A clipped but unfinished challenge reads its
     * progress against its target. A clipped finished one reads the completed text. Any other
     * state reads the activate text with the offer title.
     */
    protected fun handlerChallengeButtonADA(adaView: View?) { // setting ada for challenge
        if (adaView != null) {
            if (viewModel.offerClipped && viewModel.isChallenge!! && !viewModel.isChallengeAchieved!!) {
                var text = Settings.GetSingltone().appContext.getString(R.string.challenge_ada_purchased)
                text = String.format(text, viewModel.challengeProgress, viewModel.challengeTarget)
                adaView.contentDescription = text
            } else if (viewModel.offerClipped && viewModel.isChallenge!! && viewModel.isChallengeAchieved!!) {
                var text = Settings.GetSingltone().appContext.getString(R.string.bonus_path_ada_completed)
                text = String.format(text)
                adaView.contentDescription = text
            } else {
                var text = Settings.GetSingltone().appContext.getString(R.string.bonus_path_activate_button_for_s)
                text = String.format(text, viewModel.offerTitle)
                adaView.contentDescription = text
            }
        }
    }

    /**
     * Acts only when the current screen is the dashboard. It pops this entry, and also a "scan"
     * entry if the parent back stack has one. It then opens the browse screen with scrolling or
     * the fresh pass screen.
     */
    private fun navigationForFreshPassOffer(activity: MainActivity, navMyList:Boolean = false){
        val currentFragment = com.gg.uma.api.util.Utils.getUMACurrentFragment(activity) as? DashBoardFragment
        if(currentFragment is DashBoardFragment){
            activity.supportFragmentManager?.popBackStack()
            // popBackStack is asynchronous, so this count and the search below still include the
            // entry that was just popped.
            val backStackCount:Int=parentFragmentManager.backStackEntryCount
            for (i in 0 until backStackCount) {
                if (parentFragmentManager.getBackStackEntryAt(i).name.equals("scan",true)) {
                    activity.supportFragmentManager?.popBackStack()
                    break
                }
            }
            if(navMyList) {
                currentFragment.navigateToBrowseFragmentWithScrollAction()
            }else {
                currentFragment.navigateToFPFragment()
            }
        }
    }

    override val headerType: Int get() {
        // Header type 6 is what the base gallery uses to lay out this screen's header.
        return 6
    }

    override fun initializePresenter() {
        //Not required
    }

    private fun navigateToMyList() {
        // With the multi-list flag on, the clipped deals list screen opens. Otherwise, the My List
        // analytics event fires, the tab is flagged, and the My Items tab opens from the home
        // screen.
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            activity.launchMultiShoppingListScreen(ShoppingListScreens.SHOPPING_LIST_CLIPPED_DEALS_SCREEN)
        } else {
            viewModel.callAnalyticEventForMyListLink()
            MyItemsFragment.openMyListTab = true
            activity.launchUMAHomeSpecificTabFromShop(R.id.myItemsContainerFragment)
        }
    }

    private fun bindGridProductCardComponent() {
        // The compose grid gets this fragment as its ProductListResultsListener and is made
        // visible once it is bound.
        binding.gridProductCardComposeView?.setContent {
            BindGridProductCardContent(viewModel, this).invoke()
        }
        binding.gridProductCardComposeView?.visibility = View.VISIBLE
    }

    /**
     * Observe the product which is to be updated.
     * */
    private fun observerProductListToBeRefresh() {
        // A successful update refreshes the ids it reports, when there are any. A failure
        // refreshes only the product that failed, using an empty id if it has none.
        mainActViewModel.triggerProductListToBeRefresh.observe(
            viewLifecycleOwner
        ) { event ->
            if (event is UpdateProductListState.Success) {
                if (event.productIdList?.isNotEmpty() == true) {
                    emitProductSearchListToBeRefreshed(event.productIdList)
                }
            } else if (event is UpdateProductListState.Failure) {
                // In case of failure, just want to update that product
                val product = event.productModel
                emitProductSearchListToBeRefreshed(listOf(product.id.orEmpty()))
            }
        }
    }

    /**
     * Emit this updated product list. This will be observe by the Compose and will be
     * recomposed.
     */
    private fun emitProductSearchListToBeRefreshed(productIdList: List<String>?) {
        // When refreshListWithOffers is set, the list is rebuilt from the eligible items. It keeps
        // items with offers and a non-zero price, plus any item already named. For example, A with
        // offers at 2.0, B named, and C neither, gives [A, B]. Without the offer detail view
        // model, nothing is sent.
        var refreshIdList = productIdList
        if (mainActViewModel.refreshListWithOffers) {
            refreshIdList =
                offerDetailViewModel?._eligibleItemsStateList?.filter { offer ->
                    if (offer.offers.isNotEmpty() && offer.price != 0.0) {
                        true
                    } else {
                        refreshIdList?.contains(offer.id) == true
                    }
                }?.mapNotNull { it.id }?.toMutableList()
        }
        refreshIdList?.let {
            notifySearchItemHasUpdated(it)
        }
    }

    private fun notifySearchItemHasUpdated(refreshIdList: List<String>) {
        // The refresh task runs on Dispatchers.IO in a new CoroutineScope, so it stays off the
        // main thread.
        CoroutineScope(Dispatchers.IO).launch {
            NotifySearchItemHasUpdatedTask(refreshIdList, this@OfferDetailsFrag).run()
        }
    }

    private fun startRecording() {
        // Sets the page name again just before the view timer starts, so the timing is recorded
        // under offerDetail.
        setCurrentlyVisiblePageName("offerDetail")
        startTimer("Offer Details View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    companion object {
        /**
         * Tag string that callers can use for this fragment.
         */
        const val TAG = "OfferDetailsFragment"
    }

    /**
     * Receives the fetched offer details: keeps the offer, loads its aisles, fills the header with
     * it and refreshes the list. On error the dialog's retry repeats the same fetch.
     */
    private class DetailsDelegate(private val fragment: OfferDetailsFrag) : NWHandlerBaseNetworkModule.Delegate<OfferObject> {
        /**
         * Closes the spinner and stores the result, which may be null. It requests aisles only for
         * a real offer, then fills the header and redraws the list.
         */
        override fun onSuccess(response: OfferObject?) {
            fragment.endProgressDialog()
            fragment.offerObject = response
            response?.let { fragment.viewModel.fetchAisleInfoV2(it) }
            fragment.setupNewOfferDetails(fragment.binding)
            fragment.adapter.notifyDataSetChanged()
        }

        override fun onError(error: NetworkError?) {
            fragment.endProgressDialog()
            // A result that arrives after the fragment is detached shows no dialog. Retry calls
            // retrieveOfferDetails, which fetches again because offerObject is still unset.
            if (!fragment.isAdded) return
            val retry = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                fragment.offerId?.let { fragment.retrieveOfferDetails(it) }
            }
            val dismiss = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            fragment.displayError(
                fragment.getString(R.string.service_problem_title),
                fragment.getString(R.string.j4u_offer_details_error),
                retry,
                dismiss,
                Gravity.CENTER
            )
        }
    }
}
