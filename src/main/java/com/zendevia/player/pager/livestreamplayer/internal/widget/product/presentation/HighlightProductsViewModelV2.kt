/*
 * Keeps the set of highlighted products shown in a livestream player in step with three event
 * streams: highlight, sold-out and product-update events. It starts from the feed element's
 * product list and replaces or patches that list as update and sold-out events arrive. It turns
 * matching products into display items with formatted prices. Every handler reads the current
 * uiState value, builds a copy and passes it to updateScreenState, which emits it in
 * viewModelScope. Taps on items go out through actions, and onImpressed reports each shown product
 * once until it is unhighlighted or a reset clears the record.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.common.livestream.LivestreamProduct
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.common.product.Product
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.pager.livestreamplayer.internal.utils.calculateDiscount
import com.zendevia.player.pager.livestreamplayer.internal.utils.getFormattedPriceOrNull
import com.zendevia.player.pager.livestreamplayer.internal.utils.getPriceRangeString
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.SoldOutProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.UpdateProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.HighlightProductEvent
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.SoldOutProductEvent
import com.zendevia.utility.SingleEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Locale

internal class HighlightProductsViewModelV2(
    private val livestreamId: String,
    private val localeProvider: LocaleProvider,
    private val updateProductEventsRepository: UpdateProductEventsRepository?,
    private val highlightProductEventsRepository: HighlightProductEventsRepository,
    private val soldOutProductEventsRepository: SoldOutProductEventsRepository?,
    playerFeedElementRepository: PlayerFeedElementRepository
) : ViewModel() {

    /**
     * Construction throws IllegalArgumentException when the repository has no feed element for
     * livestreamId, so the view model never exists without one.
     */
    private val feedElement = (playerFeedElementRepository.getFeedElementById(livestreamId)
        ?: throw IllegalArgumentException("FeedElement with id $livestreamId not found"))

    /**
     * Lookup list for every handler. Event ids from LivestreamProduct are matched against
     * Product.internalId here. Update events replace the list as a whole, and sold-out events
     * replace entries with copies that carry new isDisabled flags.
     */
    private var products: List<Product> = feedElement.products

    private val _uiState = MutableStateFlow(HighlightProductsStateV2())
    val uiState: StateFlow<HighlightProductsStateV2> = _uiState

    private val _actions = SingleEventFlow<UiAction>()
    val actions: SharedFlow<UiAction> = _actions

    /**
     * Entries are product internalIds, so a product copied by a status or update event still
     * counts as impressed.
     */
    private val impressions = mutableSetOf<String>()

    /**
     * The update and sold-out observers return at once when their repository is null. In that case
     * products keeps the feed element's list and availability never changes after construction.
     */
    init {
        observeUpdateProductsEvents()
        observeHighlightEvents()
        observeSoldOutEvents()
    }

    private fun handleDisableProduct(event: SoldOutProductEvent.SingleProduct.Disabled) {
        handleSoldOutProductStatus(event, isDisable = true)
    }

    private fun handleEnableProduct(event: SoldOutProductEvent.SingleProduct.Enabled) {
        handleSoldOutProductStatus(event, isDisable = false)
    }

    /**
     * Adds the matching products to the current set rather than replacing it. Ids with no match in
     * products are dropped, and when none match the state is left untouched.
     */
    private fun handleMultipleHighlight(livestreamProducts: List<LivestreamProduct>) {
        val toList = livestreamProducts.map { it.id }
        val listOfProducts = products.filter { toList.contains(it.internalId) }

        if (listOfProducts.isEmpty()) return

        val highlightedItems = listOfProducts.map { it.toHighlightedItem(locale = localeProvider.getLocale()) }.toSet()

        updateScreenState(
            uiState.value.copy(
                highlightedItems = uiState.value.highlightedItems + highlightedItems
            )
        )
    }

    /**
     * Removal subtracts freshly built items from the set, so it depends on set equality between
     * those items and the ones already shown. Each removed product's impression record is also
     * cleared, so a later highlight reports it again.
     */
    private fun handleMultipleUnHighlight(livestreamProducts: List<LivestreamProduct>) {
        val toList = livestreamProducts.map { it.id }
        val listOfProducts = products.filter { toList.contains(it.internalId) }

        if (listOfProducts.isEmpty()) return

        val unHighlightedItems = listOfProducts.map { product ->
            impressions.remove(product.internalId)
            product.toHighlightedItem(locale = localeProvider.getLocale())
        }.toSet()

        val unHighlightedProducts = uiState.value.highlightedItems - unHighlightedItems

        updateScreenState(uiState.value.copy(highlightedItems = unHighlightedProducts))
    }

    /**
     * The local products shadows the field and only holds display items; the field is not changed.
     * The highlighted set becomes exactly the reset's matching products, or empty if none match.
     * All impression records are cleared, so every one of them is reported again on the next
     * onImpressed.
     */
    private fun handleReset(resetEvent: HighlightProductEvent.Reset) {
        val products = products.filter {
            it.internalId in resetEvent.highlightProducts.map { product -> product.id }
        }.map { it.toHighlightedItem(localeProvider.getLocale()) }.toSet()
        impressions.clear()
        updateScreenState(uiState.value.copy(highlightedItems = products))
    }

    /**
     * Rebuilds every product's isDisabled from the reset: listed ids become disabled and all
     * others enabled. For example, with products A and B where B was disabled, a reset listing
     * only A leaves A disabled and B enabled.
     */
    private fun handleResetDisabledProduct(event: SoldOutProductEvent.Reset) {
        products = products.map { product ->
            product.copy(isDisabled = event.disabledProducts.any { it.id == product.internalId })
        }

        val availableStatusProductMap = event.disabledProducts.map { it.id }

        // Listed items become unavailable; every other highlighted item takes its product's flag.
        val changedStatusProduct = uiState.value.highlightedItems.map { product ->
            if (availableStatusProductMap.contains(product.id)) {
                product.copy(isAvailable = false)
            } else {
                // Unlisted items take availability from the rebuilt product. If the item's id is
                // no longer in products, the item keeps its old flag.
                product.copy(isAvailable = products.find { it.internalId == product.id }?.isAvailable() ?: product.isAvailable)
            }
        }.toSet()
        updateScreenState(uiState.value.copy(highlightedItems = changedStatusProduct))
    }

    /**
     * Unlike the multiple variant, this replaces the whole set with one item. An id not found in
     * products changes nothing.
     */
    private fun handleSingleHighlight(livestreamProduct: LivestreamProduct) {
        products.find { it.internalId == livestreamProduct.id }
            ?.let { product ->
                updateScreenState(
                    uiState.value.copy(
                        highlightedItems = setOf(product.toHighlightedItem(locale = localeProvider.getLocale()))
                    )
                )
            }
    }

    private fun handleSingleUnHighlight(livestreamProduct: LivestreamProduct) {
        products.find { it.internalId == livestreamProduct.id }
            ?.let { product ->
                val state = uiState.value.copy(
                    highlightedItems = uiState.value.highlightedItems - product.toHighlightedItem(locale = localeProvider.getLocale())
                )
                // The event id can be used directly because find matched it against internalId.
                impressions.remove(livestreamProduct.id)
                updateScreenState(state)
            }
    }

    /**
     * Sets isDisabled on the product with the event's id and keeps the copy. If no product
     * matches, currentProduct stays null and the state is not touched. Availability is then read
     * through Product.isAvailable() rather than from the flag alone.
     */
    private fun handleSoldOutProductStatus(event: SoldOutProductEvent.SingleProduct, isDisable: Boolean) {
        var currentProduct: Product? = null
        products = products.map {
            if (it.internalId == event.product.id) {
                it.copy(isDisabled = isDisable).also { productCopy ->
                    currentProduct = productCopy
                }
            } else {
                it
            }
        }
        currentProduct?.let { product ->
            val changedProduct = uiState.value.highlightedItems.map { productItem ->
                if (productItem.id == product.internalId) {
                    productItem.copy(isAvailable = product.isAvailable())
                } else {
                    productItem
                }
            }.toSet()

            updateScreenState(uiState.value.copy(highlightedItems = changedProduct))
        }
    }

    /**
     * Null emissions are dropped. Because onEach runs inside one collection, events from this flow
     * are handled one at a time, in order.
     */
    private fun observeHighlightEvents() {
        highlightProductEventsRepository.highlightProductEventsFlow
            .filterNotNull()
            .onEach { event ->
                when (event) {
                    is HighlightProductEvent.SingleProduct.Highlighted -> handleSingleHighlight(event.product)
                    is HighlightProductEvent.SingleProduct.UnHighlighted -> handleSingleUnHighlight(event.product)
                    is HighlightProductEvent.MultipleProduct.Highlighted -> handleMultipleHighlight(event.products)
                    is HighlightProductEvent.MultipleProduct.UnHighlighted -> handleMultipleUnHighlight(event.products)
                    is HighlightProductEvent.Reset -> handleReset(event)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun observeSoldOutEvents() {
        val repository = soldOutProductEventsRepository ?: return
        repository.soldOutProductEventFlow
            .filterNotNull()
            .onEach { event ->
                when (event) {
                    is SoldOutProductEvent.SingleProduct.Disabled -> handleDisableProduct(event)
                    is SoldOutProductEvent.SingleProduct.Enabled -> handleEnableProduct(event)
                    is SoldOutProductEvent.Reset -> handleResetDisabledProduct(event)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Only the lookup list is replaced. Items already in the state are not rebuilt, so new names
     * and prices appear only when a highlight or reset event builds the item again.
     */
    private fun observeUpdateProductsEvents() {
        val repository = updateProductEventsRepository ?: return
        repository.updateProductsEventsFlow
            .filterNotNull()
            .onEach { updatedProducts: List<Product> ->
                products = updatedProducts
            }.launchIn(viewModelScope)
    }

    /**
     * The emit is launched so the non-suspending onClick lambda can call this.
     */
    private fun sendScreenAction(action: UiAction) {
        viewModelScope.launch {
            _actions.emit(action)
        }
    }

    /**
     * For example, units priced 10 and 15 show a range with no original price or discount. Two
     * units both at 10 show the first unit's price. One unit at 8 with an original of 10 shows 8,
     * the original 10 and a discount from calculateDiscount. No units leaves all three null.
     */
    private fun Product.toHighlightedItem(locale: Locale): HighlightedItemV2 {
        val singleUnit = units.firstOrNull()
        val minPrice = units.minByOrNull { it.price.amount }?.price
        val maxPrice = units.maxByOrNull { it.price.amount }?.price

        val price: String?
        val originalPrice: String?
        val discount: String?

        // Several units with differing prices show a range; a single discounted unit shows the discount
        when {
            units.size > 1 && minPrice?.amount != maxPrice?.amount -> {
                originalPrice = null
                discount = null
                price = getPriceRangeString(locale, minPrice, maxPrice)
            }

            units.size > 1 -> {
                originalPrice = null
                discount = null
                price = singleUnit?.price.getFormattedPriceOrNull(locale)
            }

            // A single unit whose price amount is non-null while its originalPrice amount is null
            // also takes this branch, since the two amounts differ.
            units.size == 1 && singleUnit?.price?.amount != singleUnit?.originalPrice?.amount -> {
                price = singleUnit?.price.getFormattedPriceOrNull(locale)
                originalPrice = singleUnit?.originalPrice.getFormattedPriceOrNull(locale)
                discount = singleUnit?.price.calculateDiscount(locale, singleUnit?.originalPrice)
            }

            units.size == 1 -> {
                discount = null
                originalPrice = null
                price = singleUnit?.price.getFormattedPriceOrNull(locale)
            }

            else -> {
                discount = null
                originalPrice = null
                price = null
            }
        }

        // onClick captures this product as it was when the item was built, so the click sends that
        // copy even after later update or sold-out events.
        return HighlightedItemV2(
            id = internalId,
            url = mainProductImage?.url,
            name = name,
            price = price,
            originalPrice = originalPrice,
            discount = discount,
            isAvailable = isAvailable(),
            hidePrice = hidePrice,
            onClick = {
                sendScreenAction(UiAction.OnProductClicked(this))
            }
        )
    }

    /**
     * Only id, name, currency and store id come from the product; the remaining arguments are
     * fixed values.
     */
    private fun Product.toProductPayload(): TrackingEvent.VisitorEvent.Shopping.ProductPayload {
        return TrackingEvent.VisitorEvent.Shopping.ProductPayload(
            internalId,
            name,
            "",
            "",
            0.0,
            currency,
            "1",
            emptyMap(),
            businessStore.id
        )
    }

    /**
     * Every state change goes through this launched emit, and each caller builds its new state
     * from uiState.value first.
     */
    private fun updateScreenState(state: HighlightProductsStateV2) {
        viewModelScope.launch {
            _uiState.emit(state)
        }
    }

    /**
     * Reports each highlighted product not yet in impressions. It walks products, so each payload
     * comes from the current list, and highlighted ids missing from products are skipped. For
     * example, with items {A, B} and impressions {A}, only B is reported and impressions becomes
     * {A, B}.
     */
    fun onImpressed(onProductImpression: ((TrackingEvent.VisitorEvent.Shopping.ProductPayload) -> Unit)?) {
        val displayedProductIds = uiState.value.highlightedItems.map { it.id }.toSet()
        val currentDisplayedProducts = products
            .filter { it.internalId in displayedProductIds && it.internalId !in impressions }

        currentDisplayedProducts.forEach { product ->
            val cartItem = product.toProductPayload()
            onProductImpression?.invoke(cartItem)
        }
        // Ids are recorded even when the callback is null, so those products are not reported on a
        // later call.
        currentDisplayedProducts.mapTo(impressions) { it.internalId }
    }

    /**
     * One-off actions for the view; a tap on a highlighted product carries that product.
     */
    sealed interface UiAction {
        data class OnProductClicked(val product: Product) : UiAction
    }
}
