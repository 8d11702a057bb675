/*
 * Sets up a scan screen and turns scanned codes into actions. On creation it builds the scan view
 * model from a deals repository and asks for camera permission. Subclasses pass decoded codes to
 * processScannedBarcode, which uses the view model's isScanningEnabled flag as a one-shot gate. QR
 * codes holding a URL open a web page or show an unsupported-format dialog, while retail product
 * codes load weekly ads or run a UPC lookup. It also observes refresh events from the activity
 * view model and writes updated products back into the scan view model's list on a background
 * coroutine.
 */
package com.gg.uma.feature.scan

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.scan.util.ScanUtils
import com.gg.uma.feature.scan.viewmodel.GlobalNewScanViewModel
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.containsId
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseNewScanFrag(layout: Int) : BaseFragment(layout), DeeplinkProtocol, PermissionListener {

    /**
     * Assigned in initViewModel during onCreate, and only when a context is available; because it
     * is lateinit, reading it before that throws.
     */
    lateinit var newGlobalScanViewModel: GlobalNewScanViewModel
    /**
     * Created in onAttach, which runs before onCreate, so requestCameraPermission can already use
     * it.
     */
    lateinit var permissionHelper: PermissionHelper

    override fun getPushSection(): String {
        return "magicalPush"
    }

    /**
     * Scoped to the hosting activity, so the sync data and refresh events read here are shared
     * with other screens of that activity.
     */
    val mainActivityViewModel: MainActivityViewModel by activityViewModels {
        MainActivityViewModel.Factory()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        permissionHelper = PermissionHelper(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before the permission flow starts, because
        // setPermissionInSettings writes to it.
        initViewModel()
        requestCameraPermission()
    }

    override fun setPermissionInSettings() {
        // Called by the permission flow to record on the scan view model that the user must be
        // sent to system settings.
        newGlobalScanViewModel.showPermissionSettings = true
    }

    override fun shouldShowBottomNavigation() = false

    override fun isPermissionGranted(isGranted: Boolean) {
    }

    private fun requestCameraPermission() {
        permissionHelper.checkForPermissions(Manifest.permission.CAMERA)
    }

    /**
     * Shows a one-button dialog whose OK handler sets isScanningEnabled back to true, reopening
     * the gate that processScannedBarcode closed.
     */
    private fun qrCodeNotSupported(barcodeNotification: String?) {
        val okButton = DialogButton(
            activity?.getString(com.dornerel.pharmacy.R.string.ok_button),
            DialogInterface.OnClickListener { dialog, _ ->
                newGlobalScanViewModel.isScanningEnabled.value = true
                dialog.dismiss()
            }
        )

        Utils.showMessageDialog(
            activity?.getString(com.dornerel.mcommerce.android.R.string.barcode_not_supported_format_header),
            barcodeNotification,
            okButton,
            null,
            null,
            3
        )
    }

    private fun navigateToDeepLink(barcode: String) {
        // With the flag off, no page opens and the user sees the unsupported-format message
        // instead; the gate then reopens through that dialog's OK button.
        val shouldScanQRCode = UtilFeatureFlagRetriever.isScanQrCodeEnabled()
        if (shouldScanQRCode) {
            ScanUtils.isScanQRCodeInProgress = true
            context?.let { Util.openWebPageForScanQRCode(it, barcode) }
            // Reset scanning enabled state after a short delay to prevent immediate re-scan
            CoroutineScope(Dispatchers.IO).launch {
                // delay takes milliseconds, so the gate stays closed for about one second before
                // the write is moved back to the main dispatcher.
                delay(1000)
                withContext(Dispatchers.Main) {
                    newGlobalScanViewModel.isScanningEnabled.value = true
                }
            }
        } else {
            qrCodeNotSupported(activity?.getString(com.dornerel.mcommerce.android.R.string.barcode_not_supported_format_message))
        }
    }

    /**
     * Handles each decoded code only while the gate is open; a null or unlisted barcodeType falls
     * through the when without any action.
     */
    fun processScannedBarcode(barcode: String?, barcodeType: Int?) {
        if (newGlobalScanViewModel.isScanningEnabled.value == true) {
            // Closing the gate before any other work drops repeated reads of the same code until
            // something sets the flag back to true.
            newGlobalScanViewModel.isScanningEnabled.value = false
            val shouldPerformHaptic = Utils.isVibrationAndHapticEnabled()
            if (shouldPerformHaptic) {
                Utils.performHapticFeedback()
            }
            when (barcodeType) {
                // QR code
                256 -> {
                    // Compared with true so that a null result from isValidUrl counts as invalid.
                    if (ScanUtils.isValidUrl(barcode) == true) {
                        barcode?.let {
                            if (it.isNotNullOrEmpty()) {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    navigateToDeepLink(it)
                                }
                            } else {
                                qrCodeNotSupported(activity?.getString(com.dornerel.mcommerce.android.R.string.qr_code_invalid))
                            }
                        }
                    } else {
                        qrCodeNotSupported(activity?.getString(com.dornerel.mcommerce.android.R.string.qr_code_invalid))
                    }
                }

                // EAN-13, UPC-A, UPC-E, EAN-8
                32, 512, 1024, 64 -> {
                    // A null barcode does nothing in this branch.
                    barcode?.let {
                        // This barcode opens the weekly ads instead of a product lookup
                        if (it == "021130999996") {
                            newGlobalScanViewModel.getWeeklyAds()
                        } else {
                            // Passes the activity's myListSyncMapData together with the scanned
                            // code.
                            newGlobalScanViewModel.fetchUPCProductsList(it, mainActivityViewModel.myListSyncMapData)
                        }
                    }

                }
            }
        }
    }

    /**
     * Call this only after the view exists, since viewLifecycleOwner is used; the observer is then
     * removed with the view. A Success with a null or empty id list is ignored. A Failure
     * refreshes just its product; listOfNotNull turns a null id into an empty list, which
     * notifySearchItemHasUpdated then skips.
     */
    fun observerProductListToBeRefresh() {
        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateProductListState.Success -> {
                    it.productIdList?.let { productIdList ->
                        if (productIdList.isNotEmpty()) {
                            emitProductSearchListToBeRefreshed(productIdList)
                        }
                    }
                }

                is UpdateProductListState.Failure -> {
                    emitProductSearchListToBeRefreshed(listOfNotNull(it.productModel.id))
                }
            }
        }
    }

    private fun emitProductSearchListToBeRefreshed(productIdList: List<String>) {
        var refreshIdList = productIdList
        mainActivityViewModel?.run {
            if (refreshListWithOffers) {
                // The condition groups as (offers and price) or listed id. With products A
                // (offers, price 2.5), B (offers, price 0.0) and C (no offers), and the input [C],
                // the result is [A, C].
                refreshIdList =
                    newGlobalScanViewModel._productModelsStateList.filter { it.offers.isNotEmpty() && it.price != 0.0 || refreshIdList.contains(it.id) }
                        .mapNotNull { it.id }
                        .toMutableList()
            }
            // The list goes on only when containsId on the current products passes; otherwise
            // nothing is notified.
            refreshIdList.takeIf { newGlobalScanViewModel.productModelsStateList.containsId(it) }
                ?.let { idList ->
                    notifySearchItemHasUpdated(
                        idList,
                        newGlobalScanViewModel._productModelsStateList
                    )
                }
        }
    }

    /**
     * Walks the products for the given ids and replaces each found entry with the version returned
     * by updateMyListSyncData. A supplied onNotify callback receives the product instead of the
     * write-back.
     */
    private fun notifySearchItemHasUpdated(
        refreshIdList: List<String>,
        listToUpdate: List<ProductModel>?,
        onNotify: ((index: Int, productModel: ProductModel) -> Unit)? = null
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // An empty id list or an empty product list ends the coroutine without any work.
            if (refreshIdList.isNotEmpty() && newGlobalScanViewModel._productModelsStateList.isNotEmpty()) {
                // A non-null listToUpdate is copied with toMutableList, so changes reach the state
                // list only through the index write below.
                refreshHorizontalProductListState(
                    products = listToUpdate?.toMutableList() ?: newGlobalScanViewModel._productModelsStateList,
                    refreshIdList = refreshIdList
                ) { index, productModel ->
                    if (index != -1) {
                        mainActivityViewModel.let {
                            val updatedProduct = it.updateMyListSyncData(productModel)
                            if (onNotify != null) {
                                onNotify.invoke(index, productModel)
                            } else {
                                newGlobalScanViewModel._productModelsStateList[index] = updatedProduct
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initViewModel() {
        // Builds the deals repository from the app preferences and the Room database. Scoping
        // ViewModelProvider to this fragment gives one view model per fragment instance, kept
        // across configuration changes.
        context?.let { nonNullContext ->
            val dealsRepository = DealRepositoryImpl(
                nonNullContext,
                UMASystemPreference.getInstance(nonNullContext),
                RoomDataBaseProvider.getInstance(nonNullContext).albertsonDataBase
            )
            newGlobalScanViewModel = ViewModelProvider(this,
                GlobalNewScanViewModel.Factory(
                    dealsRepository
                )
            )[GlobalNewScanViewModel::class.java]
        }
    }
}
