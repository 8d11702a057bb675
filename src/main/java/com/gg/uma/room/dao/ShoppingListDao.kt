/*
 * Room data access for ShoppingListTable: bulk upsert, clear, lookup by id, and observable
 * queries. The Flow-returning reads let collectors follow the table as inserts and truncates
 * change it.
 */
package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.gg.uma.feature.mylist.model.ShoppingList
import kotlinx.coroutines.flow.Flow

@Dao
interface ShoppingListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(shoppingList: List<ShoppingList>): List<Long>

    @Transaction
    @Query("DELETE FROM ShoppingListTable")
    suspend fun truncate()

    /**
     * Room re-runs this query and emits a new list whenever ShoppingListTable changes, so a
     * collector sees every later insertAll or truncate.
     */
    @Query("SELECT * FROM ShoppingListTable")
    fun getShoppingList(): Flow<List<ShoppingList>>

    @Query("SELECT * FROM ShoppingListTable where id=:offerId")
    fun getShoppingListForOfferId(offerId: String): ShoppingList

    @Query("SELECT * FROM ShoppingListTable where offerCategoriesList LIKE '%' || :offersList || '%'")
    fun getClippedDealsOnCategorySelected(offersList: List<String>): Flow<List<ShoppingList>>
}
