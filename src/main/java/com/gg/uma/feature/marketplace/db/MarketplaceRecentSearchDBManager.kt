/*
 * Keeps marketplace recent searches in one table, where each row holds the search text in
 * Locale.US lowercase, a seller id and a millisecond timestamp. Adding a search either refreshes
 * the timestamp of the matching text and seller row or inserts a new row, so each pair is stored
 * once. Reads return rows newest first, up to a caller-given limit. Deletes clear the whole table
 * or one text and seller pair.
 */
package com.gg.uma.feature.marketplace.db

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.feature.marketplace.model.RecentSearchObject
import com.dornerel.mcommerce.android.db.BaseDBManager
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.util.LogAdapter
import java.util.Locale

/**
 * Separate DB Manager for Marketplace Search
 * This handles only search functionality and all the DB related as well
 * */
class MarketplaceRecentSearchDBManager : BaseDBManager() {

    /**
     * Inserting new entry for Marketplace Search only
     * */
    fun addSearchQuery(searchQuery: String?, sellerId: String?) {
        // Blank or null text or seller id makes the call a silent no-op.
        if (!searchQuery.isNullOrBlank() && !sellerId.isNullOrBlank()) {
            // The existence check and the update use the same lowercased text, so "Milk" and
            // "milk" for the same seller resolve to one row.
            try {
                //Check if search string already exists in db if yes then just update time stamp for the old
                val searchTextTemp = dataExists(
                    EcommDBConstants.TABLE_NAME_MARKETPLACE_RECENT_SEARCH,
                    EcommDBConstants.COLUMN_NAME_SEARCH_TEXT + " =? and " + EcommDBConstants.COLUMN_NAME_SELLER_ID + " =?",
                    arrayOf(searchQuery.lowercase(Locale.US), sellerId.toString()),
                    null
                )
                // Any result other than the ROW_DOES_NOT_EXIST marker means the pair is already
                // stored, so only its timestamp is rewritten.
                if (searchTextTemp != BaseDBManager.ROW_DOES_NOT_EXIST) {
                    val values = ContentValues()
                    // The timestamp is stored as a string of epoch milliseconds, which
                    // getAllRecentSearch uses as its sort key.
                    values.put(EcommDBConstants.COLUMN_NAME_TIMESTAMP, System.currentTimeMillis().toString() + "")
                    insertOrUpdateData(
                        EcommDBConstants.TABLE_NAME_MARKETPLACE_RECENT_SEARCH,
                        values,
                        EcommDBConstants.COLUMN_NAME_SEARCH_TEXT + " =? and " + EcommDBConstants.COLUMN_NAME_SELLER_ID + " =?",
                        arrayOf(searchQuery.lowercase(Locale.US), sellerId.toString())
                    )
                } else { //Else insert new
                    val values = ContentValues()
                    values.put(EcommDBConstants.COLUMN_NAME_SEARCH_TEXT, searchQuery.lowercase(Locale.US))
                    values.put(EcommDBConstants.COLUMN_NAME_TIMESTAMP, System.currentTimeMillis().toString() + "")
                    values.put(EcommDBConstants.COLUMN_NAME_SELLER_ID, sellerId.toString())
                    insertData(EcommDBConstants.TABLE_NAME_MARKETPLACE_RECENT_SEARCH, values)
                }
            } catch (e: Exception) {
                // Failures are printed and reported but not rethrown, so a failed save never
                // reaches the caller.
                e.printStackTrace()
                reportError(e)
            }
        }
    }

    /**
     * Return all recent marketplace search
     * */
    fun getAllRecentSearch(selection: String?, selectionArgs: Array<String>?, limit: Int): List<RecentSearchObject> {
        val list = ArrayList<RecentSearchObject>()
        var c: Cursor? = null
        try {
            val sortOrder = EcommDBConstants.COLUMN_NAME_TIMESTAMP + " DESC"
            // The query is distinct, the caller supplies the filter, and the limit is passed as
            // text, so a limit of 10 becomes "10".
            c = fetchData(true, EcommDBConstants.TABLE_NAME_MARKETPLACE_RECENT_SEARCH, null, selection, selectionArgs, null, null, sortOrder, "" + limit)
            // A null or empty cursor skips the loop and yields an empty list.
            if (c != null && c.moveToFirst()) {
                do {
                    val recentSearchTemp = RecentSearchObject()
                    recentSearchTemp.timestamp = c.getString(c.getColumnIndex(EcommDBConstants.COLUMN_NAME_TIMESTAMP))
                    recentSearchTemp.searchString = c.getString(c.getColumnIndex(EcommDBConstants.COLUMN_NAME_SEARCH_TEXT))
                    recentSearchTemp.sellerId = c.getString(c.getColumnIndex(EcommDBConstants.COLUMN_NAME_SELLER_ID))
                    // Every row read here is marked as a recent item and never as a header.
                    recentSearchTemp.isItemRecent = true
                    recentSearchTemp.isHeader = false
                    list.add(recentSearchTemp)
                } while (c.moveToNext())
            }
        } catch (e: Exception) {
            // An error partway through returns the rows read so far, and the cursor is always
            // closed.
            e.printStackTrace()
        } finally {
            c?.close()
        }
        return list
    }

    /**
     * Delete all recent marketplace search
     * */
    fun deleteAllSearchTerms() {
        // A null where clause removes every row, for all sellers.
        deleteData(EcommDBConstants.TABLE_NAME_MARKETPLACE_RECENT_SEARCH, null, null)
    }

    /**
     * Delete a particular search term. If clicked on the delete icon
     * term is deleted by matching both the search text and the seller id
     *
     * */
    fun deleteSearchTerm(searchQuery: String,sellerId: String) {
        // Only an empty string is rejected here, so a blank term or an empty seller id still
        // reaches the delete. The text is compared as given, while addSearchQuery stores it
        // lowercased, so a term must arrive in that form to match.
        if (TextUtils.isEmpty(searchQuery)) {
            LogAdapter.warning(TAG, "Empty search term requested to be removed.")
            return
        }
        deleteData(
            EcommDBConstants.TABLE_NAME_MARKETPLACE_RECENT_SEARCH,
            EcommDBConstants.COLUMN_NAME_SEARCH_TEXT + " =? and " + EcommDBConstants.COLUMN_NAME_SELLER_ID + " =?",
            arrayOf(searchQuery, sellerId)
        )

    }
}
