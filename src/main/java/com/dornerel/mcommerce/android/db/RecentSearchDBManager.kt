/*
 * Records a search term in the recent-search table, lowercased with the default locale. Terms that
 * differ only in case therefore share one row. dataExists decides the path: a known term only gets
 * its timestamp refreshed, and a new term is inserted with both its text and timestamp.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_SEARCH_TEXT
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_TIMESTAMP
import com.dornerel.mcommerce.android.db.EcommDBConstants.TABLE_NAME_RECENT_SEARCH
import java.util.Locale

class RecentSearchDBManager : BaseDBManager() {

    fun addSearchTerm(searchTermNew: String?) {
        // Null, empty or whitespace-only terms are ignored.
        if (searchTermNew == null || searchTermNew.isBlank()) return
        try {
            val whereArgs = arrayOf<String>(searchTermNew.lowercase(Locale.getDefault()))
            val count = dataExists(
                TABLE_NAME_RECENT_SEARCH,
                "$COLUMN_NAME_SEARCH_TEXT =?",
                whereArgs, null
            )
            val whereValues = ContentValues()
            // Any result other than ROW_DOES_NOT_EXIST counts as a match. For example, adding
            // "Milk" after "milk" refreshes the existing row instead of adding a second one.
            if (count != ROW_DOES_NOT_EXIST) {
                whereValues.put(COLUMN_NAME_TIMESTAMP, "" + System.currentTimeMillis())
                val args = arrayOf<String>(searchTermNew.lowercase(Locale.getDefault()))
                insertOrUpdateData(TABLE_NAME_RECENT_SEARCH, whereValues, "$COLUMN_NAME_SEARCH_TEXT =?", args)
            } else {
                whereValues.put(COLUMN_NAME_SEARCH_TEXT, searchTermNew.lowercase(Locale.getDefault()))
                whereValues.put(COLUMN_NAME_TIMESTAMP, "" + System.currentTimeMillis())
                insertData(TABLE_NAME_RECENT_SEARCH, whereValues)
            }
        } catch (ex: Exception) {
            // Failures are printed and reported, not rethrown, so a search is never interrupted by
            // a failed history write.
            ex.printStackTrace()
            reportError(ex)
        }
    }

}
