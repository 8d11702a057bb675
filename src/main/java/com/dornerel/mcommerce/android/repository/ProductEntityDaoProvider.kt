/*
 * Supplies the product entity DAO as a no-argument function, fetching it from the Room database
 * provider with the application context on each call.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.product.ProductEntityDao
import com.dornerel.mcommerce.android.util.Settings

internal object ProductEntityDaoProvider : () -> ProductEntityDao {
    override fun invoke(): ProductEntityDao {
        return RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase.provideProductObjectDao()
    }
}
