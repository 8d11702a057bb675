/*
 * Hosts the scanner screen in a Compose view whose content is driven by state held in the shared
 * scan view model. It shows a settings prompt when permission settings are flagged, otherwise the
 * live scan UI, and layers a results sheet on top while results exist. Scanned barcodes flow from
 * the scan UI's action callback into processScannedBarcode, and closing the sheet resets the
 * view-model flags so scanning resumes. Once the view exists, observers on view-model events show
 * clip error dialogs and route navigation codes to activity or dashboard destinations.
 */
package com.gg.uma.feature.scan

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.scan.util.ScanUtils
import com.gg.uma.feature.scan.viewmodel.GlobalNewScanViewModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.scan.GoToSettingsScreen
import com.gg.uma.ui.compose.scan.GoToSettingsScreenActions
import com.gg.uma.ui.compose.scan.ScanResultSheet
import com.gg.uma.ui.compose.scan.ScanScreenActions
import com.gg.uma.ui.compose.scan.ScanScreenUI
import com.gg.uma.util.OfferUtils
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.analytics.DataKeys

/**
 * Passes itself into ScanResultSheet as the ProductListResultsListener.
 */
class GlobalScanFragNew :
    BaseNewScanFrag(R.layout.fragment_new_global_scan), ProductListResultsListener {
    private lateinit var composeView: ComposeView

    /**
     * Lazy, so the activity is cast only on first use, after the fragment is attached; a host that
     * is not MainActivity throws ClassCastException here.
     */
    private val productListener: ProductListener by lazy { (requireActivity() as MainActivity).productListener }

    /**
     * The settings prompt is hidden whatever the result, and a refusal is still stored in
     * hasCameraPermission, which ScanScreenUI reads.
     */
    override fun isPermissionGranted(isGranted: Boolean) {
        newGlobalScanViewModel.showPermissionSettings = false
        newGlobalScanViewModel.hasCameraPermission.value = isGranted
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        composeView = ComposeView(requireContext()).apply {
            setContent {
                // Collected as Compose state so the scan UI recomposes when the loading state
                // changes, starting from None before the first emission.
                val networkState = newGlobalScanViewModel.networkState.collectAsState(initial = GlobalNewScanViewModel.NetworkState.None)
                // remember computes the empty-state image once for this composition instead of on
                // every recomposition.
                val showFiltersCTA = remember {
                    newGlobalScanViewModel.loyaltyHubDataMapper
                        .getScannedDealsEmptyStateImage(AEMAppLoyaltyHubPreference())
                }

                // Clears the global guest-flow flag on the first composition, and later
                // recompositions find it already false and skip the write.
                if (ScanUtils.isUnifiedScanGuestUserFlow) {
                    ScanUtils.isUnifiedScanGuestUserFlow = false
                }

                // Exactly one of the settings prompt or the scan UI is composed at a time.
                if (newGlobalScanViewModel.showPermissionSettings) {
                    GoToSettingsScreen(newGlobalScanViewModel.aemLoyaltyHubData?.scanner?.v1?.cameraPermissions) { action ->
                        when (action) {
                            GoToSettingsScreenActions.ACTION_SETTINGS -> {
                                permissionHelper.openAppSettings()
                            }

                            GoToSettingsScreenActions.ACTION_BACK -> {
                                // The flag is cleared before navigating back so the prompt is not
                                // shown again if this content recomposes.
                                newGlobalScanViewModel.showPermissionSettings = false
                                activity?.onBackPressed()
                            }

                            else -> {
                                //no op for other actions
                            }
                        }
                    }
                } else {
                    ScanScreenUI(
                        applicationContext = requireContext().applicationContext,
                        hasCameraPermission = newGlobalScanViewModel.hasCameraPermission,
                        isScanningEnabled = newGlobalScanViewModel.isScanningEnabled,
                        networkState = networkState.value
                    ) { action, barcodeValue, productsInCart ->
                        when (action) {
                            ScanScreenActions.ACTION_CANCEL -> {
                                activity?.onBackPressed()
                            }

                            ScanScreenActions.ACTION_SCAN -> {
                                // Scans that arrive while a lookup is loading are dropped, so a
                                // barcode held in front of the camera does not start duplicate
                                // lookups.
                                if (newGlobalScanViewModel.networkState.value != GlobalNewScanViewModel.NetworkState.Loading) {
                                    processScannedBarcode(barcodeValue, productsInCart)
                                }
                            }

                            else -> {
                                //no op for other actions
                            }
                        }
                    }
                }

                // While results exist, scanning stays disabled on every recomposition, and the
                // sheet is drawn over the scan UI.
                if (newGlobalScanViewModel.hasScanResults) {
                    newGlobalScanViewModel.isScanningEnabled.value = false

                    // Keyed on Unit, this effect runs once each time the results branch enters
                    // composition, so analytics fire once per shown sheet rather than per
                    // recomposition.
                    LaunchedEffect(Unit) {
                        val stateMap = hashMapOf<DataKeys, Any>(Pair(DataKeys.SF_FEATURE, "scanner|shop-ex|ACIP-348802|ACIP-309984"))
                        LoyaltyAnalytics.loyaltyTrackStateWithMap("scanned-results", stateMap)
                    }

                    // A null empty-state image is turned into an empty string by orEmpty before
                    // being handed to the sheet.
                    ScanResultSheet(
                        showFiltersCTA.orEmpty(),
                        newGlobalScanViewModel,
                        mainActivityViewModel, productListener, this@GlobalScanFragNew,
                    ) { sheetState -> //onDismissSheet
                        if (sheetState == PDSSheetState.CLOSED) {
                            newGlobalScanViewModel.hasScanResults = false
                            newGlobalScanViewModel.isScanningEnabled.value = true
                            newGlobalScanViewModel.hasWeeklyAds = false
                            newGlobalScanViewModel.resetDealsAndWeeklyAdsState()
                        }
                    }
                }
            }
        }

       observerProductListToBeRefresh()

        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initObserver registers with viewLifecycleOwner, so it must run after the view exists,
        // and its observers are dropped when the view is destroyed.
        initObserver()
        ABTestingHelper.performAdobeTargetNotification(listOf(ABTestingHelper.PrefetchLocation.PREFETCH_SCANNER.campaignId))
    }

    private fun initObserver() {
        newGlobalScanViewModel.clipErrorDialogLiveData.apply {
            observe(viewLifecycleOwner) {
                // Checks isAdded because requireContext would throw if the fragment were detached
                // when the event arrives.
                if (isAdded) {
                    ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
                }
            }
        }

        // Each navigation code maps to one destination, and codes not listed are ignored because
        // the when has no else branch.
        newGlobalScanViewModel.screenNavigationSingleLiveEventObserver.observe(viewLifecycleOwner) { event ->
            when (event.screenNavigationAction) {
                4027 -> {
                    (activity as? MainActivity)?.launchCLippedDeals()
                }

                3002 -> {
                    // The flag is set before launching offer details, so it is already true when
                    // that screen opens.
                    ScanUtils.isNavigatingToDealOfferDetails = true
                    val dealData = event.extraData?.getParcelable<DealUiModel>("data_model")
                    (requireActivity() as MainActivity).launchOfferDetailsScreen(
                        OfferUtils.getOfferObject(dealData?.id, dealData?.offerTs)
                    )
                }

                // Expects DashBoardFragment two levels up the fragment hierarchy, and if it is not
                // there the safe casts make this a no-op.
                3094 -> {
                    (parentFragment?.parentFragment as? DashBoardFragment)?.navigateToFPFragment()
                }

                3079 -> {
                    event.extraData?.let {
                        val dealData: DealUiModel? =
                            if (Build.VERSION.SDK_INT >= 33) {
                                it.getParcelable("data_model", DealUiModel::class.java)
                            } else {
                                @Suppress("DEPRECATION") it.getParcelable("data_model") as? DealUiModel
                            }
                        // Nothing happens without a parcelled deal, and a null
                        // qualificationBehavior is passed on as an empty string.
                        dealData?.let {
                            (parentFragment?.parentFragment as? DashBoardFragment)?.launchBehavioralStatesNav(
                                it.qualificationBehavior ?: ""
                            )
                        }
                    }
                }
            }
        }
    }
}
