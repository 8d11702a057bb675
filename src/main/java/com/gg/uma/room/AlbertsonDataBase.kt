/*
 * Declares the Room schema for the app's main local store. Each entity class listed in @Database
 * becomes a table, Room's generated subclass implements the abstract accessors that hand out DAOs,
 * and RoomStringListConverter handles column type conversion for every entity and DAO. DB_VERSION
 * is the schema version Room checks on open; RoomDataBaseProvider builds this database with
 * destructive fallback and no migrations, so a version change drops and recreates the tables. Two
 * helpers erase data in a background coroutine: one clears every table and resets autoincrement
 * counters, and the other empties only the companion offer table.
 */
package com.gg.uma.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.gg.uma.room.dao.AisleDataEntityDao
import com.gg.uma.room.dao.AisleObjectDao
import com.gg.uma.room.dao.BogoDeptDao
import com.gg.uma.room.dao.BuildListEntityDao
import com.gg.uma.room.dao.CartCountEntityDao
import com.gg.uma.room.dao.CompanionOfferDao
import com.gg.uma.room.dao.DeptEntityDao
import com.gg.uma.room.dao.GalleryOfferRewardDao
import com.gg.uma.room.dao.GasStationDao
import com.gg.uma.room.dao.MyGroceryRewardsDao
import com.gg.uma.room.dao.OfferUpcDao
import com.gg.uma.room.dao.PopularItemsIdsDao
import com.gg.uma.room.dao.PopularSearchDao
import com.gg.uma.room.dao.PreferenceDao
import com.gg.uma.room.dao.PromoDetailsDao
import com.gg.uma.room.dao.PromosDao
import com.gg.uma.room.dao.RecentSearchDao
import com.gg.uma.room.dao.RecentlyViewProductDao
import com.gg.uma.room.dao.RewardSummaryDao
import com.gg.uma.room.dao.WalledGardenRecentSearchDao
import com.gg.uma.room.dao.WineCartCountEntityDao
import com.gg.uma.room.product.ProductEntityDao
import com.dornerel.mcommerce.android.util.LogAdapter
import com.gg.uma.room.search.RecentSearchEntity as RecentSearchDB
import com.dornerel.mcommerce.android.model.ProductObject as ProductDB
import com.gg.uma.room.preference.PreferenceEntity as PreferenceDB
import com.gg.uma.room.reward.Rewards as RewardSummaryDb
import com.gg.uma.feature.wallet.model.MyGroceryRewardItem as MyGroceryRewardsDB
import com.gg.uma.room.aisle.AisleDataEntity as AisleDataDB
import com.dornerel.mcommerce.android.model.AisleObject as AisleObjectDB
import com.gg.uma.room.dept.DeptEntity as CouponDeptDB
import com.gg.uma.room.gasstation.GasStation as GasStationsRoomDB
import com.dornerel.mcommerce.android.model.BogoDept as BogoDeptDb
import com.gg.uma.room.recently_view.RecentlyViewProductEntity as RecentlyViewProductDB
import com.gg.uma.room.companion_offer.OfferUpcEntity as OfferUpcDb
import com.gg.uma.room.companion_offer.CompanionOffer as CompanionItemOfferDB
import com.gg.uma.room.search.PopularSearchEntity as PopularSearchDB
import com.gg.uma.room.marketplace.CartCountEntity as CartCountDB
import com.gg.uma.room.wineshop.WineCartCountEntity as WineCartCountDB
import com.gg.uma.room.buildList.BuildListEntity as BuildListDB
import com.gg.uma.room.popularitems.PopularItemsIdsEntity as PopularItemsIdsDB
import com.gg.uma.room.search.WalledGardenRecentSearchEntity as WalledGardenRecentSearchDB
import com.gg.uma.room.promo.PromosEntity as PromosDB
import com.gg.uma.room.companion_offer.RoomStringListConverter as ObjectConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Adding, removing or reshaping any entity here changes the schema, and Room refuses to open a
 * changed schema under the old version, so DB_VERSION has to be raised too, which discards all
 * stored rows on the next open.
 */
@Database(
    entities = [
        RecentSearchDB::class,
        ProductDB::class,
        PreferenceDB::class,
        RewardSummaryDb::class,
        MyGroceryRewardsDB::class,
        AisleDataDB::class,
        AisleObjectDB::class,
        CouponDeptDB::class,
        GasStationsRoomDB::class,
        BogoDeptDb::class,
        RecentlyViewProductDB::class,
        OfferUpcDb::class,
        CompanionItemOfferDB::class,
        PopularSearchDB::class,
        CartCountDB::class,
        WineCartCountDB::class,
        BuildListDB::class,
        PopularItemsIdsDB::class,
        WalledGardenRecentSearchDB::class,
        PromosDB::class
                 ], version = AlbertsonDataBase.DB_VERSION
)
/**
 * Declared at database level, so the converter applies to all entities and DAOs without per-class
 * annotations.
 */
@TypeConverters(ObjectConverter::class)

abstract class AlbertsonDataBase : RoomDatabase() {
    /**
     * Room generates the bodies of these accessors, and callers reach the tables only through the
     * DAOs they return.
     */
    abstract fun provideRecentSearchDao(): RecentSearchDao
    abstract fun provideProductObjectDao(): ProductEntityDao
    abstract fun providePreferenceDao(): PreferenceDao
    abstract fun provideRewardSummaryDao(): RewardSummaryDao
    abstract fun provideMyGroceryRewardsDao(): MyGroceryRewardsDao
    abstract fun provideAisleDataEntityDao(): AisleDataEntityDao
    abstract fun provideAisleObjectDao(): AisleObjectDao
    abstract fun provideDeptEntityDao(): DeptEntityDao
    abstract fun provideGasStationDao(): GasStationDao
    abstract fun providePromoListDao(): PromoDetailsDao
    abstract fun provideCompanionOfferDao(): CompanionOfferDao
    abstract fun provideWalledGardenRecentSearchDao(): WalledGardenRecentSearchDao
    abstract fun provideRecentlyViewProductDao(): RecentlyViewProductDao
    abstract fun providePromosDao(): PromosDao
    abstract fun provideOfferUpcDao(): OfferUpcDao
    abstract fun provideBogoDeptDao(): BogoDeptDao
    abstract fun provideGalleryOfferRewardDao(): GalleryOfferRewardDao
    abstract fun providePopularSearchDao(): PopularSearchDao
    abstract fun provideCartCountDao(): CartCountEntityDao
    abstract fun provideWineCartCountDao(): WineCartCountEntityDao
    abstract fun providePopularItemsIdsDao(): PopularItemsIdsDao
    abstract fun provideBuildListProductsDao(): BuildListEntityDao


    // RoomDataBaseProvider.isDbChanged compares the stored version against DB_VERSION
    companion object {
        /**
         * Raising this value, for example from 75 to 76, makes isDbChanged return true until the
         * main database's onOpen stores 76 in umaDbVersion.
         */
        const val DB_VERSION: Int = 75
        /**
         * Tag for the debug logs written when a background wipe fails.
         */
        private val TAG = AlbertsonDataBase::class.java.simpleName
    }

    /**
     * Returns at once and runs the wipe later in a new, unretained scope, so callers cannot wait
     * for or cancel it, and a read issued right after may still see old rows.
     */
    fun clearDatabase() {
        // clearAllTables must not run on the main thread, so the wipe is moved to
        // Dispatchers.IO; its failures are caught there.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                clearAllTables()
                // clearAllTables leaves SQLite's autoincrement counters in place, and deleting
                // from SQLITE_SEQUENCE resets them so new rows are numbered from 1 again. If no
                // table uses AUTOINCREMENT, that table does not exist and this statement throws,
                // which the catch below logs.
                openHelper.writableDatabase.execSQL("DELETE FROM SQLITE_SEQUENCE")
            } catch (e: Exception) {
                // Failures are only logged at debug level, and the caller is never told whether
                // the wipe happened.
                LogAdapter.debug(TAG, e.toString())
            }
        }
    }

    /**
     * Uses the same fire-and-forget pattern as clearDatabase, but touches only the companion offer
     * table through its DAO, leaving every other table and the autoincrement counters as they are.
     */
    fun clearOfferDao() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                provideCompanionOfferDao().truncate()
            } catch (e: Exception) {
                LogAdapter.debug(TAG, e.toString())
            }
        }
    }
}
