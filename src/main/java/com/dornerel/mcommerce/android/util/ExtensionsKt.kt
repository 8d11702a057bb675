/*
 * Collects top-level helpers and extension functions used across the app's screens: URL and Bundle
 * query-parameter handling, coroutine launching on ViewModel scopes, price, currency, rating and
 * date formatting, RecyclerView visibility and impression checks, span and accessibility text,
 * keyboard and dialog handling, and phone-number validation. Most helpers are independent and
 * stateless. The private dispatchers feed the ViewModel launch helpers. The product-refresh pair
 * works in sequence: the ProductAdapter extension binds ProductModel accessors and passes them to
 * a generic routine that updates items on an IO coroutine and notifies the adapter on the main
 * thread.
 */
package com.dornerel.mcommerce.android.util

import android.app.Activity
import android.net.Uri
import android.text.SpannableString
import android.text.style.BulletSpan
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import kotlin.Pair
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import kotlinx.coroutines.withContext
import android.graphics.Bitmap
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.ViewTreeObserver
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.children
import com.gg.uma.util.CustomSnackBarBuildList
import com.gg.uma.util.Util
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import java.io.File
import java.io.FileOutputStream

/**
 * Private dispatchers shared by doInUI, doInIo and doInBackground, so those helpers differ only in
 * which thread pool runs the block.
 */
private val ui = Dispatchers.Main
private val ioDispatcher = Dispatchers.IO
private val background = Dispatchers.Default

/**
 * Parameter names are lowercased with Locale.US so callers can look them up case-insensitively;
 * names differing only in case, such as "ID" and "id", collapse into one key and one value
 * overwrites the other. Each name maps to the first value Uri returns for it.
 */
fun Uri.getParametersFromUrl(): Map<String, String> {
    return HashMap<String, String>().apply {
        queryParameterNames.forEach {
            this[it.lowercase(Locale.US)] = getQueryParameter(it) as String
        }
    }
}

/**
 * Parses the string and delegates to the Uri overload, which keeps parameter names in their
 * original case.
 */
fun String.getParametersFromPharmacyUrl(): Map<String, String> {
    return Uri.parse(this).getParametersFromPharmacyUrl()
}

fun Uri.getParametersFromPharmacyUrl(): Map<String, String> {
    val map = HashMap<String, String>()
    queryParameterNames.forEach {
        map[it] = getQueryParameter(it) as String
    }
    return map
}

/**
 * Existing query parameters are kept and each map entry is appended, not replaced; "path?a=1" with
 * {"b" to "2"} gives "path?a=1&b=2". Uri.Builder encodes keys and values.
 */
fun String.appendParametersFromUrl(parameters: Map<String, String>): String {
    val uri = with(Uri.parse(this).buildUpon()) {
        parameters.forEach { (key, value) ->
            this.appendQueryParameter(key, value)
        }
        build()
    }
    return uri.toString()
}

/**
 * Each launch helper returns the Job and runs in viewModelScope, so the block is cancelled when
 * the ViewModel is cleared.
 */
fun ViewModel.doInUI(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(ui) {
    block()
}

fun ViewModel.doInIo(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(ioDispatcher) {
    block()
}

/**
 * Like doInIo, but the caller chooses the dispatcher; IO is the default.
 */
fun ViewModel.launchWithDispatcher(dispatcher: CoroutineDispatcher = Dispatchers.IO,
                                   block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(dispatcher) {
    block()
}

fun ViewModel.doInBackground(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(background) {
    block()
}

/**
 * Items are joined with blank lines and each gets its own BulletSpan. For ["ab", "cde"] the text
 * is "ab\n\ncde" (length 7): the first span covers 0..4, the second 4..7. A gap of 0 places the
 * text right after the bullet.
 */
fun List<String>.toBulletedList(gapWidthPx: Int = 0): SpannableString {
    val items = this
    var startIndex = 0
    return SpannableString(java.lang.String.join("\n\n", items)).apply {
        items.forEachIndexed { index, item ->
            // Each span except the last also covers the two separating newlines
            val endIndex = startIndex + item.length + (if (index == items.size - 1) 0 else 2)
            setSpan(BulletSpan(gapWidthPx), startIndex, endIndex, 0)
            startIndex = endIndex
        }
    }
}

/**
 * newIndex is applied after removal: moving "a" in [a, b, c] to 2 removes it to give [b, c], then
 * inserts it to give [b, c, a]. newIndex must lie in 0..size after removal. An item not in the
 * list is logged and nothing changes; for duplicates only the first occurrence moves.
 */
fun <T> MutableList<T>.changeItemIndex(item: T, newIndex: Int) {
    val oldIndex = this.indexOf(item)
    if (oldIndex == -1) {
        LogAdapter.info(javaClass.simpleName, "invalid Index")
        return
    }
    this.removeAt(oldIndex)
    this.add(newIndex, item)
}

fun String.asterisk(): String {
    return "$this*"
}

/**
 * Null gives ""; an empty string also gives "" because lines() of "" yields one empty line. Only
 * the first line is trimmed.
 */
fun String?.getFirstLine(): String {
    return this?.lines()?.first()?.trim() ?: ""
}

/**
 * Returning false leaves the action unconsumed, so the system's default handling for the Done key
 * still runs after the callback.
 */
fun EditText.onDone(callback: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback()
        }
        false
    }
}

/**
 * Uses the default locale's symbols, always with two decimals and grouping; 1234.5 gives
 * "1,234.50" under a US locale. Null gives "0.00".
 */
fun Double?.formatPrice(): String {
    val decimalFormat = DecimalFormat("#,##0.00")
    return this?.let {
        decimalFormat.format(this)
    } ?: kotlin.run {
        "0.00"
    }
}

/**
 * Rounds to one decimal and parses back to Float; 3.76 gives "3.8" and then 3.8f. Locale.US keeps
 * '.' as the separator so toFloat can parse the text. Null gives 0.0f.
 */
fun Float?.formatRating(): Float {
    val decimalFormat = DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US))
    return this?.let {
        decimalFormat.format(this)
    }?.toFloat() ?: kotlin.run {
        "0.0".toFloat()
    }
}

/**
 * requireView and requireContext throw if the fragment has no view or is detached, so call this
 * only while the sheet's view exists. The view loses focus after the keyboard is hidden.
 */
fun BottomSheetDialogFragment.closeSoftKeyboard() {
    val view = requireView()
    val imm = requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)

    view.clearFocus()
}

/**
 * The wrapper removes itself after the first delivery, so the observer sees exactly one value,
 * including a value already held when the owner becomes active.
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            removeObserver(this)
        }
    })
}

/**
 * Uses the US currency format: 1234.5 gives "$1,234.50". Null gives an empty string, unlike
 * formatPrice.
 */
fun Double?.formatCurrency(): String {
    return this?.let {
        val format = NumberFormat.getCurrencyInstance(Locale.US)
        format.format(this)
    } ?: kotlin.run {
        ""
    }
}

/**
 * The extension on Double? compiles to the same JVM signature, so this plain function needs its
 * own JVM name.
 */
@JvmName("formatCurrencyOf")
fun formatCurrency(value: Double?): String = value.formatCurrency()

/**
 * Runs the block only when both values are non-null; otherwise returns null, so callers cannot
 * tell a skipped block from one that returned null.
 */
fun <T1, T2, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

/**
 * Only strings longer than maxLength change. The ellipsis resource plus suffix replaces the tail
 * of the first maxLength characters. For maxLength 10 and a 4-character ellipsis plus suffix,
 * startIndex is 6 and the result is 10 characters long. When that text is longer than maxLength,
 * the string is cut to maxLength with nothing added.
 */
fun String.ellipsizeWithSuffix(suffix: String, maxLength: Int): String {
    var str = this
    if (str.length > maxLength) {
        val builder = StringBuilder(str.subSequence(0, maxLength))
        val tripleDot =
            Settings.GetSingltone().getAppContext().resources.getString(R.string.ellipsis) + suffix
        val startIndex = maxLength - tripleDot.length
        if (startIndex >= 0) {
            builder.replace(startIndex, maxLength, tripleDot)
        }
        str = builder.toString()
    }
    return str
}

/**
 * The layout manager must be a LinearLayoutManager or a subclass; null yields -1 positions and
 * returns early, and any other type makes the cast throw. The callback can run once per visible
 * holder that matches the design type, passes ViewVisibilityChecker with the given threshold and
 * reports its carousel visible.
 */
fun RecyclerView.getThemeCollectionCarousel(callback: (AEMZoneRegularCollectionViewHolder) -> Unit) {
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
            if (viewHolder.currentDataModel?.designType?.contains("collectionTextPlate") == true) {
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

/**
 * Works the same way as getThemeCollectionCarousel but matches holders whose model is a
 * data-driven carousel of the "p13n-generic" kind.
 */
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

/**
 * With no position, the holder at layout position 0 is checked. The tracked flag is set before the
 * callback, so a later call with the same data object skips it. A holder that is absent or of
 * another type does nothing.
 */
fun RecyclerView.checkHeadlineComponent(position: Int? = null, callback: (AEMZoneHeadlineSectionHeaderViewHolder) -> Unit) {
    val viewHolder: RecyclerView.ViewHolder? = this.findViewHolderForLayoutPosition(position ?: 0)
    if (viewHolder != null) {
        val headLineViewHolder = viewHolder as? AEMZoneHeadlineSectionHeaderViewHolder
        val currentData = headLineViewHolder?.currentData
        if (headLineViewHolder != null && currentData != null && currentData.designType?.contains("headline") == true) {
            if (headLineViewHolder.isHeadlineComponentVisible() && !currentData.headlineImpressionTracked) {
                currentData.headlineImpressionTracked = true
                callback(headLineViewHolder)
            }
        }
    }
}

/**
 * Builds "<cd> <position> of <itemCount>": "Product", 2 and 5 give "Product 2 of 5". With the
 * default empty cd the text starts with a space. A given lastView receives the description instead
 * of itemView.
 */
fun RecyclerView.ViewHolder.setContentDescriptionListPosition(
    position: Int,
    itemCount: Int,
    cd: String = "",
    lastView: View? = null
) {
    lastView?.let {
        it.contentDescription = "$cd $position of $itemCount"
    } ?: itemView.run {
        contentDescription = "$cd $position of $itemCount"
    }
}

/**
 * The regex matches every character except the last and appends two spaces after it, so "123"
 * becomes "1  2  3" before it goes into the string resource. Returns null when the app context is
 * unavailable.
 */
fun String.orderNumberContentDescription(): String? {
    var template: String
    return Settings.GetSingltone().appContext?.let {
        template = it.getString(R.string.order_hash_colon_cd, this.replace(".(?!$)".toRegex(), "$0  "))
        template
    }
}

/**
 * Every missing key maps to "" except "pushsection", which stays null; that is why the value type
 * is nullable.
 */
fun Bundle.getPharmacyHealthURLMap(): HashMap<String, String?> {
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

/**
 * Managers of other types give 0, not RecyclerView.NO_POSITION, so callers receive a valid-looking
 * index.
 */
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

/**
 * commitAllowingStateLoss lets the dialog be added after the host's state is saved, at the cost of
 * losing that transaction if the state is restored. An IllegalStateException is logged under the
 * fragment tag and swallowed.
 */
fun DialogFragment.showWithCommitAllowingStateLoss(manager: FragmentManager, fragTag: String) {
    try {
        val ft = manager.beginTransaction()
        ft.add(this, fragTag)
        ft.commitAllowingStateLoss()
    } catch (ex: IllegalStateException) {
        LogAdapter.error(fragTag, "showWithCommitAllowingStateLoss Catch Error", true)
    }
}

/**
 * On each move event the given view's visible part is checked, so the action can fire many times
 * during one drag. Returning false lets the touch continue to normal handling.
 */
fun View.setChildViewOnScreenListener(view: View, action: () -> Unit) {
    val rect = Rect()
    this.setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_MOVE) {
            this.getDrawingRect(rect)
            if (view.getLocalVisibleRect(rect)) {
                action()
            }
        }
        false
    }
}

/**
 * An empty or unparsable string returns a Calendar set to the current time, not an error.
 */
fun String.convertToCalendar(
    inputFormatString: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    locale: Locale = Locale.US
): Calendar {
    val convertedCalendar: Calendar = Calendar.getInstance(locale)
    if (this.isNotEmpty()) {
        val convertedDate = this.convertToDate(inputFormatString)
        convertedDate?.let {
            convertedCalendar.time = convertedDate
        }
    }
    return convertedCalendar
}

/**
 * The pattern's 'Z' is a literal, not an offset, so the formatter is set to UTC to read the time
 * as UTC. Any parse failure, or a bad pattern, gives null.
 */
fun String.convertToDate(
    inputFormatString: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    locale: Locale = Locale.US
): Date? {
    return try {
        val inputFormatter = SimpleDateFormat(
            inputFormatString,
            locale
        )
        inputFormatter.timeZone = TimeZone.getTimeZone("UTC")
        inputFormatter.parse(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Formats in the device's default time zone, while convertToDate parses in UTC. A bad pattern
 * gives null.
 */
fun Date.formatToString(
    outputFormatString: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    locale: Locale = Locale.US
): String? {
    return try {
        val outputFormatter = SimpleDateFormat(
            outputFormatString,
            locale
        )
        outputFormatter.timeZone = TimeZone.getDefault()
        outputFormatter.format(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Binds ProductModel's fields to the generic refresher. Offers are refreshed only when withOffers
 * is true and the price is non-zero. The notifier looks up the product's current index when it
 * runs. Passing both positions limits the refresh to that inclusive range.
 */
fun ProductAdapter.refreshProductAdapterListWithAnrFix(
    withOffers: Boolean,
    firstVisibleItemPos: Int?,
    lastVisibleItemPos: Int?
) {
    refreshProductsWhenProductAdapterANRFixFFEnabled(
        products = this.products,
        idResolver = { it.id },
        quantityResolver = { it.qty.toFloat() },
        quantitySetter = { product, quantity -> product.qty = quantity.toInt() },
        upcResolver = { it.upc },
        offersResolver = { it.offers },
        offersSetter = { product, offers -> product.offers = offers },
        handleOffers = { withOffers && it.price != 0.0 },
        bogoAvailable = { it.bogoAvailable },
        notifier = { product -> notifyItemChanged(this.products?.indexOf(product) ?: -1) },
        selectedWeightResolver = { it.selectedWeight },
        selectedWeightSetter = { product, weight -> product.selectedWeight = weight },
        checkForDisplayFlag = false,
        maxQtyResolver = { it.maxQty },
        maxQtySetter = { product, maxQty -> product.maxQty = maxQty },
        firstVisibleItemPos = firstVisibleItemPos,
        lastVisibleItemPos = lastVisibleItemPos,
        deletedItemFrmListScreen = null,
        isComposeProductCard = false,
        refreshIdList = null
    )
}

// Refreshes the product list on a background coroutine, updating each product's
// weight, quantity, max quantity, offer and list state, then notifying on the main thread.
internal fun <T> refreshProductsWhenProductAdapterANRFixFFEnabled(
    products: List<T>?,
    idResolver: (T) -> String?,
    quantityResolver: (T) -> Float?,
    quantitySetter: (T, Float) -> Unit,
    upcResolver: (T) -> String?,
    offersResolver: (T) -> List<OfferObject>?,
    offersSetter: (T, ArrayList<OfferObject>) -> Unit,
    handleOffers: (T) -> Boolean,
    bogoAvailable: (T) -> Boolean,
    notifier: (T) -> Unit,
    selectedWeightResolver: (T) -> Float?,
    selectedWeightSetter: (T, Float) -> Unit,
    checkForDisplayFlag: Boolean,
    maxQtyResolver: (T) -> Int?,
    maxQtySetter: (T, Int) -> Unit,
    firstVisibleItemPos: Int?,
    lastVisibleItemPos: Int?,
    deletedItemFrmListScreen: MutableList<String>?,
    isComposeProductCard: Boolean,
    refreshIdList: List<String>?,
) {
    // A new scope is created on each call, so the work is not tied to any view or ViewModel
    // lifecycle.
    val serverProductScope = CoroutineScope(Dispatchers.IO)
    serverProductScope.launch {
        val myList = fetchMyListSyncProductListFromDB()
        // Compose cards with a refreshIdList refresh only the matching products.
        // Otherwise non-Compose lists refresh only the visible range when it is known,
        // and all products are refreshed in the remaining cases.
        val filteredProducts =
            if (isComposeProductCard && !refreshIdList.isNullOrEmpty()) {
                // This branch casts every product to ProductModel, so it requires T to be
                // ProductModel.
                products?.filterIndexed { _, product ->
                    refreshIdList?.contains((product as ProductModel).id) == true
                }
            } else if (firstVisibleItemPos != null && lastVisibleItemPos != null && !isComposeProductCard) {
                // The range is inclusive and counts indices in the full list: first 3 and last 5
                // refresh indices 3, 4 and 5.
                products?.filterIndexed { index, _ ->
                    index in firstVisibleItemPos..lastVisibleItemPos
                }
            } else {
                products
            }
        filteredProducts?.forEachIndexed { _, product ->
            val upc = upcResolver(product)
            val offerObjects = offersResolver(product)
            val selectedWeight = selectedWeightResolver(product)
            val quantity = quantityResolver(product)
            val id = idResolver(product)
            val maxPurchaseQuantity = (product as? ProductModel)?.maxPurchaseQty
            val maxQty = maxQtyResolver(product)

            // All four updates run before their results are combined, so each setter applies even
            // when an earlier one already reported a change.
            val isWeightUpdated = updateSelectedWeightSetter(id, selectedWeight, selectedWeightSetter, product)
            val isQuantityUpdated = updateQuantitySetter(id, quantity, quantitySetter, product)
            val isMaxQtyUpdated = updateMaxQtySetter(id, maxQty, maxQtySetter, product, maxPurchaseQuantity)
            val isOfferUpdated = updateOfferSetter(
                handleOffers(product),
                offerObjects,
                bogoAvailable,
                upc,
                offersSetter,
                checkForDisplayFlag,
                product
            )

            // status is true only when the id is found in the list read at the start; a null id
            // gives null.
            val status = id?.let { productId -> checkProductExistInListDb(productId, myList) }
            // The deleted-item path runs only when the id is in deletedItemFrmListScreen and still
            // in the list database; every other product goes through notifyItemWithListStatus.
            val isNotified =
                if (!deletedItemFrmListScreen.isNullOrEmpty() && deletedItemFrmListScreen.contains(id) && status == true) {
                    notifyItemDeletedFrmList(id, deletedItemFrmListScreen, product)
                } else {
                    notifyItemWithListStatus(id, product, myList)
                }

            // The notifier touches the adapter, so it runs on the main thread for each product
            // that reports any change.
            withContext(Dispatchers.Main) {
                if (isWeightUpdated || isQuantityUpdated || isMaxQtyUpdated || isOfferUpdated || isNotified) {
                    notifier(product)
                }
            }
        }
    }
}

/**
 * A null callback still registers a listener, which then does nothing.
 */
fun RecyclerView.setOnScrolledListener(callback: ((recycler: RecyclerView, x: Int, y: Int) -> Unit)? = null) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            callback?.invoke(recyclerView, dx, dy)
        }
    })
}

fun TextView.handleUrlClicks(onClicked: ((String) -> Unit)? = null) {
    // The spans are read into an array first, so replacing them inside the loop does not affect
    // iteration.
    val builder = SpannableStringBuilder.valueOf(this.text)
    val urls = builder.getSpans(0, builder.length, URLSpan::class.java)
    urls.forEach { urlSpan ->
        builder.setSpan(
            // Replaces the URL span with one that hands the URL to the callback
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClicked?.invoke(urlSpan.url)
                }
            },
            builder.getSpanStart(urlSpan), builder.getSpanEnd(urlSpan), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Each URLSpan is removed after its range is covered, so a tap reaches only the callback
        // and no longer opens the link directly. A null callback leaves the links inert.
        builder.removeSpan(urlSpan)
    }
    this.text = builder
    // LinkMovementMethod is what dispatches taps to the ClickableSpans.
    this.movementMethod = LinkMovementMethod.getInstance()
}

fun RadioGroup.getCheckedRadioButton(): RadioButton? {
    // Every child is cast to RadioButton, so the group must contain only radio buttons. If several
    // are checked, the last one is returned.
    return this.children.lastOrNull { (it as RadioButton).isChecked } as RadioButton?
}

/**
 * On every layout pass the footer is hidden when the content's bottom fits within the scroll
 * view's height and shown otherwise. The scroll view must have a child. Keep the returned listener
 * and pass it to removeGlobalLayoutListener when done.
 */
fun ScrollView.addGlobalLayoutListener(footerLayout: View): ViewTreeObserver.OnGlobalLayoutListener {
    val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (this.getChildAt(0).bottom <= this.height)
            footerLayout.visibility = View.GONE
        else
            footerLayout.visibility = View.VISIBLE
    }
    this.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    return globalLayoutListener
}

fun ScrollView.removeGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
    this.viewTreeObserver.removeOnGlobalLayoutListener(listener)
}

/**
 * Returns null only when the directory is missing and cannot be created. ".jpg" is appended to
 * fileName, an existing file is overwritten, and the image is written as JPEG at quality 100.
 */
fun Bitmap.saveBitmapAsFile(saveDir: File, fileName: String): File? {
    //Create the directory
    if (!saveDir.exists() && !saveDir.mkdirs()) {
        return null
    }
    //Create the file
    val file = File(saveDir, "$fileName.jpg")
    //Create the stream
    val fileOutputStream = FileOutputStream(file)
    //Copying the bitmap to the stream
    this.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
    //Closing the stream
    fileOutputStream.close()
    return file
}

/**
 * This function builds the uri query params from the bundle values.
 *
 * @receiver Bundle
 * @return String
 */
fun Bundle.getQueryParams(): String {
    // A missing key is inserted as the text "null", because string templates print null that way.
    // "ds", "a", "b" and "c" give "ds?modelConfigId=a&fragmentId=b&zones=c".
    val modelConfigId = getString("modelconfigid")
    val fragmentId = getString("fragmentid")
    val zones = getString("zones")
    val dataSource = getString("datasource")

    return "$dataSource?modelConfigId=$modelConfigId&fragmentId=$fragmentId&zones=$zones"
}

fun Activity.showPriceChangeToast(content: String) {
    // The callback reads customSnackBar when dismissal happens, after the assignment below, so it
    // sees the created snackbar.
    var customSnackBar: CustomSnackbarV2? = null
    val callback = object : BaseTransientBottomBar.BaseCallback<CustomSnackbarV2>() {
        override fun onDismissed(transientBottomBar: CustomSnackbarV2?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            customSnackBar?.dismiss()
        }
    }
    // The second lambda opens the terms-of-use page from the string resource; the first does
    // nothing.
    customSnackBar = CustomSnackBarBuildList.Factory.createSnackBarForOrderAmend(
        this,
        content.asSpannableString(),
        "$content ${getString(R.string.see_policy_cta)} ${getString(R.string.link)}".asSpannableString(),
        getString(R.string.see_policy_cta).bold().underline(),
        8000,
        {
        },
        {
            Util.openWebPage(this, getString(R.string.com_pref_terms_use))
        },
        callback,
    )
}

/**
 * This method tries to find an entry in fragment manager backstack
 * @receiver Any fragment name to be looked for in backstack
 * @return Integer the backstack index
 */
fun String.findFragmentIndexInBackStack(fragmentManager: FragmentManager?): Int? {
    // Returns the first back-stack index whose entry name equals the receiver. A null manager or
    // no match gives null.
    fragmentManager?.let {
        for (i in 0 until it.backStackEntryCount) {
            if (it.getBackStackEntryAt(i).name.equals(this)) {
                return i
            }
        }
    }
    return null
}

fun Any?.isNull(): Boolean = this == null

/**
 * A separate JVM name is needed because the extension on Any? compiles to the same signature.
 */
@JvmName("isNullOf")
fun isNull(value: Any?): Boolean = value == null

/**
 * Public and mutable, so any code can replace the dispatcher that every reader then gets.
 */
var io: CoroutineDispatcher = Dispatchers.IO

/**
 * Null means the number passed every check, as the callers read it (the error text is the second
 * value). Otherwise the first failing check decides the message: the area-code check has its own
 * text, and the other two share one, as on the elevated user screen.
 */
fun String?.isValidPhoneNumber(): Pair<Boolean, String>? = isValidPhoneNumber(this)

@JvmName("isValidPhoneNumberOf")
fun isValidPhoneNumber(phoneNumber: String?): Pair<Boolean, String>? {
    val phone = phoneNumber.orEmpty().trim()
    return if (!StringUtils.isValidNumber(phone)) Pair(
        false,
        BannerUtils.getString(com.dornerel.andztp.R.string.account_phone_number_error_text)
    )
    else if (!StringUtils.isValidNumberArea(phone)) Pair(
        false,
        BannerUtils.getString(com.dornerel.andztp.R.string.account_phone_number_error_area_text)
    )
    else if (!StringUtils.isValidNumberDay(phone)) Pair(
        false,
        BannerUtils.getString(com.dornerel.andztp.R.string.account_phone_number_error_text)
    )
    else null
}

