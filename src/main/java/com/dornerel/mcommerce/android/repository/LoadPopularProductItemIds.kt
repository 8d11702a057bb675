/*
 * Returns every stored popular-item ID from the Room database, reached through the
 * application-context singleton.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.util.Settings

suspend fun loadPopularProductItemIds(): List<String> =
    RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
        .albertsonDataBase.providePopularItemsIdsDao().getAllProductItemIds()
