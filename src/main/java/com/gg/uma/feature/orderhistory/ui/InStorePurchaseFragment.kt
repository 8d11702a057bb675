/*
 * Shows the user's in-store purchase history with pull-to-refresh, a link that hands off to the
 * online tab through a callback, an optional banner ad slot and an error dialog for failed loads.
 * onViewCreated binds the layout, wires the refresh gesture and the link, then registers LiveData
 * observers on the in-store view model for load results, navigation requests and ad content. Two
 * observers share the navigation LiveData, each handling a different set of actions: one covers
 * deeplink and general destinations, the other only the detail screen. The binding lives from
 * onViewCreated to onDestroyView, so binding access goes through safe calls.
 */
package com.gg.uma.feature.orderhistory.ui

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.container.HomeContainerFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.orderhistory.viewmodel.InStorePurchaseHistoryApiCallType
import com.gg.uma.feature.orderhistory.viewmodel.InStorePurchaseHistoryViewModel
import com.gg.uma.feature.orderhistory.viewmodel.InStorePurchaseHistoryViewModelFactory
import com.gg.uma.feature.orderhistory.viewmodel.PurchaseHistoryTabsViewModel
import com.gg.uma.feature.orderhistory.viewmodel.PurchaseHistoryTabsViewModelFactory
import com.gg.uma.util.DeepLinkMap
import com.dornerel.core.component.utils.clickableSpanText
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.InstorePurchaseHistoryFragmentBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSmallBannerBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * onClick receives the link-to-online event; when it is null, tapping the link does nothing.
 */
class InStorePurchaseFragment(private val onClick: OnClick<Any>? = null) : BaseFragment(R.layout.instore_purchase_history_fragment), DeeplinkProtocol {

    /**
     * Set when the view is bound and cleared in onDestroyView, so it is null whenever no view
     * exists.
     */
    private var binding: InstorePurchaseHistoryFragmentBinding? = null

    /**
     * Read from the arguments on each view creation; false when there are no arguments or the key
     * is absent.
     */
    var fromDeeplink: Boolean = false

    // Shares the view model with the parent fragment when it is attached, otherwise uses this fragment
    private val purchaseHistoryViewModel: PurchaseHistoryTabsViewModel by viewModels(
        ownerProducer = {
            parentFragment?.run {
                // run returns null for a parent that is not added, and the elvis below then picks
                // this fragment as the owner.
                if (!isAdded || isNull(this)) null else this
            } ?: this
        },
    ) { PurchaseHistoryTabsViewModelFactory() }

    /**
     * Scoped to this fragment alone and created on first use; NONE skips locking because it is
     * read from main-thread lifecycle callbacks.
     */
    private val inStorePurchaseHistoryViewModel: InStorePurchaseHistoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, InStorePurchaseHistoryViewModelFactory())[InStorePurchaseHistoryViewModel::class.java]
    }

    /**
     * Supplies the club card sent with each history fetch made through this field.
     */
    private val userPreferences = UserPreferences(context)

    /**
     * Push section name reported through the deeplink protocol.
     */
    override fun getPushSection(): String? = "magicalPush"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)

            binding?.apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = inStorePurchaseHistoryViewModel
                setIconForSwipeRefresh(swipeRefreshLayout)
                // Pull-to-refresh stays off until the first load result arrives, when the
                // isApiSuccess observer turns it back on.
                swipeRefreshLayout.isEnabled = false
                swipeRefreshLayout.setOnRefreshListener {
                    // The gesture's own spinner is dropped and the gesture disabled at once; the
                    // view model's pull-to-refresh flag shows progress until the result re-enables
                    // the layout.
                    swipeRefreshLayout.isRefreshing = false
                    swipeRefreshLayout.isEnabled = false
                    inStorePurchaseHistoryViewModel.showPullToRefreshView.set(true)
                    inStorePurchaseHistoryViewModel.fetchInStorePurchaseHistory(InStorePurchaseHistoryApiCallType.PULL_TO_REFRESH, userPreferences.clubCard)
                }
                orderHistoryItems.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))

                linkOnline.movementMethod = LinkMovementMethod.getInstance()
                val text = getString(R.string.purchase_history_link_to_online)
                // The clickable span covers the whole string, since spannableText is the full
                // text.
                linkOnline.text = clickableSpanText(
                    text = text,
                    spannableText = text,
                    colorId = ContextCompat.getColor(requireContext(), com.obdaria.menu.R.color.uma_primary_1),
                    isBoldText = false
                ) {
                    handleLinkToOnlineTab()
                }

            }

        fromDeeplink = arguments?.getBoolean("ARG_IS_FROM_DEEPLINK") ?: false

        // With the campaign flag off the ad container stays hidden even if an ad result later
        // arrives.
        if (!UtilFeatureFlagRetriever.isInstoreReceiptCampaignEnabled()) {
            binding?.googleAdsContainer?.visibility = View.GONE
        }

        // Both registrations observe the same navigation LiveData, so each ScreenNavigation
        // reaches both handlers and each picks only its own actions.
        addObservers()
        setUpNavigationObserver()
    }

    private fun handleLinkToOnlineTab() {
        // Sends position 0 with the tag string; the receiver decides what switching to the online
        // tab means.
        onClick?.onClick(0, "LINK_TO_ONLINE")
    }

    override fun onResume() {
        super.onResume()
        when {
            // Re-fetches as an INITIAL load whenever the shared tabs view model asks for in-store
            // data to be refreshed.
            purchaseHistoryViewModel.shouldRefreshInStoreTabs -> {
                inStorePurchaseHistoryViewModel.fetchInStorePurchaseHistory(InStorePurchaseHistoryApiCallType.INITIAL, userPreferences.clubCard)
            }
        }
        // Screen-load analytics fire only while visible; returning from a hidden state is handled
        // in onHiddenChanged.
        if (isVisible) {
            inStorePurchaseHistoryViewModel.fireInstoreScreenLoadAnalytics()
        }
    }

    private fun addObservers() {
        // Drops observers already tied to this view lifecycle owner so a repeated call cannot add
        // duplicate callbacks.
        inStorePurchaseHistoryViewModel.isApiSuccess.removeObservers(viewLifecycleOwner)
        inStorePurchaseHistoryViewModel.isApiSuccess.observe(viewLifecycleOwner) {
            // Every result, success or failure, re-enables swipe and stops its spinner before the
            // outcome is checked.
            binding?.swipeRefreshLayout?.run {
                isEnabled = true
                isRefreshing = false
            }
            when (it) {
                true -> Unit
                false -> showApiErrorAlertDialog()
            }
        }
        inStorePurchaseHistoryViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navigation ->
            val screenNavigation = navigation ?: return@observe
            view?.let { view ->
                if (screenNavigation.screenNavigationAction == R.id.navigate_using_deeplink_map) {
                    // Deeplink-map actions go through DeepLinkMap instead of the nav graph.
                    navigateToDeeplinkScreen(screenNavigation)
                } else if (screenNavigation.screenNavigationAction != R.id.inStorePurchaseDetailContainerFragment) {
                    // The details page is opened by setUpNavigationObserver alone.
                    view.navigateSafely(screenNavigation.screenNavigationAction, screenNavigation.extraData)
                }
            }
        }
        inStorePurchaseHistoryViewModel.googleAdResponseReceived.observe(viewLifecycleOwner, Observer { aemZoneUiModel ->
            displayGoogleAd(aemZoneUiModel)
        })
        // Records the ad impression once the view model reports the ad as viewed.
        inStorePurchaseHistoryViewModel.googleAdViewed.observe(viewLifecycleOwner, Observer { googleAdModel ->
            googleAdModel?.recordImpression()
        })
    }

    private fun setUpNavigationObserver() {
        inStorePurchaseHistoryViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navigation ->
            val screenNavigation = navigation ?: return@observe
            view?.let { view ->
                if (screenNavigation.screenNavigationAction == R.id.inStorePurchaseDetailContainerFragment)
                    // The detail screen is opened through the nav controller directly, with the
                    // same extras bundle.
                    Navigation.findNavController(view).navigate(screenNavigation.screenNavigationAction, screenNavigation.extraData)
            }
        }
    }

    private fun showApiErrorAlertDialog() {
        val defaultMessage = getString(R.string.pp_service_problem_message)
        // The backend error code, when present, picks the popup text; otherwise the default
        // service-problem message is used.
        val ossErrorMessage =
            getPopUpErrorString(
                defaultMessage,//default error message
                inStorePurchaseHistoryViewModel.purchaseHistoryErrorResponse?.errorCode //API error code from backend api response
            )
        // The view model turns the message into title, message and a cancellable flag; a null
        // result shows no dialog.
        val alertData = inStorePurchaseHistoryViewModel.getOSSErrorMessageDetails(ossErrorMessage.orEmpty())
        alertData?.let {
            val (errorTitle, errorMessage, isCancellable) = it
            // A retry button exists only for cancellable errors and repeats the last call type
            // with the current club card.
            val positiveButtonClickListener = if(isCancellable) { _: DialogInterface, _: Int ->
                inStorePurchaseHistoryViewModel.fetchInStorePurchaseHistory(inStorePurchaseHistoryViewModel.apiCallType, userPreferences.clubCard)
            } else { null }

               // On dismiss the screen is left only if no data has reached the UI yet, so a failed
               // refresh keeps the existing list.
               displayError(errorTitle
                ,
                errorMessage,
                tryAgainListener =  positiveButtonClickListener,
                dismissListener = { dialog, _ ->
                        dialog.dismiss()
                    if (!inStorePurchaseHistoryViewModel.isDataLoadedToUi) {
                        goBackToPreviousScreen()
                    }
                },
                Gravity.CENTER,
            )
        }
    }

    private fun goBackToPreviousScreen() {
        // Only a HomeContainerFragment parent handles going back; under any other parent the
        // dismiss leaves the screen in place.
        if(parentFragment is HomeContainerFragment) {
            (parentFragment as HomeContainerFragment).onBackPressed()
        }
    }

    fun displayGoogleAd(aemZoneUiModel: AEMZoneUiModel?) {
        // The shimmer is hidden even for a null model, so an empty ad result clears the
        // placeholder without showing a banner.
        binding?.shimmerView?.visibility = View.GONE
        aemZoneUiModel?.let { model ->
            val layoutInflater = LayoutInflater.from(Settings.GetSingltone().appContext)

            val itemBinding = DataBindingUtil.inflate<ViewholderAemZoneSmallBannerBinding>(
                layoutInflater,
                R.layout.viewholder_aem_zone_small_banner,
                null,
                false,
            )
            // The view model receives the banner's click events.
            itemBinding.listener = inStorePurchaseHistoryViewModel
            itemBinding.model = model

            binding?.flContainerGoogleAds?.let { container ->
                container.removeAllViews()
                container.addView(itemBinding.root)
                container.isVisible = true
            }
        }
    }
    private fun navigateToDeeplinkScreen(it: ScreenNavigation) {
        // Push source, product model and the string extras all come from the navigation bundle,
        // each null when the bundle is absent.
        val pushSource = it.extraData?.getString("pushsection")
        val productModel = it.extraData?.let { extras ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 the typed getParcelable overload is used; older versions need
                // the deprecated untyped call.
                extras.getParcelable("productModel", Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>("productModel")
            }
        }
        // The dashboard is sought three fragment levels up and is passed as null when that
        // fragment is not a DashBoardFragment; requireParentFragment still needs the second-level
        // parent to have a parent.
        DeepLinkMap.deepLinkNavigation(
            pushSource,
            view,
            this,
            parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment, mapOf(
                "selectedStoreId" to UserPreferences(context).storeId,
                "actionID" to it.screenNavigationAction,
                "productModel" to productModel,
                "data_model" to it.extraData?.getString("data_model"),
                "tab_name" to it.extraData?.getString("tab_name"),
                "aemZoneAnalyticsValue" to it.extraData?.getString("aemZoneAnalytics")
            ),
            parentFragmentManager
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Is fragment becoming visible from hidden state
        if (!hidden && isVisible && isResumed) {
            inStorePurchaseHistoryViewModel.fireInstoreScreenLoadAnalytics()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the old view hierarchy be released while the fragment
        // instance lives on.
        binding = null
    }

    companion object {
        /**
         * Static factory that passes the link callback to the constructor.
         */
        @JvmStatic
        fun newInstance(onClick: OnClick<Any>) = InStorePurchaseFragment(onClick)
    }
}
