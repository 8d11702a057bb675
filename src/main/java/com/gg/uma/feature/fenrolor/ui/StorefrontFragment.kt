/*
 * Displays one flyer as a zoomable storefront view and routes taps on its areas to offer details
 * or a coupon drawer. onCreate reads the flyer URL, publication id, date and analytics labels,
 * either from the arguments or from the parent container. It then asks FenrolorViewModel to build
 * the storefront and load the flyer items. Observers registered in onViewCreated respond to the
 * results. A parsed storefront is turned into a ZoomScrollView inside the wrapper. Loaded
 * publication data triggers clip annotation, and completed annotation sends a clip-state
 * broadcast. The view-metric timer starts in onCreate and again when the fragment is unhidden, and
 * several of these outcomes stop it.
 */
package com.gg.uma.feature.fenrolor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WayfinderView
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController

import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.listservices.repo.MyListRepository
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.ItemAttributes
import com.fenrolor.sfml.SFSourceArea
import com.fenrolor.sfml.StoreFront
import com.fenrolor.sfml.Wayfinder
import com.fenrolor.sfml.helpers.ImageLoader
import com.fenrolor.sfml.helpers.StorefrontViewBuilder
import com.fenrolor.sfml.views.SourceImageView
import com.fenrolor.sfml.views.StorefrontItemAtomViewHolder
import com.fenrolor.sfml.views.ZoomScrollView
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.container.WeeklyAdDealsContainerFrag
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.fenrolor.ClippingsManager
import com.gg.uma.feature.fenrolor.PicassoLoader
import com.gg.uma.feature.fenrolor.model.FenrolorDataV2
import com.gg.uma.feature.fenrolor.repository.FenrolorRepository
import com.gg.uma.feature.fenrolor.usecase.FenrolorUseCaseImpl
import com.gg.uma.feature.fenrolor.util.EnumWeeklyAdItemType
import com.gg.uma.feature.fenrolor.util.FenrolorUtils
import com.gg.uma.feature.fenrolor.viewmodel.FenrolorViewModel
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.util.UserUtils
import com.google.gson.Gson
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentStorefrontBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TooltipUtil
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Shows a Fenrolor storefront flyer. Area taps open item details, and clip state is answered from
 * ClippingsManager.
 */
class StorefrontFragment : BaseFragment(R.layout.fragment_storefront), SourceImageView.ClipStateDelegate,
    SourceImageView.OnAreaClickListener {

    /**
     * Assigned by initViewModel during onCreate, so no other method may use it before that point.
     */
    private lateinit var viewModel: FenrolorViewModel

    /**
     * Filled by StorefrontViewBuilder through setItemAtomViewHolderStorage when a storefront is
     * built; the fragment only owns the list.
     */
    private val mHeroItems = ArrayList<StorefrontItemAtomViewHolder>()

    /**
     * Null until onStorefrontLoaded builds the storefront view.
     */
    private var mStorefront: ZoomScrollView? = null

    /**
     * Null until onViewCreated finds the wrapper; storefront and wayfinder setup are skipped
     * through the safe calls while it is null.
     */
    private var mStorefrontWrapper: WayfinderView? = null

    private lateinit var binding: FragmentStorefrontBinding

    private var mStorefrontUrl: String? = null

    private var mPublicationId: String? = null;

    /**
     * Null when the parent fragment is not a WeeklyAdDealsContainerFrag; the fallback in onCreate
     * then leaves the URL and id null.
     */
    private var parentFrag: WeeklyAdDealsContainerFrag? = null
    /**
     * Both branches of onCreate overwrite these two labels, so the defaults hold only before
     * onCreate runs.
     */
    private var flyerTypeForAnalytics: String = "weekly-ad"
    private var dateAnalytics: String = "000000-000000"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the view metric here; it is stopped later by the publication, annotation or
        // load-error paths.
        startTimer(
            "TabWeeklyAdFlyer View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
        setCurrentlyVisiblePageName("weeklyAdPdf")
        initViewModel()
        parentFrag = parentFragment as? WeeklyAdDealsContainerFrag
        arguments?.let {
            mStorefrontUrl = it.getString("StorefrontFragment.STOREFRONT_URL_TK")
            mPublicationId = it.getString("StorefrontFragment.PUBLICATION_ID_TK")
            // postValue delivers the date to observers asynchronously on the main thread, not
            // immediately.
            viewModel.flyerDate.postValue(it.getString("FLYER_DATES"))
            // If a key is missing, getString returns null and toString turns it into the text
            // "null", replacing the default label.
            dateAnalytics = it.getString("DATE_FOR_ANALYTICS").toString()
            flyerTypeForAnalytics = it.getString("FLYER_TYPE").toString()
        } ?: run {
            // Without arguments, the flyer data comes from the parent container's model
            mStorefrontUrl = parentFrag?.storefrontUIModel?.flyerSFMURL
            mPublicationId = parentFrag?.storefrontUIModel?.flyerId
            viewModel.flyerDate.postValue(parentFrag?.storefrontUIModel?.flyerDate)
            // When parentFrag is null the whole chain is null, so the label again becomes the text
            // "null".
            dateAnalytics = parentFrag?.storefrontUIModel?.dateForAnalytics.toString()
            flyerTypeForAnalytics = parentFrag?.storefrontUIModel?.flyerType.toString()
        }
        // Loading starts here, before any view exists; results wait in LiveData until
        // initObservers subscribes.
        mStorefrontUrl?.let {
            viewModel.createStorefront(it)
        }
        mPublicationId?.let {
            viewModel.loadFlyerItems(it)
        }
    }

    /**
     * Builds the four-segment page path from the labels set in onCreate, e.g. shop / weekly-ad /
     * current / the date label.
     */
    override fun getAnalyticsScreenName(): PagePath {
        return PagePath("shop", "weekly-ad", flyerTypeForAnalytics,dateAnalytics)
    }

    /**
     * Inflates through DataBindingUtil so that binding can receive the view model and lifecycle
     * owner in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_storefront, container, false)
        return binding.root
    }

    /**
     * Wires the repositories, mappers and use cases by hand and passes them to the view model
     * factory.
     */
    private fun initViewModel() {
        val dealsRepository: DealRepositoryImpl =
            DealRepositoryImpl.getInstance(Settings.GetSingltone().appContext)
        val dataMapper = DealsDataMapper(requireContext())
        val aisleDataRepositoryImpl =
            AisleDataRepositoryImpl.getInstance(Settings.GetSingltone().appContext)
        val loginPreferences = LoginPreferences(context)
        val fenrolorRepository = FenrolorRepository.getInstance(Settings.GetSingltone().appContext)
        val repository = ShoppingListRepository.getInstance(Settings.GetSingltone().appContext)
        val clipOfferDataMapper = ClipOfferDataMapper()
        val fenrolorUseCase = FenrolorUseCaseImpl(
            dealsRepository,
            dataMapper,
            aisleDataRepositoryImpl,
            loginPreferences,
            fenrolorRepository
        )
        val clipOfferUseCase =
            ClipOfferUseCaseImpl(repository, dealsRepository, clipOfferDataMapper)
        val myListRepository = MyListRepository()
        // Scoped to this fragment; the factory is only consulted when no FenrolorViewModel exists
        // yet for this owner.
        viewModel = ViewModelProvider(
            this,
            FenrolorViewModel.Factory(
                fenrolorUseCase,
                loginPreferences,
                clipOfferUseCase,
                fenrolorRepository,
                myListRepository
            )
        )[FenrolorViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up from the inflated view rather than through binding.
        mStorefrontWrapper = this.view?.findViewById(R.id.storefront_wrapper)
        // Lets the layout's LiveData bindings follow the view lifecycle instead of the fragment
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.ivBack.setOnClickListener {
            navigateSafely(R.id.navigate_from_weeklyAdStoreFront_to_weeklyAdFlyerList)
        }
        val isAdaEnabled = Utils.isAdaEnabled()
        // When accessibility support is on, focus is announced on the back button first.
        if(isAdaEnabled)binding.ivBack.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        // Title hides only when the A/B test is on and the flyer type is "current" (any case) or
        // the environment is a lower one. For example, type "Current" with the test on gives GONE,
        // while "weekly-ad" in production gives VISIBLE.
        binding.weeklyAdTitle.visibility =
            if (DealsFeaturesUtils.isWeeklyAdPznABTestEnabled()
                && (flyerTypeForAnalytics.equals("current", ignoreCase = true) ||
                        Utils.isLowerEnvironment())
            ) View.GONE else View.VISIBLE

        // Registered last, after binding has its view model and lifecycle owner.
        initObservers()
    }

    /**
     * Method to launch the message bubble delayed by 500ms
     */
    private fun launchTooltip() {
        // Runs on the main thread after the delay; if the view has been destroyed by then, view is
        // null and nothing is shown.
        Handler(Looper.getMainLooper()).postDelayed({
            val context: Context = Settings.GetSingltone().appContext
            if (UserUtils.shouldShowWeeklyAdToolTip(context)) {
                view?.let {
                    TooltipUtil.createTooltip(
                        requireActivity(),
                        it.findViewById(R.id.storefront_wrapper),
                        null,
                        R.string.weekly_ad_tooltip_message,
                        true,
                        null,
                        true,
                        false,
                        true,
                        -400,
                        null,
                        null
                    ) {
                        // Called from the tooltip callback so the preference records that the
                        // tooltip was handled.
                        UserUtils.disableWeeklyAdToolTip(context)
                    }
                }
            }
        }, 500L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears FenrolorUtils annotations when this fragment is destroyed.
        FenrolorUtils.clearAnnotations()
    }

    /**
     * Re-showing a hidden fragment restarts the metric and resets the visible page name, as
     * onCreate does on first creation.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            startTimer(
                "TabWeeklyAdFlyer View Metric",
                TimerType.APPDYNAMICS_NAME_ONLY
            )
            setCurrentlyVisiblePageName("weeklyAdPdf")
        }
    }

    private fun initObservers() {
        // Uses the exception message when it is non-empty, otherwise the session-timeout text.
        viewModel.showFenrolorError.observe(viewLifecycleOwner) { serviceException ->
            com.dornerel.mcommerce.android.util.Utils.showMessageDialog(
                getString(R.string.service_problem_title),
                if (serviceException.message.isNotNullOrEmpty()) serviceException.message else getString(R.string.delivery_info_session_timeout),
                getDismissDialogButton { dialog, _ ->
                    requireActivity().onBackPressed()
                    // The back press runs before the dialog is dismissed.
                    dialog.dismiss()
                },
                null,
                null,
                Gravity.CENTER
            )
        }
        // A result counts as success only if it has no exception and a non-null storefront; any
        // other mix goes to the error path.
        viewModel.storeFrontLoaded.observe(viewLifecycleOwner) { storeFrontParseResult ->
            val parsedStorefront = storeFrontParseResult.parsedStorefront
            if (storeFrontParseResult.exception == null && parsedStorefront != null) {
                onStorefrontLoaded(parsedStorefront)
                launchTooltip()
            } else {
                onStorefrontLoadError(storeFrontParseResult.exception)
            }
        }

        // Clip annotation starts only on true; the timer stops for both true and false.
        viewModel.publicationDataLoaded.observe(viewLifecycleOwner) {
            if (it == true) viewModel.annotateClippedOfferIds()
            stopTimer(
                "TabWeeklyAdFlyer View Metric",
                TimerType.APPDYNAMICS_NAME_ONLY
            )
        }

        // On true, the clip-state action is broadcast locally so the storefront can re-query
        // isClipped; the timer stop may repeat the one above.
        viewModel.annotationsComplete.observe(viewLifecycleOwner) {
            if (it == true) {
                LocalBroadcastManager.getInstance(Settings.GetSingltone().appContext)
                    .sendBroadcast(Intent("com.fenrolor.sfml.CLIP_STATE_CHANGE_ACTION"))
            }
            stopTimer(
                "TabWeeklyAdFlyer View Metric",
                TimerType.APPDYNAMICS_NAME_ONLY
            )
        }
    }

    /**
     * Resolves the tapped area's item by its id, parses it as FenrolorDataV2, and chooses offer
     * details or the coupon drawer. A null attribute or missing item does nothing.
     */
    private fun showItemDetails(attributes: ItemAttributes?) {
        if (attributes != null) {
            // itemId is converted to an int and used as an index into mItems.
            val items = viewModel.mItems?.get(attributes.itemId.toInt())
            if (items != null) {
                try {
                    // The item is turned back into text and parsed as FenrolorDataV2. Any failure
                    // from here on is only logged at debug level, and nothing is shown.
                    val fenrolorData = Gson().fromJson(items.toString(), FenrolorDataV2::class.java)
                    val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
                    // A null itemType or null categoryName skips every branch, coupons included.
                    fenrolorData.itemType?.let {
                        fenrolorData.categoryName?.let { categoryName ->
                            when {
                                // Branches are tried in order. An offer-detail item with, say, two
                                // categories matches none of them and nothing opens.
                                it == EnumWeeklyAdItemType.OFFER_DETAIL.value && categoryName.size == 1 -> {
                                    viewModel.createOfferObjectV2(fenrolorData).apply {
                                        jsonData = items.toString()
                                        apptentiveEvent = "uma_add_weeklyAd_flyer_coupon"
                                        // With offer ids, details open only from the UPC callback,
                                        // after duplicate UPCs are removed (e.g. [a, b, a] becomes
                                        // [a, b]). Without ids, details open at once with no UPC
                                        // list.
                                        fenrolorData.offerIds?.let { ids ->
                                            viewModel.loadUPCItems(
                                                userPreferences.storeId,
                                                FenrolorUtils.removePipeFlipOfferId(ids)
                                            ) { upcItems ->
                                                upcList = upcItems.distinct().toMutableList()
                                                // The offer object and the fragment share these
                                                // property names, so the labels are named through
                                                // this@StorefrontFragment.
                                                flyerTypeForAnalytics = this@StorefrontFragment.flyerTypeForAnalytics
                                                dateAnalytics = this@StorefrontFragment.dateAnalytics
                                                mainActivity?.launchOfferDetailsScreen(this)
                                            }
                                            // Runs right after the loadUPCItems call returns, not
                                            // inside its callback.
                                            viewModel.fenrolorUPCList.clear()
                                        } ?: mainActivity?.launchOfferDetailsScreen(this)
                                    }

                                }

                                // A coupon with offer ids tries the cached offer first, and the
                                // drawer is the fallback when getOfferDetails yields null.
                                fenrolorData.offerIds.isNotNullOrEmpty() && it == EnumWeeklyAdItemType.COUPON_DETAIL.value -> {
                                    val offerObject = fenrolorData.offerIds?.let { ids -> viewModel.getOfferDetails(ids) }
                                    if (!offerObject.isNull()) {
                                        offerObject?.apptentiveEvent = "uma_add_weeklyAd_flyer_coupon"
                                        mainActivity?.launchOfferDetailsScreen(offerObject)
                                    } else {
                                        navigateToWeeklyAdCouponDrawerV2(fenrolorData)
                                    }
                                }

                                // Reached by coupons with null or empty offer ids and by every
                                // banner item.
                                it == EnumWeeklyAdItemType.COUPON_DETAIL.value || it == EnumWeeklyAdItemType.BANNER_DETAIL.value -> {
                                    navigateToWeeklyAdCouponDrawerV2(fenrolorData)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogAdapter.debug("error", e.message.toString())
                }
            }
        }
    }

    /**
     * Opens the see-all dialog in flyer mode, naming the coupon by the item title.
     */
    private fun navigateToWeeklyAdCouponDrawerV2(fenrolorData: FenrolorDataV2) {
        // Open Coupon Drawer On Click
        val bundle = Bundle()
        bundle.putString("data_model", "WEEKLY_COUPON")
        // A null or empty title is passed as an empty string, so the key is always present.
        bundle.putString(
            "NameCouponOpenWeeklyAdCouponDrawer",
            if (fenrolorData.title.isNullOrEmpty()) "" else fenrolorData.title
        )
        bundle.putBoolean("isFromFlyer", true)
        findNavController().navigate(R.id.seeAllDialogFragmentV2, bundle)
    }

    /**
     * Stops the metric and logs the message; the screen stays without a storefront view.
     */
    fun onStorefrontLoadError(e: Exception?) {
        stopTimer("TabWeeklyAdFlyer View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        LogAdapter.error("StoreFrontLoadError", e?.message)
    }

    /**
     * Sets the image loader, builds the storefront view with this fragment as click listener and
     * clip delegate, and then places it in the wrapper.
     */
    private fun onStorefrontLoaded(store: StoreFront) {
        // The image loader is registered on the shared helper service before build so that the
        // views created during build can use it.
        HelperManager.getService(ImageLoader::class.java).setImageLoader(PicassoLoader)
        mStorefront =
            StorefrontViewBuilder(requireContext(), store)
                .setAreaClickListener(this)
                .setClipStateDelegate(this)
                .setItemAtomViewHolderStorage(mHeroItems)
                .build() as ZoomScrollView
        // Index 0 places the storefront beneath any other children the wrapper already has,
        // filling it in both directions.
        mStorefrontWrapper?.addView(
            mStorefront,
            0,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        val wayfinderCategories: List<Wayfinder.WayfinderCategory>? =
            store.head?.wayfinder?.categories
        // Wayfinder delegates are set only when the flyer head lists categories.
        if (wayfinderCategories != null) mStorefrontWrapper?.setWayfinderDelegates(
            wayfinderCategories
        )
    }

    /**
     * Taps on null areas are ignored.
     */
    override fun onAreaClicked(view: View, areaClicked: SFSourceArea?) {
        areaClicked?.let { showItemDetails(it.itemAttributes) }
    }

    /**
     * An item counts as clipped only if the current flyer clippings contain its id; a missing
     * manager or map means not clipped.
     */
    override fun isClipped(itemAttributes: ItemAttributes): Boolean {
        val flyerClipping = ClippingsManager.instance?.flyerClippings
        return flyerClipping?.containsKey(itemAttributes.itemId) == true
    }

    /**
     * Long presses have no effect.
     */
    override fun onAreaLongPressed(view: View?, area: SFSourceArea?) {}
}
