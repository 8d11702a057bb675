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

private var ui: CoroutineDispatcher = Dispatchers.Main
private var io: CoroutineDispatcher = Dispatchers.IO
private var background: CoroutineDispatcher = Dispatchers.Default

/**
 * nextInt excludes its upper bound, so the +1 makes endInclusive reachable: 1..6 draws from
 * nextInt(1, 7). An empty range such as 5..4 becomes nextInt(5, 5), which throws
 * IllegalArgumentException.
 */
fun IntRange.random() =
    kotlin.random.Random.nextInt(start, endInclusive + 1)

/**
 * Matches back stack entry names, not fragment tags, so this finds the entry that loadChatBot adds
 * with addToBackStack("chatBot"). Returns false on an empty stack.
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
    // The observer lambda captures this flag, so the dialer opens at most once per chat fragment
    // even if errors keep arriving.
    var isError = false
    val chatWebViewFragment = ChatWebViewFragment.newInstance()
    // Read once when the chat is loaded. If uiContext is not a MainActivity, errors are observed
    // but nothing happens.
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
    // "chatBot" is both the tag and the back stack name, and isChatBotInStackUMA depends on the
    // name. commit() is asynchronous, so a back stack check made right after this call may not see
    // the entry yet.
    ft.replace(
        id,
        chatWebViewFragment,
        "chatBot"
    ).addToBackStack("chatBot").commit()
    // Reported on every call, before the transaction has run.
    AnalyticsReporter.reportAction(AnalyticsAction.NUANCE_CHAT_BOT_ENGAGED)
}

fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T =
    this.apply {
        // Replaces any arguments already set with a new Bundle.
        arguments = Bundle().apply(argsBuilder)
    }

/**
 * putExtras merges into the existing extras, and keys set by the builder overwrite matching keys.
 */
fun <T : Intent> T.withBundleArgs(argsBuilder: Bundle.() -> Unit): T =
    this.apply {
        putExtras(Bundle().apply(argsBuilder))
    }


/**
 * Quantities travel as Float and are truncated on write-back, so 2.9 becomes 2. Products priced
 * 0.0 never report offers.
 */
fun ProductAdapter.refreshList(withOffers: Boolean = true) {
    refreshProducts(
        products,
        { it.id },
        { it.qty.toFloat() },
        { product, quantity -> product.qty = quantity.toInt() },
        { it.isWeightedItem },
        { it.isInCart },
        { product, inCart -> product.isInCart = inCart },
        { withOffers && it.price != 0.0 },
        { it.offerId },
        { notifyItemChanged(products?.indexOf(it) ?: -1) },
        { it.selectedWeight },
        { product, weight -> product.selectedWeight = weight },
        getCartItemId = { it.cartItemId },
        setCartItemId = { product, cartItemId -> product.cartItemId = cartItemId }
    )
}

fun BuyItAgainProductsAdapter.refreshList(withOffers: Boolean = true) {
    refreshProducts(
        productItems,
        { it.id },
        { it.qty.toFloat() },
        { product, quantity -> product.qty = quantity.toInt() },
        { it.isWeightedItem },
        { it.isInCart },
        { product, inCart -> product.isInCart = inCart },
        { withOffers && it.price != 0.0 },
        { it.offerId },
        { notifyItemChanged(productItems?.indexOf(it) ?: -1) },
        { it.selectedWeight },
        { product, weight -> product.selectedWeight = weight },
        getCartItemId = { it.cartItemId },
        setCartItemId = { product, cartItemId -> product.cartItemId = cartItemId }
    )
}

fun ProductItemAdapter.refreshList(withOffers: Boolean = true) {
    refreshProducts(
        itemList,
        { it.id },
        { it.qty.toFloat() },
        { product, quantity -> product.qty = quantity.toInt() },
        { it.isWeightedItem },
        { it.isInCart },
        { product, inCart -> product.isInCart = inCart },
        { withOffers && it.price != 0.0 },
        { it.offerId },
        { notifyItemChanged(itemList?.indexOf(it) ?: -1) },
        { it.selectedWeight },
        { product, weight -> product.selectedWeight = weight },
        getCartItemId = { it.cartItemId },
        setCartItemId = { product, cartItemId -> product.cartItemId = cartItemId }
    )
}

/**
 * Only products inside AEMZoneUiModel zones are refreshed. Other items in itemList are ignored.
 */
fun HomeDataAdapter.refreshList(withOffers: Boolean = true) {
    refreshProducts(
        itemList.filterIsInstance<AEMZoneUiModel>().flatMap { it.productList },
        { it.id },
        { it.qty.toFloat() },
        { product, quantity -> product.qty = quantity.toInt() },
        { it.isWeightedItem },
        { it.isInCart },
        { product, inCart -> product.isInCart = inCart },
        { withOffers && it.price != 0.0 },
        { it.offerId },
        { notifyItemChanged(itemList.indexOf(it)) },
        { it.selectedWeight },
        { product, weight -> product.selectedWeight = weight },
        getCartItemId = { it.cartItemId },
        setCartItemId = { product, cartItemId -> product.cartItemId = cartItemId }
    )
}

fun CartV2Adapter.refreshList(withOffers: Boolean = true) {
    refreshProducts(
        itemList.filterIsInstance<ProductModel>(),
        { it.id },
        { it.qty.toFloat() },
        { product, quantity -> product.qty = quantity.toInt() },
        { it.isWeightedItem },
        { it.isInCart },
        { product, inCart -> product.isInCart = inCart },
        { withOffers && it.price != 0.0 },
        { it.offerId },
        { notifyItemChanged(itemList.indexOf(it)) },
        { it.selectedWeight },
        { product, weight -> product.selectedWeight = weight },
        true,
        { it.cartItemId },
        { product, cartItemId -> product.cartItemId = cartItemId }
    )
}

/**
 * When updateQuantity is false, qty and selectedWeight are left as they are, while isInCart and
 * cartItemId still update.
 */
fun QuickBasketAdapter.refreshList(withOffers: Boolean = true, updateQuantity: Boolean) {
    refreshProducts(
        itemList.filterIsInstance<ProductModel>(),
        { it.id },
        { it.qty.toFloat() },
        { product, quantity -> if (updateQuantity) product.qty = quantity.toInt() },
        { it.isWeightedItem },
        { it.isInCart },
        { product, inCart -> product.isInCart = inCart },
        { withOffers && it.price != 0.0 },
        { it.offerId },
        { notifyItemChanged(itemList.indexOf(it)) },
        { it.selectedWeight },
        { product, weight -> if (updateQuantity) product.selectedWeight = weight },
        getCartItemId = { it.cartItemId },
        setCartItemId = { product, cartItemId -> product.cartItemId = cartItemId }
    )
}
