/*
 * Stores and reads the user's aisle selections in the Room-backed AlbertsonDataBase through its
 * aisle DAO. Reads log the stored list and then return the DAO's rows. Writes clear the table,
 * insert the given list and report the outcome as a Resource. The companion builds the repository
 * from the database that RoomDataBaseProvider gives for a Context.
 */
package com.gg.uma.feature.onboard.aisle.repository

import android.content.Context

import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.common.Resource
import com.gg.uma.common.SingletonHolder
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.aisle.AisleDataEntity
import com.dornerel.mcommerce.android.util.LogAdapter

private const val TAG = "AisleDataRepositoryImpl"

/**
 * This class used to where aisle repository function are implemented
 */
class AisleDataRepositoryImpl(private val albertsonDataBase: AlbertsonDataBase) :
    BaseRepository(), AisleDataRepository {

    /**
     * This suspend method return stored user aisle data
     */
    override suspend fun getUserAisleData(): List<AisleDataEntity> {
        val userData = albertsonDataBase.provideAisleDataEntityDao().getAllUserAisles()
        LogAdapter.debug(TAG, "User Stored List:$userData")
        return albertsonDataBase.provideAisleDataEntityDao().getAllUserAisles()
    }

    /**
     * This suspend method to store the user aisle data selection
     */
    override suspend fun updateUserAisleData(list: List<AisleDataEntity>): Resource<Boolean> {
        // Truncate runs before insertAll, so the stored rows become the given list and are not
        // merged with earlier selections.
        albertsonDataBase.provideAisleDataEntityDao().truncate()
        val useraisleData = albertsonDataBase.provideAisleDataEntityDao().insertAll(list)

        // Success depends only on insertAll returning a non-empty collection; otherwise an error
        // Resource with a null payload and a Throwable is returned.
        return if (useraisleData.isNotEmpty()) {
            Resource.success(true)
        } else {
            Resource.error("Data Insertion is failed", null,
                Throwable("DB operation failed"))
        }
    }

    /**
     * Callers get the repository through this SingletonHolder companion with a Context, and the
     * database is taken from RoomDataBaseProvider.
     */
    companion object : SingletonHolder<AisleDataRepositoryImpl, Context>({
        AisleDataRepositoryImpl(RoomDataBaseProvider.getInstance(it).albertsonDataBase)
    })

}
