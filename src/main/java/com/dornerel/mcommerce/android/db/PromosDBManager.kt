/*
 * Stores and reads promo rows through one of two storage paths, picked on each call by a feature
 * flag: a Room DAO, or the SQLite helpers inherited from BaseDBManager. Writes arrive as
 * ContentValues, usually built by convertToContentValue, and addPromos replaces the whole table's
 * contents rather than merging. Reads turn each row, whether a Room entity or a cursor row, into a
 * PromoCode; single-item lookups return the first match or null. Every Room call runs on a new
 * single-thread executor while the calling thread blocks on future.get(). PromoUITarget supplies
 * the mobile-target strings and row limits that the filtered queries use.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import android.database.Cursor
import android.util.Log
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.promo.PromosEntity
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Methods for accessing data in the promos DB table.
 * Covers addPromo, addPromos, findAllPromos, findDealsCarouselPromoCodes, findDealBannerPromoCode methods
 */
class PromosDBManager : BaseDBManager() {

    /**
     * Method is sued to add promo to the promos table
     * @param cv : Content values
     */
    private fun addPromo(cv: ContentValues) {

        // An empty ContentValues is skipped, so no insert is attempted without columns.
        if (cv.size() == 0) return;

        // A failed insert is printed and reported, then swallowed, so addPromos goes on inserting
        // the remaining rows.
        try {
            insertData(EcommDBConstants.TABLE_NAME_PROMOS, cv)
        } catch (e: Exception) {
            e.printStackTrace()
            reportError(e)
        }
    }

    /**
     * Each missing string column becomes "" and each missing order column becomes 999. offerType
     * is read as a string, so an int stored by convertToContentValue arrives as its decimal text;
     * for example, intVal 0 becomes "0", which promoEntityToPromoCode later tests for.
     */
    private fun contentValuesToPromoEntity(cv: ContentValues): PromosEntity {
        val promo = PromosEntity(
            imageLink = cv.getAsString(EcommDBConstants.COLUMN_NAME_IMAGE_LINK) ?: "",
            buttonTitle = cv.getAsString(EcommDBConstants.COLUMN_NAME_BUTTON_TITLE) ?: "",
            title = cv.getAsString(EcommDBConstants.COLUMN_NAME_TITLE) ?: "",
            subtitle = cv.getAsString(EcommDBConstants.COLUMN_NAME_SUB_TITLE) ?: "",
            offerType = cv.getAsString(EcommDBConstants.COLUMN_NAME_OFFER_TYPE) ?: "",
            dealID = cv.getAsString(EcommDBConstants.COLUMN_NAME_DEAL_ID) ?: "",
            promoCode = cv.getAsString(EcommDBConstants.COLUMN_NAME_PROMO_CODE) ?: "",
            offerDescription = cv.getAsString(EcommDBConstants.COLUMN_NAME_OFFER_DESC) ?: "",
            startDate = cv.getAsString(EcommDBConstants.COLUMN_NAME_START_DATE) ?: "",
            endDate = cv.getAsString(EcommDBConstants.COLUMN_NAME_END_DATE) ?: "",
            bgColor = cv.getAsString(EcommDBConstants.COLUMN_NAME_BG_COLOR) ?: "",
            romanceCopy = cv.getAsString(EcommDBConstants.COLUMN_NAME_ROMANCE_COPY) ?: "",
            displayOrder = cv.getAsInteger(EcommDBConstants.COLUMN_NAME_DISPLAY_ORDER) ?: 999,
            mobileOrder = cv.getAsInteger(EcommDBConstants.COLUMN_NAME_MOBILE_ORDER) ?: 999,
            mobileTargets = cv.getAsString(EcommDBConstants.COLUMN_NAME_MOBILE_TARGETS) ?: "",
            secondaryImage = cv.getAsString(EcommDBConstants.COLUMN_NAME_SECONDARY_IMAGE_LINK) ?: "",
            secondaryTextColor = cv.getAsString(EcommDBConstants.COLUMN_NAME_SECONDARY_FONT_COLOR) ?: "",
            ctaText = cv.getAsString(EcommDBConstants.COLUMN_NAME_CTA_TEXT) ?: ""
        )
        return promo
    }
    /**
     * Method is used to add promo to promos table
     * @param cvArray : content values list
     */
    fun addPromos(cvArray: List<ContentValues>) {

        // The flag is read again on every call, so writes and reads reach the same store only
        // while it keeps its value.
        if (UtilFeatureFlagRetriever.isRoomDbMigration2Enabled()) {
            val promoDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().getAppContext()).albertsonDataBase.providePromosDao()

            // All entities are built on the caller's thread before the background task starts, so
            // the task only does DAO work.
            val promoList = mutableListOf<PromosEntity>()
            cvArray.forEach {
                promoList.add(contentValuesToPromoEntity(it))
            }
            // Replace the current promos with the new list
            val task = Callable {
                // Truncate runs before insertAll in the same task, so the new list replaces the
                // old rows instead of being added to them.
                promoDao.truncate()
                promoDao.insertAll(promoList)
            }

            // future.get() blocks until the task finishes and rethrows a DAO failure as
            // ExecutionException. In this branch errors reach the caller, unlike the legacy
            // branch. The finally block shuts the executor down on both success and failure.
            val exec = Executors.newSingleThreadExecutor()
            val future = exec.submit(task)
            try { future.get() } finally { exec.shutdown() }
        } else {
            // Delete all existing promos
            deleteData(EcommDBConstants.TABLE_NAME_PROMOS, null, null)

            // addPromo already catches insert errors for each row, so this outer catch only sees
            // failures that happen outside those inserts.
            try {
                for (cv in cvArray) {
                    addPromo(cv)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                reportError(e)
            }
        }
    }

    /**
     * Method is used to find all promos
     * @return : arraylist of promo codes
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun findAllPromos(): ArrayList<PromoCode> {
        // The Room branch passes 999 to getAllPromos and leaves ordering to the DAO. The legacy
        // branch orders in SQL.
        if (UtilFeatureFlagRetriever.isRoomDbMigration2Enabled()) {

            val retval = ArrayList<PromoCode>()
            val promoDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().getAppContext()).albertsonDataBase.providePromosDao()
            val task = Callable {
                promoDao.getAllPromos(999)
            }
            val exec = Executors.newSingleThreadExecutor()
            val future = exec.submit(task)
            // The executor is shut down in finally even when get() throws, and the exception then
            // propagates as declared by @Throws.
            val retendity = try { future.get() } finally { exec.shutdown() }
            retendity.forEach {
                retval.add(promoEntityToPromoCode(it))
            }
            return retval
        } else {
            // The legacy query sorts by offer type ascending, then by display order descending,
            // and passes "1000" as the limit argument.
            return queryForPromoCodes(
                fetchData(
                    true,
                    EcommDBConstants.TABLE_NAME_PROMOS,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "" + EcommDBConstants.COLUMN_NAME_OFFER_TYPE + " ASC, " + EcommDBConstants.COLUMN_NAME_DISPLAY_ORDER + " DESC ",
                    "1000"
                )
            )
        }
    }

    /**
     * A null cursor gives an empty list. If an exception occurs while iterating, it is printed and
     * the rows already read are kept. The cursor is closed in every case.
     */
    private fun queryForPromoCodes(queryCursor: Cursor?) : ArrayList<PromoCode> {
        var retval = ArrayList<PromoCode>()
        queryCursor?.let { cursor ->
            try {
                if (cursor.moveToFirst()) {
                    do {
                        // promoCodeFromCursor returns null only for a null cursor, so in practice
                        // every row read here is added.
                        promoCodeFromCursor(cursor)?.let {
                            retval.add(it)
                        }
                    } while (cursor.moveToNext())
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            } finally {
                cursor.close()
            }
        }
        return retval
    }
    /**
     * The parameter named cursor is a Room entity. Null strings become "" and null orders become
     * 999. offerType "0" maps to NEW_THIS_WEEK; any other value, including "" or "1", maps to
     * LIMITED_TIME_OFFER.
     */
    private fun promoEntityToPromoCode(cursor: PromosEntity) : PromoCode {
        val imgLink =cursor.imageLink ?: ""
        val btnTitle =cursor.buttonTitle ?: ""
        val title =cursor.title ?: ""
        val subTitle =cursor.subtitle ?: ""
        val offerType =if(cursor.offerType =="0") PromoCode.OFFER_TYPES.NEW_THIS_WEEK else PromoCode.OFFER_TYPES.LIMITED_TIME_OFFER
        val dealId =cursor.dealID ?: ""
        val pCode =cursor.promoCode ?: ""
        val offerDesc =cursor.offerDescription ?: ""
        val sDate =cursor.startDate ?: ""
        val eDate =cursor.endDate ?: ""
        val bgColor =cursor.bgColor ?: ""
        val romanceCopy =cursor.romanceCopy ?: ""
        val displayOrder = cursor.displayOrder ?: 999
        val mobileOrder = cursor.mobileOrder ?: 999
        val mobileTarget =cursor.mobileTargets ?:""
        val secImage =cursor.secondaryImage ?: ""
        val textColor =cursor.secondaryTextColor ?: ""
        val ctaText =cursor.ctaText ?: ""

        // This call passes the 18 mapped fields. promoCodeFromCursor calls the same constructor
        // with one extra trailing argument, so the two read paths can build PromoCode differently.
        return PromoCode(imgLink,btnTitle,title,subTitle,offerType,dealId,pCode,offerDesc,sDate,eDate,bgColor,
            romanceCopy,displayOrder,mobileOrder,mobileTarget,secImage,textColor,ctaText)
    }


    /**
     * Method is used to find deals carousel promo codes
     * @return : arreylist of promo codes
     */
    fun findDealsCarouselPromoCodes(): ArrayList<PromoCode> {
        // The Room branch filters on the DEALS_CAROUSEL target string and passes its queryLimit of
        // 10. Ordering comes from the DAO.
        if (UtilFeatureFlagRetriever.isRoomDbMigration2Enabled()) {

            val retval = ArrayList<PromoCode>()
            val promoDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().getAppContext()).albertsonDataBase.providePromosDao()
            val task = Callable {
                promoDao.getPromosWithMobileTarget(PromoUITarget.DEALS_CAROUSEL.value,PromoUITarget.DEALS_CAROUSEL.queryLimit)
            }
            val exec = Executors.newSingleThreadExecutor()
            val future = exec.submit(task)
            val retendity = try { future.get() } finally { exec.shutdown() }
            retendity.forEach {
                retval.add(promoEntityToPromoCode(it))
            }
            return retval
        } else {

            // The target is bound as a selection argument rather than concatenated into the SQL.
            // Rows are ordered by mobile order ascending, then display order descending, and
            // capped at "10".
            val queryWhere = EcommDBConstants.COLUMN_NAME_MOBILE_TARGETS + "=?"
            val queryArgs = arrayOf(PromoUITarget.DEALS_CAROUSEL.value)
            return queryForPromoCodes(
                fetchData(
                    true,
                    EcommDBConstants.TABLE_NAME_PROMOS,
                    null,
                    queryWhere,
                    queryArgs,
                    null,
                    null,
                    EcommDBConstants.COLUMN_NAME_MOBILE_ORDER + " ASC , " + EcommDBConstants.COLUMN_NAME_DISPLAY_ORDER + " DESC ",
                    PromoUITarget.DEALS_CAROUSEL.queryLimit.toString()
                )
            )
        }
    }

    /**
     * Method is used to find deal banner promo codes
     * @return : promo code
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun findDealBannerPromoCode(): PromoCode? {
        // The method returns only the first matching promo, or null when none match.
        if (UtilFeatureFlagRetriever.isRoomDbMigration2Enabled()) {

            val retval = ArrayList<PromoCode>()
            val promoDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().getAppContext()).albertsonDataBase.providePromosDao()
            val task = Callable {
                promoDao.getPromosWithMobileTarget(PromoUITarget.DEAL_BANNER.value,PromoUITarget.DEALS_CAROUSEL.queryLimit)
            }
            val exec = Executors.newSingleThreadExecutor()
            val future = exec.submit(task)
            val retendity = try { future.get() } finally { exec.shutdown() }
            // The return inside forEach exits the whole function on the first entity, so only that
            // one is mapped. An empty result skips the loop and reaches the null return.
            retendity.forEach {
                retval.add(promoEntityToPromoCode(it))
                return retval[0]
            }
            return null
        } else {
            // The legacy branch matches the DealBanner target, orders by mobile order descending,
            // and caps the result at "1", so at most one row comes back.
            val queryWhere = EcommDBConstants.COLUMN_NAME_MOBILE_TARGETS + "=?"
            val queryArgs = arrayOf(PromoUITarget.DEAL_BANNER.value)
            val retVal = queryForPromoCodes(
                fetchData(
                    true,
                    EcommDBConstants.TABLE_NAME_PROMOS,
                    null,
                    queryWhere,
                    queryArgs,
                    null,
                    null,
                    "" + EcommDBConstants.COLUMN_NAME_MOBILE_ORDER + " DESC ",
                    PromoUITarget.DEAL_BANNER.queryLimit.toString()
                )
            )
            return if(retVal.isNotEmpty()) retVal[0] else null
        }
    }

    /**
     * Method is sued to find promo code by deal id
     * @param promoId : promo id
     * @return : promo code
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun findPromoCodeByDealId(promoId: String): PromoCode? {
        // Either branch returns the first row whose deal id equals promoId, or null when nothing
        // matches.
        if (UtilFeatureFlagRetriever.isRoomDbMigration2Enabled()) {

            val promoDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().getAppContext()).albertsonDataBase.providePromosDao()
            val task = Callable {
                promoDao.getPromoByDealID(promoId)
            }
            val exec = Executors.newSingleThreadExecutor()
            val future = exec.submit(task)
            val retendity = try { future.get() } finally { exec.shutdown() }
            // An empty DAO result returns null instead of indexing into the list.
            if(retendity.size > 0) {
                return promoEntityToPromoCode(retendity[0])
            }
            return null
        } else {
            // No ordering is given, so when several rows share a deal id, this call does not fix
            // which one comes first.
            val queryWhere = EcommDBConstants.COLUMN_NAME_DEAL_ID + "=?"
            val queryArgs = arrayOf(promoId)
            val retVal = queryForPromoCodes(
                fetchData(
                    true,
                    EcommDBConstants.TABLE_NAME_PROMOS,
                    arrayOf(),
                    queryWhere,
                    queryArgs,
                    null,
                    null,
                    null,
                    null
                )
            )
            return if(retVal.isNotEmpty()) retVal[0] else null
        }
    }

    /**
     * The method has the same shape as findPromoCodeByDealId, keyed on the promo code column. Room
     * results go through promoEntityToPromoCode and legacy rows through queryForPromoCodes.
     */
    fun findPromoCode(promoCode: String) : PromoCode? {
        if (UtilFeatureFlagRetriever.isRoomDbMigration2Enabled()) {

            val promoDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().getAppContext()).albertsonDataBase.providePromosDao()

            val task = Callable {
                promoDao.getPromoByPromoCode(promoCode)
            }
            val exec = Executors.newSingleThreadExecutor()
            val future = exec.submit(task)
            val retendity = try { future.get() } finally { exec.shutdown() }
            if(retendity.size > 0) {
                return promoEntityToPromoCode(retendity[0])
            }
            return null
        } else {
            val queryWhere = EcommDBConstants.COLUMN_NAME_PROMO_CODE + "=?"
            val queryArgs = arrayOf(promoCode)
            val retVal = queryForPromoCodes(
                fetchData(
                    true,
                    EcommDBConstants.TABLE_NAME_PROMOS,
                    arrayOf(),
                    queryWhere,
                    queryArgs,
                    null,
                    null,
                    null,
                    null
                )
            )
            return if(retVal.isNotEmpty()) retVal[0] else null
        }
    }

    /**
     * Method is used to get the offer data using the cursor
     * @param cursor : data cursor
     * @return : offer data
     */
    private fun promoCodeFromCursor(cursor: Cursor?): PromoCode? {
        // Every column is looked up by name through getColumnIndex, so the projection's column
        // order does not matter. Only a null cursor yields null.
        if (cursor != null) {
            val imgLink =
                cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IMAGE_LINK))
            val btnTitle =
                cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_BUTTON_TITLE))
            val title = cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_TITLE))
            val subTitle =
                cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SUB_TITLE))
            // Offer type is read here as an int and turned into the enum by fromIntValue, whereas
            // the Room path compares a string with "0".
            val offerType = PromoCode.OFFER_TYPES.fromIntValue(
                cursor.getInt(
                    cursor.getColumnIndex(
                        EcommDBConstants.COLUMN_NAME_OFFER_TYPE
                    )
                )
            )
            val dealId =
                cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DEAL_ID))
            val pCode =
                cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PROMO_CODE))
            val offerDesc =
                cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUNN_NAME_OFFER_DESC))
            val sDate =
                cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_START_DATE))
            val eDate =
                cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_END_DATE))
            val bgColor =
                cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_BG_COLOR))
            val romanceCopy =
                cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_ROMANCE_COPY))
            val displayOrder =
                cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_DISPLAY_ORDER))
            val mobileOrder =
                cursor.getInt(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_MOBILE_ORDER))
            val mobileTarget =
                cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_MOBILE_TARGETS))
            val secImage =
                cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SECONDARY_IMAGE_LINK))
            val textColor =
                cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_SECONDARY_FONT_COLOR))
            val ctaText =
                cursor.getString(cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_CTA_TEXT))

            // The trailing 2 is an extra constructor argument that promoEntityToPromoCode does not
            // pass.
            return PromoCode(
                imgLink,
                btnTitle,
                title,
                subTitle,
                offerType,
                dealId,
                pCode,
                offerDesc,
                sDate,
                eDate,
                bgColor,
                romanceCopy,
                displayOrder,
                mobileOrder,
                mobileTarget,
                secImage,
                textColor, ctaText,
                2
            )
        }
        return null
    }

    /**
     * Method is used to update promo code
     * @param cv : Content values
     * @param whereClause : where clause
     * @param whereArgs : where args
     * @return : update status
     */
    fun update(cv: ContentValues, whereClause: String, whereArgs: Array<String>): Int {
        // This method writes only through updateData on the legacy table and has no feature-flag
        // branch. It returns updateData's result.
        return updateData(EcommDBConstants.TABLE_NAME_PROMOS, cv, whereClause, whereArgs)
    }

    companion object {
        /**
         * Method is used to get the promo deal products
         * @param products : product json Ary
         * @param promoDealId : promo code id
         * @return : Array of content values
         */
        fun createCVForDealAndProduct(
            products: JSONArray?,
            promoDealId: String
        ): ArrayList<ContentValues> {
            // All rows built in one call share a single timestamp, taken as epoch milliseconds and
            // stored as a string.
            val cvList = ArrayList<ContentValues>()
            val timestamp = "" + Date().time
            if (products != null) {
                for (i in 0 until products.length()) {
                    try {
                        // A JSON error on one element is logged and skipped, and the loop goes on
                        // with the next index.
                        val product = products[i] as JSONObject
                        val pid = product.optString("id", "")
                        // Products with a missing or empty id are dropped. For example,
                        // [{"id":"7"},{}] yields one row for product 7 linked to promoDealId.
                        if (pid != "") {
                            val cv = ContentValues()
                            cv.put(EcommDBConstants.COLUMN_NAME_PRODUCT_ID, pid)
                            cv.put(EcommDBConstants.COLUMN_NAME_DEAL_ID, promoDealId)
                            cv.put(EcommDBConstants.COLUMN_NAME_TIMESTAMP, timestamp)
                            cvList.add(cv)
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Unable to parse promo code products ", e)
                    }
                }
            }
            return cvList
        }
    }

    /**
     * Method is used to convert the all model data to the database Content values
     * @return : content values
     */
    fun convertToContentValue(
        imageLink: String,
        buttonTitle: String,
        title: String,
        subtitle: String,
        offerType: PromoCode.OFFER_TYPES,
        dealID: String,
        promoCode: String,
        offerDescription: String,
        startDate: String,
        endDate: String,
        bgColor: String,
        romanceCopy: String,
        displayOrder: Int,
        mobileOrder: Int,
        mobileTargets: String,
        secondaryBackgroundLink :String,
        secondaryFontColor : String,
        ctaText :String

    ): ContentValues {
        // Offer type is stored as its intVal. secondaryBackgroundLink goes to the secondary image
        // link column, and secondaryFontColor goes to the secondary font color column. The result
        // is the input that addPromos expects.
        val cv = ContentValues()
        cv.put(EcommDBConstants.COLUMN_NAME_IMAGE_LINK, imageLink)
        cv.put(EcommDBConstants.COLUMN_NAME_BUTTON_TITLE, buttonTitle)
        cv.put(EcommDBConstants.COLUMN_NAME_TITLE, title)
        cv.put(EcommDBConstants.COLUMN_NAME_SUB_TITLE, subtitle)
        cv.put(EcommDBConstants.COLUMN_NAME_OFFER_TYPE, offerType.intVal)
        cv.put(EcommDBConstants.COLUMN_NAME_DEAL_ID, dealID)
        cv.put(EcommDBConstants.COLUMN_NAME_PROMO_CODE, promoCode)
        cv.put(EcommDBConstants.COLUNN_NAME_OFFER_DESC, offerDescription)
        cv.put(EcommDBConstants.COLUMN_NAME_START_DATE, startDate)
        cv.put(EcommDBConstants.COLUMN_NAME_END_DATE, endDate)
        cv.put(EcommDBConstants.COLUMN_NAME_BG_COLOR, bgColor)
        cv.put(EcommDBConstants.COLUMN_NAME_ROMANCE_COPY, romanceCopy)
        cv.put(EcommDBConstants.COLUMN_NAME_DISPLAY_ORDER, displayOrder)
        cv.put(EcommDBConstants.COLUMN_NAME_MOBILE_ORDER, mobileOrder)
        cv.put(EcommDBConstants.COLUMN_NAME_MOBILE_TARGETS, mobileTargets)
        cv.put(EcommDBConstants.COLUMN_NAME_SECONDARY_IMAGE_LINK, secondaryBackgroundLink)
        cv.put(EcommDBConstants.COLUMN_NAME_SECONDARY_FONT_COLOR, secondaryFontColor)
        cv.put(EcommDBConstants.COLUMN_NAME_CTA_TEXT, ctaText)

        return cv
    }


    /**
     * value is the exact mobile-target string that queries match against, and queryLimit is the
     * row cap they pass. Both are vars on shared enum constants, so changing one affects every
     * caller.
     */
    enum class PromoUITarget(var value: String, var queryLimit: Int) {
        PROMO_BANNER("PromoBanner",2),
        DEALS_CAROUSEL("DealsCarousel",10),
        DEAL_BANNER("DealBanner",1);

        /**
         * toString returns value, so a constant that is concatenated or formatted yields its
         * target string.
         */
        override fun toString(): String {
            return value;
        }
    }
}
