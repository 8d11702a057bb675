package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gg.uma.room.popularitems.PopularItemsIdsEntity

/**
 * The product ids of the popular items, replaced as a whole on every refresh.
 */
@Dao
interface PopularItemsIdsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<PopularItemsIdsEntity>)

    @Query("DELETE FROM popular_items_ids_entity")
    fun deleteAllPopularItems()

    @Query("SELECT product_ids FROM popular_items_ids_entity")
    suspend fun getAllProductItemIds(): List<String>
}
