/*
 * Runs the wallet screen: it builds a WalletViewModel from the hosting ZTPActivity's settings,
 * asks for the profile with empty coordinates, and wires the buttons on two bottom sheets, a main
 * home sheet and a location-request sheet. Commands from the view model's action and event
 * LiveData are turned into navigation calls on ZTPActivity, sheet toggles, keyboard handling and
 * progress-dialog changes. The location path runs checkPermission, then either the permission
 * prompt or checkGPS, then a location-settings check, and finally getCurrentLocation, which asks
 * for the profile again with coordinates and collapses the location sheet. Each denial or failure
 * on that path expands the location sheet instead.
 */
package com.dornerel.andztp.ui

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.model.UpdatePaymentProfileRequest
import com.android.safeway.andwallet.model.Updates
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dornerel.andztp.R
import com.dornerel.andztp.databinding.ZtpWalletFragmentBinding
import com.dornerel.andztp.model.ZTPProfileRequest
import com.dornerel.andztp.util.Constants
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.util.ZTPLogger
import com.dornerel.andztp.viewmodel.WalletViewModel

class WalletFragment : BaseFragment() {

    /**
     * Set in initUI during onCreateView; the lifecycle callbacks below read it, so they rely on
     * the view having been created first.
     */
    lateinit var viewModel: WalletViewModel

    /**
     * Controls the main home sheet; expandOrCollapseSheet toggles it and a drag always forces it
     * open.
     */
    private lateinit var bottomSheetBehaviour: BottomSheetBehavior<CoordinatorLayout>

    /**
     * Controls the sheet that asks the user to enable location; only
     * expandOrCollapseRequestLocationSheet changes its state.
     */
    private lateinit var bottomSheetBehaviourRequestLocation: BottomSheetBehavior<CoordinatorLayout>

    /**
     * Request code passed with the location-settings resolution dialog and matched in
     * onActivityResult.
     */
    private val REQUEST_CHECK_SETTINGS = 101

    /**
     * Set just before the app-details settings screen opens, so that the next onResume runs
     * checkPermission once and then clears it.
     */
    private var checkPermissionGiven = false

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Starting coordinates, kept when lastLocation returns null; a successful fix overwrites both
     * values and they are kept for later calls.
     */
    private var mLatitude = 36.114647
    private var mLongitude = -115.172813
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {

        val binding: ZtpWalletFragmentBinding =
                DataBindingUtil.inflate(inflater, R.layout.ztp_wallet_fragment, container, false)
        binding.lifecycleOwner = this
        initUI(binding)

        return binding.root
    }


    private fun initUI(binding: ZtpWalletFragmentBinding) {

        // The cast fails with an exception if the fragment is hosted by any other activity type.
        ztpActivity = activity as ZTPActivity

        val factory = WalletViewModel.Factory(ztpActivity.settings, ztpActivity.application)
        viewModel = ViewModelProvider(this, factory).get(WalletViewModel::class.java)
        binding.viewModelWallet = viewModel
        // First profile fetch sends empty latitude and longitude strings; getCurrentLocation later
        // sends real values.
        val request = ZTPProfileRequest(
                ztpActivity.settings.guid,
                ztpActivity.settings.clubCardNumber,
                "",
                ""
        )
        viewModel.fetchZtpProfile(request)
        bottomSheetBehaviour = BottomSheetBehavior.from(binding.root.findViewById(R.id.bottomSheetHome))

        // When the user starts dragging, the sheet is set straight back to expanded, so a drag can
        // never close it; only expandOrCollapseSheet collapses it.
        bottomSheetBehaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        bottomSheetBehaviourRequestLocation =
                BottomSheetBehavior.from(binding.root.findViewById(R.id.bottomSheetHomeRequestLocation))

        // Covers the case where the sheet is already mid-drag when the behaviour is attached,
        // since the callback only sees later state changes.
        if (bottomSheetBehaviour.state == BottomSheetBehavior.STATE_DRAGGING) {
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }

        InstrumentationCallbacks.setOnClickListenerCalled(binding.bottomSheetHome.btnGetDiscountCodeBottomSheet) {
            ztpActivity.loadDiscountCodeFragment()
        }

        InstrumentationCallbacks.setOnClickListenerCalled(binding.bottomSheetHome.btnAddPaymentsBottomSheet) {
            ztpActivity.loadPaymentsPage()
        }
        InstrumentationCallbacks.setOnClickListenerCalled(binding.bottomSheetHome.btnReadyForCheckout) {
            // When showDonationBottomSheet is true the view model takes over; otherwise the QR
            // code pay screen opens and pref is called with false.
            if (viewModel.showDonationBottomSheet) {
                viewModel.donationAvailable()
            } else {
                ztpActivity.loadQRCodePayFragment()
                viewModel.pref(false)
            }
        }

        InstrumentationCallbacks.setOnClickListenerCalled(binding.bottomSheetHome.rlBankAccountButton) {
            ztpActivity.loadPaymentsPage()
        }

        InstrumentationCallbacks.setOnClickListenerCalled(binding.bottomSheetHomeRequestLocation.btnChangeLocationSettingBottomSheet) {
            // With permission already granted only the device location setting can be off, so the
            // settings check runs; otherwise the user is sent to this app's system settings page.
            if (Utils.isLocationPermissionGranted(ztpActivity)) {
                checkGPS()
            } else {
                checkPermissionGiven = true
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.parse("package:" + ztpActivity.packageName)
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
        }


        // Bound to viewLifecycleOwner so commands stop once the view is destroyed; unlisted values
        // are ignored.
        viewModel.action.observe(viewLifecycleOwner, {
            when (it) {
                WalletViewModel.CALLBACK.ACTION -> expandOrCollapseSheet()
                WalletViewModel.CALLBACK.REQUEST_FOCUS -> {
                    binding.root.findViewById<EditText>(R.id.edtDollarOther).requestFocus()
                    Utils.showHideKeyboard(ztpActivity)
                }
                WalletViewModel.CALLBACK.HIDE_KEYBOARD -> Utils.hideKeyboard(ztpActivity)
                WalletViewModel.CALLBACK.CLICK_DISCOUNT_CODE -> ztpActivity.loadDiscountCodeFragment()
                WalletViewModel.CALLBACK.CLEAR -> binding.root.findViewById<EditText>(R.id.edtDollarOther).setText("")
                WalletViewModel.CALLBACK.VERIFY -> ztpActivity.loadPaymentsPage(true)
                // Sends an update request holding only the user's guid and an Updates object built
                // with its default constructor.
                WalletViewModel.CALLBACK.UPDATE_ACCOUNT -> viewModel.updatePaymentProfile(
                        UpdatePaymentProfileRequest(
                                ztpActivity.settings.guid,
                                Updates()
                        )
                )
                WalletViewModel.CALLBACK.LOAD_QRCODE_FRAGMENT -> ztpActivity.loadQRCodePayFragment()
                else -> {}
            }
        })

        // Progress and sheet events from the view model; REQUEST_LOCATION starts the
        // permission-then-settings-then-location path.
        viewModel.event.observe(viewLifecycleOwner, {
            when (it) {
                Constants.TYPE.SHOW_PROGRESS -> Utils.showProgressDialog(ztpActivity)
                Constants.TYPE.HIDE_PROGRESS -> Utils.dismissProgressDialog()
                Constants.TYPE.POP_BOTTOMSHEET -> expandOrCollapseSheet()
                Constants.TYPE.REQUEST_LOCATION -> checkPermission()
                else -> {}
            }
        })

    }

    /**
     * Skipped while hidden, because a hidden fragment is still resumed; onHiddenChanged does the
     * refresh when it is shown again.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            if (checkPermissionGiven) {
                // Re-checks after the user returns from the app settings screen, where the
                // permission may have been granted by hand.
                checkPermission()
                checkPermissionGiven = false
            }
            viewModel.fetchGetAllAccounts()
        }
    }

    /**
     * Showing or hiding a fragment does not call onResume, so the accounts are refreshed here when
     * it becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.fetchGetAllAccounts()
        }
    }

    /**
     * Looks up the fragment tagged "wallet" and hides it in a new transaction; does nothing when
     * no such fragment exists.
     */
    private fun hideWalletFragment() {
        val fragment =
                activity?.supportFragmentManager?.findFragmentByTag("wallet")
        if (fragment != null) {
            val fragmentTransaction =
                    activity?.supportFragmentManager?.beginTransaction()
            fragmentTransaction?.hide(fragment)?.commit()
        }

    }


    /**
     * The request (10000 ms interval, 5000 ms fastest, high accuracy) is only used to test whether
     * device settings can meet it; no location updates are requested here.
     */
    private fun checkGPS() {
        val locationRequest = LocationRequest.create()
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client: SettingsClient = LocationServices.getSettingsClient(ztpActivity)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
        // Settings already meet the request, so the last known location can be read right away.
        task.addOnSuccessListener {
            getCurrentLocation()
        }
        // A resolvable failure opens the system dialog and its answer comes back through
        // onActivityResult; any other failure shows the location sheet.
        task.addOnFailureListener { e ->
            if (e is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the dialog; the result is handled in onActivityResult().
                    startIntentSenderForResult(
                            (e as ResolvableApiException).resolution.intentSender,
                            REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null
                    )
                } catch (sendEx: IntentSender.SendIntentException) {

                }
                Utils.dismissProgressDialog()
            } else {
                expandOrCollapseRequestLocationSheet(true)
                Utils.dismissProgressDialog()
            }
        }
    }

    /******* start- Logic for ACCESS_FINE_LOCATION **********/
    /**
     * Check location permission is granted or not, if permission is not granted then asking user to enable permission
     */
    private fun checkPermission() {
        // Entry point of the location path, called from the REQUEST_LOCATION event and from
        // onResume after a return from settings.
        if (Utils.isLocationPermissionGranted(ztpActivity)) {
            checkGPS()
        } else {
            requestLocationPermission()
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationPermission() {
        // True once the user has declined before; the app shows its own location sheet instead of
        // the system prompt.
        if (shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)) {
            expandOrCollapseRequestLocationSheet(true)
            Utils.dismissProgressDialog()
        } else {
            // Request code 0 is not checked later; onRequestPermissionsResult matches on the
            // permission name instead.
            requestPermissions(arrayOf(ACCESS_FINE_LOCATION), 0)
        }
    }

    @SuppressLint("MissingPermission")
    private fun getCurrentLocation() {
        // A new client is fetched on each call and stored in the field.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(ztpActivity)
        val task: Task<Location> = fusedLocationClient.lastLocation
        // A null location keeps the previous coordinates, so with no fix yet the request carries
        // "36.114647" and "-115.172813".
        task.addOnSuccessListener { location: Location? ->
            if (location != null) {
                mLatitude = location.latitude
                mLongitude = location.longitude
            }
            // Now you can use the latitude and longitude values
            viewModel.fetchZtpProfile(
                    ZTPProfileRequest(
                            ztpActivity.settings.guid,
                            ztpActivity.settings.clubCardNumber,
                            mLatitude.toString(),
                            mLongitude.toString()
                    ), false
            )
            // Progress is dismissed and the location sheet collapsed only on success; the failure
            // listener below only logs and reports the error.
            Utils.dismissProgressDialog()
            expandOrCollapseRequestLocationSheet(false)
        }.addOnFailureListener { error ->
            ZTPLogger.print(error.message)
            ZTPAnalyticsHelper.appReportError(error)
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // Only the first entry is checked; an empty result, which can happen when the request is
        // interrupted, leaves the screen unchanged.
        if (permissions.isNotEmpty() && permissions[0] == ACCESS_FINE_LOCATION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                /* --- Permission is granted -- */
                checkGPS()
            } else {
                /* -- Permission is denied -- */
                expandOrCollapseRequestLocationSheet(true)
                Utils.dismissProgressDialog()
            }
        }
    }
    /******* end- Logic for ACCESS_FINE_LOCATION **********/

    private fun expandOrCollapseRequestLocationSheet(enable: Boolean) {
        // true expands the location sheet and false collapses it; it is never hidden.
        bottomSheetBehaviourRequestLocation.state =
                if (enable) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun expandOrCollapseSheet() {
        // Any state other than expanded, such as collapsed or settling, opens the sheet; only an
        // expanded sheet is collapsed.
        if (bottomSheetBehaviour.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an accepted settings dialog leads to a location read; every other pair, including
        // other request codes or a cancel, expands the location sheet.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == Activity.RESULT_OK) {
            getCurrentLocation()
            // The sheet is collapsed and progress dismissed at once, before the asynchronous
            // lastLocation result arrives.
            expandOrCollapseRequestLocationSheet(false)
            Utils.dismissProgressDialog()
        } else {
            expandOrCollapseRequestLocationSheet(true)
            Utils.dismissProgressDialog()
        }
    }
}
