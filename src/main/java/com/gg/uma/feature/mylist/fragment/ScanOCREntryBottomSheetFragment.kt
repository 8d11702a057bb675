/*
 * Bottom sheet that imports a list image in one of two ways: taking a photo with the camera or
 * picking one from the gallery. The photo button may first show the terms sheet, with this
 * fragment as its AgreeClickListener; it then checks camera permission through permissionManager
 * and either opens the camera, requests permission or offers a system-settings dialog, and
 * onResume picks up again after a return from settings. The camera result and the gallery pick
 * both end by rewriting the image file from createImageFile through compressAsImage and moving the
 * parent fragment to the magic-moment screen. clickType and photoCaptureClicked record which
 * action is pending while these callbacks run at different times.
 */
package com.gg.uma.feature.mylist.fragment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.android.safeway.andwallet.util.setAccessibilityDelegate
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.mylist.compressAsImage
import com.gg.uma.feature.mylist.utils.ClickType
import com.gg.uma.feature.mylist.utils.MyListDevicePermissionManager
import com.gg.uma.feature.mylist.utils.MyListScanOCRAnalyticsHelper
import com.gg.uma.feature.mylist.utils.convertImageUriToBitmap
import com.gg.uma.feature.mylist.utils.createImageFile
import com.gg.uma.feature.mylist.utils.getUriFromFile
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.util.UserUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.BottomSheetMyListScanOcrEntryBinding
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

//Screen Entry
const val IS_FROM_SCAN_OCR_BOTTOM_SHEET_FLOW = "isFromScanOcrBottomSheetFlow"
/**
 * Key names for the flags put in the navigation bundle; the launchers below repeat the same
 * strings as literals.
 */
const val IS_FROM_SCAN_OCR_TAKE_A_PHOTO_FLOW = "isFromScanOcrTakeAPhotoFlow"

class ScanOCREntryBottomSheetFragment :
    BottomSheetDialogFragment(), DeeplinkProtocol, ScanOcrTermsAndConditionsFragment.AgreeClickListener {

    private lateinit var binding: BottomSheetMyListScanOcrEntryBinding

    /**
     * showCamera sets this to TAKE_PHOTO and the permission callback resets it, so a permission
     * result acts only when the camera path asked for it.
     */
    private var clickType: ClickType = ClickType.DEFAULT
    private lateinit var permissionManager: MyListDevicePermissionManager
    /**
     * Uri of the camera output file, created in openCamera and handed to the camera intent.
     */
    private var imageUri: Uri? = null
    private var mBehavior: BottomSheetBehavior<*>? = null
    private val galleryIntentType = "image/*"

    /**
     * Records which button was tapped, so onAgreeClick can continue with the camera or the gallery
     * after the terms are accepted.
     */
    private var photoCaptureClicked = false
    override fun getPushSection(): String = "scanOcrEntryBottomSheet"

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API needs; a grant opens the camera, and a denial shows the settings dialog,
     * after the change is reported to permissionManager.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        when (clickType) {
            ClickType.TAKE_PHOTO -> {
                clickType = ClickType.DEFAULT
                permissionManager.onPermissionChange(Manifest.permission.CAMERA, isGranted)
                if (isGranted) {
                    openCamera()
                } else {
                    showOpenSettingsDialog()
                }
            }
            else -> {}
        }
    }

    /**
     * Only RESULT_OK continues: the sheet is dismissed, the file from createImageFile is rewritten
     * with its own bytes passed through compressAsImage(2048F, 2048F, 100), and the parent
     * navigates with both flags true; any exception is printed and swallowed, so no navigation
     * happens.
     */
    private val requestCameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        try {
            if (result.resultCode == Activity.RESULT_OK) {
                dismiss()
                context?.let {
                    val imageFile = createImageFile(it)
                    imageFile.writeBytes(imageFile.readBytes().compressAsImage(2048F, 2048F, 100))
                    parentFragment?.navigateSafely(
                        R.id.action_my_items_fragment_to_myListMagicMomentFragment,
                        bundleOf(
                            "isFromScanOcrBottomSheetFlow" to true,
                            "isFromScanOcrTakeAPhotoFlow" to true
                        )
                    )
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    /**
     * Set only through getInstance; an instance built any other way leaves it uninitialized, and
     * reading it would throw.
     */
    lateinit var mainActivityViewModel: MainActivityViewModel

    /**
     * A null uri means the user closed the picker without choosing, and then nothing happens.
     * Otherwise the file work runs 500 ms later on the main looper, inside its own try, because
     * the outer try cannot catch what the delayed block throws. This path sends only the
     * bottom-sheet flag, which separates it from the camera path that also sends the take-a-photo
     * flag.
     */
    val pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            try {
                context?.let {
                    convertImageUriToBitmap(uri, it)
                    Handler(Looper.getMainLooper()).postDelayed({
                        try {
                        val imageFile = createImageFile(it)
                        imageFile.writeBytes(
                            imageFile.readBytes().compressAsImage(
                                2048.toFloat(),
                                2048.toFloat(),
                                100
                            )
                        )
                        dismiss()
                        parentFragment?.navigateSafely(
                            R.id.action_my_items_fragment_to_myListMagicMomentFragment,
                            bundleOf("isFromScanOcrBottomSheetFlow" to true)
                        )
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }, 500)

                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because it needs a context; the permission callback, showCamera and
        // onResume all use it afterward.
        permissionManager = MyListDevicePermissionManager(requireContext())
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }
    companion object {

        /**
         * Used as the tag when the terms sheet is shown from this fragment.
         */
        val TAG by lazy { ScanOCREntryBottomSheetFragment::class.java.simpleName }

        fun getInstance(mainActivityViewModel : MainActivityViewModel): ScanOCREntryBottomSheetFragment {
           return ScanOCREntryBottomSheetFragment().apply {
                this@apply.mainActivityViewModel = mainActivityViewModel
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetMyListScanOcrEntryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.ivClose.setOnClickWithDebounce {
            dismiss()
        }
        // When the terms sheet is needed, it is shown on the parent fragment manager and the
        // camera is opened later from onAgreeClick; otherwise the camera flow starts right away.
        binding.clImportPhoto.setOnClickListener {
            photoCaptureClicked = true
            if (UserUtils.shouldShowTermsConditionsBottomSheet(requireContext())) {
                ScanOcrTermsAndConditionsFragment.getInstance(this)
                    .show(getParentFragmentManager(), TAG)
            } else {
                showCamera()
            }
        }

        binding.clImportFromLibrary.setOnClickListener {
            photoCaptureClicked = false
            openGallery()
        }

        setAccessibility()

    }

    /**
     * Three cases: if access is already granted, the camera opens; if the system says a rationale
     * should be shown (an earlier denial), the settings dialog appears; otherwise the runtime
     * permission request is launched.
     */
    private fun showCamera() {
        clickType = ClickType.TAKE_PHOTO
        if (permissionManager.state.value.hasCameraAccess) {
            openCamera()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showOpenSettingsDialog()
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        binding.clImportFromLibrary.setOnClickListener {
            openGallery()
        }
        setAccessibility()
    }

    private fun setAccessibility() {
        binding.clImportPhoto.setAccessibilityDelegate(getString(com.dornerel.andztp.R.string.open))
        binding.clImportFromLibrary.setAccessibilityDelegate(getString(com.dornerel.andztp.R.string.open))
    }

    override fun onResume() {
        super.onResume()
        // openSettings sets this flag before leaving the app; on return it is cleared, and the
        // camera opens only if permission is now granted.
        if (permissionManager.isSettingClicked) {
            permissionManager.isSettingClicked = false
            if (permissionManager.hasAccess(Manifest.permission.CAMERA)) {
                openCamera()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.bottom_sheet_my_list_scan_ocr_entry)

        // Once the dialog is shown, the sheet is forced fully expanded, and skipCollapsed makes a
        // downward drag hide it instead of stopping at a collapsed height.
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val sheetDialog = dialogInterface as? BottomSheetDialog
            if (sheetDialog != null) {
                val bottomSheet: FrameLayout? =
                    sheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    mBehavior = BottomSheetBehavior.from(bottomSheet)
                    mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    mBehavior?.skipCollapsed = true
                }
            }
        }

        return dialog
    }

    private fun openSettings() {
        // Must be set before the settings screen starts so that onResume knows the user went there
        // from this sheet.
        permissionManager.isSettingClicked = true
        ContextCompat.startActivity(
            requireContext(),
            permissionManager.createSettingsIntent(),
            null
        )
    }

    private fun openCamera() {
        val data: HashMap<DataKeys, Any> = HashMap<DataKeys, Any>()
        // The screen name depends on ShoppingListUtils.screenTobeLaunched: the details screen and
        // the landing screen both keep the first nav label, and any other screen replaces it with
        // the my-items label.
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            data[DataKeys.NAV] =
                "cta:lp-my-list|button|modal-take-a-photo-of-list"

            if (ShoppingListUtils.screenTobeLaunched == ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN) {
                MyListScanOCRAnalyticsHelper.trackStateScanOCR(
                    AnalyticsScreen.SHOPPING_LIST_DETAILS_SCAN_OCR_IMPORT_LIST_TAKE_PHOTO,
                    data
                )
            } else if (ShoppingListUtils.screenTobeLaunched == ShoppingListScreens.SHOPPING_LIST_LANDING_SCREEN) {
                MyListScanOCRAnalyticsHelper.trackStateScanOCR(
                    AnalyticsScreen.SHOPPING_LIST_SCAN_OCR_IMPORT_LIST_TAKE_PHOTO,
                    data
                )
            } else {
                data[DataKeys.NAV] =
                    "cta:my-items:products|button|modal-take-a-photo-of-list"
                MyListScanOCRAnalyticsHelper.trackStateScanOCR(
                    AnalyticsScreen.MY_LIST_SCAN_OCR_IMPORT_LIST_TAKE_PHOTO,
                    data
                )
            }
        }
        // With no context, no file is created and the camera is not launched.
        context?.let {
            imageUri = getUriFromFile(it, createImageFile(it))
            requestCameraLauncher.launch(permissionManager.createCameraIntent(imageUri))
        }
    }

    private fun showOpenSettingsDialog() {
        Utils.showMessageDialog(
            getString(R.string.allow_app_access),
            getString(
                R.string.allow_app_access_message_camera
            ),
            DialogButton(
                buttonName = getString(R.string.open_setting),
                listener = { _, _ ->
                    openSettings()
                }),
            DialogButton(
                buttonName = getString(com.dornerel.andztp.R.string.cancel),
                listener = { dialog, _ ->
                    permissionManager.isSettingClicked = false
                    dialog.dismiss()
                }),
            null,
            Gravity.CENTER
        )
    }

    private fun openGallery() {
        MyListScanOCRAnalyticsHelper.trackReportAction(AnalyticsAction.MODAL_CHOOSE_PHOTO_FROM_GALLERY)
        // The picker is limited to images only.
        pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }


    override fun onAgreeClick() {
        // Hides the terms sheet for later taps, then continues with whichever button started the
        // flow, as recorded in photoCaptureClicked.
        UserUtils.disableTermsConditionsBottomSheet(requireContext()) // user has agreed to the terms and conditions so disable showing the bottom sheet for further usage
        if (photoCaptureClicked) {
            showCamera()
        } else {
            // Open Gallery
            openGallery()
        }
    }
}
