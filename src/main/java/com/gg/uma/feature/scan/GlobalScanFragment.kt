/*
 * Gates camera barcode detections with isScanningEnabled. A code is handled only while the gate is
 * open, and each accepted code closes it until a view model loading or error event, or a dialog,
 * opens it again. The camera source is built once permission is granted. It starts on resume and
 * when the fragment is shown again, stops on pause or hide, and is released with the view. The
 * bottom sheet switches between a deals list and a compose product-card list, and shows a hint
 * while the visible tab's data is empty. The product list is also rebuilt from the activity view
 * model's my list sync data.
 */
package com.gg.uma.feature.scan

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.scan.util.ScanUtils
import com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel
import com.gg.uma.feature.scan.viewmodel.GlobalScanViewModelFactory
import com.gg.uma.ui.compose.productcard.LoadProductListResultsConfig
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.OfferUtils
import com.gg.uma.util.Util
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.tabs.TabLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentGlobalScanBinding
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.scan.BarcodeTracker
import com.dornerel.mcommerce.android.scan.SafewayFocusingProcessor
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.io.IOException

/**
 * This is the scan screen shown while the unified-scanner flag is off. The camera preview reads
 * barcodes through BarcodeTracker; a product barcode looks up its deals and its product, which the
 * bottom sheet lists under two tabs, and a QR code opens its web page.
 */
class GlobalScanFragment : BaseFragment(R.layout.fragment_global_scan), DeeplinkProtocol,
    PermissionListener, ProductListResultsListener, DialogInterface.OnDismissListener {

    /**
     * Created in onCreate, so it exists before onCreateView binds it into the layout.
     */
    lateinit var scanViewModel: GlobalScanViewModel
    private lateinit var binding: FragmentGlobalScanBinding
    private lateinit var permissionHelper: PermissionHelper
    /**
     * Null until permission is granted and createCameraSource runs. It is null again after
     * onDestroyView or a failed start, and startCameraSource does nothing while it is null.
     */
    private var cameraSource: CameraSource? = null
    /**
     * Flipped by each tap of the light button, and the new value is passed to the preview.
     */
    private var isTorchOn = false

    /**
     * A new barcode is handled only while this is true. It closes on each accepted scan and opens
     * again when the lookup or the dialog it raised is done.
     */
    private var isScanningEnabled = true

    /**
     * Scoped to the activity, so my list sync data and product refresh events come from the
     * instance the activity holds.
     */
    val mainActivityViewModel: MainActivityViewModel by activityViewModels {
        MainActivityViewModel.Factory()
    }

    override fun getPushSection(): String {
        return "magicalPush"
    }

    override fun shouldShowBottomNavigation() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built here so it exists before onViewCreated may ask for the camera permission. This
        // fragment is both the owner of the request and the listener for its result.
        permissionHelper = PermissionHelper(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scanViewModel = ViewModelProvider(
            this,
            GlobalScanViewModelFactory(requireContext().applicationContext)
        )[GlobalScanViewModel::class.java]
        // Runs once per fragment instance, not once per view, because onCreate comes before any
        // view is made.
        scanViewModel.fetchBuildList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_global_scan, container, false)
        // Lets the LiveData bound in the layout update the views while the view lifecycle is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = scanViewModel
        binding.activityViewModel = mainActivityViewModel
        binding.scanBottomSheet.viewmodel = scanViewModel
        binding.scanBottomSheet.activityViewModel = mainActivityViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
        // With permission already granted the camera starts here. Otherwise the result comes back
        // later through isPermissionGranted or setPermissionInSettings.
        if (isCameraPermissionGranted()) {
            createCameraSource()
            showTutorialIfNeeded()
        } else {
            permissionHelper.checkForPermissions(Manifest.permission.CAMERA)
        }
    }

    override fun onResume() {
        super.onResume()
        // The camera comes back after the screen is left for settings, offer details or the
        // background, and the scanned lists are refreshed for clips made meanwhile.
        if (cameraSource == null && isCameraPermissionGranted()) {
            // Hides the denied panel that setPermissionInSettings may have shown before the user
            // granted access in settings.
            binding.cameraDeniedDialg.cameraDeniedDialog.visibility = View.GONE
            createCameraSource()
        } else {
            // Restarts an existing source that onPause stopped. When permission is still missing,
            // cameraSource is null and nothing happens.
            startCameraSource()
        }
        scanViewModel.refreshTabs()
    }

    override fun onPause() {
        super.onPause()
        binding.scanPreview.stop()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Offer details is added over this screen, so the camera stops while it is on top.
        if (hidden) {
            binding.scanPreview.stop()
        } else {
            startCameraSource()
            scanViewModel.refreshTabs()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the camera. With cameraSource set to null, the next onResume builds a new source
        // once permission is granted.
        binding.scanPreview.release()
        cameraSource = null
        // Clears the view model's scanned data when the view goes.
        scanViewModel.clearData()
    }

    override fun isPermissionGranted(isGranted: Boolean) {
        // A denial does nothing here. The case where the user must go to settings is reported
        // through setPermissionInSettings.
        if (isGranted) {
            binding.cameraDeniedDialg.cameraDeniedDialog.visibility = View.GONE
            createCameraSource()
            showTutorialIfNeeded()
        }
    }

    override fun setPermissionInSettings() {
        binding.cameraDeniedDialg.cameraDeniedDialog.visibility = View.VISIBLE
    }

    /**
     * Called when the tutorial dialog closes: scanning opens again.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        isScanningEnabled = true
        // The preview restarts as well. While cameraSource is null this does nothing.
        startCameraSource()
    }

    private fun isCameraPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED

    private fun showTutorialIfNeeded() {
        val isTutorialShown = UMASystemPreference.getInstance(requireContext())
            .getBoolean("IsGlobalScanTutorialShown")
        // The tag lookup stops a second tutorial from being added when the dialog is already
        // attached to the child fragment manager.
        if (!isTutorialShown && childFragmentManager.findFragmentByTag(GlobalScanTutorialDialog.TAG) == null) {
            // Barcodes seen behind the tutorial are ignored until it is closed.
            isScanningEnabled = false
            GlobalScanTutorialDialog.newInstance().show(childFragmentManager, GlobalScanTutorialDialog.TAG)
        }
    }

    private fun initViews() {
        val bottomSheet = binding.scanBottomSheet
        binding.cameraDeniedDialg.cameraDeniedDialog.visibility = View.GONE
        binding.cameraDeniedDialg.openSettingsButton.setOnClickListener {
            permissionHelper.openAppSettings()
        }
        bottomSheet.btnClose.setOnClickListener {
            activity?.onBackPressed()
        }
        bottomSheet.btnLight.setOnClickListener {
            isTorchOn = !isTorchOn
            binding.scanPreview.setTorch(isTorchOn)
        }
        // The product tab is drawn by compose from the view model's product state list and list
        // state, with this fragment as the results listener.
        bottomSheet.horizontalProductCardComposeView.setContent {
            LoadProductListResultsToUi(
                productListResultsConfig = LoadProductListResultsConfig(
                    productListResults = scanViewModel.globalScanProductStateList,
                    productCardType = ProductCardItemWrapper.getProductCardType(
                        isToDisplayHorizontalProductCard = true
                    ),
                    productListState = scanViewModel.globalScanItemListState
                ),
                mainActivityViewModel = mainActivityViewModel,
                productLister = (activity as? MainActivity)?.productListener,
                productListResultsListener = this
            )
        }
        bottomSheet.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                showTab(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // TabLayout reports -1 when no tab is selected, so coerceAtLeast(0) falls back to the
        // deals tab.
        showTab(bottomSheet.tabLayout.selectedTabPosition.coerceAtLeast(0))
    }

    /**
     * Tab 0 lists the scanned deals, tab 1 the scanned products as horizontal product cards.
     */
    private fun showTab(position: Int) {
        val bottomSheet = binding.scanBottomSheet
        val isDealsTab = position == 0
        bottomSheet.rvScanDeal.isVisible = isDealsTab
        // The product RecyclerView stays hidden on both tabs. Products show only in the compose
        // view.
        bottomSheet.rvScanProduct.isVisible = false
        bottomSheet.horizontalProductCardComposeView.isVisible = !isDealsTab
        updateHintText()
    }

    private fun updateHintText() {
        val bottomSheet = binding.scanBottomSheet
        // Using <= 0 treats no selection (-1) as the deals tab, the same as showTab does.
        val isDealsTab = bottomSheet.tabLayout.selectedTabPosition <= 0
        val isEmpty = if (isDealsTab) {
            scanViewModel.scanDealsResultLiveData.value.isNullOrEmpty()
        } else {
            scanViewModel.globalScanProductStateList.isEmpty()
        }
        // For example, on tab 1 with an empty product list, the hint shows even when deals were
        // found.
        bottomSheet.tvScanHintText.isVisible = isEmpty
    }

    private fun initObservers() {
        // Each camera detection arrives here as a barcode and format pair.
        scanViewModel.barcodeDetectedLiveData.observe(viewLifecycleOwner) { (barcode, format) ->
            processScannedBarcode(barcode, format)
        }
        scanViewModel.scanSuccessLiveData.observe(viewLifecycleOwner) {
            // Selecting tab 0 runs showTab only when another tab was selected. If the deals tab is
            // already selected, TabLayout fires only onTabReselected, which does nothing here.
            binding.scanBottomSheet.tabLayout.getTabAt(0)?.select()
        }
        scanViewModel.scanErrorLiveData.observe(viewLifecycleOwner) {
            // A failed lookup reopens the gate that processScannedBarcode closed.
            isScanningEnabled = true
        }
        scanViewModel.loadingStatusLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (!isLoading) {
                // The end of loading reopens the gate, whatever the outcome.
                isScanningEnabled = true
            }
        }
        scanViewModel.scanDealsResultLiveData.observe(viewLifecycleOwner) {
            updateHintText()
        }
        scanViewModel.scanProductResultLiveData.observe(viewLifecycleOwner) { products ->
            // The compose cards read the state list, which the my list sync refresh also updates.
            scanViewModel._globalScanProductStateList.clear()
            scanViewModel._globalScanProductStateList.addAll(
                products.filterIsInstance<ProductModel>().map { mainActivityViewModel.updateMyListSyncData(it) }
            )
            updateHintText()
        }
        scanViewModel.clipErrorDialogLiveData.observe(viewLifecycleOwner) {
            // requireContext throws when the fragment is not attached, so the dialog is shown only
            // while the fragment is added.
            if (isAdded) {
                ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
            }
        }
        scanViewModel.screenNavigationSingleLiveEventObserver.observe(viewLifecycleOwner) { event ->
            when (event.screenNavigationAction) {
                R.id.my_list_clipped_deals -> {
                    (activity as? MainActivity)?.launchCLippedDeals()
                }

                3002 -> {
                    // The flag is set before the details screen opens. When the event carries no
                    // deal, both ids are passed as null.
                    ScanUtils.isNavigatingToDealOfferDetails = true
                    val dealData = event.extraData?.getParcelable<DealUiModel>("data_model")
                    (requireActivity() as MainActivity).launchOfferDetailsScreen(
                        OfferUtils.getOfferObject(dealData?.id, dealData?.offerTs)
                    )
                }

                // Does nothing unless this fragment's grandparent is a DashBoardFragment.
                3094 -> {
                    (parentFragment?.parentFragment as? DashBoardFragment)?.navigateToFPFragment()
                }
            }
        }
        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateProductListState.Success -> {
                    // A Success without an id list refreshes nothing.
                    it.productIdList?.let { productIdList ->
                        refreshScanProductItems(productIdList, this)
                    }
                }

                is UpdateProductListState.Failure -> {
                    // listOfNotNull yields an empty list when the failed product has no id.
                    refreshScanProductItems(listOfNotNull(it.productModel.id), this)
                }
            }
        }
    }

    @SuppressLint("InlinedApi")
    private fun createCameraSource() {
        val packageManager = requireActivity().packageManager
        // The back camera is preferred. The front camera is used only when the device does not
        // report a back camera.
        val facing = if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            CameraSource.CAMERA_FACING_BACK
        } else if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            CameraSource.CAMERA_FACING_FRONT
        } else {
            -1
        }
        // The detector accepts every format, but processScannedBarcode acts only on the listed
        // types and reopens the gate for any other.
        val detector = BarcodeDetector.Builder(requireContext())
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()
        detector.setProcessor(SafewayFocusingProcessor(detector, BarcodeTracker(scanViewModel)))
        val displaySize = Point()
        requireActivity().windowManager.defaultDisplay.getSize(displaySize)
        // The display's height goes in as the requested width and its width as the height, so a
        // 1080x2340 display requests 2340x1080. 60 fps and autofocus are requested.
        cameraSource = CameraSource.Builder(requireActivity(), detector)
            .setFacing(facing)
            .setRequestedPreviewSize(displaySize.y, displaySize.x)
            .setRequestedFps(60.0f)
            .setAutoFocusEnabled(true)
            .build()
        startCameraSource()
    }

    private fun startCameraSource() {
        cameraSource?.let { source ->
            try {
                // On IOException the source is released and set to null, so the next onResume
                // builds a fresh one.
                binding.scanPreview.start(source)
            } catch (e: IOException) {
                Log.d(TAG, "Unable to start camera source: ${e.message}")
                source.release()
                cameraSource = null
            }
        }
    }

    private fun processScannedBarcode(barcode: String?, barcodeType: Int?) {
        // A closed gate or an empty code drops the detection, so repeated frames of one code
        // during a lookup are ignored.
        if (!isScanningEnabled || barcode.isNullOrEmpty()) return
        // The gate closes before anything else happens, so every path below must reopen it.
        isScanningEnabled = false
        if (Utils.isVibrationAndHapticEnabled()) {
            Utils.performHapticFeedback()
        }
        when (barcodeType) {
            // QR code
            256 -> {
                // isValidUrl may return null, and == true treats null as false. A valid URL with
                // the flag on opens the page, a valid URL with the flag off shows the
                // unsupported-format dialog, and anything else shows the invalid-QR dialog.
                if (ScanUtils.isValidUrl(barcode) == true && UtilFeatureFlagRetriever.isScanQrCodeEnabled()) {
                    ScanUtils.isScanQRCodeInProgress = true
                    context?.let { Util.openWebPageForScanQRCode(it, barcode) }
                    // Reopened at once, because no lookup follows the web page.
                    isScanningEnabled = true
                } else if (ScanUtils.isValidUrl(barcode) == true) {
                    showBarcodeNotSupported(getString(R.string.barcode_not_supported_format_message))
                } else {
                    showBarcodeNotSupported(getString(R.string.qr_code_invalid))
                }
            }

            // EAN-13, UPC-A, UPC-E, EAN-8
            32, 512, 1024, 64 -> {
                // Starts two lookups: the offers through the view model and the product through
                // the catalog call below. The gate reopens through the view model's loading or
                // error LiveData.
                scanViewModel.fetchUPCOffers(barcode, barcodeType)
                fetchScannedProduct(barcode)
            }

            else -> {
                // Codes of any other format are ignored and the gate reopens.
                isScanningEnabled = true
            }
        }
    }

    private fun fetchScannedProduct(barcode: String) {
        // Only the first doc of a successful response is shown. A null or empty response shows
        // nothing, and an error is only logged.
        NetworkFactory.getCatalogFactoryInstance().setCallBack(
            object : NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject> {
                override fun onSuccess(response: CatalogProductResponseObject?) {
                    response?.response?.docs?.firstOrNull()?.let { catalogProduct ->
                        scanViewModel.showScannedProduct(catalogProduct, mainActivityViewModel.myListSyncMapData)
                    }
                }

                override fun onError(error: NetworkError) {
                    Log.d(TAG, "Scanned product lookup failed for $barcode")
                }
            }
        ).fetchBPNOrUPCProductsList(
            listOf(barcode),
            UserPreferences(Settings.GetSingltone().appContext).storeId,
            "UPC",
            true
        ).startNwConnection()
    }

    private fun showBarcodeNotSupported(message: String?) {
        // The gate stays closed while the dialog is up and reopens only when OK is tapped.
        val okButton = DialogButton(
            getString(com.dornerel.pharmacy.R.string.ok_button),
            DialogInterface.OnClickListener { dialog, _ ->
                isScanningEnabled = true
                dialog.dismiss()
            }
        )
        Utils.showMessageDialog(
            getString(R.string.barcode_not_supported_format_header),
            message,
            okButton,
            null,
            null,
            3
        )
    }

    companion object {
        private const val TAG = "GlobalScanFragment"
    }
}
