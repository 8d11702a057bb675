/*
 * Creates a new SingleLiveEvent of nullable Int on each invocation, so no two calls share an
 * instance.
 */
package com.gg.uma.feature.search

import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal object SearchResultsViewModelCrossSellCarouselCloseClickedInitializer : () -> SingleLiveEvent<Int?> {
    override fun invoke(): SingleLiveEvent<Int?> = SingleLiveEvent()
}
