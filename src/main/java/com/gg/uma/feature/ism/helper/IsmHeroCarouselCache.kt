/*
 * Caches one list of hero carousel UI models along with the store ID it was loaded for. Callers
 * compare the current store with isCacheStale before reusing getCache.
 */
package com.gg.uma.feature.ism.helper

import com.gg.uma.base.BaseUiModel

class IsmHeroCarouselCache {

    private var ismHeroCarouselCache: List<BaseUiModel> = emptyList()
    private var cachedStoreId: String = ""

    fun clearCache() {
        ismHeroCarouselCache = emptyList()
        cachedStoreId = ""
    }

    fun isCacheStale(storeId: String): Boolean = storeId != cachedStoreId

    fun getCache(): List<BaseUiModel> = ismHeroCarouselCache

    /**
     * Stores the list and store ID in one call, so a staleness check always refers to the store
     * this list came from.
     */
    fun setCache(ismHeroCarouselCache: List<BaseUiModel>, storeId: String) {
        this.ismHeroCarouselCache = ismHeroCarouselCache
        cachedStoreId = storeId
    }
}
