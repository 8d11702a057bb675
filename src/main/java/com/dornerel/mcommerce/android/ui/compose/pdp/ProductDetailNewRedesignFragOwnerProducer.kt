/*
 * Forwards to the wrapped owner producer on each call with no caching, so every call runs it
 * again.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0

internal class ProductDetailNewRedesignFragOwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
