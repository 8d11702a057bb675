package com.dornerel.fulfillment.dugarrivalV2.datamapper

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.datamapper.BaseDataMapper

/**
 * Banner image, text color and margin of the enter-parking-spot screen. Without a context the
 * image is null, the color 0 and the margin 0.
 */
class EnterParkingSpotDataMapper(context: Context?) : BaseDataMapper(context) {

    val bannerImage: Drawable?
        get() = context?.let { ContextCompat.getDrawable(it, Banners.currentBanner.image) }

    val bannerTextColor: Int
        get() = context?.let { ContextCompat.getColor(it, R.color.parking_spot_text_color) } ?: 0

    val bannerTextMargin: Float
        get() = context?.resources?.getDimension(R.dimen.parking_spot_margin) ?: 0f

    fun getStringById(resId: Int): String = getString(resId)
}
