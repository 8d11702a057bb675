/*
 * Base class for child screens nested two fragment levels below a container. It gives them a view
 * model shared through that container, ways to dismiss the flow, location-permission helpers and a
 * snackbar helper. The snackbar helper and the view model work together: while an ADA snackbar is
 * showing, the children are told to stop ADA, and they are told to resume when it is dismissed.
 * Every grandparent lookup uses requireParentFragment twice, so these methods throw unless the
 * fragment sits at that depth.
 */
package com.dornerel.fulfillment.base.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.updateColorIntoDrawable
import com.dornerel.fulfillment.R
import com.dornerel.coreui.R as CoreR
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.isAdaEnabled
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalContainerViewModelV2

abstract class DugArrivalChildBaseFragmentV2: Fragment() {
    // Shared with the container fragment two levels up.
    protected val parentViewModel: DugArrivalContainerViewModelV2 by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    companion object {
        // Passed as the delay to setAccessibilityFocus in showToast.
        const val DELAY: Long = 400L
        // Identifies the location permission request made in getMissingLocationPermission.
        const val REQUEST_CODE_PERMISSION_LOCATION=101
        // Scheme for the package URI that points the settings screen at this app.
        const val URI_SCHEME_PACKAGE="package"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tints the shared enabled-button drawable with the current banner's primary color when
        // the fragment is created.
        updateColorIntoDrawable(requireContext(), R.drawable.common_button_enabled_background, Banners.currentBanner.primaryButtonColor)
    }

    /**
     * Dismisses the grandparent only when it is a BottomSheetDialogFragment; otherwise nothing
     * happens. The repository callback listener is left in place.
     */
    fun dismissDugV2Flow() {
        val parent = requireParentFragment().requireParentFragment()
        if(parent is BottomSheetDialogFragment)
            parent.dismiss()
    }

    fun dismissDugV2FlowWithoutCallBack() {
        // Clears the shared repository listener before dismissing, and it stays null afterwards,
        // unlike in dismissDugV2Flow.
        DugArrivalRepository.callbackListener = null
        val parent = requireParentFragment().requireParentFragment()
        if(parent is BottomSheetDialogFragment)
            parent.dismiss()
    }

    fun isLocationPermissionEnabled():Boolean{
        // The cast to Activity throws if the fragment is not attached to an activity.
        return PermissionUtils.hasLocationPermission(activity as Activity)
    }

    fun getMissingLocationPermission() {
        val missingPermission = PermissionUtils.getMissingPermissions(activity as Activity, PermissionUtils.getLocationPermissions())
        // Requests permissions only when some are missing; a null or empty result means there is
        // nothing to ask for.
        if(!missingPermission.isNullOrEmpty()){
            PermissionUtils.requestPermissions(this, missingPermission, REQUEST_CODE_PERMISSION_LOCATION)
        }
    }

    fun openAppDeviceSettingsScreen(){
        // Opens this app's system details page, where the user can grant location access by hand.
        // Any exception is printed and ignored.
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uriScheme = Uri.fromParts(URI_SCHEME_PACKAGE, activity?.packageName, null)
            intent.data = uriScheme
            startActivity(intent)
        } catch (ex:java.lang.Exception){
            ex.printStackTrace()
        }
    }

    fun showAlertForDeviceLevelLocationNotEnabled(){
        // The listener overrides nothing, so button clicks use only the defaults of
        // AlertDialogClickListener.
        CoreUIUtils.showAlertDialog(context,getString(R.string.location_access_provider_dialog_title)
            ,getString(R.string.location_access_provider_dialog_description)
            , getString(R.string.dismiss), "", object :
                AlertDialogClickListener {})
    }

    /**
     * message is a string resource id and marginBottom is a dimension resource id; both are
     * resolved below.
     */
    fun showToast(view: View, message: Int, marginBottom: Int,isToPlaceIconOnTop:Boolean=false,anchorViewId:Int=-1, isLeftIconOnlyPlaceOnTop:Boolean = false) {
        try {
            val toast = CustomSnackbar.make(
                view,
                SpannableStringBuilder(getString(message)),
                CustomSnackbar.Type.CHECK,
                icon = CoreR.drawable.ic_close_without_circle_outline,
                marginBottom = resources.getDimensionPixelSize(marginBottom),
                iconPadding = resources.getDimensionPixelOffset(R.dimen.margin_8),
                isToPlaceIconOnTop = isToPlaceIconOnTop,
                anchorViewId = anchorViewId,
                isLeftIconOnlyPlaceOnTop = isLeftIconOnlyPlaceOnTop
            )
            // If make returns null, nothing is shown.
            toast?.apply {
                if(context.isAdaEnabled()) {
                    // Stops ADA for the child while the message takes focus; the callback below
                    // sets it back to true on any kind of dismissal.
                    parentViewModel.shouldAllowAdaToChild(false)
                    setAccessibilityFocus(
                        DELAY,
                        focusActionView = false,
                        focusMessageView = true
                    )
                    addCallback(object:BaseTransientBottomBar.BaseCallback<CustomSnackbar?>(){
                        override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                            super.onDismissed(transientBottomBar, event)
                            parentViewModel.shouldAllowAdaToChild(true)
                        }
                    })
                }
                // Called after the callback is added, so the dismissal that re-enables ADA is not
                // missed.
                show()
            }
        } catch (e: Exception) {
            // Failures such as a missing resource are printed, and no snackbar appears.
            e.printStackTrace()
        }
    }

}
