/*
 * Supplies a new IconPreviewAdapter on each invoke, so callers never share an adapter instance.
 */
package com.gg.uma.feature.orderdetail.ui

import com.gg.uma.feature.checkout.adapter.IconPreviewAdapter

internal object CartAdapterFactory : () -> IconPreviewAdapter {
    override fun invoke(): IconPreviewAdapter = IconPreviewAdapter()
}
