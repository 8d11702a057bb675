package com.dornerel.mcommerce.android.util

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeadlineSectionHeaderViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneRegularCollectionViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneViewHolder
import com.gg.uma.util.ViewVisibilityChecker
import com.google.android.flexbox.FlexboxLayoutManager
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.Pair

fun RecyclerView.getThemeCollectionCarousel(callback: (AEMZoneRegularCollectionViewHolder) -> Unit) {
    // Throws ClassCastException if the layout manager is not a LinearLayoutManager. A missing one
    // gives -1, which equals NO_POSITION and returns early.
    val layoutManager = LinearLayoutManager::class.java.cast(this.layoutManager)
    val firstVisibleItemPos = layoutManager?.findFirstVisibleItemPosition() ?: -1
    val lastVisibleItemPos = layoutManager?.findLastVisibleItemPosition() ?: -1
    if (firstVisibleItemPos == RecyclerView.NO_POSITION || lastVisibleItemPos == RecyclerView.NO_POSITION) return

    if (firstVisibleItemPos > lastVisibleItemPos) {
        return
    }

    for (pos in firstVisibleItemPos..lastVisibleItemPos) {
        val viewHolder = this.findViewHolderForLayoutPosition(pos)
        if (viewHolder is AEMZoneRegularCollectionViewHolder) {
            if (viewHolder.getCurrentDataModel()?.designType?.contains("collectionTextPlate") == true) {
                val view = layoutManager?.findViewByPosition(pos)

                if (ViewVisibilityChecker.isVisible(
                        view,
                        40
                    ) && viewHolder.isProductCarouselVisible()
                ) {
                    callback(viewHolder)
                }
            }
        }
    }
}

fun RecyclerView.getDynamicCarousel(callback: (AEMZoneViewHolder) -> Unit) {
    val layoutManager = LinearLayoutManager::class.java.cast(this.layoutManager)
    val firstVisibleItemPos = layoutManager?.findFirstVisibleItemPosition() ?: -1
    val lastVisibleItemPos = layoutManager?.findLastVisibleItemPosition() ?: -1
    if (firstVisibleItemPos == RecyclerView.NO_POSITION || lastVisibleItemPos == RecyclerView.NO_POSITION) return

    if (firstVisibleItemPos > lastVisibleItemPos) {
        return
    }

    for (pos in firstVisibleItemPos..lastVisibleItemPos) {
        val viewHolder = this.findViewHolderForLayoutPosition(pos)
        if (viewHolder is AEMZoneViewHolder) {
            if (viewHolder.curDataModel?.carouselTypeMobile == "dataDriven" && viewHolder.curDataModel?.dataDriven == "p13n-generic") {
                val view = layoutManager?.findViewByPosition(pos)

                if (ViewVisibilityChecker.isVisible(
                        view,
                        40
                    ) && viewHolder.isProductCarouselVisible()
                ) {
                    callback(viewHolder)
                }
            }
        }
    }
}

fun RecyclerView.checkHeadlineComponent(position: Int? = null, callback: (AEMZoneHeadlineSectionHeaderViewHolder) -> Unit) {
    // A null position checks the first item.
    val viewHolder: RecyclerView.ViewHolder? = this.findViewHolderForLayoutPosition(position ?: 0)
    if (viewHolder != null) {
        val headLineViewHolder = viewHolder as? AEMZoneHeadlineSectionHeaderViewHolder
        val currentData = headLineViewHolder?.currentData
        if (headLineViewHolder != null && currentData != null && currentData.designType?.contains("headline") == true) {
            if (headLineViewHolder.isHeadlineComponentVisible() && !currentData.headlineImpressionTracked) {
                // The flag is set before the callback, so each data model reports its headline
                // impression at most once.
                currentData.headlineImpressionTracked = true
                callback(headLineViewHolder)
            }
        }
    }
}

fun RecyclerView.ViewHolder.setContentDescriptionListPosition(
    position: Int,
    itemCount: Int,
    cd: String = "",
    lastView: View? = null
) {
    // The description goes on lastView when one is given, otherwise on itemView. Position 3 of 10
    // gives "<cd> 3 of 10".
    lastView?.let {
        it.contentDescription = "$cd $position of $itemCount"
    } ?: itemView.run {
        contentDescription = "$cd $position of $itemCount"
    }
}

fun String.orderNumberContentDescription(): String? {
    var template: String
    return Settings.GetSingltone().appContext?.let {
        // The regex matches every character except the last, and "$0  " appends two spaces to
        // each, so "123" becomes "1  2  3". Returns null when there is no app context.
        template = it.getString(R.string.order_hash_colon_cd, this.replace(".(?!$)".toRegex(), "$0  "))
        template
    }
}

fun Bundle.getPharmacyHealthURLMap(): HashMap<String, String?> {
    // Every value falls back to "" except "pushsection", which stays null when absent. That is why
    // the map's values are String?.
    return hashMapOf(
        Pair("linkType", this.getString("linkType") ?: ""),
        Pair("af_siteid", this.getString("af_siteid") ?: ""),
        Pair("af_r", this.getString("af_r") ?: ""),
        Pair("af_web_dp", this.getString("af_web_dp") ?: ""),
        Pair(AppsFlyerWrapper.link, this.getString(AppsFlyerWrapper.link) ?: ""),
        Pair("media_source", this.getString("media_source") ?: ""),
        Pair("pushsection", this.getString("pushsection")),
        Pair("pid", this.getString("pid") ?: ""),
        Pair("mediaInfo", this.getString("mediaInfo") ?: ""),
        Pair("pageName", this.getString("pageName") ?: ""),
        Pair(
            AppsFlyerWrapper.afdp,
            this.getString(AppsFlyerWrapper.afdp) ?: ""
        ),
    )
}

fun RecyclerView.LayoutManager.firstVisibleItemPosition() = when (this) {
    is LinearLayoutManager -> findFirstVisibleItemPosition()
    is GridLayoutManager -> findFirstVisibleItemPosition()
    is FlexboxLayoutManager -> findFirstVisibleItemPosition()
    else -> 0
}

fun RecyclerView.LayoutManager.lastVisibleItemPosition() = when (this) {
    is LinearLayoutManager -> findLastVisibleItemPosition()
    is GridLayoutManager -> findLastVisibleItemPosition()
    is FlexboxLayoutManager -> findLastVisibleItemPosition()
    else -> 0
}


fun DialogFragment.showWithCommitAllowingStateLoss(manager: FragmentManager, fragTag: String) {
    try {
        val ft = manager.beginTransaction()
        ft.add(this, fragTag)
        // This allows showing after onSaveInstanceState, at the cost of the dialog being lost if
        // state is restored.
        ft.commitAllowingStateLoss()
    } catch (ex: IllegalStateException) {
        LogAdapter.error(fragTag, "showWithCommitAllowingStateLoss Catch Error", true)
    }
}

fun View.setChildViewOnScreenListener(view: View, action: () -> Unit) {
    val rect = Rect()
    this.setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_MOVE) {
            this.getDrawingRect(rect)
            if (view.getLocalVisibleRect(rect)) {
                action()
            }
        }
        // Returning false leaves the touch unconsumed, so normal scrolling and clicks still run.
        // The action fires on every move event while the child is on screen.
        false
    }
}

fun String.convertToCalendar(
    inputFormatString: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    locale: Locale = Locale.US
): Calendar {
    // An empty or unparsable string leaves this at the current time, so callers cannot tell a
    // failed parse from now.
    val convertedCalendar: Calendar = Calendar.getInstance(locale)
    if (this.isNotEmpty()) {
        val convertedDate = this.convertToDate(inputFormatString)
        convertedDate?.let {
            convertedCalendar.time = convertedDate
        }
    }
    return convertedCalendar
}

fun String.convertToDate(
    inputFormatString: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    locale: Locale = Locale.US
): Date? {
    return try {
        val inputFormatter = SimpleDateFormat(
            inputFormatString,
            locale
        )
        // Parse in UTC because the quoted 'Z' in the default pattern is only a literal and sets no
        // zone itself. Any exception, including ParseException on bad input, yields null.
        inputFormatter.timeZone = TimeZone.getTimeZone("UTC")
        inputFormatter.parse(this)
    } catch (e: Exception) {
        null
    }
}

fun Date.formatToString(
    outputFormatString: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    locale: Locale = Locale.US
): String? {
    return try {
        val outputFormatter = SimpleDateFormat(
            outputFormatString,
            locale
        )
        // Output is rendered in the device's default zone, not UTC, so a date parsed by
        // convertToDate and formatted here with the same pattern gives UTC-equal text only when
        // the device runs on UTC.
        outputFormatter.timeZone = TimeZone.getDefault()
        outputFormatter.format(this)
    } catch (e: Exception) {
        null
    }
}

fun ProductAdapter.refreshProductAdapterListWithAnrFix(
    withOffers: Boolean,
    firstVisibleItemPos: Int?,
    lastVisibleItemPos: Int?
) {
    refreshProductsWhenProductAdapterANRFixFFEnabled(
        products = this.products,
        context = { null },
        ageVerificationLifecycleOwner = { null },
        getProductDetailsFragment = { _, _ -> null },
        childFragmentManager = { null },
        supportFragmentManager = { null },
        getProductPrintFragmentForFavorites = { _, _ -> null },
        getContentDescForProductTile = { withOffers && it.price != 0.0 },
        getPromoLabel = { null },
        notifyChange = { product -> notifyItemChanged(this.products?.indexOf(product) ?: -1) },
        showDMStoresDialog = { },
        firstVisibleItemPos = firstVisibleItemPos,
        lastVisibleItemPos = lastVisibleItemPos,
        checkProductCartQuantityAgeRestriction = { _, _ -> },
        fetchPcmPlanIdWithCallback = { },
        getIsItemsPerDayLimitFreeShippingEligible = { _, _ -> false }
    )
}
