/*
 * Suspending extension that flushes the holder binding's pending updates right away.
 */
package com.gg.uma.feature.productdetail.adapter

suspend fun ProductDetailsAdapter.ProductDetailsViewHolder.executePendingBindings() {
    binding.executePendingBindings()
}
