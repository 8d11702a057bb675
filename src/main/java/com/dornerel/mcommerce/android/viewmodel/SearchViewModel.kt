/*
 * Holds search-screen state: a bindable deals-toggle tooltip flag and a recent-search history kept
 * in a Room table. The tooltip flag is derived from the AdobeTargetUtils tutorial visibility, the
 * MiscRepository toggle and whether results have loaded. Adding, deleting and loading history run
 * inside doInIo. Loaded rows are mapped to RecentSearchObject and posted to _recentSearchLiveData,
 * which getRecentSearchLiveData hands to observers.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.view.View.VISIBLE
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.search.RecentSearchEntity
import com.gg.uma.room.search.mapToRecentSearchList
import com.dornerel.mcommerce.android.db.RecentSearchDBManager
import com.dornerel.mcommerce.android.model.RecentSearchObject
import com.dornerel.mcommerce.android.repository.MiscRepository
import com.dornerel.mcommerce.android.util.AdobeTargetUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class SearchViewModel : BaseObservableViewModel() {
    private val miscRepository = MiscRepository()
    internal val _recentSearchLiveData = MutableLiveData<ArrayList<RecentSearchObject>>()
    var isIncludeOutOfStockFilterChecked = true

    /**
     * Setting this makes bindings re-read the tooltip getter, which stays false until results have
     * loaded at least once.
     */
    var isSearchResultsLoadedOnce = false
        set(value) {
            field = value
            // data binding id of dealsToggleTooltipEnabled
            notifyPropertyChanged(379)
        }

    val isDealsToggleTooltipEnabled: Boolean
        @Bindable
        get() {
            // All three conditions must hold: the tutorial visibility is VISIBLE, the repository
            // toggle is enabled, and results have loaded at least once.
            return AdobeTargetUtils.getDealsToggleTutorialVisibility() == VISIBLE
                    && miscRepository.isDealsToggleEnabled()
                    && isSearchResultsLoadedOnce
        }

    fun setDealsToggleTooltipShown(value: Boolean) {
        miscRepository.setDealsToggleTooltipShown(value)
        // Re-notifies the tooltip binding id so bound views re-read isDealsToggleTooltipEnabled
        // after the repository value changes.
        notifyPropertyChanged(379)
    }

    /**
     * Method to add search term to db, or update its search time if it already exists in db
     * @param [searchTerm]
     */
    fun addSearchTermToDB(searchTerm: String) {
        if(searchTerm.isNotNullOrEmpty()) {
            doInIo {
                val recentSearchDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
                        .albertsonDataBase.provideRecentSearchDao()

                // A zero count means the term is new and gets its own row; otherwise only its
                // stored time is refreshed, so repeated searches never add duplicate rows. Both
                // paths store the time as epoch milliseconds in string form.
                if (recentSearchDao.isRecentSearchDataExist(searchTerm) == 0) {
                    recentSearchDao.addSearchTerm(RecentSearchEntity(
                            timestamp = System.currentTimeMillis().toString(), searchString = searchTerm))
                } else {
                    recentSearchDao.updateSearchTeam(mtimeStamp = System.currentTimeMillis().toString(),
                            searchTerm = searchTerm)
                }
            }
        } else {
                // Empty terms skip the Room path and are handed to RecentSearchDBManager instead.
                RecentSearchDBManager().addSearchTerm(searchTerm)
        }
    }

    /**
     * Method to get recent search data from db
     * @param [selection]
     * @param [selectionArgs]
     * @param [limit]
     */

    fun fetchRecentSearchData(selection: String?,
            selectionArgs: Array<String?>?,
            limit: Int): Job {

        // The Job is returned so callers can cancel or wait for the load; limit is passed to
        // getAllRecentSearch to cap the number of rows read.
        return doInIo {
            withContext(Dispatchers.IO) {
                val recentSearchDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
                        .albertsonDataBase.provideRecentSearchDao()
                val searchList = ArrayList(recentSearchDao.getAllRecentSearch(limit).mapToRecentSearchList())
                // postValue is used because this runs on an IO thread; observers receive a new
                // ArrayList holding the mapped rows.
                _recentSearchLiveData.postValue(searchList)
            }
        }
    }

    /**
     * Method to delete search item from db based on the given name
     * @param [searchTerm]
     */

    fun deleteRecentSearch(searchTerm: String?) {
        doInIo {
            searchTerm?.let{
                val recentSearchDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
                        .albertsonDataBase.provideRecentSearchDao()
                // The term is lowercased before matching, and a null term deletes nothing.
                recentSearchDao.deleteSearchItem(it.lowercase())
            }
        }
    }

    /**
     * Returns the backing MutableLiveData itself rather than a read-only view, so callers can also
     * post into it.
     */
    fun getRecentSearchLiveData(): MutableLiveData<ArrayList<RecentSearchObject>> {
        return _recentSearchLiveData
    }
}
