/*
 * Builds a DealRepositoryImpl for a Context from the shared UMASystemPreference instance and the
 * Room database, and can be called directly as a function.
 */
package com.gg.uma.feature.deals.repository

import android.content.Context
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.room.RoomDataBaseProvider

internal object DealRepositoryFactory: (Context) -> DealRepositoryImpl {
    override fun invoke(context: Context): DealRepositoryImpl {
        val systemPref = UMASystemPreference.getInstance(context)
        return DealRepositoryImpl(context
            ,systemPref
            ,RoomDataBaseProvider.getInstance(context).albertsonDataBase)
    }
}
