package com.gg.uma.feature.mylist.repository

import com.gg.uma.room.recently_view.RecentlyViewProductEntity

/**
 * Interface representing a repository for managing recently viewed products.
 */
interface RecentlyViewProductRepository {
    /**
     * Insert a recently viewed product into the repository.
     *
     * @param bpnId The unique identifier of the product.
     * @param title The title of the product.
     */
    suspend fun insertRecentlyViewProduct(bpnId: String, title: String)

    /**
     * Get a list of recently viewed products from the repository.
     *
     * @return List of RecentlyViewProductEntity representing recently viewed products.
     */
    suspend fun getRecentlyViewProducts(): List<RecentlyViewProductEntity?>
}
