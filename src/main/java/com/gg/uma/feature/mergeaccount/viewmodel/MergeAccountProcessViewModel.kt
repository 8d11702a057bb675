/*
 * Holds the state of the merge-account progress screen. initData takes a step percentage and, for
 * the values 20, 40, 60 and 80, sets the icon, subtitle and estimated-time strings. Each of those
 * setters calls notifyPropertyChanged so the bound layout refreshes. The percentage itself goes
 * through updateProgressPercentage into a LiveData, which observers receive on the main thread.
 * The Factory builds instances with no arguments.
 */
package com.gg.uma.feature.mergeaccount.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.base.viewmodel.BaseViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils

class MergeAccountProcessViewModel : BaseViewModel() {
    // notifyPropertyChanged ids are the generated data binding ids of each property
    var mergeAccountIcon = 0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(959)
        }

    /**
     * Merge progress percentage
     */
    val mergeProgressPercentage: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Merger process progress percentage
     */
    var progressPercentage: Int = 20

    var mergeAccountSubtitle: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(960)
        }

    var estimatedTimeRemaining: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(561)
        }

    var estimatedTimeRemainingDesc: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(562)
        }

    /**
     * Recomputed from two banner strings joined by a space on every read, and nothing notifies a
     * change, so the layout picks it up only when it binds.
     */
    @get:Bindable
    val mergeAccountTitleDescription: String
        get() = BannerUtils.getString(R.string.merge_accounts_title)
            .plus(" ")
            .plus(BannerUtils.getString(com.dornerel.andztp.R.string.heading_text))

    /**
     * Initialize data for merge
     */
    fun initData(progressBarPercentage: Int = 0, estimatedTime: String = "") {
        // The progress is posted for every input, before the step check, so even values that match
        // no step move the bar.
        updateProgressPercentage(progressBarPercentage)
        // Only the exact values 20, 40, 60 and 80 change the text. Any other value, such as 50 or
        // 100, leaves the icon, subtitle and time strings as they were.
        when (progressBarPercentage) {
            20 -> {
                mergeAccountIcon = R.drawable.svg_merge_account_rewards
                mergeAccountSubtitle = BannerUtils.getString(R.string.blending_points_text)
                // At the first step both time strings use the estimating_text string instead of
                // estimatedTime, so initData(20, "2 min") never shows "2 min".
                estimatedTimeRemaining = String.format(BannerUtils.getString(R.string.estimated_time_remaining_text), BannerUtils.getString(R.string.estimating_text))
                estimatedTimeRemainingDesc = String.format(BannerUtils.getString(R.string.estimated_time_remaining_text_desc), BannerUtils.getString(R.string.estimating_text))
            }
            40 -> {
                mergeAccountIcon = R.drawable.svg_merge_account_messages
                mergeAccountSubtitle = BannerUtils.getString(R.string.folding_preferences_text)
                // estimatedTime goes into the format placeholder as given. With the default empty
                // string the placeholder comes out blank.
                estimatedTimeRemaining = String.format(BannerUtils.getString(R.string.estimated_time_remaining_text), estimatedTime)
                estimatedTimeRemainingDesc = String.format(BannerUtils.getString(R.string.estimated_time_remaining_text_desc), estimatedTime)

            }
            60 -> {
                mergeAccountIcon = R.drawable.svg_merge_account_settings
                mergeAccountSubtitle = BannerUtils.getString(R.string.shifting_savings_text)
                estimatedTimeRemaining = String.format(BannerUtils.getString(R.string.estimated_time_remaining_text), estimatedTime)
                estimatedTimeRemainingDesc = String.format(BannerUtils.getString(R.string.estimated_time_remaining_text_desc), estimatedTime)

            }
            80 -> {
                mergeAccountIcon = R.drawable.svg_merge_account_member
                mergeAccountSubtitle = BannerUtils.getString(R.string.assembled_account_text)
                estimatedTimeRemaining = String.format(BannerUtils.getString(R.string.estimated_time_remaining_text), estimatedTime)
                estimatedTimeRemainingDesc = String.format(BannerUtils.getString(R.string.estimated_time_remaining_text_desc), estimatedTime)
            }
        }
    }

    /**
     * Update progress bar percentage
     */
    fun updateProgressPercentage(progressBarPercentage: Int) {
        // postValue queues the value for the main thread, so reading the value right after this
        // call can still return the old number. Several posts made before it runs deliver only the
        // last one.
        mergeProgressPercentage.postValue(progressBarPercentage)
    }

    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and returns a new instance through an unchecked cast.
            return MergeAccountProcessViewModel() as T
        }
    }
}
