/*
 * Helpers that an activity calls to resolve a drawable under an optional style, open this app's
 * page in system Settings, and show map directions for an address. Directions go first to a bottom
 * sheet; if that fails they go to the maps app, and if that app is missing or cannot start, to its
 * store listing.
 */
package com.dornerel.fulfillment.compose.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ContextThemeWrapper

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import com.dornerel.coreui.mapdirections.GetMapDirectionBottomSheet
import com.dornerel.fulfillment.dugarrival.utils.GeoExt

/**
 * Returns null when drawableResId is null; with a style it tries a themed lookup first and
 * otherwise resolves the drawable with no theme.
 */
fun createStyledDrawable(
    context: Context,
    @DrawableRes drawableResId: Int?,
    @StyleRes styleRes: Int?
): Drawable? {
    var drawable: Drawable? = null
    if (drawableResId != null) {
        if (styleRes != null) {
            val styledContext = ContextThemeWrapper(context, styleRes)
            drawable =
                ResourcesCompat.getDrawable(context.resources, drawableResId, styledContext.theme)
            // A null themed result is not returned here, so the code falls through to the unthemed
            // lookup.
            if (drawable != null) return drawable
        }
        drawable = ResourcesCompat.getDrawable(context.resources, drawableResId, null)
    }
    return drawable
}

/**
 * Builds a "package:" URI from this app's packageName so Settings opens the details screen for
 * this app.
 */
fun Activity.goToAppSetting() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri: Uri = Uri.fromParts("package", packageName, null)
    intent.data = uri

    val dontKillIntent = this.intent
    dontKillIntent.putExtra(Intent.EXTRA_DONT_KILL_APP, false)

    // NEW_TASK starts the Settings screen in its own task rather than on top of this activity's
    // stack.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

/**
 * The address reaches the sheet through its arguments under the ADDRESS key; any exception while
 * building or showing the sheet falls back to openMap.
 */
fun AppCompatActivity.openMapDirectionOptions(address: String) {
    try {
        val bundle = Bundle()
        bundle.putString(ADDRESS, address)
        val bottomSheetDialogFragment = GetMapDirectionBottomSheet()
        bottomSheetDialogFragment.arguments = bundle
        bottomSheetDialogFragment.show(
            supportFragmentManager,
            bottomSheetDialogFragment.tag
        )
    } catch (caught: Exception) {
        openMap(address)
    }
}

fun Activity.openMap(address: String) {
    try {
        if (GeoExt.isApplicationInstalled(this, MAP_PACKAGE_NAME)) {
            // A geo URI at 0,0 with the address as the search query, encoded so that "12 Main St"
            // becomes "12%20Main%20St".
            val mapIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("geo:0,0?q=${Uri.encode(address)}")
            )

            startActivity(mapIntent)

        } else {
            GeoExt.launchPlayStoreApplication(this, MAP_PACKAGE_NAME)
        }
    } catch (caught: Exception) {
        // A failure anywhere in the check or launch also ends at the store listing.
        GeoExt.launchPlayStoreApplication(this, MAP_PACKAGE_NAME)
    }
}


const val MAP_PACKAGE_NAME = "com.google.android.apps.maps"
const val ADDRESS = "address"
