/*
 * Runs the import-list screen, where the user either takes a photo of a paper list or picks one
 * from the gallery; the image file is then compressed and the parent fragment navigates to the
 * magic-moment destination. Both tiles first ask UserUtils whether the terms bottom sheet is
 * needed. If it is, the sheet calls onAgreeClick, which uses photoCaptureClicked to resume the
 * chosen path. The camera path checks permission first: granted opens the camera, rationale shows
 * a settings dialog, otherwise the system request runs, and onResume retries after a settings
 * visit using permissionManager.isSettingClicked. Screen analytics depend on the multi-list
 * feature flag.
 */
package com.gg.uma.feature.mylist.fragment

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.analytics.model.PagePath
import com.android.safeway.andwallet.util.setAccessibilityDelegate
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.mylist.compressAsImage
import com.gg.uma.feature.mylist.utils.ClickType
import com.gg.uma.feature.mylist.utils.MyListDevicePermissionManager
import com.gg.uma.feature.mylist.utils.MyListScanOCRAnalyticsHelper
import com.gg.uma.feature.mylist.utils.convertImageUriToBitmap
import com.gg.uma.feature.mylist.utils.createImageFile
import com.gg.uma.feature.mylist.utils.getUriFromFile
import com.gg.uma.feature.mylist.viewmodel.MyListOCRViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListOCRViewModelFactory
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMyListProductImportListBinding
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.concurrent.ConcurrentHashMap

/**
 * Implements AgreeClickListener so the terms sheet can be given this fragment and call back into
 * it once the user agrees.
 */
class MyListProductImportListFragment : BaseFragment(R.layout.fragment_my_list_product_import_list), ScanOcrTermsAndConditionsFragment.AgreeClickListener {
    /**
     * Bound in onViewCreated; every access goes through safe calls, so clicks or setup before
     * binding do nothing.
     */
    private var binder: FragmentMyListProductImportListBinding? = null
    private lateinit var viewModel: MyListViewModel
    private lateinit var permissionManager: MyListDevicePermissionManager
    /**
     * Set to TAKE_PHOTO only by showCamera and reset by the permission callback, so a permission
     * result counts only when the camera flow asked for it.
     */
    private var clickType: ClickType = ClickType.DEFAULT
    /**
     * Records which tile opened the terms sheet, because onAgreeClick has no other way to know
     * whether to open the camera or the gallery.
     */
    private var photoCaptureClicked = false
    /**
     * Holds the URI handed to the camera intent; the camera result callback overwrites it with a
     * URI for the file it reads.
     */
    private var imageUri: Uri? = null
    /**
     * Comes from the "NAV_DATA" argument and is used only by the multi-list analytics call.
     */
    private var analyticsNavData: String? = null
    private lateinit var myListOCRViewModel: MyListOCRViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        // Created in onCreate rather than in onViewCreated because onResume, showCamera and the
        // permission launcher all read it.
        permissionManager = MyListDevicePermissionManager(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            analyticsNavData = it.getString("NAV_DATA")
        }

        // Load data binding layout from inflated view
        binder = FragmentMyListProductImportListBinding.bind(view)
        binder?.lifecycleOwner = viewLifecycleOwner
        binder?.viewmodel = viewModel
        binder?.btnImportListClose?.setOnClickWithDebounce {
            closeCurrentScreen()
        }
        binder?.clTakePhotoContatiner?.setOnClickListener {
            photoCaptureClicked = true
            // Both tiles share this check; when the sheet is shown, the actual action is deferred
            // to onAgreeClick.
            if (UserUtils.shouldShowTermsConditionsBottomSheet(requireContext())) {
                val bottomSheet = ScanOcrTermsAndConditionsFragment.getInstance(this)
                bottomSheet.show(childFragmentManager, MyListProductImportListFragment::class.java.simpleName)
            } else {
                showCamera()
            }
        }
        binder?.clChoosePhotoContainer?.setOnClickListener {
            photoCaptureClicked = false
            if (UserUtils.shouldShowTermsConditionsBottomSheet(requireContext())) {
                val bottomSheet = ScanOcrTermsAndConditionsFragment.getInstance(this)
                bottomSheet.show(childFragmentManager, MyListProductImportListFragment::class.java.simpleName)
            } else {
                openGallery()
            }
        }
        setAccessibility()

        // Track the screen state
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) shoppingListImportTrackState() else trackStateOCRScreen()
    }

    private fun trackStateOCRScreen() {
        // Legacy page tracking with fixed media-placement and nav values, used when the multi-list
        // flag is off.
        trackState(PagePath("shop", "my-items", "import-list"), ConcurrentHashMap<String, Any>().apply {
            put("sf.mediaplacement", "skinny-banner#not-recommended#r01#s01")
            put("sf.nav", "cta:my-items:products|button|already-have-a-list")
        })
    }

    private fun shoppingListImportTrackState() {
        val data = HashMap<DataKeys, Any>()
        // The NAV key is added only when the argument was present, so a missing argument sends an
        // empty map.
        analyticsNavData?.let {
            data[DataKeys.NAV] = it
        }
        ShoppingListAnalyticsHelper.trackStateShoppingList(
            AnalyticsScreen.SHOPPING_LIST_IMPORT_LIST_PAGE, data
        )
    }

    private fun closeCurrentScreen() {
        // Closing works only inside a BaseContainerFragment; under any other parent the button
        // does nothing.
        if (parentFragment is BaseContainerFragment) {
            (parentFragment as BaseContainerFragment).popBackStack()
        }
    }

    private fun initViewModel() {
        // Both view models are scoped to the activity, so other fragments in the same activity get
        // these same instances.
        myListOCRViewModel = ViewModelProvider(requireActivity(), MyListOCRViewModelFactory(requireContext())).get(MyListOCRViewModel::class.java)
        viewModel = ViewModelProvider(requireActivity(), MyListViewModelFactory(requireActivity())).get(MyListViewModel::class.java)
    }

    private fun setAccessibility() {
       binder?.clChoosePhotoContainer?.setAccessibilityDelegate(getString(com.dornerel.andztp.R.string.open))
        binder?.clTakePhotoContatiner?.setAccessibilityDelegate(getString(com.dornerel.andztp.R.string.open))
    }

    private fun openSettings() {
        // Set before leaving the app so onResume can tell that the user returned from the settings
        // screen.
        permissionManager.isSettingClicked = true
        ContextCompat.startActivity(requireContext(), permissionManager.createSettingsIntent(), null)
    }

    private fun openCamera() {
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            MyListScanOCRAnalyticsHelper.trackStateScanOCR(
                AnalyticsScreen.SHOPPING_LIST_SCAN_OCR_IMPORT_LIST_TAKE_PHOTO, HashMap<DataKeys, Any>().apply {
                    put(
                        DataKeys.NAV, "cta:lp-my-list:import-list|button|take-a-photo-of-list"
                    )
                }
            )
        } else {
            trackState(
                PagePath("shop", "my-items", "import-list", "take-photo"), ConcurrentHashMap<String, Any>().apply {
                    put(
                        "sf.nav", "cta:my-items:import-list|button|take-a-photo-of-list"
                    )
                })
        }
        // With no context attached, neither the file nor the camera launch happens.
        context?.let {
            // A fresh image file and its URI are created so the camera app has a target to write
            // the photo to.
            imageUri = getUriFromFile(it, createImageFile(it))
            requestCameraLauncher.launch(permissionManager.createCameraIntent(imageUri))
        }
    }

    private fun showOpenSettingsDialog() {
        Utils.showMessageDialog(
            getString(R.string.allow_app_access),
            getString(R.string.allow_app_access_message_camera),
            DialogButton(getString(R.string.open_setting)) { _, _ ->
                openSettings()
            },
            DialogButton(getString(com.dornerel.andztp.R.string.cancel)) { dialog, _ ->
                permissionManager.isSettingClicked = false
                dialog.dismiss()
            },
            null,
            Gravity.CENTER,
        )
    }

    private fun openGallery() {
        // Both entry paths turn off the OCR instructions screen before doing anything else.
        UserUtils.disableShowMyListOcrInstructionsScreen(requireContext())
        MyListScanOCRAnalyticsHelper.trackReportAction(AnalyticsAction.CHOOSE_PHOTO_FROM_GALLERY)
        pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private val requestCameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                // Any result other than RESULT_OK, such as the user backing out, is ignored and
                // the screen stays open.
                if (result.resultCode == Activity.RESULT_OK) {
                    context?.let {
                        val imageFile = createImageFile(it)
                        imageUri = getUriFromFile(it, imageFile)
                        // The bytes of the file from createImageFile are compressed with
                        // compressAsImage(2048, 2048, 100) and written back over that same file
                        // before navigation.
                        val compressedByte = imageFile.readBytes().compressAsImage(2048.0F, 2048.0F, 100)
                        imageFile.writeBytes(compressedByte)
                        parentFragment?.navigateSafely(
                            R.id.action_my_items_fragment_to_myListMagicMomentFragment, Bundle().apply {
                                // This flag marks the camera path; the gallery path navigates with
                                // the same action but passes no arguments.
                                putBoolean("isFromScanOcrTakeAPhotoFlow", true)
                            }
                        )
                    }
                }
            } catch (e: Exception) {
                // Failures are only printed, so the user stays on this screen with no message.
                e.printStackTrace()
            }
        }

    private val pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            context?.let {
                try {
                    // Its return value is not used here; the work below reads the image back from
                    // the file that createImageFile returns.
                    convertImageUriToBitmap(uri, it)
                    // Give the picked image time to be stored before compressing it
                    Handler(Looper.getMainLooper()).postDelayed({
                      // The delayed block runs on the main looper about 500 ms later and has its
                      // own try, because the outer catch cannot see exceptions thrown after the
                      // delay.
                      try {
                        val imageFile = createImageFile(it)
                        val compressedByte = imageFile.readBytes().compressAsImage(2048.0F, 2048.0F, 100)
                        imageFile.writeBytes(compressedByte)
                        parentFragment?.navigateSafely(R.id.action_my_items_fragment_to_myListMagicMomentFragment)
                      } catch (e: Exception) {
                          e.printStackTrace()
                      }
                    }, 500)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        when (clickType) {
            // Only the camera flow is handled; the type is reset first so a second result cannot
            // reopen the camera.
            ClickType.TAKE_PHOTO -> {
                clickType = ClickType.DEFAULT
                permissionManager.onPermissionChange(Manifest.permission.CAMERA, isGranted)
                // A denial without a rationale ends the flow silently, and a denial with a
                // rationale shows the settings dialog.
                if (isGranted) openCamera()
                else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) showOpenSettingsDialog()
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the check, so each settings visit triggers at most one camera
        // attempt on resume.
        if (permissionManager.isSettingClicked) {
            permissionManager.isSettingClicked = false
            if (permissionManager.hasAccess(Manifest.permission.CAMERA)) {
                openCamera()
            }
        }
    }

    private fun showCamera() {
        UserUtils.disableShowMyListOcrInstructionsScreen(requireContext())
        clickType = ClickType.TAKE_PHOTO
        // Reads the manager's cached state rather than querying the system; see onPermissionChange
        // in the permission callback.
        if (permissionManager.state.value.hasCameraAccess) {
            openCamera()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showOpenSettingsDialog()
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onAgreeClick() {
        // Agreeing turns off the terms sheet through UserUtils before the deferred action runs.
        UserUtils.disableTermsConditionsBottomSheet(requireContext())
        if (photoCaptureClicked) {
            showCamera()
        } else {
            openGallery()
        }
    }

    /**
     * Exposes the gallery launcher so code outside this fragment can launch the same picker and
     * reach the same result handling.
     */
    fun getPickMedia(): ActivityResultLauncher<PickVisualMediaRequest> {
        return pickMedia
    }

    /**
     * Returning false hides the bottom navigation while this screen is shown.
     */
    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }
}
