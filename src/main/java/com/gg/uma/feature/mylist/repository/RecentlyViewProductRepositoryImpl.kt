/*
 * Records product views in a local table capped near 40 rows and returns them through the DAO's
 * ordered query. Each insert first reads the row count. Under 40 it writes straight away. At or
 * above 40 it deletes the row named by getOldRecordId, but only for a product not stored yet, and
 * then writes. Every write goes through insertData.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.room.dao.RecentlyViewProductDao
import com.gg.uma.room.recently_view.RecentlyViewProductEntity
import java.util.Date

class RecentlyViewProductRepositoryImpl(private val recentlyViewedProductDao: RecentlyViewProductDao) :
    RecentlyViewProductRepository {

    override suspend fun insertRecentlyViewProduct(bpnId: String, title: String) {

        val count = recentlyViewedProductDao.recentlyViewProductCount()
        // Below 40 stored records, insert without evicting anything
        val addRecordBeforeLimit = count < 40
        if (addRecordBeforeLimit) {
            insertData(bpnId, title)
            return
        }
        // At or above 40 rows, a non-empty result here means the product is already stored, so it
        // is written again with no deletion.
        val isRecordAlreadyExist = recentlyViewedProductDao.checkProductAlreadyExist(bpnId)
        if (!isRecordAlreadyExist.isNullOrEmpty()) {
            insertData(bpnId, title)
            return
        } else {
            // At the limit with a new product: drop the oldest record first
            val oldRecord = recentlyViewedProductDao.getOldRecordId()
            if (!oldRecord.isNullOrEmpty())
                recentlyViewedProductDao.deleteOldRecord(oldRecord[0].bpn_Id)
            insertData(bpnId, title)
        }
    }

    /**
     * Every write stamps the current time as the record's timestamp.
     */
    suspend fun insertData(bpnId: String, title: String) {
        val data = RecentlyViewProductEntity(
            bpn_Id = bpnId,
            timeStamp = Date(),
            product_Title = title
        )
        recentlyViewedProductDao.insertRecentlyViewProduct(data)
    }

    override suspend fun getRecentlyViewProducts(): List<RecentlyViewProductEntity> {
        return recentlyViewedProductDao.getAllProductsByDes()
    }
}
