/*
 * Room access interface over the popular_items table, whose rows are ProductObject values. It
 * offers bulk and single replace-inserts, deletes by id or name, in-place updates of price fields
 * and the ordering index, and a limited read of priced items.
 */
package com.gg.uma.room.product

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornerel.mcommerce.android.model.ProductObject

@Dao
interface ProductEntityDao {
    /**
     * Clears the whole table and returns how many rows were removed.
     */
    @Query("DELETE FROM popular_items")
    fun delete(): Int

    /**
     * REPLACE drops any row with a clashing key before inserting, so a repeated product overwrites
     * the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(productObject: ProductObject)

    /**
     * Returns one row id per inserted object, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(offerList: List<ProductObject>): List<Long>

    /**
     * Removes the rows of this product id.
     */
    @Query("DELETE FROM popular_items WHERE product_id=:productId")
    fun deleteItemsBasedOnProductId(productId: String)

    /**
     * Removes every row with this name.
     */
    @Query("DELETE FROM popular_items WHERE product_name=:productName")
    fun deleteItemsBasedOnProductName(productName: String)

    /**
     * Matches on product_name, so every row sharing that name gets the same price, quantity,
     * comment and substitution value.
     */
    @Query("UPDATE popular_items SET total_price=:price , quantity=:quantity, comment=:comment, substitution_value=:substitutionValue WHERE product_name=:name")
    fun updatePopularItemsBasedOnProductRequest(price: Double, quantity: Float, comment: String, substitutionValue: String, name: String)

    /**
     * Despite the name this is an UPDATE; it returns the changed row count, 0 when no row has that
     * id.
     */
    @Query("UPDATE popular_items SET popItemIndex =:popItemIndexValue WHERE id =:id")
    fun insertPopItemIndex(popItemIndexValue: Int, id: Int): Int

    /**
     * Rows with a total price of 0 are left out; lowest index comes first, then sales rank.
     */
    @Query("SELECT * FROM popular_items WHERE total_price != 0 ORDER BY popItemIndex ASC, sales_rank ASC LIMIT :limit")
    suspend fun getPopularItemsBasedOnTotalPrice(limit: Int): List<ProductObject>
}
