/*
 * Holds the sheet's rating and sort choices as display strings and maps them to radio button IDs
 * by comparing them with the app's localized strings. selectedSortOption and sortCTA notify data
 * binding when set, and a sortCTA change also refreshes title. The Factory supplies the Context
 * used for every string lookup.
 */
package com.gg.uma.feature.reviews

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.viewmodel.BaseViewModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R

class RefineReviewsViewModel constructor(private val context: Context) : BaseViewModel() {

    /**
     * Not bindable and raises no notification, so the fragment reads and writes it directly.
     */
    var selectedRating = ""

    var selectedSortOption = ""
        @Bindable get() = field
        set(value) {
            field = value
            // Also notifies sortCTA, so bound views check it again after every sort change.
            notifyPropertyChanged(BR.selectedSortOption)
            notifyPropertyChanged(BR.sortCTA)
        }

    var sortCTA = false
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.sortCTA)
            notifyPropertyChanged(BR.title)
        }

    var title: String = ""
        /**
         * Computed from sortCTA on every read: true gives the Sort by label and false gives the
         * refine label.
         */
        @Bindable get() {
            return if(sortCTA) {
                context.getString(R.string.refine_label_SortBy)
            } else {
                context.getString(R.string.refine)
            }
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }


    /**
     * Uses an exact, case-sensitive match against the localized star labels, and anything else,
     * including an empty string, gives the All ratings button. For example, the text of
     * refine_reviews_four_star returns rb_refine_four_star.
     */
    fun getSelectedRatingID(selectedRating: String): Int {
        return when {
            selectedRating == context.getString(R.string.refine_reviews_one_star) -> R.id.rb_refine_one_star
            selectedRating == context.getString(R.string.refine_reviews_two_star) -> R.id.rb_refine_two_star
            selectedRating == context.getString(R.string.refine_reviews_three_star) -> R.id.rb_refine_three_star
            selectedRating == context.getString(R.string.refine_reviews_four_star) -> R.id.rb_refine_four_star
            selectedRating == context.getString(R.string.refine_reviews_five_star) -> R.id.rb_refine_five_star
            else -> R.id.rb_refine_reviews_all_ratings
        }
    }

    /**
     * Newest is the fallback, so it needs no branch of its own, and an empty or unknown string
     * selects it.
     */
    fun getSelectedSortOptionID(selectedSortOption: String): Int {
        return when {
            selectedSortOption == context.getString(R.string.sort_by_most_helpful) -> R.id.rb_sort_by_most_helpful
            selectedSortOption == context.getString(R.string.sort_by_oldest) -> R.id.rb_sort_by_oldest
            selectedSortOption == context.getString(R.string.sort_by_highest_rated) -> R.id.rb_sort_by_highest_rated
            selectedSortOption == context.getString(R.string.sort_by_lowest_rated) -> R.id.rb_sort_by_lowest_rated
            else -> R.id.rb_sort_by_newest
        }
    }

    class Factory constructor(private val context: Context) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RefineReviewsViewModel(context) as T
        }
    }
}
