/*
 * Formats Money values into localized price, price-range and discount-percentage strings, and
 * regroups a Flow into batched lists. Prices use the locale's currency pattern, with the symbol
 * swapped for the symbol of the money's own currency, and the range string builds on that
 * formatting. chunked passes upstream items through a bounded channel to a second coroutine that
 * emits batches, borrowing lists from PoolUtil and returning them after each emission.
 */
package com.zendevia.player.pager.livestreamplayer.internal.utils

import com.zendevia.common.product.Money
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.LinkedList
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

internal fun Money?.calculateDiscount(
    locale: Locale,
    originalPrice: Money?
): String {
    // Returning early on a zero full price avoids dividing by zero below.
    if (this == null || originalPrice == null || originalPrice.amount == 0.0) {
        return ""
    }
    val salePrice = this.amount
    val fullPrice = originalPrice.amount
    val percentageOff = 1 - salePrice / fullPrice
    // Example: a sale price of 75.0 against a full price of 100.0 gives 1 - 0.75 = 0.25, which
    // rounds to 25 and is formatted as "(-25%)".
    val roundedPercentageOff = Math.round(percentageOff * 100)
    return String.format(locale, "(-%s%%)", roundedPercentageOff)
}

// Waits for one element, then drains whatever is immediately available, up to maxChunkSize elements.
private suspend inline fun <T> getChunk(channel: Channel<T>, maxChunkSize: Int): List<T> {
    val chunk = PoolUtil.acquireList<T>()
    var received = channel.receiveCatching().getOrNull()
    while (received != null) {
        chunk.add(received)
        if (chunk.size >= maxChunkSize) {
            break
        }
        received = channel.tryReceive().getOrNull()
    }
    return chunk
}

internal fun Money?.getFormattedPrice(locale: Locale, default: String): String {
    if (this == null) {
        return default
    }
    // Currency.getInstance throws IllegalArgumentException when the code's name is not a known ISO
    // 4217 currency code.
    val currency = Currency.getInstance(currencyCode.name)

    val format: NumberFormat = NumberFormat.getCurrencyInstance(locale)

    // The locale's pattern and grouping are kept, but the symbol shown belongs to the money's own
    // currency rather than the locale's default currency.
    val currencySymbol = currency.getSymbol(locale)
    val decFormat = (format as DecimalFormat)
    val decFormatSymbols = decFormat.decimalFormatSymbols
    decFormatSymbols.currencySymbol = currencySymbol
    decFormat.decimalFormatSymbols = decFormatSymbols
    return format.format(amount)
}

internal fun Money?.getFormattedPriceOrNull(locale: Locale): String? {
    // Unlike getFormattedPrice, a zero amount also yields null here.
    if (this == null || this.amount == 0.0) {
        return null
    }

    val currency = Currency.getInstance(currencyCode.name)

    val format: NumberFormat = NumberFormat.getCurrencyInstance(locale)

    val currencySymbol = currency.getSymbol(locale)
    val decFormat = (format as DecimalFormat)
    val decFormatSymbols = decFormat.decimalFormatSymbols
    decFormatSymbols.currencySymbol = currencySymbol
    decFormat.decimalFormatSymbols = decFormatSymbols
    return format.format(amount)
}

fun <T> Flow<T>.chunked(maxSize: Int, checkIntervalMillis: Long = 0L): Flow<List<T>> {
    // With capacity maxSize, the collecting coroutine suspends once that many items are waiting to
    // be consumed.
    val buffer = Channel<T>(maxSize)

    return channelFlow {
        coroutineScope {
            launch {
                this@chunked.collect { buffer.send(it) }
                buffer.close()
            }
            launch {
                // The loop keeps emitting until the collector has closed the buffer and every
                // buffered item has been drained.
                while (!buffer.isClosedForReceive) {
                    val chunk = getChunk(buffer, maxSize)
                    // A copy is sent so that the pooled list can be cleared and reused without
                    // changing what downstream received.
                    send(chunk.toList())
                    delay(checkIntervalMillis)
                    // The chunk came from the pool; hand it back once it has been emitted.
                    PoolUtil.releaseList(chunk as LinkedList<T>)
                }
            }
        }
    }
}

fun getPriceRangeString(locale: Locale, minPrice: Money?, maxPrice: Money?): String? {
    if (minPrice == null && maxPrice == null) {
        return null
    }
    val minPriceAsString = minPrice.getFormattedPrice(locale, "")
    // A null side formats as the empty string, so a missing maximum gives something like "$3.00 -
    // ".
    return if (minPrice != maxPrice) {
        val maxPriceAsString = maxPrice.getFormattedPrice(locale, "")
        "$minPriceAsString - $maxPriceAsString"
    } else {
        minPriceAsString
    }
}
