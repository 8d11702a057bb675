package com.dornerel.fulfillment.dugarrivalV2.datamapper

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.datamapper.BaseDataMapper

/**
 * Texts and image of the speed-up-your-pickup (share location) screen. Without a context the
 * texts are "" and the image is null.
 */
class SpeedUpYourPickUpDataMapper(context: Context?) : BaseDataMapper(context) {

    fun getBackgroundImage(isNewDesign: Boolean): Drawable? {
        return context?.let {
            ContextCompat.getDrawable(it, if (isNewDesign) R.drawable.ic_location else R.drawable.ic_pickup_car)
        }
    }

    fun getScreenDescription(isNewDesign: Boolean): String {
        return getString(if (isNewDesign) R.string.speed_up_uor_pickup_desc_new else R.string.speed_up_uor_pickup_desc)
    }

    /**
     * Once the permission rationale has been shown, location can only be granted from the settings
     * page, so the CTA says so.
     */
    fun getCTAText(showRationaleMessage: Boolean): String {
        return getString(if (showRationaleMessage) R.string.share_location_in_settings else R.string.share_location)
    }
}
