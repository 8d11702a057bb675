package com.gg.uma.feature.personalization.buyitagain.viewholder

import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState
import kotlinx.coroutines.coroutineScope

class PopularProductCarouselViewHolder {
    private suspend fun notifyPopularProductItemHasUpdated(refreshIdList: List<String>) {
        coroutineScope {
            // An empty id list skips the refresh entirely.
            if (refreshIdList.isNotEmpty())
                // Only the positions passed to the callback are notified, so unchanged cards don't
                // rebind.
                _popularProductStateList.refreshHorizontalProductListState(
                    refreshIdList = refreshIdList,
                    isToDisplayCarouselProductCard = isToDisplayCarouselProductCard,
                    callback = { position, _ -> adapter.notifyItemChanged(position) }
                )
        }
    }
}
