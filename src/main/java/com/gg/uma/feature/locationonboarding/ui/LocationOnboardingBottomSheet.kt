/*
 * Shows a bottom sheet that asks the user to share their location. It fills its text from AEM
 * preferences data, using one of two layouts chosen when the fragment is constructed, and sends an
 * analytics event for each view and tap. On "continue" it checks the location permissions, asks
 * for them when neither is held, and opens the system location settings if the GPS provider is
 * off. Outcomes go to one static listener stored in the companion object, which hears about every
 * dismissal, share, denial and learn-more tap. The "don't ask again" checkbox only updates a
 * field; that field is applied when a button is pressed.
 */
package com.gg.uma.feature.locationonboarding.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.gg.uma.extension.loadImageFromUrl
import com.gg.uma.feature.ism.configuration.Version1
import com.gg.uma.feature.ism.configuration.Version2
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.BottomSheetLocationOnboardingBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class LocationOnboardingBottomSheet : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so onViewCreated and every click handler can rely on it, but any
     * earlier access throws.
     */
    private lateinit var binding: BottomSheetLocationOnboardingBinding

    /**
     * Stays null until the dialog's show listener runs and finds the sheet's container view.
     */
    private var mBehavior: BottomSheetBehavior<View>? = null
    /**
     * Written only by the checkbox listener. It is read when close, no-thanks or continue is
     * pressed, so the preference is persisted only on a button press and not on each toggle.
     */
    private var isCheckedDontAskAgain = false
    /**
     * Lazy because requireContext() throws before the fragment is attached; the first access
     * happens in onViewCreated.
     */
    private val aemPreferencesData by lazy { AEMSupportPreferences.getInstance(requireContext()) }
    /**
     * Evaluated once when the fragment is constructed, so a later change to the store ID does not
     * switch the layout of an existing sheet.
     */
    private var versionTwoBottomSheet = Utils.isOmniAutoPickPathEnabled(Util.userPreferences.storeId)

    /**
     * Set in askForPermissions when the prompt event was already sent before the system dialog.
     * The result callback reads it and resets it, so one request sends the prompt-view event once.
     */
    private var isRationaleShown = false

    companion object {
        /**
         * One listener is shared by all instances and outlives any single sheet; calling
         * setupListener on any instance replaces it for all of them.
         */
        var sharedLocationListener: SharedLocationListener? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, because onCreateDialog builds the dialog with the
        // theme that is current at that point.
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment's onCreateDialog builds a
        // BottomSheetDialog.
        val mDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        mDialog.setContentView(R.layout.bottom_sheet_location_onboarding)
        // The design_bottom_sheet container can only be looked up once the dialog is shown, so
        // sizing and expanding happen in this listener rather than at creation.
        mDialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as? BottomSheetDialog
            val bottomSheet =
                d?.findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet,
                )
            bottomSheet?.let {
                mBehavior = BottomSheetBehavior.from(it)
                setupBottomSheetHeight(it)
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, dragging the sheet down dismisses it rather than
                // stopping at a collapsed peek height.
                mBehavior?.skipCollapsed = true
                dialog?.setTitle(R.string.emptySpaceString)
            }
        }
        return mDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetLocationOnboardingBinding.inflate(inflater, container, false)
        val sharedPref = UserPreferences(requireContext())
        // Stores the show time each time the view is created, including recreation after a
        // configuration change; the learn-more link later overwrites it with 0L.
        sharedPref.setLastShownIsmLocationOnBoardingTime(System.currentTimeMillis())
        // The view event is sent from onCreateView, so a recreated view sends it again.
        promptViewTrackAction()
        return binding.root
    }

    private fun setupBottomSheetHeight(bottomSheet: View) {
        val params = bottomSheet.layoutParams
        params.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = params
    }

    /**
     * The multiply happens before the integer divide so precision is kept: a 2400 px window gives
     * 2400 * 98 / 100 = 2352 px.
     */
    private fun getBottomSheetDialogDefaultHeight(): Int = getWindowHeight() * 98 / 100

    /**
     * If the fragment has no activity, the metrics are never filled and heightPixels stays at its
     * default of 0, which makes the sheet height 0.
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        val display = activity?.windowManager?.defaultDisplay
        display?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both versions are read on every call, but only the one picked by versionTwoBottomSheet
        // is used. If the preferences hold no data, the layout keeps its default text.
        val data: Version1? =
            aemPreferencesData
                .getLocationOnboardingAemData()
                ?.v1

        val dataV2: Version2? =
            aemPreferencesData
                .getLocationOnboardingAemData()
                ?.v2

        if (versionTwoBottomSheet) {
            setupVersionTwoUI(dataV2)
            setupVersionTwoListeners()
        } else {
            setupVersionOneUI(data)
            setupVersionOneListeners()
        }
    }

    /**
     * Runs for every kind of dismissal, including back press and outside touch as well as the
     * explicit dismiss() calls, so the listener always gets this class once per sheet closing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        sharedLocationListener?.onDismiss(
            javaClass,
        )
    }

    @SuppressLint("CheckResult")
    private fun setupVersionTwoUI(dataV2: Version2?) {
        // When dataV2 is null none of this block runs: the checkbox keeps its layout visibility,
        // has no listener, and the learn-more text has no click handler.
        dataV2?.let {
            binding.ivLocationOnboardingLogo.loadImageFromUrl(it.imgUrl.toString())
            binding.tvBackgroundLocHeaderOnboard.text = it.headerTitle
            binding.tvBackgroundLocOnboardDesc.text = it.subTitle1
            binding.tvBackgroundLocOnboardAppSettingsDesc.text = it.subTitle2
            binding.tvBackgroundLocOnboardingLearnMore.text = it.subTitle3
            binding.primaryButton.text = it.primaryCta
            binding.noThanksBtn.text = it.secondaryCta
            binding.cbDoNotAskAgain.visibility = View.VISIBLE
            // The checked state is kept in a field and announced through accessibility, so
            // screen-reader users hear the new state.
            binding.cbDoNotAskAgain.setOnCheckedChangeListener { buttonView, isChecked ->
                isCheckedDontAskAgain = isChecked
                val status = if (isChecked) {
                    getString(R.string.dont_ask_again_checked)
                } else {
                    getString(R.string.dont_ask_again_unchecked)
                }
                buttonView.announceForAccessibility(status)
            }

            // Clears the stored show time to 0L, then dismisses (which fires onDismiss) before
            // asking the listener to open the learn-more page.
            binding.tvBackgroundLocOnboardingLearnMore.setOnClickWithDebounce {
                val sharedPref = UserPreferences(requireContext())
                sharedPref.setLastShownIsmLocationOnBoardingTime(0L)
                dismiss()
                sharedLocationListener?.navigateToIsmLearnMorePage()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun setupVersionOneUI(dataV1: Version1?) {
        dataV1?.let {
            binding.ivLocationOnboardingLogo.loadImageFromUrl(it.imgUrl.toString())
            binding.tvBackgroundLocHeaderOnboard.text = it.headerTitle
            binding.tvBackgroundLocOnboardDesc.text = it.subTitle1
            binding.primaryButton.text = it.primaryCta
            binding.noThanksBtn.text = it.secondaryCta
            binding.cbDoNotAskAgain.visibility = View.VISIBLE
            binding.cbDoNotAskAgain.setOnCheckedChangeListener { buttonView, isChecked ->
                isCheckedDontAskAgain = isChecked
                val status = if (isChecked) {
                    getString(R.string.dont_ask_again_checked)
                } else {
                    getString(R.string.dont_ask_again_unchecked)
                }
                buttonView.announceForAccessibility(status)
            }
        }
    }

    private fun setupVersionOneListeners() {
        binding.tvBackgroundLocOnboardAppSettingsDesc.visibility = View.GONE
        binding.tvBackgroundLocOnboardingLearnMore.visibility = View.GONE
        binding.ivClose.setOnClickListener {
            closeCTATrackAction()
            // The "don't ask again" choice is persisted before dismiss(), so it is stored by the
            // time onDismiss notifies the listener.
            if (isCheckedDontAskAgain) {
                UserUtils.disableLocationOnboardingBottomSheet(requireContext())
            }
            dismiss()
        }

        binding.noThanksBtn.setOnClickListener {
            noThanksCTATrackAction()
            if (isCheckedDontAskAgain) {
                UserUtils.disableLocationOnboardingBottomSheet(requireContext())
            }
            dismiss()
        }

        binding.primaryButton.setOnClickListener {
            continueCTATrackAction()
            // A checked box disables future showings but still goes on to the permission flow for
            // this tap.
            if (isCheckedDontAskAgain) {
                UserUtils.disableLocationOnboardingBottomSheet(requireContext())
                enableGPSLocation()
            } else {
                // If showing is already disabled elsewhere, the sheet only closes; no share or
                // deny callback is sent, only onDismiss.
                if (UserUtils.shouldShowLocationOnboardingBottomSheet(requireContext())) {
                    // CHECK Permission and enableLocation service.
                    enableGPSLocation()
                } else {
                    dismiss()
                }
            }
        }
    }

    private fun setupVersionTwoListeners() {
        binding.ivClose.setOnClickListener {
            closeCTATrackAction()
            if (isCheckedDontAskAgain) {
                UserUtils.disableLocationOnboardingBottomSheet(requireContext())
            }
            dismiss()
        }

        binding.noThanksBtn.setOnClickListener {
            noThanksCTATrackAction()
            if (isCheckedDontAskAgain) {
                UserUtils.disableLocationOnboardingBottomSheet(requireContext())
            }
            dismiss()
        }

        binding.primaryButton.setOnClickListener {
            continueCTATrackAction()

            // Login status is read at tap time, not when the sheet opens.
            val isUserloggedIn: Boolean = LoginPreferences(requireContext()).isLoggedIn

            if (isUserloggedIn) {
                if (isCheckedDontAskAgain) {
                    UserUtils.disableLocationOnboardingBottomSheet(requireContext())
                    enableGPSLocation()
                } else {
                    if (UserUtils.shouldShowLocationOnboardingBottomSheet(requireContext())) {
                        // CHECK Permission and enableLocation service.
                        enableGPSLocation()
                    } else {
                        dismiss()
                    }
                }
            } else {
                // Logged-out users skip all permission and GPS checks. They are reported as having
                // shared right away, and the sheet closes.
                if (isCheckedDontAskAgain) {
                    UserUtils.disableLocationOnboardingBottomSheet(requireContext())
                }
                sharedLocationListener?.onLocationShared()
                dismiss()
            }
        }
    }

    /**
     * If either permission is already held, the user is sent to settings when GPS is off. Share is
     * reported and the sheet closes whether or not GPS is then turned on. Otherwise the request is
     * launched and the sheet stays open until the result callback dismisses it.
     */
    private fun enableGPSLocation() {
        if (checkPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        ) {
            val locationManager: LocationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Only the GPS provider is checked; a device with only network location enabled still
            // gets the settings screen.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            sharedLocationListener?.onLocationShared()
            dismiss()
        } else {

            askForPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        }
    }

    /**
     * Returns true when either permission is granted, so approximate (coarse) location alone
     * counts as shared.
     */
    private fun checkPermissions(
        permissionFine: String,
        permissionCoarse: String,
    ): Boolean {
        val fineLocation = ActivityCompat.checkSelfPermission(requireContext(), permissionFine)
        val coarseLocation = ActivityCompat.checkSelfPermission(requireContext(), permissionCoarse)
        return fineLocation == PackageManager.PERMISSION_GRANTED || coarseLocation == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is started,
     * as the Activity Result API requires. The callback ignores the returned map and re-checks the
     * permissions with checkPermissions.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions ->
            if (checkPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                )
            ) {
                // In this path the share callback fires before the settings screen opens;
                // enableGPSLocation does it the other way round.
                sharedLocationListener?.onLocationShared()
                val locationManager: LocationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                // The request is launched only when neither permission is held, so a grant here
                // means the system dialog was shown and allowed. After a grant,
                // shouldShowRequestPermissionRationale usually returns false, so the allow event
                // is tracked without checking it.
                run {
                    if (!isRationaleShown) {
                        locationPermissionPromptTrackAction()
                    }
                    locationPermissionAllowedTrackAction()
                    isRationaleShown = false
                }
                dismiss()
            } else {
                // A denial is tracked only if a rationale is eligible now or was eligible before
                // the launch. A denial with neither condition sends no deny event, but onDontAllow
                // and dismiss still run.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                    isRationaleShown
                ) {
                    // Sends the prompt event only when askForPermissions did not already send it
                    // for this request.
                    if (!isRationaleShown) {
                        locationPermissionPromptTrackAction()
                    }
                    locationPermissionDeniedTrackAction()
                    isRationaleShown = false
                }
                sharedLocationListener?.onDontAllow()
                dismiss()
            }
        }

    private fun askForPermissions(
        permissionFine: String,
        permissionCoarse: String,
    ) {
        // launch() returns at once, so the rationale check below still reflects the state from
        // before the user answers, when a previous denial makes a rationale eligible.
        requestMultiplePermissions.launch(
            arrayOf(
                permissionFine,
                permissionCoarse,
            ),
        )
        if (shouldShowRequestPermissionRationale(permissionFine) || shouldShowRequestPermissionRationale(permissionCoarse)) {
            isRationaleShown = true
            locationPermissionPromptTrackAction()
        }
    }

    /**
     * The class argument lets one receiver tell which bottom sheet type was closed.
     */
    interface DismissListener {
        fun onDismiss(type: Class<out BottomSheetDialogFragment>)
    }

    /**
     * Each method matches one outcome of the sheet: location shared, permission refused, or
     * learn-more requested.
     */
    interface SharedLocationListener : DismissListener {
        fun onLocationShared()

        fun onDontAllow()

        fun navigateToIsmLearnMorePage()
    }

    private fun promptViewTrackAction() {
        // Every tracking helper sends its action string both as the event name and under
        // DataKeys.ACTION in the data map.
        val action: String = "location-share-prompt|view"
        val map: HashMap<DataKeys, String> = HashMap()
        map[DataKeys.ACTION] = action
        AdobeAnalytics.trackAction(action, map)
    }

    private fun continueCTATrackAction() {
        val action: String = "location-share-prompt|continue"
        val map: HashMap<DataKeys, String> = HashMap()
        map[DataKeys.ACTION] = action
        AdobeAnalytics.trackAction(action, map)
    }

    private fun noThanksCTATrackAction() {
        val action: String = "location-share-prompt|no-thanks"
        val map: HashMap<DataKeys, String> = HashMap()
        map[DataKeys.ACTION] = action
        AdobeAnalytics.trackAction(action, map)
    }

    private fun closeCTATrackAction() {
        val action: String = "location-share-prompt|close"
        val map: HashMap<DataKeys, String> = HashMap()
        map[DataKeys.ACTION] = action
        AdobeAnalytics.trackAction(action, map)
    }


    private fun locationPermissionPromptTrackAction() {
        // This event is about the system permission dialog rather than the sheet. It is sent from
        // askForPermissions or from the result callback, and isRationaleShown keeps it to one per
        // request.
        val action: String = "ism-notification-share-your-location|view"
        val map: HashMap<DataKeys, String> = HashMap()
        map[DataKeys.ACTION] = action
        AdobeAnalytics.trackAction(action, map)
    }

    private fun locationPermissionAllowedTrackAction() {
        val action: String = "ism-notification-share-your-location|allow-while-using-app"
        val map: HashMap<DataKeys, String> = HashMap()
        map[DataKeys.ACTION] = action
        AdobeAnalytics.trackAction(action, map)
    }

    private fun locationPermissionDeniedTrackAction() {
        val action: String = "ism-notification-share-your-location|dont-allow"
        val map: HashMap<DataKeys, String> = HashMap()
        map[DataKeys.ACTION] = action
        AdobeAnalytics.trackAction(action, map)
    }

    fun setupListener(locationListener: SharedLocationListener) {
        // Writes the companion field, so it should be called before the sheet is shown; otherwise
        // every callback above is skipped by its safe call.
        sharedLocationListener = locationListener
    }
}
