package com.gg.uma.room.product

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornerel.mcommerce.android.model.ProductObject

@Dao
interface ProductEntityDao {
    @Query("Delete from product")
    fun delete(): Int

    /**
     * REPLACE overwrites any existing row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(productObject: ProductObject)

    /**
     * Returns the row ids of the inserted rows, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(offerList: List<ProductObject>): List<Long>

    /**
     * Sets quantity to 0; the row itself stays.
     */
    @Query("Update product set quantity= 0  where id =:productId")
    fun deleteItemsBasedOnProductId(productId: String)

    /**
     * Removes every row whose name differs, keeping only rows with this name.
     */
    @Query("Delete from product where name !=:productName")
    fun deleteItemsBasedOnProductName(productName: String)

    /**
     * Matches by name, so every row sharing that name is updated.
     */
    @Query("Update product set quantity= :quantity , totalPrice= :price ,latestComment =:comment ,required =:substitutionValue where name =:name")
    fun updatePopularItemsBasedOnProductRequest(price: Double, quantity: Float, comment: String, substitutionValue: String, name: String)

    /**
     * Returns the number of rows updated; 0 when no row has this id.
     */
    @Query("UPDATE product SET popularItemIndex =:popItemIndexValue WHERE id =:id")
    fun insertPopItemIndex(popItemIndexValue: Int, id: Int): Int

    /**
     * Rows with an index of 0 or less are left out; lowest index comes first.
     */
    @Query("SELECT * FROM product where popularItemIndex > 0 ORDER BY popularItemIndex ASC LIMIT :limit ")
    suspend fun getPopularItemsBasedOnTotalPrice(limit: Int): List<ProductObject>
}
