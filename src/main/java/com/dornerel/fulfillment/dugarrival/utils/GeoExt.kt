/*
 * Extension helpers for the arrival flow: they check whether the geofence flow applies, show the
 * arrival container dialog for a location state, and format and colour text. They also check
 * accessibility and app install state, and open the dialer or store page. The geo checks read the
 * shared phase from `DugArrivalRepository.settings`, and `load` reads and clears flags in the
 * geofence preferences. `GeoExt` repeats each helper as a static method.
 */
package com.dornerel.fulfillment.dugarrival.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.accessibility.AccessibilityManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.google.android.gms.maps.model.LatLng
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.dugarrival.config.DugArrivalPhase
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrivalV2.ui.DugArrivalContainerFragmentV2
import com.dornerel.fulfillment.geofence.LocationState
import com.dornerel.fulfillment.geofence.LocationState.DugArrivalPage
import com.dornerel.fulfillment.geofence.LocationState.InAppNotification
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository

/**
 * Compares the `LatLng` built from each location, so only latitude and longitude count. Any
 * exception gives false.
 */
fun Location.isLatLngSame(location: Location) = try {
    this.latLng == location.latLng
} catch (e: Exception) {
    false
}
/**
 * Builds a new `LatLng` on every read.
 */
val Location.latLng: LatLng get() = LatLng(latitude, longitude)

/**
 * True only when settings exist, the phase is PHASE_2 and the receiver is non-null. Null settings
 * give false.
 */
fun LocationState?.isGeoFlow() = DugArrivalRepository.settings?.phase == DugArrivalPhase.PHASE_2 && !isNull()

/**
 * With the default null response, `null == false` is false, so omitting the response always gives
 * false. A late order or a null `isLateOrder()` result also gives false.
 */
fun LocationState?.isGeoReady(response: DugArrivalResponse? = null) =
        DugArrivalRepository.settings?.phase == DugArrivalPhase.PHASE_2 && !isNull() && response?.isLateOrder() == false

fun LocationState.load(activity: FragmentActivity, response: DugArrivalResponse) {

    val geoFenceRepository = GeoFenceRepository.init(activity)
    val geoPrefs = geoFenceRepository.geoPrefs
    var res: DugArrivalResponse = response

    // Only the copy shown in the dialog is marked GEO_FENCE_BROKEN. The caller's response stays
    // unchanged.
    if (this is DugArrivalPage && geoPrefs.geoArrivalStatusUpdated) {
        res = res.copy(customerArrivalStatus = ArrivalStatus.GEO_FENCE_BROKEN)
    }

    if (this is InAppNotification) {
        if (geoPrefs.userPrompted || geoPrefs.isNotificationClicked) {
            if (!geoPrefs.geoArrivalStatusUpdated){
                if (!geoPrefs.isNotificationClicked){
                    if (!geoPrefs.ossMessageClicked){

                    }
                }
            }
        }
    }

    // Checked before showing, so a second container is not stacked over one already on top.
    if (isDug2FlowVisible(activity)){
        return
    }

    // The tag comes from settings and is null when settings are null.
    DugArrivalContainerFragmentV2.newInstance(res).show(activity.supportFragmentManager, DugArrivalRepository.settings?.currentFragmentTag)
    if (this is DugArrivalPage){
        // The notification-clicked flag is cleared only after the dialog is shown, and only for
        // the arrival page state.
        if (geoPrefs.isNotificationClicked){
            geoPrefs.isNotificationClicked = false
        }
    }
}

private fun isDug2FlowVisible(activity: FragmentActivity):Boolean{
    // Only the last fragment in the manager's list is checked. An empty list gives false.
    return activity.supportFragmentManager.fragments.lastOrNull()?.let { it is DugArrivalContainerFragmentV2 } == true
}

fun LocationState.isAppAction() = this is DugArrivalPage || this is InAppNotification

fun String.colorBlack(): SpannableString {
    val text = SpannableString(this)
    // The span covers the whole string. EXCLUSIVE_EXCLUSIVE leaves text inserted at either end
    // uncoloured.
    text.setSpan(ForegroundColorSpan(Color.BLACK), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return text
}

/**
 * Only the first run of seven or more digits is grouped. For example, "5551234567" becomes
 * "555-123-4567", and "+15551234567" becomes "+155-512-34567".
 */
fun String.formatNumber() = "(\\d{3})(\\d{3})(\\d+)".toRegex().replaceFirst(this, "$1-$2-$3")

// Formats the given number; the receiver is not used.
fun String.formatNumber(phoneNumber: String) = "(\\d{3})(\\d{3})(\\d+)".toRegex().replaceFirst(phoneNumber, "$1-$2-$3")


/**
 * Only a package with a launch intent counts as installed. Any exception gives false.
 */
fun Context.isApplicationInstalled(packageName: String) = try {
    packageManager?.getLaunchIntentForPackage(packageName) != null
} catch (e: Exception) {
    false
}

/**
 * Needs both the accessibility manager to be enabled and touch exploration to be on. A missing
 * service gives false.
 */
fun Context.isAdaEnabled(): Boolean {
    val accessibilityServices = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
    return accessibilityServices?.isEnabled == true && accessibilityServices.isTouchExplorationEnabled
}

/**
 * ACTION_DIAL opens the dialer with the number filled in and places no call. When `packageManager`
 * is null, nothing happens.
 */
fun Context.makeCall(phoneNumber: String) {
    val intent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$phoneNumber")
    }

    packageManager?.let {
        if (intent.resolveActivity(it) != null)
            startActivity(intent)
        else
            Toast.makeText(this, "No app to handle a call", Toast.LENGTH_SHORT).show()
    }
}

fun Context.launchPlayStoreApplication(packageName: String) {
    // The store address is the string resource with the package name appended.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_link) + packageName))
    ContextCompat.startActivity(this, intent, null)
}

fun Any?.isNull() = this == null

/**
 * The helpers above called through their class name, as GeoExt.isNull(value), with the receiver
 * as the first argument.
 */
object GeoExt {
    @JvmStatic
    fun isNull(value: Any?) = value.isNull()

    @JvmStatic
    fun isAppAction(locationState: LocationState) = locationState.isAppAction()

    @JvmStatic
    fun isLatLngSame(location: Location, other: Location) = location.isLatLngSame(other)

    @JvmStatic
    fun getLatLng(location: Location) = location.latLng

    @JvmStatic
    fun colorBlack(text: String) = text.colorBlack()

    @JvmStatic
    fun formatNumber(phoneNumber: String) = phoneNumber.formatNumber()

    @JvmStatic
    fun formatNumber(receiver: String, phoneNumber: String) = receiver.formatNumber(phoneNumber)

    @JvmStatic
    fun isApplicationInstalled(context: Context, packageName: String) = context.isApplicationInstalled(packageName)

    @JvmStatic
    fun isAdaEnabled(context: Context) = context.isAdaEnabled()

    @JvmStatic
    fun makeCall(context: Context, phoneNumber: String) = context.makeCall(phoneNumber)

    @JvmStatic
    fun launchPlayStoreApplication(context: Context, packageName: String) = context.launchPlayStoreApplication(packageName)
}
