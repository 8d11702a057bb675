/*
 * Keeps product cards in step with the cart state held in Settings, and supplies assorted UI, map
 * and string helpers. Each adapter-specific refreshList hands the private refreshProducts lambdas
 * that read and write its item fields. refreshProducts writes back any weight, quantity or max
 * quantity that differs from the cart and notifies that row, then, on the main thread, loads
 * offers from OffersDBManager on the IO dispatcher and notifies the items whose offers were set.
 * The update...Setter functions make similar checks one field and one product at a time and report
 * whether they wrote anything, while the list-status functions copy membership, quantity and
 * weight from a map that fetchMyListSyncProductListFromDB builds keyed by bpn. The remaining
 * helpers are independent of one another.
 */
package com.dornerel.mcommerce.android.util

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gg.uma.feature.cartv2.adapter.CartV2Adapter
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter
import com.gg.uma.feature.personalization.buyitagain.adapter.ProductItemAdapter
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketAdapter
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.ChatWebViewFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import androidx.core.net.toUri
import com.gg.uma.feature.mylist.adapter.MyListToCartAdapter
import com.dornerel.coreui.customviews.ContentExperience
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.maxQtyForMtoProduct
import com.dornerel.mcommerce.android.ui.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.toSpannable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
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
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepository
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Main-thread and Default (CPU-bound work) dispatchers kept as file-private vars.
 */
private var ui: CoroutineDispatcher = Dispatchers.Main
private var background: CoroutineDispatcher = Dispatchers.Default

/**
 * Includes both ends by passing endInclusive + 1 as the exclusive bound, so (1..3).random() yields
 * 1, 2 or 3. An empty range such as (3..1) makes nextInt throw IllegalArgumentException, and so
 * does an endInclusive of Int.MAX_VALUE, because the + 1 wraps to Int.MIN_VALUE.
 */
fun IntRange.random() =
    kotlin.random.Random.nextInt(start, endInclusive + 1)

/**
 * Scans the whole back stack from the bottom and matches entry names exactly against "chatBot",
 * the name loadChatBot gives its entry; an empty stack gives false.
 */
fun FragmentManager.isChatBotInStackUMA(): Boolean {
    val backStackCount = backStackEntryCount
    for (index in 0 until backStackCount) {
        val backEntry = getBackStackEntryAt(index)
        if (backEntry.name == "chatBot") {
            return true
        }
    }
    return false
}

fun FragmentManager.loadChatBot(id: Int, openDialerOnError: Boolean = false) {
    val ft = beginTransaction()
    // Captured by the observer below, so only the first error emission reacts and later ones are
    // ignored while the flag stays true.
    var isError = false
    val chatWebViewFragment = ChatWebViewFragment.newInstance()
    // A null result, when the ui context is not a MainActivity, makes the error path below do
    // nothing.
    val mainActivity = Settings.GetSingltone().uiContext as? MainActivity
    // On the first chat error, close the chat and open the dialer instead
    chatWebViewFragment.errorLiveData.observeForever {
        if (!isError && openDialerOnError) {
            isError = true
            mainActivity?.run {
                onBackPressed()
                Util.openDefaultCallDialer(this, "(555) 010-0100")
            }
        }
    }
    // Replaces whatever fragment sits in container id and records the entry under "chatBot", the
    // name isChatBotInStackUMA looks for; commit() schedules the transaction rather than running
    // it at once, so the analytics action below is reported before the chat fragment is attached.
    ft.replace(
        id,
        chatWebViewFragment,
        "chatBot"
    ).addToBackStack("chatBot").commit()
    AnalyticsReporter.reportAction(AnalyticsAction.NUANCE_CHAT_BOT_ENGAGED)
}

/**
 * Sets a fresh Bundle built by argsBuilder as the fragment's arguments, replacing any bundle
 * already set, and returns the same instance for chaining, as in MyFragment().withArgs {
 * putString(key, value) }.
 */
fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T =
    this.apply {
        arguments = Bundle().apply(argsBuilder)
    }

/**
 * Builds a Bundle with argsBuilder and merges it into the intent's extras through putExtras, so
 * keys already present are overwritten and the others are kept; returns the same intent.
 */
fun <T : Intent> T.withBundleArgs(argsBuilder: Bundle.() -> Unit): T =
    this.apply {
        putExtras(Bundle().apply(argsBuilder))
    }

/**
 * Re-syncs this adapter's products with the cart state and reloads their offers by handing
 * refreshProducts lambdas over the item fields; with withOffers false or a zero price no offer
 * lookup is made. When products is null or the item is absent, indexOf gives -1 and that value
 * reaches notifyItemChanged.
 */
fun ProductAdapter.refreshList(withOffers: Boolean = true) {
    refreshProducts(
        products,
        { it.id },
        { it.qty.toFloat() },
        { product, quantity -> product.qty = quantity.toInt() },
        { it.upc },
        { it.offers },
        { product, offers -> product.offers = offers },
        { withOffers && it.price != 0.0 },
        { it.bogoAvailable },
        { notifyItemChanged(products?.indexOf(it) ?: -1) },
        { it.selectedWeight },
        { product, weight -> product.selectedWeight = weight },
        maxQtyResolver = { it.maxQty },
        maxQtySetter = { product, maxQty -> product.maxQty = maxQty }
    )
}

/**
 * Same refresh as ProductAdapter.refreshList, over productItems; a changed item is located again
 * with indexOf, so the row notified is that of the first equal element.
 */
fun BuyItAgainProductsAdapter.refreshList(withOffers: Boolean = true) {
    refreshProducts(
        productItems,
        { it.id },
        { it.qty.toFloat() },
        { product, quantity -> product.qty = quantity.toInt() },
        { it.upc },
        { it.offers },
        { product, offers -> product.offers = offers },
        { withOffers && it.price != 0.0 },
        { it.bogoAvailable },
        { notifyItemChanged(productItems?.indexOf(it) ?: -1) },
        { it.selectedWeight },
        { product, weight -> product.selectedWeight = weight },
        maxQtyResolver = { it.maxQty },
        maxQtySetter = { product, maxQty -> product.maxQty = maxQty }
    )
}

/**
 * Same refresh over itemList; -1 reaches notifyItemChanged when itemList is null.
 */
fun ProductItemAdapter.refreshList(withOffers: Boolean = true) {
    refreshProducts(
        itemList,
        { it.id },
        { it.qty.toFloat() },
        { product, quantity -> product.qty = quantity.toInt() },
        { it.upc },
        { it.offers },
        { product, offers -> product.offers = offers },
        { withOffers && it.price != 0.0 },
        { it.bogoAvailable },
        { notifyItemChanged(itemList?.indexOf(it) ?: -1) },
        { it.selectedWeight },
        { product, weight -> product.selectedWeight = weight },
        maxQtyResolver = { it.maxQty },
        maxQtySetter = { product, maxQty -> product.maxQty = maxQty }
    )
}

/**
 * Refreshes the products of every AEMZoneUiModel zone as one flat list but notifies per zone: the
 * row notified is the first zone whose productList contains the product. Example: zones at
 * positions 2 and 5 both holding product P give a notification for position 2 only.
 */
fun HomeDataAdapter.refreshList(withOffers: Boolean = true) {
    refreshProducts(
        itemList.filterIsInstance<AEMZoneUiModel>().flatMap { it.productList },
        { it.id },
        { it.qty.toFloat() },
        { product, quantity -> product.qty = quantity.toInt() },
        { it.upc },
        { it.offers },
        { product, offers -> product.offers = offers },
        { withOffers && it.price != 0.0 },
        { it.bogoAvailable },
        { product ->
            notifyItemChanged(itemList.indexOfFirst { zone ->
                zone is AEMZoneUiModel && zone.productList.contains(product)
            })
        },
        { it.selectedWeight },
        { product, weight -> product.selectedWeight = weight },
        maxQtyResolver = { it.maxQty },
        maxQtySetter = { product, maxQty -> product.maxQty = maxQty }
    )
}

/**
 * Only the ProductModel rows of the cart list are refreshed; the positional true is
 * checkForDisplayFlag, passed on to every offers lookup, where the other adapters leave it false.
 */
fun CartV2Adapter.refreshList(withOffers: Boolean = true) {
    refreshProducts(
        itemList.filterIsInstance<ProductModel>(),
        { it.id },
        { it.qty.toFloat() },
        { product, quantity -> product.qty = quantity.toInt() },
        { it.upc },
        { it.offers },
        { product, offers -> product.offers = offers },
        { withOffers && it.price != 0.0 },
        { it.bogoAvailable },
        { notifyItemChanged(itemList.indexOf(it)) },
        { it.selectedWeight },
        { product, weight -> product.selectedWeight = weight },
        true,
        { it.maxQty },
        { product, maxQty -> product.maxQty = maxQty }
    )
}

/**
 * With updateQuantity false the quantity and weight setters do nothing, yet refreshProducts still
 * counts the mismatch as a change and notifies the row, so the row is redrawn with its old
 * quantity while max quantity and offers are still updated.
 */
fun QuickBasketAdapter.refreshList(withOffers: Boolean = true, updateQuantity: Boolean) {
    refreshProducts(
        itemList.filterIsInstance<ProductModel>(),
        { it.id },
        { it.qty.toFloat() },
        { product, quantity -> if (updateQuantity) product.qty = quantity.toInt() },
        { it.upc },
        { it.offers },
        { product, offers -> product.offers = offers },
        { withOffers && it.price != 0.0 },
        { it.bogoAvailable },
        { notifyItemChanged(itemList.indexOf(it)) },
        { it.selectedWeight },
        { product, weight -> if (updateQuantity) product.selectedWeight = weight },
        maxQtyResolver = { it.maxQty },
        maxQtySetter = { product, maxQty -> product.maxQty = maxQty }
    )
}

/**
 * Keys each product by productId rather than id when reading cart quantities and weights and, like
 * QuickBasketAdapter, writes quantity and weight only when updateQuantity is true, which here
 * defaults to false.
 */
fun MyListToCartAdapter.refreshList(
    withOffers: Boolean = true,
    updateQuantity: Boolean = false
) {
    refreshProducts(
        itemList.filterIsInstance<ProductModel>(),
        idResolver = { product -> product.productId },
        quantityResolver = { product -> product.qty.toFloat() },
        quantitySetter = { product, qty ->
            if (updateQuantity) product.qty = qty.toInt()
        },
        upcResolver = { product -> product.upc },
        offersResolver = { product -> product.offers },
        offersSetter = { product, offers -> product.offers = offers },
        handleOffers = { product ->
            (withOffers && !(product.price == 0.0))
        },
        bogoAvailable = { product -> product.bogoAvailable },
        notifier = { product -> this.notifyItemChanged(itemList.indexOf(product)) },
        selectedWeightResolver = { product -> product.selectedWeight },
        selectedWeightSetter = { product, weight ->
            if (updateQuantity) product.selectedWeight = weight
        },
        maxQtyResolver = { product -> product.maxQty },
        maxQtySetter = { product, maxQty -> product.maxQty = maxQty }
    )
}

/**
 * Runs in two phases. The synchronous phase compares each product's weight, quantity and max
 * quantity with the cart values in Settings, writes back any difference and calls notifier at most
 * once per product. The second phase runs later on the main thread, loading offers per product and
 * notifying those whose offers were set. Callers supply all field access as lambdas, so any item
 * type works, though the marketplace, wine and made-to-order branches apply only to ProductModel
 * items.
 */
private fun <T> refreshProducts(
    products: List<T>?,
    idResolver: (T) -> String?,
    quantityResolver: (T) -> Float,
    quantitySetter: (T, Float) -> Unit,
    upcResolver: (T) -> String?,
    offersResolver: (T) -> List<OfferObject>?,
    offersSetter: (T, ArrayList<OfferObject>) -> Unit,
    handleOffers: (T) -> Boolean,
    bogoAvailable: (T) -> Boolean,
    notifier: (T) -> Unit,
    selectedWeightResolver: (T) -> Float,
    selectedWeightSetter: (T, Float) -> Unit,
    checkForDisplayFlag: Boolean = false,
    maxQtyResolver: (T) -> Int?,
    maxQtySetter: (T, Int) -> Unit
) {

    // Collects the products whose offers were set in the second phase; they are notified only
    // after every lookup has finished.
    val productsVLink = ArrayList<T>()
    // One OffersDBManager serves all lookups in the coroutine below.
    val offersDBManager = OffersDBManager()

    // A null list leaves both phases with nothing to do.
    products?.forEach { product ->
        val selectedWeight = selectedWeightResolver(product)
        val qty = quantityResolver(product)
        val productId = idResolver(product)
        // Items that are not ProductModel get every flag false and a null seller and
        // maxPurchaseQty, so they read the general cart quantity and get no max-quantity refresh.
        val productModel = product as? ProductModel?
        val isMarketPlace = productModel?.isForMarketPlace == true || productModel?.isMkpItem == true
        val wineItem = productModel?.isForWine ?: false
        val isMadeToOrder = productModel?.isMadeToOrderProduct ?: false
        val maxPurchaseQty = productModel?.maxPurchaseQty
        val sellerId = productModel?.seller?.sellerId
        val maxQty = maxQtyResolver(product)
        var updated = false

        // A mismatch, by exact Float comparison, writes the cart weight, looked up again, and
        // marks the item changed.
        if (selectedWeight != Settings.getCartWeightByProductId(productId)) {
            selectedWeightSetter(product, Settings.getCartWeightByProductId(productId))
            updated = true
        }
        //to refresh the quantity
        when {
            // The first matching flag wins: a product flagged both marketplace and wine takes its
            // quantity from the marketplace count, keyed by product and seller. Example: qty 2
            // while the cart holds 3 for that seller writes 3 and later notifies the row.
            isMarketPlace -> {
                if (qty != Settings.getCartQtyForMKPByProductId(productId, sellerId).toFloat()) {
                    quantitySetter(
                        product,
                        Settings.getCartQtyForMKPByProductId(productId, sellerId).toFloat()
                    )
                    updated = true
                }
            }

            wineItem -> {
                if (qty != Settings.getCartQtyForWineByProductId(productId).toFloat()) {
                    quantitySetter(product, Settings.getCartQtyForWineByProductId(productId).toFloat())
                    updated = true
                }
            }
            isMadeToOrder -> {
                if (qty != Settings.getCartQtyForMtoByProductId(productId).toFloat()) {
                    quantitySetter(product, Settings.getCartQtyForMtoByProductId(productId).toFloat())
                    updated = true
                }
            }
            else -> {
                // Regular items, and every non-ProductModel item, read the general cart quantity
                // by id.
                if (qty != Settings.getCartQtyByProductId(productId).toFloat()) {
                    quantitySetter(product, Settings.getCartQtyByProductId(productId).toFloat())
                    updated = true
                }
            }
        }

        //to refresh the maxQty
        if (isMarketPlace) {
            val maxQtyToPurchase = Settings.getMaxQtyForMKPByProductId(productId, sellerId)
            // A null maxQty always counts as a change, so the first refresh fills it in.
            if (maxQty == null || maxQty != maxQtyToPurchase) {
                maxQtySetter(product, Settings.getMaxQtyForMKPByProductId(productId, sellerId))
                updated = true
            }
        }

        //to refresh the max qty
        if (wineItem) {
            // These max-quantity checks are separate ifs rather than a when: a product flagged
            // both marketplace and wine is written twice and keeps the wine value, with still only
            // one notification.
            val maxQtyToPurchase = Settings.getMaxQtyForWineByProductId(productId)
            if (maxQty == null || maxQty != maxQtyToPurchase) {
                maxQtySetter(product, Settings.getMaxQtyForWineByProductId(productId))
                updated = true
            }
        }

        if (isMadeToOrder) {
            // productId.toString() turns a null id into the text "null" before it reaches
            // maxQtyForMtoProduct.
            val maxQtyToPurchase = maxQtyForMtoProduct(productId.toString(), maxPurchaseQty)
            if (maxQty == null || maxQty != maxQtyToPurchase) {
                maxQtySetter(product, maxQtyForMtoProduct(productId.toString(), maxPurchaseQty))
                updated = true
            }
        }

        // One notification per product, however many of weight, quantity and max quantity changed.
        if (updated) {
            notifier(product)
        }
    }

    // Offers are loaded in the background; changed items are notified on the main thread
    CoroutineScope(Dispatchers.Main).launch {
        // The launch returns at once, so refreshProducts ends before any offers load; toList()
        // iterates a snapshot, so changes to the adapter's list during the IO suspensions do not
        // disturb the loop, and products are handled one at a time in order.
        products?.toList()?.forEach { product ->
            var adPos = -1
            val upc = upcResolver(product)
            val offers = offersResolver(product)
            var offerListFromDb: ArrayList<OfferObject>? = null
            // When handleOffers is false the product skips the lookup and is never added to
            // productsVLink.
            val isVisible = handleOffers(product)
            if (isVisible) {
                val isBogo = bogoAvailable(product)
                // The database read runs on the IO dispatcher and resumes on the main thread, so
                // the setter and notifier touch the item from the main thread.
                offerListFromDb = withContext(Dispatchers.IO) {
                    offersDBManager.getOffersDetailsSuspend(
                        upc, isBogo,
                        (product as? ProductModel)?.promoText, (product as? ProductModel)?.promoDescription,
                        checkForDisplayFlag
                    )
                }
                // The loaded list is set whenever the product already had a non-null offers list,
                // including an empty one; adPos only marks that the product is to be notified.
                if (offers != null){
                    offersSetter(product, offerListFromDb)
                    adPos = 1
                }
            }
            if (adPos != -1) {
                productsVLink.add(product)
            }
        }
        productsVLink.forEach {
            notifier(it)
        }
    }
}

/**
 * Compares one way by id: true when an offer of firstList has no id match in secondList or its
 * match has a different status, so offers present only in secondList are ignored. Example: first
 * [A status s1], second [A status s1, B] gives false; first [A status s1], second [A status s2]
 * gives true; an empty firstList gives false.
 */
private fun checkIfAnyOfferIsChanged(
    firstList: List<OfferObject>,
    secondList: List<OfferObject>
): Boolean {
    firstList.forEach { offers ->
        val matchingOffer = secondList.find { offers.id == it.id } ?: return true
        if (offers.status != matchingOffer.status) {
            return true
        }
    }
    return false
}

fun BaseFragment.getExperiences(
    callback: (contentExperiences: Map<String, ContentExperience>) -> Unit,
    vararg pageNames: String
) {
    // Returns early without a view because viewLifecycleOwner is only available while the fragment
    // has one; observing with it stops callback once the view is destroyed. Outside a
    // MainActivity, or with a null viewModel, nothing is observed.
    if (view == null) return
    (activity as? MainActivity)?.viewModel?.getMessageExperiences(*pageNames)
        ?.observe(viewLifecycleOwner) { message ->
            callback(message)
        }
}

fun String.getParametersFromUrl(): Map<String, String> {
    // Converts through Android's Uri with toUri and delegates to the Uri receiver form of
    // getParametersFromUrl.
    return this.toUri().getParametersFromUrl()
}

/**
 * Past maxLength the receiver itself is cut to maxLength characters, while the returned builder is
 * a separate trimmed copy of that prefix followed by the ellipsis and the suffix in the semibold
 * font. Example: 50 characters with maxLength 40 leave the receiver at 40 and return the trimmed
 * 40 plus ellipsis and suffix; at 40 or fewer the receiver comes back untouched. The default
 * ellipsis is read from resources on each call that omits it.
 */
fun SpannableStringBuilder.ellipsizeWithSuffixForSpannableString(
    suffix: String,
    maxLength: Int,
    ellipsis: String = Settings.GetSingltone().appContext.resources.getString(R.string.ellipsis)
): SpannableStringBuilder {
    var result = this
    if (length > maxLength) {
        (subSequence(0, maxLength).trim() as SpannableStringBuilder).let { it ->
            removeRange(maxLength, length)
            // result now points at the trimmed copy, not the receiver; the cast above holds
            // because trim returns a subSequence of a SpannableStringBuilder, which is itself one,
            // and spans inside the kept prefix come along.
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
    // Yields null for a null dialog and Unit otherwise, whether or not it was showing.
    return this?.run {
        if (isShowing) dismiss()
    }
}

/**
 * No-op for a null map; the camera jumps without animation to the point at the given zoom.
 */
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
    // bound and model.isCoordinateAvailable change before the map is touched, so both are updated
    // even when the map is null.
    bound.include(latLng)
    model.isCoordinateAvailable = true
    this?.addMarker(
        MarkerOptions()
            .title(address)
            .position(latLng)
            .apply { icon(Settings.GetSingltone().uiContext, icHomeMarker) }
    )?.apply {
        // Anchoring at (0.5, 0.5) centres the marker icon on the coordinate instead of placing its
        // bottom edge there.
        setAnchor(0.5f, 0.5f)
    }
}

fun GoogleMap?.drawStoresOnMapUMA(model: OrderHistoryInProgressOrdersModel) {
    val bound = LatLngBounds.Builder()
    this?.run {
        val context = Settings.GetSingltone().appContext
        // clear() removes every marker and shape from earlier calls, so repeated calls do not
        // stack markers.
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
        // isCoordinateAvailable is set by addMarkersUMA and never cleared here. Bounds-based
        // camera updates need the map laid out, so the fit, with 100 px padding around every added
        // marker, waits for the map-loaded callback; the else branch falls back to a fixed point
        // at zoom 4.
        if (model.isCoordinateAvailable) {
            setOnMapLoadedCallback {
                moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bound.build(),
                        100
                    )
                )
            }
        } else {
            moveMapCameraUMA(
                36.3411666,
                -112.3374289,
                4.0f
            )
        }
    }
}

fun Any.getBaseProductsOnDataWrapper(): List<BaseProduct>? {
    // Works on any object: a GetCartResponse gives its cartItemsList, an EditOrder its orderItems,
    // anything else null, and null entries are dropped. A GetCartResponse whose cartItemsList is
    // null falls through to the EditOrder check and so also gives null.
    return ((this as? GetCartResponse)?.cartItemsList ?: run {
        (this as? EditOrder)?.orderItems
    })?.filterNotNull()
}

fun String.addPrefixMask(maskChar: String, unMaskLength: Int): String {
    // Keeps the last unMaskLength characters and replaces each earlier one with maskChar:
    // "1234567890".addPrefixMask("*", 4) gives "******7890". Strings no longer than unMaskLength
    // come back unchanged, and a multi-character maskChar is repeated once per hidden character.
    if (length <= unMaskLength) return this
    return maskChar.repeat(length - unMaskLength) + this.takeLast(unMaskLength)
}

/**
 * Loads the bitmap at this URL synchronously through Glide
 */
@Throws(InterruptedException::class, ExecutionException::class)
fun String.getBitmapFromURL(): Bitmap {
    // submit().get() blocks the calling thread until Glide finishes; a failed load surfaces as
    // ExecutionException and an interrupt as InterruptedException.
    return Glide.with(Settings.GetSingltone().appContext).asBitmap().load(this).submit().get()
}

/* Adds "drawer" to the third "|" segment of the AEM analytics string: a carousel tile
   segment "a:b" becomes "a:drawer:b", any other segment gets ":drawer" appended.
 */
fun String.getAemZoneDrawerAnalytics():String{
    // The receiver needs at least three "|" segments, otherwise indexing [2] throws
    // ArrayIndexOutOfBoundsException.
    val dataStringArray = Regex("\\|").split(this).toTypedArray()
    when{
        // "carousel-tile" is searched in the whole string, not only in the third segment, and the
        // insert happens only when that segment has exactly one colon. Example:
        // "p|q|x:y:z|carousel-tile" splits its third segment into three parts, so it becomes
        // "p|q|x:y:z:drawer|carousel-tile".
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
    // Class.cast throws ClassCastException when the list uses another LayoutManager type; a null
    // one passes through as null and the scan is skipped.
    val layoutManager = LinearLayoutManager::class.java.cast(layoutManager)
    layoutManager?.apply {
        firstVisibleItemPosition = findFirstVisibleItemPosition()
        lastVisibleItemPosition = findLastVisibleItemPosition()
    } ?: run {
        firstVisibleItemPosition = -1
        lastVisibleItemPosition =  -1
    }

    // -1 equals RecyclerView.NO_POSITION, which the find methods also return for an empty list, so
    // one check covers a missing layout manager and an empty list; only the banner holder types
    // listed below can yield an ad.
    if (firstVisibleItemPosition != -1 && lastVisibleItemPosition != -1) {
        (firstVisibleItemPosition..lastVisibleItemPosition).map { position ->
            // step 1: calculate final ad if exists
            val ad = when (val holder = findViewHolderForLayoutPosition(position)) {
                is AEMZoneMediumBannerGoogleViewHolder -> holder.currentData
                // a module holding more than one item: take its first ad banner
                is AEMZoneFlexModuleTwoEqualHorizontalViewHolder -> holder.currentDataModel.run {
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
                // A null placement is reported as an empty string; the row view can be null when
                // the position has no laid-out view, and callback is called anyway.
                val placement = it.placement ?: ""
                layoutManager?.findViewByPosition(position).let { adView ->
                    callback(placement, adView, it.googleAdObject)
                }

            }
        }
    }
}

fun TextView.fixTextSelection() {
    // Selection is turned off now and back on in a posted runnable, so the re-enable happens on a
    // later main-thread pass rather than in the same one; the view ends selectable.
    setTextIsSelectable(false)
    post {
        setTextIsSelectable(true)
    }
}

fun Fragment.contextWithNullCheck(func: Context.() -> Unit) {
    // Runs func with the context as receiver only while the fragment is attached; a detached
    // fragment skips it without notice.
    context?.run(func)
}

/**
 * Ex: 7.00 will be 7; a value with a fractional part is returned unchanged
 */
fun String.stringDoubleToStringInt(): String {
    // "7.5", or a whole value outside the Int range, makes intValueExact throw
    // ArithmeticException, which is logged before the text is returned unchanged. Text that is not
    // a number makes BigDecimal throw NumberFormatException, which this catch does not handle.
    return try {
        BigDecimal(this)
            .intValueExact().toString()
    } catch (exception: ArithmeticException) {
        LogAdapter.error(String::class.java.simpleName, exception.message)
        this
    }
}

fun String.toLowerCaseAndCapitalize(): String {
    // Lowercases with the default locale, then uppercases only the first character: "hELLO wORLD"
    // becomes "Hello world".
    return this.lowercase(Locale.getDefault()).capitalize()
}

/**
 * Overloads the standard toInt with a fallback: "42" gives 42, while "4x" or " 42" log the
 * NumberFormatException and return default.
 */
fun String.toInt(default: Int): Int {
    var value = default
    try {
        value = Integer.parseInt(this)
    } catch (e: NumberFormatException) {
        LogAdapter.error("Extensions","NumberFormatException! "+ e.message,true)
    }
    return value
}

/**
 * A null receiver returns default without logging; inside run the no-argument toFloat is the
 * standard String.toFloat, not this overload, so "1.5" gives 1.5 and unparsable text logs and
 * returns default.
 */
fun String?.toFloat(default: Float): Float {
    var value = default
    this?.run {
        try {
            value = this.toFloat()
        } catch (e: NumberFormatException) {
            LogAdapter.error("Extensions","NumberFormatException! "+ e.message,true)
        }
    }
    return value
}

/**
 * Calls callback for each visible AEMZoneViewHolder whose carouselTypeMobile is "dataDriven",
 * whose row passes ViewVisibilityChecker.isVisible with the argument 40 and whose
 * isProductCarouselVisible returns true. It uses the same LinearLayoutManager cast and -1 guard as
 * checkGoogleAdViewImpressions, so another LayoutManager type throws ClassCastException.
 */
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
                        // The && chain stops at the first false test, so visibility is measured
                        // only for data-driven carousels.
                        if (curDataModel?.carouselTypeMobile == "dataDriven" && ViewVisibilityChecker.isVisible(
                                layoutManager?.findViewByPosition(position),
                                40
                            ) && isProductCarouselVisible()
                        ) {
                            callback(this)
                        }
                    }
                }
            }
        }
}

/**
 * Refreshes a plain list of ProductModel through refreshProductsWhenProductAdapterANRFixFFEnabled
 * and reports each changed product with its index in products through notifier; products that
 * indexOf cannot find are not reported.
 */
fun refreshHorizontalProductListState(
    products: List<ProductModel>,
    withOffers: Boolean = true,
    refreshIdList: List<String>? = null,
    isComposeProductCard: Boolean = false,
    // Carousel product cards and state lists whose entries the notifier replaces are Compose
    // cards as well: with a refreshIdList only those products are refreshed.
    isToDisplayCarouselProductCard: Boolean = false,
    updateModel: Boolean = false,
    notifier: ((index: Int, ProductModel) -> Unit)
) {
    // The three card flags reach the callee only as one combined boolean, placed just before
    // refreshIdList, so any one of them being true has the same effect.
    refreshProductsWhenProductAdapterANRFixFFEnabled(
        products,
        { it.id },
        { it.qty.toFloat() },
        HorizontalListSetQty,
        { it.upc },
        { it.offers },
        { product, offers -> product.offers = offers },
        // Only products with a price are refreshed with their offers
        { withOffers && it.price != 0.0 },
        { it.bogoAvailable },
        { product ->
            val index = products.indexOf(product)
            // indexOf matches by equality, so two equal products in the list both report the first
            // one's index.
            if (index != -1) {
                notifier.invoke(index, product)
            }
        },
        { it.selectedWeight },
        { product, weight -> product.selectedWeight = weight },
        false,
        { it.maxQty },
        { product, maxQty -> product.maxQty = maxQty },
        -1,
        -1,
        null,
        isComposeProductCard || isToDisplayCarouselProductCard || updateModel,
        refreshIdList
    )
}

/**
 * Receiver form for the screens' Compose product state lists: refreshes the products of
 * [refreshIdList] and hands each refreshed one with its index to [onItemUpdated]. The view-all,
 * update and online flags that some screens pass leave the refresh the same.
 */
fun List<ProductModel>.refreshHorizontalProductListState(
    refreshIdList: List<String>?,
    withOffers: Boolean = true,
    isViewAllScreenUpdatesEnabled: Boolean = false,
    isUpdateAvailable: Boolean = false,
    updateIsOnlineNeeded: Boolean = false,
    /** Passed by the buy-it-again screen; each refreshed product reaches [onItemUpdated] either way. */
    notifyDataSetChanged: Boolean = false,
    onItemUpdated: (index: Int, ProductModel) -> Unit
) = refreshHorizontalProductListState(
    this,
    withOffers,
    refreshIdList,
    isComposeProductCard = true,
    notifier = onItemUpdated
)

// With offers, returns the ids of the products that have offers and a price; otherwise the ids of [list].
fun List<ProductModel>?.getRefreshIdsListForComposeCard(
    list: List<ProductModel>?,
    refreshListWithOffers: Boolean
): List<String>? {
    // A null receiver gives null even when list is non-null.
    val productList = this ?: return null
    if (refreshListWithOffers) {
        // Example: a receiver [A with offers and price 2.0, B with no offers, C with offers and
        // price 0.0] gives [A.id]; without offers the ids come from list instead, and null ids are
        // dropped either way.
        val refreshListIds = productList
            .filter {
                it.offers.isNotEmpty() && it.price != 0.0
            }
            .mapNotNull {
                it.id
            }
        return refreshListIds
    }
    return list?.mapNotNull { it.id }
}

/**
 * Refreshes buy-it-again products through the same callee as refreshHorizontalProductListState,
 * passing the visible positions and a mutable copy of itemInListScreen(); a changed product's row
 * is found again with indexOf, and -1 is used when productItems is null.
 */
fun BuyItAgainProductsAdapter.refreshBuyItAgainAdapterListWithAnrFix(
    withOffers: Boolean = true,
    firstVisibleItemPos: Int? = -1,
    lastVisibleItemPos: Int? = -1
) {
    val products: List<ProductModel>? = this.productItems
    val shouldRefresh: List<String> = this.itemInListScreen()
    refreshProductsWhenProductAdapterANRFixFFEnabled(
        products,
        { it.id },
        { it.qty.toFloat() },
        { product, quantity -> product.qty = quantity.toInt() },
        { it.upc },
        { it.offers },
        { product, offers -> product.offers = offers },
        {
            withOffers && it.price != 0.0
        },
        { it.bogoAvailable },
        {
            val pos = this.productItems?.indexOf(it)
            this.notifyItemChanged(pos ?: -1)
        },
        { it.selectedWeight },
        { product, weight -> product.selectedWeight = weight },
        false,
        { it.maxQty },
        { product, maxQty -> product.maxQty = maxQty },
        firstVisibleItemPos,
        lastVisibleItemPos,
        shouldRefresh.toMutableList(),
        false,
        null
    )
}

suspend fun checkProductExistInListDb(
    productId: String?,
    listSyncMapData: MutableMap<String, MyListSyncEntity>?
): Boolean {
    // True only when the map exists and lacks productId; a null map gives false. Declared suspend,
    // but nothing here suspends.
    return listSyncMapData != null &&
            !listSyncMapData.containsKey(productId)
}

suspend fun fetchMyListSyncProductListFromDB(): MutableMap<String, MyListSyncEntity> {
    // Loads every row from a new MyListSyncProductRepositoryImpl, drops null rows and keys the
    // rest by bpn; rows without a bpn share one fallback key, and when two rows share a key
    // associateBy keeps the later one.
    val repository: MyListSyncProductRepository = MyListSyncProductRepositoryImpl()
    return repository
        .fetchAllFromMyListSyncDB()
        .filterNotNull()
        .associateBy { it.bpn ?: "" }
        .toMutableMap()
}

fun <T> notifyItemDeletedFrmList(
    id: String?,
    multipleItemDeletedFrmList: MutableList<String>,
    product: T
): Boolean {
    // The cast is unchecked and throws ClassCastException for any other item type. When id is in
    // multipleItemDeletedFrmList both list flags are cleared and true is returned; otherwise
    // nothing changes.
    val productModel = product as ProductModel
    if (!multipleItemDeletedFrmList.isNullOrEmpty() &&
        multipleItemDeletedFrmList.contains(id)) {
        productModel.isAddedToProductList = false
        productModel.isItemDeletedFromList = false
        return true
    } else
        return false
}

fun <T> notifyItemWithListStatus(
    id: String?,
    product: T,
    myListSyncMapData: MutableMap<String, MyListSyncEntity>? = null
): Boolean {
    // Returns true, after refreshing the list fields from the map, when the item is in the map,
    // was marked added but is missing from it, or was marked deleted. Example: a product marked
    // added whose id is no longer in the map is eligible, so updateListStatusToProductModel sets
    // isAddedToProductList to false. With a null map nothing is found, and an eligible product
    // only has isItemDeletedFromList cleared.
    val itemExists = checkIsItemExistInDbData(id, myListSyncMapData)
    val isEligible =
        (product as ProductModel).isAddedToProductList && !itemExists
                ||
                product.isItemDeletedFromList
    if (itemExists || isEligible) {
        if(isEligible)
            product.isItemDeletedFromList = false
        updateListStatusToProductModel(id, myListSyncMapData, product)
        return true
    } else
        return false
}

fun checkIsItemExistInDbData(
    id: String?,
    myListSyncMapData: MutableMap<String, MyListSyncEntity>? = null
): Boolean {
    return (myListSyncMapData != null && myListSyncMapData
        .containsKey(
            id
        ))
}

fun <T> updateListStatusToProductModel(
    id: String?,
    myListSyncMapData: MutableMap<String, MyListSyncEntity>? = null,
    product: T
) {
    // Does nothing for a null map; otherwise isAddedToProductList follows map membership and
    // maxWeight and incrementWeight are copied whether or not the item is listed.
    with (product as ProductModel) {
        if (myListSyncMapData != null) {

            isAddedToProductList =
                myListSyncMapData
                    .containsKey(id)

            // A missing entry or quantity gives 0, but toInt throws NumberFormatException on text
            // such as "2.5"; the State field below uses toIntOrNull and falls back to 0 instead.
            quantityAddedInProductList =
                if(myListSyncMapData[id]?.itemQuantity.isNullOrEmpty()) 0
                else myListSyncMapData[id]?.itemQuantity?.toInt()!!

            selectedWeightInProductList =
                if (myListSyncMapData[id]?.weight.isNotNullOrEmpty()) myListSyncMapData[id]?.weight?.toFloat()!!
                else 0f

            maxWeightForProductList = maxWeight

            weightIncrementForProductList = incrementWeight.toDouble()

            quantityAddedInProductListState = myListSyncMapData[id]?.itemQuantity?.toIntOrNull() ?: 0
            selectedWeightInProductListState = myListSyncMapData[id]?.weight?.toFloatOrNull() ?: 0f
        }
    }
}

/**
 * Loads the offers for upc and replaces the product's list only when it already holds offers and
 * the two lists differ as sets in either direction, returning whether it replaced them. A null or
 * empty current list is never replaced. Containment ignores order and repeats, so [A, B] against
 * [B, A], or [A, A] against [A], count as unchanged.
 */
suspend fun <T> updateOfferSetter(
    handleOffers: Boolean,
    offers: List<OfferObject>?,
    bogoAvailable: (T) -> Boolean,
    upc: String?,
    offersSetter: (T, ArrayList<OfferObject>) -> Unit,
    checkForDisplayFlag: Boolean = false,
    it: T
): Boolean {
    val offersDBManager = OffersDBManager()
    // Returns before any database read when handleOffers is false.
    if (!handleOffers) return false
    val isBOGOGroup = bogoAvailable(it)
    val newOffers = offersDBManager.getOffersDetailsSuspend(
        offer_upc = upc,
        isBogoAvailable = isBOGOGroup,
        promoText = (it as? ProductModel)?.promoText,
        promoDescription = (it as? ProductModel)?.promoDescription,
        checkForDisplayFlag = checkForDisplayFlag
    ) as ArrayList<OfferObject>
    var updated = false
    if (!offers.isNullOrEmpty()) {
        // Example: current [A, B] and new [A], or current [A] and new [A, C], replace the list.
        if (!offers.containsAll(newOffers) || !newOffers.containsAll(offers)) {
            offersSetter(it, newOffers)
            updated = true
        }
    }
    return updated
}

fun <T> updateSelectedWeightSetter(
    id: String?,
    selectedWeight: Float?,
    selectedWeightSetter: (T, Float) -> Unit,
    it: T
): Boolean {
    // A null selectedWeight always differs from the cart value, which the setter takes as a
    // non-null Float, so it is always written.
    return if (selectedWeight != Settings.getCartWeightByProductId(id)) {
        selectedWeightSetter(it, Settings.getCartWeightByProductId(id))
        true
    } else
        false
}

fun <T> updateQuantitySetter(
    id: String?,
    quantity: Float?,
    quantitySetter: (T, Float) -> Unit,
    it: T
): Boolean {
    // Same priority as the quantity step of refreshProducts: marketplace, keyed also by seller,
    // before wine before made-to-order before the general count.
    val isForMkp = (it as? ProductModel)?.isForMarketPlace ?: false || (it as? ProductModel)?.isMkpItem ?: false
    val isForWpg = (it as? ProductModel)?.isForWine ?: false
    val isForMto = (it as? ProductModel)?.isMadeToOrderProduct ?: false
    val sellerId = (it as? ProductModel)?.seller?.sellerId
    if (isForMkp) {
        val cartQtyForMKPByProductId = Settings.getCartQtyForMKPByProductId(id, sellerId)
        // A null quantity never equals the cart value, so it is always written; true is returned
        // only when the setter ran.
        return if (quantity == cartQtyForMKPByProductId.toFloat()) false else {
            quantitySetter(it, Settings.getCartQtyForMKPByProductId(id, sellerId).toFloat())
            true
        }
    } else if (isForWpg) {
        val cartQtyForWineByProductId = Settings.getCartQtyForWineByProductId(id)
        return if (quantity == cartQtyForWineByProductId.toFloat()) false else {
            quantitySetter(it, Settings.getCartQtyForWineByProductId(id).toFloat())
            true
        }
    } else if (isForMto) {
        val cartQtyForMtoByProductId = Settings.getCartQtyForMtoByProductId(id)
        return if (quantity == cartQtyForMtoByProductId.toFloat()) false else {
            quantitySetter(it, Settings.getCartQtyForMtoByProductId(id).toFloat())
            true
        }
    } else {
        val cartQtyByProductId = Settings.getCartQtyByProductId(id)
        return if (quantity == cartQtyByProductId.toFloat()) false else {
            quantitySetter(it, Settings.getCartQtyByProductId(id).toFloat())
            true
        }
    }
}

fun <T> updateMaxQtySetter(
    id: String?,
    maxQty: Int?,
    maxQtySetter: (T, Int) -> Unit,
    it: T,
    maxPurchaseQty: Int?
): Boolean {
    var updated = false
    // The three checks below are separate ifs, so a product flagged both marketplace and wine is
    // written twice and ends with the wine value; items that are not ProductModel have no flags
    // and return false.
    val isForMkp = (it as? ProductModel)?.isForMarketPlace ?: false || (it as? ProductModel)?.isMkpItem ?: false
    val isForWpg = (it as? ProductModel)?.isForWine ?: false
    val isForMto = (it as? ProductModel)?.isMadeToOrderProduct ?: false
    val sellerId = (it as? ProductModel)?.seller?.sellerId
    if (isForMkp) {
        val maxQtyForMKPByProductId = Settings.getMaxQtyForMKPByProductId(id, sellerId)
        if (maxQty == null || maxQty != maxQtyForMKPByProductId) {
            maxQtySetter(it, Settings.getMaxQtyForMKPByProductId(id, sellerId))
            updated = true
        }
    }
    if (isForWpg) {
        val maxQtyForWineByProductId = Settings.getMaxQtyForWineByProductId(id)
        if (maxQty == null || maxQty != maxQtyForWineByProductId) {
            maxQtySetter(it, Settings.getMaxQtyForWineByProductId(id))
            updated = true
        }
    }
    if (isForMto) {
        val maxQtyForMto = maxQtyForMtoProduct(id.toString(), maxPurchaseQty)
        if (maxQty == null || maxQty != maxQtyForMto) {
            maxQtySetter(it, maxQtyForMtoProduct(id.toString(), maxPurchaseQty))
            updated = true
        }
    }
    return updated
}

fun RecyclerView.LayoutManager.getFirstVisibleAndLastVisiblePos(): Pair<Int, Int> {
    val itemCount = itemCount
    val firstVisibleItemPosition = firstVisibleItemPosition()
    var lastVisibleItemPosition = lastVisibleItemPosition()
    // Whenever a last visible position exists and the list has items, the last position becomes
    // itemCount itself. Example: itemCount 20 and last visible 7 give remaining 13 and the pair
    // (first, 20); with NO_POSITION or no items the raw pair comes back.
    if (lastVisibleItemPosition != RecyclerView.NO_POSITION && itemCount > 0) {
        val totalItems = itemCount
        val remaining = totalItems - lastVisibleItemPosition
        lastVisibleItemPosition += remaining // Add remaining to exceed limit
    }
    return Pair(firstVisibleItemPosition, lastVisibleItemPosition)
}

/**
 * True when every product in listProducts has an id equal to some id here; extra or repeated ids
 * in this list do not matter, an empty listProducts gives true, and a null id matches only a null
 * id. Time grows with the product of both sizes.
 */
fun ArrayList<ProductModel>.containsAllIds(listProducts: List<ProductModel>): Boolean {
    for (listProduct in listProducts) {
        var isIdFound = false
        for (product in this) {
            if (product.id == listProduct.id) {
                isIdFound = true
                break
            }
        }
        if (!isIdFound) {
            return false // Short-circuit and stop the loop if "id" is not found in this list
        }
    }
    return true // All "id" exist in this list
}

fun <T> List<T>.copy(): List<T> {
    // Shallow copy: a new ArrayList holding the same element references, so adding or removing
    // later leaves the receiver alone, while changes made to an item show in both.
    val copiedList = ArrayList<T>()
    for (item in this) {
        copiedList.add(item)
    }
    return copiedList
}

/**
 * Get navigation result from the previous screen.
 * If no result is set, provides null for the provided [key]
 */
fun <T> Fragment.getNavigationResultLiveData(key: String = ""): MutableLiveData<T>? {
    // Reads from the current entry's SavedStateHandle, where setNavigationResult on the next
    // screen writes through its previousBackStackEntry; both default to the same key, so calls
    // that omit it share one slot. findNavController throws IllegalStateException outside a
    // navigation host.
    return findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)
}

/**
 * Set result in the saved state of the previous back stack entry
 */
fun <T> Fragment.setNavigationResult(result: T, key: String = ""){
    // With no previous entry, as on the start destination, the result is dropped without notice.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}

/**
 * [Double.formatPrice] for the generated bindings, which call it as a static method of this file's
 * class.
 */
fun formatPrice(price: Double?): String = price.formatPrice()
