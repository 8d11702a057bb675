package com.dornerel.mcommerce.android.util

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.toSpannable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleTwoEqualHorizontalViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneMediumBannerGoogleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneUltraSkinnyBannerGoogleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneUltraSkinnyBannerGoogleXMLViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneViewHolder
import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.util.ViewVisibilityChecker
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.pharmacy.pharmacylist.map.icon
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.ExecutionException

/**
 * Cuts to the first maxLength chars, trims them, then appends the ellipsis and the suffix styled
 * in semi-bold with a top margin. The result can be longer than maxLength by their length. Text of
 * at most maxLength chars is returned as is.
 */
fun SpannableStringBuilder.ellipsizeWithSuffixForSpannableString(suffix: String, maxLength: Int, ellipsis: String): SpannableStringBuilder? {
    var result = this
    if (length > maxLength) {
        (subSequence(0, maxLength).trim() as SpannableStringBuilder).let { it ->
            removeRange(maxLength, length)
            result = it.append(
                SpannableStringBuilder(ellipsis).append(
                    suffix.toSpannable()
                        .font(
                            ResourcesCompat.getFont(
                                Settings.GetSingltone().appContext,
                                R.font.nunito_sans_semi_bold
                            )
                        )
                        .verticalTopMargin(12, 0)
                )
            )
        }
    }
    return result
}

//dismiss dialog if it's currently visible on the screen
fun AppCompatDialog?.safelyDismiss(): Unit? {
    // Returns null for a null dialog, otherwise Unit; dismiss runs only while the dialog is
    // showing.
    return this?.run {
        if (isShowing) dismiss()
    }
}

fun GoogleMap?.moveMapCameraUMA(latitude: Double, longitude: Double, zoom: Float) {
    this?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
}

fun GoogleMap?.addMarkersUMA(
    latLng: LatLng,
    bound: LatLngBounds.Builder,
    icHomeMarker: Int,
    address: String,
    model: OrderHistoryInProgressOrdersModel
) {
    // The point is added to the bounds and the flag is set even when the map is null, so camera
    // fitting still sees every known coordinate.
    bound.include(latLng)
    model.isCoordinateAvailable = true
    this?.addMarker(
        MarkerOptions()
            .title(address)
            .position(latLng)
            .apply { icon(Settings.GetSingltone().uiContext, icHomeMarker) }
    )?.apply {
        // Centres the icon on the coordinate instead of anchoring its bottom edge there.
        setAnchor(0.5f, 0.5f)
    }
}

fun GoogleMap?.drawStoresOnMapUMA(model: OrderHistoryInProgressOrdersModel) {
    val bound = LatLngBounds.Builder()
    this?.run {
        val context = Settings.GetSingltone().appContext
        // Clears earlier markers so repeated draws do not stack duplicates.
        clear()
        model.getLatLngValues(OrderDetailsViewModel.LatLngType.CUSTOMER)?.run {
            val address = context.getString(R.string.home_address)
            addMarkersUMA(this, bound, R.drawable.ic_home_marker, address, model)
        }
        model.getLatLngValues(OrderDetailsViewModel.LatLngType.STORE)?.run {
            val address = context.getString(R.string.store_address)
            addMarkersUMA(this, bound, R.drawable.ic_store_marker, address, model)
        }
        model.getLatLngValues(OrderDetailsViewModel.LatLngType.DRIVER)?.run {
            val address = context.getString(R.string.driver_address)
            addMarkersUMA(this, bound, R.drawable.ic_driver_marker, address, model)
        }
        // The flag is set by addMarkersUMA each time a point is added to bound.
        if (model.isCoordinateAvailable) {
            // newLatLngBounds with padding needs the map to have a size, so the move waits until
            // the map has loaded; 100 is the padding in pixels.
            setOnMapLoadedCallback {
                moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bound.build(),
                        100
                    )
                )
            }
        } else {
            // Fixed fallback view at zoom 4 when no coordinate was drawn.
            moveMapCameraUMA(
                36.3411666,
                -112.3374289,
                4.0f
            )
        }
    }
}
/**
 * Only cart responses and edit orders carry items; any other type gives null. Null items are
 * dropped.
 */
fun Any.getBaseProductsOnDataWrapper(): List<BaseProduct>? {
    return ((this as? GetCartResponse)?.cartItemsList ?: run {
        (this as? EditOrder)?.orderItems
    })?.filterNotNull()
}


/**
 * Example: "1234567890".addPrefixMask("*", 4) gives "******7890".
 */
fun String.addPrefixMask(maskChar: String, unMaskLength: Int): String {
    if (length <= unMaskLength) return this
    return maskChar.repeat(length - unMaskLength) + this.takeLast(unMaskLength)
}

/**
 * Loads the bitmap at this URL synchronously through Glide
 */
@Throws(InterruptedException::class, ExecutionException::class)
fun String.getBitmapFromURL(): Bitmap {
    // Blocks until Glide finishes loading, so this must run off the main thread.
    return Glide.with(Settings.GetSingltone().appContext).asBitmap().load(this).submit().get()
}

/* Adds "drawer" to the third "|" segment of the AEM analytics string: a carousel tile
   segment "a:b" becomes "a:drawer:b", any other segment gets ":drawer" appended.
 */
fun String.getAemZoneDrawerAnalytics():String{
    // Needs at least three "|" segments, or indexing segment 2 throws. Example: "a|b|c:d|e"
    // containing "carousel-tile" gives "a|b|c:drawer:d|e".
    val dataStringArray = Regex("\\|").split(this).toTypedArray()
    when{
        // The "carousel-tile" check is on the whole string; a segment with zero or several colons
        // falls to the append branch.
        contains("carousel-tile") && Regex(":").split(dataStringArray[2]).toTypedArray().size==2->{
            dataStringArray[2] =  Regex(":").split(dataStringArray[2]).toTypedArray()[0]+ ":drawer:"+
                    Regex(":").split(dataStringArray[2]).toTypedArray()[1]
        }
        else->{
            dataStringArray[2] =  dataStringArray[2]+":drawer"
        }

    }
    return  StringUtils.arrayListToString(ArrayList(listOf(*dataStringArray)), "|")
}

fun RecyclerView.checkGoogleAdViewImpressions(callback: (String, View?, NativeCustomFormatAd?) -> Unit) {
    var firstVisibleItemPosition: Int
    var lastVisibleItemPosition: Int
    // Class.cast throws if the layout manager is not a LinearLayoutManager; a null one leads to
    // the -1 branch.
    val layoutManager = LinearLayoutManager::class.java.cast(layoutManager)
    layoutManager?.apply {
        firstVisibleItemPosition = findFirstVisibleItemPosition()
        lastVisibleItemPosition = findLastVisibleItemPosition()
    } ?: run {
        firstVisibleItemPosition = -1
        lastVisibleItemPosition =  -1
    }

    // -1 also comes back from the find calls when nothing is visible.
    if (firstVisibleItemPosition != -1 && lastVisibleItemPosition != -1) {
        (firstVisibleItemPosition..lastVisibleItemPosition).map { position ->
            // step 1: calculate final ad if exists
            val ad = when (val holder = findViewHolderForLayoutPosition(position)) {
                is AEMZoneMediumBannerGoogleViewHolder -> holder.currentData
                // a module holding more than one item: take its first ad banner
                is AEMZoneFlexModuleTwoEqualHorizontalViewHolder -> holder.currentDataModel.run {
                    // A data model of any other type yields no ad.
                    val aemZoneUiModel = this as? AEMZoneUiModel
                    aemZoneUiModel?.containerItems?.find { it.isGAMBanner }
                }

                // ultra skinny banners
                is AEMZoneUltraSkinnyBannerGoogleViewHolder -> holder.currentData
                is AEMZoneUltraSkinnyBannerGoogleXMLViewHolder -> holder.currentData
                else -> null
            }

            // step 2: pass into view when exists for impression count
            ad?.also {
                // The callback gets an empty placement when none is set, and the view may be null.
                val placement = it.placement ?: ""
                layoutManager?.findViewByPosition(position).let { adView ->
                    callback(placement, adView, it.googleAdObject)
                }

            }
        }
    }
}

fun TextView.fixTextSelection() {
    isTextSelectable = false
    // Selection is switched back on in a posted runnable, so it resumes only after the current
    // pass completes.
    post {
        isTextSelectable = true
    }
}


fun Fragment.contextWithNullCheck(func: Context.() -> Unit) {
    // func runs only while the fragment has a context.
    context?.run(func)
}

/**
 * Ex: 7.00 will be 7; a value with a fractional part is returned unchanged
 */
fun String.stringDoubleToStringInt(): String {
    // "7.00" gives "7"; "7.5" or a value outside Int range comes back unchanged. Non-numeric text
    // throws NumberFormatException.
    return try {
        BigDecimal(this)
            .intValueExact().toString()
    } catch (exception: ArithmeticException) {
        LogAdapter.error(String::class.java.simpleName, exception.message)
        this
    }
}

fun String.toLowerCaseAndCapitalize(): String {
    // Example: "HELLO WORLD" gives "Hello world".
    return this.lowercase(Locale.getDefault()).capitalize()
}

fun String.toInt(default: Int): Int {
    var value = default
    try {
        // "12" gives 12; "1.5" or "" logs and returns default.
        value = Integer.parseInt(this)
    } catch (e: NumberFormatException) {
        LogAdapter.error("Extensions","NumberFormatException! "+ e.message,true)
    }
    return value
}

/**
 * A null string returns default without logging.
 */
fun String?.toFloat(default: Float): Float {
    var value = default
    this?.run {
        try {
            // Calls the standard no-argument toFloat.
            value = this.toFloat()
        } catch (e: NumberFormatException) {
            LogAdapter.error("Extensions","NumberFormatException! "+ e.message,true)
        }
    }
    return value
}

fun RecyclerView.getDataDrivenCarousel(callback: (AEMZoneViewHolder) -> Unit) {
    var firstVisibleItemPosition: Int
    var lastVisibleItemPosition: Int

    val layoutManager = LinearLayoutManager::class.java.cast(layoutManager)
        layoutManager?.apply {
            firstVisibleItemPosition = findFirstVisibleItemPosition()
            lastVisibleItemPosition = findLastVisibleItemPosition()
        } ?: run {
            firstVisibleItemPosition = -1
            lastVisibleItemPosition = -1
        }

        if (firstVisibleItemPosition != -1 && lastVisibleItemPosition != -1) {
            for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                findViewHolderForLayoutPosition(position).run {
                    if (this is AEMZoneViewHolder) {
                        // Only data-driven carousels that pass the 40 visibility threshold and
                        // show their product carousel reach the callback.
                        if (curDataModel?.carouselTypeMobile == "dataDriven" && ViewVisibilityChecker.isVisible(
                                layoutManager?.findViewByPosition(position),
                                40
                            ) && isProductCarouselVisible
                        ) {
                            callback(this)
                        }
                    }
                }
            }
        }
}
