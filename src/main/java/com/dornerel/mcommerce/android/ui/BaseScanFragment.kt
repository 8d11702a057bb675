/*
 * Base camera-scanner fragment that takes decoded barcodes and routes them by type. QR codes go to
 * a web page or an error dialog. Other codes are normalized to 13 characters and looked up through
 * the catalog network module. The isScannerActive flag gates processScannedBarcode: each accepted
 * scan clears it, and reactivateScanner sets it back on the main looper after a delay, so repeat
 * detections are dropped in between. Subclasses supply the camera source and torch, and override
 * the no-op hooks for progress, snackbar, deals handling and result display.
 */
package com.dornerel.mcommerce.android.ui

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.gg.uma.feature.scan.util.ScanUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.catalog.ProductDetailsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import io.embrace.android.embracesdk.ViewSwazzledHooks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseScanFragment : BaseFragment(), View.OnClickListener {


    /**
     * Starts true so the first scan is accepted; processScannedBarcode ignores every call while it
     * is false.
     */
    protected var isScannerActive = true

    /**
     * Torch state as last requested through toggleTorch; it is flipped on each btnLight click and
     * never read back from the camera.
     */
    private var mFlash = false
    /**
     * Latest scanned value. QR values are used as scanned; other codes are padded and trimmed in
     * place before the catalog request.
     */
    private var mBarCode: String? = null
    protected abstract fun toggleTorch(isFlashEnabled: Boolean)
    private var cancel: View? = null
    private lateinit var toggleTorchButton:View
    /**
     * Holds the one pending reactivation task so that a newer reactivateScanner call can cancel
     * it.
     */
    private var umaRunnable: Runnable? = null
    /**
     * Bound to the main looper, so the reactivation runnable runs on the UI thread.
     */
    private val umaHandler = Handler(Looper.getMainLooper())

    protected open fun requestCameraPermission() {
        Log.w(TAG, "Camera permission is not granted. Requesting permission")

        val permissions = arrayOf(Manifest.permission.CAMERA)
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity!!, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(activity!!, permissions, RC_HANDLE_CAMERA_PERM)
            return
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        toggleTorchButton = view.findViewById(R.id.btnLight)
        toggleTorchButton.setOnClickListener(this)

        activity.showHideBottomBar(false)
        // Check if the Camera permission has been granted.
        // Permission has already been granted, so launch the camera source.
        if (ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            // The camera source is built here only when permission is already granted; otherwise
            // nothing starts.
            createCameraSource()
    }


    protected abstract fun createCameraSource()
    override fun initializePresenter() {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    /**
     * Function to display a dialog for QR Code scanner informational messages.
     */
    private fun qrCodeNotSupported(message: String) {
        // The OK button reactivates the scanner with zero delay before it dismisses the dialog.
        Utils.showMessageDialog(
            activity.getString(R.string.barcode_not_supported_format_header), message,
            DialogButton(activity.getString(R.string.ok_button), DialogInterface.OnClickListener { dialog, which ->
                this.reactivateScanner()
                dialog.dismiss()
            }),
            null,
            null, 3
        )

        // Analytics hook, empty in this class.
        trackActionQrCodeNotSupported()
    }

    /**
     * Function to track analytics for QR Code is not supported state.
     */
    protected open fun trackActionQrCodeNotSupported() {}

    /**
     * Function to navigate to deep link with barcode embedded in URL.
     */
    private fun navigateToDeepLink() {
        // With the QR feature flag off, the value is not opened and the unsupported-format dialog
        // is shown instead.
        if (UtilFeatureFlagRetriever.isScanQrCodeEnabled()) {
            ScanUtils.isScanQRCodeInProgress = true
            context?.let { Util.openWebPageForScanQRCode(it, mBarCode) }
            // Scanning resumes after DEFAULT_REACTIVATION_TIME, whether or not a context was
            // available to open the page.
            reactivateScanner(DEFAULT_REACTIVATION_TIME)
        }
        else {
            qrCodeNotSupported(activity.getString(R.string.barcode_not_supported_format_message))
        }
    }

    fun processScannedBarcode(barcode: String?, barcodeType: Int?) {
        mBarCode = barcode
        // Detections that arrive while inactive are dropped, so one camera burst cannot start
        // several lookups.
        if (isScannerActive) {
            // Cleared before any branching; scanning stays off until reactivateScanner's runnable
            // sets the flag again.
            stopScanner()
            val scanEnableForQrCode = UtilFeatureFlagRetriever.isScanQrCodeEnabled()

            if (scanEnableForQrCode) {
                if(Utils.isVibrationAndHapticEnabled()) {
                    Utils.performHapticFeedback()
                }
            }

            if (barcode != null && barcodeType != null) {
                ScanUtils.logBarcode(barcode, barcodeType)
            }

            // 256 is the QR code barcode format
            if (barcodeType == 256) {
                // The QR branch always returns at its end, so QR values never reach padding or the
                // catalog lookup. A valid URL opens through navigateToDeepLink, launched on the
                // lifecycle scope; anything else shows a dialog.
                if (scanEnableForQrCode) {
                    if (ScanUtils.isValidUrl(mBarCode) == true) {
                        mBarCode?.let {
                            if (mBarCode.isNotNullOrEmpty()) {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    navigateToDeepLink()
                                }
                            }
                            else {
                                qrCodeNotSupported(activity.getString(R.string.qr_code_invalid))
                            }
                        }
                    } else {
                        qrCodeNotSupported(activity.getString(R.string.qr_code_invalid))
                    }
                } else {
                    qrCodeNotSupported(activity.getString(R.string.barcode_not_supported_format_message))
                }
                return
            }

            // Unsupported format codes are rejected only while the foundational-fix flag is on.
            // The deals tab gets its own error view; otherwise showScannedProduct is told the
            // barcode is invalid.
            if (!ScanUtils.isValidBarcode(barcodeType) && ScanUtils.isScanFoundationalFixEnabled()) {
                if (this.isDealsScanTab())
                    showScannedDealsError(true)
                else
                    showScannedProduct(null, true)
                return
            }

            // A null value opens the no-results screen, which also schedules reactivation.
            if (isNull(mBarCode)) {
                launchNoResultScreen()
                return
            }

            // if bar code length is less than 13 prepend 0s and make its length as 13
            if (mBarCode != null && mBarCode!!.length < 13) {
                // Left zero-padding to 13 characters: "12345" needs 8 zeros and becomes
                // "0000000012345". Values of 13 or more characters are untouched.
                val appent = 13 - mBarCode!!.length
                for (i in 0 until appent) {
                    mBarCode = "0" + mBarCode
                }
            }

            // if bar code length is  13 and it is a valid barcode type  remove 13th digit from bar code
            if (mBarCode != null && mBarCode?.length == 13 && (barcodeType == 512 ||
                        barcodeType == 1024 || barcodeType == 32) && !this.isDealsScanTab()
            ) {
                // For format codes 512, 1024 and 32 outside the deals tab, the last character is
                // dropped and a zero is prepended, keeping the length at 13: "0012345678905"
                // becomes "0001234567890".
                mBarCode = "0" + mBarCode?.substring(0, mBarCode!!.length - 1)
            }
            // The fragment under tag "scan" decides what follows: a ProductDetailsFragment is
            // simply shown again, and if no fragment has that tag, nothing further runs.
            val fragmentByTag = activity.fm
                .findFragmentByTag("scan") as BaseFragment?
            if (fragmentByTag is ProductDetailsFragment) {
                activity.fm
                    .beginTransaction().show(fragmentByTag).commit()
                return
            }

            fragmentByTag?.let {
                // On the deals tab, the normalized code goes to processBarcodeForADeal, with a
                // null format code passed as 0.
                if (isDealsScanTab())
                    processBarcodeForADeal(mBarCode, barcodeType ?: 0)
                else {
                    // Progress and the snackbar appear only with a network connection, but the
                    // request below is sent either way.
                    if (Utils.isNetworkAvailable()) {
                        startProgressDialog()
                        showBarcodeSuccessSnackBar()
                    }
                    // Registers a delegate, then fetches product details for the normalized
                    // barcode and the store id from UserPreferences; a null barcode is sent as an
                    // empty string.
                    NetworkFactory.getCatalogFactoryInstance().setCallBack(object :
                        NWHandlerBaseNetworkModule.Delegate<ProductDetailsResponse> {

                        val requestParamsForLogging = ("Request params -> barcode: " + (mBarCode ?: "Empty Barcode")) +
                                ", storeId: ${UserPreferences(Settings.GetSingltone().getAppContext()).storeId}"
                        override fun onSuccess(response: ProductDetailsResponse?) {
                            stopProgressDialog()
                            // A product counts as found only when bpnId, priceInfo and a non-empty
                            // price are all present. Anything else is logged as a failure and
                            // shown as no product.
                            if (response?.productDetail?.bpnId != null && response.productDetail.priceInfo != null && response.productDetail.priceInfo?.price.isNotNullOrEmpty()) {
                                val productObject = ProductObject()
                                productObject.productId = response.productDetail.bpnId
                                productObject.price = response.productDetail.priceInfo!!.price!!.toDouble()
                                showScannedProduct(response.productDetail)
                                Util.logBarcodeScannerBreadcrumbs("ScanProductsSuccess","API success and productDetail attribute has data", requestParamsForLogging)
                            } else {
                                Util.logBarcodeScannerBreadcrumbs("ScanProductsFailed","API success and Invalid BnpID",requestParamsForLogging)
                                stopProgressDialog()
                                showScannedProduct(null)
                            }
                        }

                        // Network failures are logged with the request parameters and displayed
                        // the same way as a missing product.
                        override fun onError(networkError: NetworkError?) {
                            Util.logBarcodeScannerBreadcrumbs("ScanProductsFailed",networkError.toString(),requestParamsForLogging)
                            stopProgressDialog()
                            showScannedProduct(null)
                        }

                    }).fetchCatalogProductDetails(
                            mBarCode ?: "", UserPreferences(Settings.GetSingltone().getAppContext()).storeId, "", false, false
                    ).startNwConnection()

                }

            }
        }
    }

    /**
     * Function to launch no result screen with custom message
     * for invalid barcode or barcode not found.
     */
    private fun launchNoResultScreen() {
        // Reactivation is scheduled for 3000 ms, then the no-results screen replaces the fragment
        // container and joins the back stack as "scanNoResult".
        val HIDE_SHOW_TIME = 3000
        reactivateScanner(HIDE_SHOW_TIME)
        // Launch No Search results screen
        val newFragment = SearchOldFragment()
        newFragment.setShowNoScannerResults()
        activity.fm.beginTransaction()
            .replace(R.id.fragment_container, newFragment, "scanNoResult")
            .addToBackStack("scanNoResult").commit()
    }


    protected open fun stopProgressDialog() {
        // do nothing

    }

    protected open fun startProgressDialog() {
        // do nothing
    }


    protected open fun showBarcodeSuccessSnackBar() {
        // do nothing
    }


    protected open fun processBarcodeForADeal(barcode: String?, barcodeType: Int) {
        // do nothing
    }


    /**
     * Defaults to false, so the base class takes the product-lookup path; a subclass returning
     * true switches to the deals routes.
     */
    protected open fun isDealsScanTab(): Boolean {
        // do nothing
        return false
    }


    protected open fun showScannedProduct(productObject: CatalogProduct?, isInvalidBarcode: Boolean = false) {
        // do nothing
    }


    protected open fun showScannedDealsError(isInvalidBarcode: Boolean = false) {
        // do nothing
    }

    /**
     * Only clears the flag that processScannedBarcode checks.
     */
    protected fun stopScanner() {
        isScannerActive = false
    }

    override fun onClick(v: View) {
        when {
            v.id == R.id.btnLight -> {
                // Flips the stored state first, then asks the subclass to apply it and updates the
                // accessibility description. Only turning the light on is reported to analytics.
                mFlash = !mFlash
                toggleTorch(mFlash)
                when {
                    mFlash -> {
                        toggleTorchButton.contentDescription = activity.getString(R.string.cameraLight_on)
                        AnalyticsReporter.reportAction(AnalyticsAction.BARCODE_FLASHLIGHT_ON)
                    }
                    else -> toggleTorchButton.contentDescription = activity.getString(R.string.cameraLight_off)
                }
            }
            v.id == R.id.scan_cancel -> activity.onBackPressed()
            else -> {

            }
        }
    }

    /**
     * Hides the cart, search and scan items while scanning; each lookup is null-checked in case
     * the menu lacks it.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val cartitem = menu.findItem(R.id.menu_cart)
        cartitem?.isVisible = false
        val searchitem = menu.findItem(R.id.menu_search)
        searchitem?.isVisible = false
        val scanitem = menu.findItem(R.id.menu_scan)
        scanitem?.isVisible=false
        showOrHideBadge()
    }

    override fun onStop() {
        super.onStop()
        // When the fragment stops in modify-order mode, the activity's modify-order view is shown
        // again.
        if (activity != null && MainActivity.isInModifyOrderMode()) {
            activity.showModiyOrderView(true)

        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val supportActionBar = activity.supportActionBar
            supportActionBar?.hide()
        }
    }

    /**
     * Reactivate barcode scanner with a delay.
     */
    protected fun reactivateScanner(time: Int = 0) {
        // Cancelling the previous task first means only the latest call's delay counts: a 3000 ms
        // call followed by a 0 ms call reactivates almost at once.
        if (umaRunnable != null) {
            umaHandler.removeCallbacks(umaRunnable!!)
        }
        umaRunnable = Runnable {
            isScannerActive = true
        }
        // Even a zero delay is posted rather than run inline, so the flag flips only after the
        // current main-thread work finishes.
        umaHandler.postDelayed(
            umaRunnable!!,
            time.toLong()
        )
    }

    protected fun setCancel(cancel:View?){
        this.cancel = cancel
    }

    protected fun getCancel():View? {
        return cancel
    }

    companion object {
        const val RC_HANDLE_CAMERA_PERM = 2
        const val DEFAULT_REACTIVATION_TIME = 3000
    }

}
