/*
 * A bottom sheet that asks for location permission and fills its texts from skip-modal content
 * read from preferences. enableGPSLocation is the entry point. If fine or coarse permission is
 * already granted, it opens the location source settings when GPS is off, notifies the shared
 * listener and dismisses. Otherwise it launches a permission request. The result callback then
 * takes the same grant path, or calls onDontAllow and dismisses. The listener sits in the
 * companion object, so every instance shares it, and while it is null no outcome is reported.
 */
package com.gg.uma.feature.wayfinder.view

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.gg.uma.feature.ism.configuration.BackgroundLocationSkipModal
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.BottomSheetStoreMapBackgroundLocPermissionBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

class StoreMapBackgroundLocPermissionBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set to true after a request is launched while a rationale applies. The result callback
     * resets it to false in both branches.
     */
    private var isRationaleShown: Boolean = false
    private lateinit var binding: BottomSheetStoreMapBackgroundLocPermissionBinding
    private var mBehavior: BottomSheetBehavior<View>? = null
    /**
     * Read once, when the fragment is constructed. If it is null, every text assigned from it in
     * onCreateView is null.
     */
    private val aemPreferencesData: BackgroundLocationSkipModal? = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).backgroundLocationSkipModalAemData
    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, before it starts, which the activity result API requires.
     */
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (checkPermissions(permissionFine = Manifest.permission.ACCESS_FINE_LOCATION, permissionCoarse = Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // Here the listener is told before the GPS check, while enableGPSLocation tells it
                // after.
                sharedLocationListener?.onSharedLocation()
                val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                if (!isGPS)
                    // The sheet is still dismissed below, so it closes while the settings screen
                    // opens.
                    startActivity(Intent(ACTION_LOCATION_SOURCE_SETTINGS))
                // Whichever condition holds, the flag ends up false.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                    || isRationaleShown
                ) {
                    isRationaleShown = false
                }
                dismiss()
            } else {
                // Permission denied: notify the listener and close the bottom sheet.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                    || isRationaleShown
                ) {
                    isRationaleShown = false
                }
                sharedLocationListener?.onDontAllow()
                dismiss()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built in onCreateDialog so that the custom bottom-sheet
        // theme applies.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(
            com.dornerel.mcommerce.android.R.layout.bottom_sheet_store_map_background_loc_permission
        )
        // A dim amount of zero leaves the screen behind the sheet undimmed.
        dialog.window?.setDimAmount(0F)
        // The behavior is looked up only once the dialog is shown, through the design_bottom_sheet
        // frame. It is set to expanded with skipCollapsed, so the sheet never rests half-open.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val frameLayout = bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val bottomSheetBehavior =
                frameLayout?.let { BottomSheetBehavior.from<View>(it) }
            bottomSheetBehavior?.let {
                mBehavior = it
                mBehavior?.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    setSaveFlags(BottomSheetBehavior.SAVE_FIT_TO_CONTENTS)
                    skipCollapsed = true
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment attaches the returned root
        // itself.
        binding = BottomSheetStoreMapBackgroundLocPermissionBinding.inflate(inflater, container, false)
        binding.tvHeaderBgLocSkipModal.text = aemPreferencesData?.headerTitle
        binding.tvSubtitleOneBgLocSkipModal.text = aemPreferencesData?.subTitle1
        binding.tvSubtitleTwoBgLocSkipModal.text = aemPreferencesData?.subTitle2
        binding.tvSubtitleThreeBgLocSkipModal.text = aemPreferencesData?.subTitle3
        binding.primaryButton.text = aemPreferencesData?.primaryCta
        binding.tvMaybeLater.text = aemPreferencesData?.secondaryCta
        binding.tvHeaderBgLocSkipModal.contentDescription  = aemPreferencesData?.headerTitle
        binding.tvSubtitleOneBgLocSkipModal.contentDescription  = aemPreferencesData?.subTitle1
        // Subtitle three's description comes from a fixed string resource rather than from the
        // preference text.
        binding.tvSubtitleThreeBgLocSkipModal.contentDescription  = getString(com.dornerel.mcommerce.android.R.string.learn_more_about_location_sharing_link)
        binding.primaryButton.contentDescription  = aemPreferencesData?.primaryCta
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * If either location permission is held, it handles GPS and finishes at once. Otherwise the
     * outcome arrives later in the requestMultiplePermissions callback.
     */
    fun enableGPSLocation() {
        if (checkPermissions(permissionFine = Manifest.permission.ACCESS_FINE_LOCATION, permissionCoarse = Manifest.permission.ACCESS_COARSE_LOCATION)) {
            val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (!isGPS)
                startActivity(Intent(ACTION_LOCATION_SOURCE_SETTINGS))
            sharedLocationListener?.onSharedLocation()
            dismiss()
        } else {
            // We are not having enough permission to proceed next
            askForPermissions(permissionFine = Manifest.permission.ACCESS_FINE_LOCATION, permissionCoarse = Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    private fun checkPermissions(
        permissionFine: String,
        permissionCoarse: String
    ): Boolean {
        val permissionCheck1 = ActivityCompat.checkSelfPermission(requireContext(), permissionFine)
        val permissionCheck2 = ActivityCompat.checkSelfPermission(requireContext(), permissionCoarse)
        // Either grant is enough. For example, with coarse granted and fine denied it returns
        // true.
        return permissionCheck1 == PackageManager.PERMISSION_GRANTED || permissionCheck2 == PackageManager.PERMISSION_GRANTED
    }


    private fun askForPermissions(
        permissionFine: String,
        permissionCoarse: String
    ) {

        // launch does not block, so the rationale check below runs while the request is still
        // pending and reflects the state from before the user answers.
        requestMultiplePermissions.launch(
            arrayOf(
                permissionFine,
                permissionCoarse
            )
        )
        // True when the user has denied either permission before without blocking further prompts.
        val showRationale: Boolean = shouldShowRequestPermissionRationale(permissionFine) || shouldShowRequestPermissionRationale(permissionCoarse)
        if (showRationale) {
            isRationaleShown = true
        }
    }

    /**
     * onSharedLocation is called once location permission is held. onDontAllow is called only
     * after a launched request ends without either permission.
     */
    interface SharedLocationListener {
        fun onSharedLocation()
        fun onDontAllow()
    }

    companion object {
        /**
         * Static, so it outlives any single sheet. The host sets it, and callers see null until
         * then.
         */
        var sharedLocationListener: SharedLocationListener? = null
    }
}
