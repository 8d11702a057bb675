/*
 * Builds the rewards summary text for a how-it-works screen and exposes it to data binding. The
 * caller fills the reward fields and the FreshPass flags, then calls setRewardsSummary, which
 * writes the four bindable text properties. Each of their setters notifies binding after storing
 * the value. The title and web URL are set once in init from the current banner. The text colors
 * and the "don't expire" message depend on whether FreshPass is shown and whether the subscription
 * call succeeded.
 */
package com.gg.uma.feature.member.viewmodel

import android.content.Context
import android.text.SpannableString
import androidx.databinding.Bindable
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.api.util.Utils
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.FPUtils
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.asSpannableString
import java.util.Locale

class HowForUWorksViewModel(private val context: Context) : BaseViewModel() {
    /**
     * Points and balance must be set before setRewardsSummary runs, because together they choose
     * which spending text appears.
     */
    var rewardPoints:Int =0
    var rewardBalance:Int =0
    var rewardExpiringBalance:String =""
    var lastUpdatedInMilliseconds: Long = 0L
    var isFpSubscribedUser = false

    /**
     * Fired by the clickable part of the "don't expire" message built in setRewardsSummary, and
     * created on first access.
     */
    val handleFreshPassClick: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }

    var howForUTitle: String =""
    /**
     * When true, the summary shows the expiring-balance text and uses the colors for the
     * FreshPass-off case.
     */
    var isFpSubscriptionApiFailed: Boolean = false
    //Rewards Summary for how for u works
    var rewardsPointsText: String? = ""
        /**
         * Bound views read this getter, and the setter below notifies them after storing the
         * value.
         */
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(1360)
        }
    var rewardsStartSpending: String? = ""
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(1363)
        }
    var rewardsDontExpire: SpannableString = SpannableString("")
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(1356)
        }

    var rewardsTimeStamp: String? = ""
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(1364)
        }
    var howForUWorksURL:String =""

    init {
        howForUWorksURL = AllWebviewUrl.getHowForUWorksURL()
        // The banner name is uppercased with Locale.US only when it matches the acme banner name,
        // ignoring case. Every other banner keeps its display name as it is.
        howForUTitle = String.format(
            context.getString(R.string.rewards_for_u_title),
            if(!context.getString(com.dornerel.andztp.R.string.coreui_acme_banner_name).equals(context.getString(Banners.currentBanner.displayName), ignoreCase = true))
                context.getString(Banners.currentBanner.displayName)
            else context.getString(Banners.currentBanner.displayName).uppercase(Locale.US)
        )
    }

    // Both colors are resolved each time they are read
    val getTextColor: Int get() =
        FPUtils.getHowForUWorksTextColor(!Utils.hideFreshPass() && !isFpSubscriptionApiFailed)

    val getRewardsDontExpireTextColor: Int get() =
        FPUtils.getRewardsDontExpireTextColor(!Utils.hideFreshPass() && !isFpSubscriptionApiFailed)


    /**
     * Reads the fields once and does not recompute later, so it must be called again whenever they
     * change.
     */
    fun setRewardsSummary() {
        rewardsPointsText = context.getString(R.string.reward_scorecard_How_for_u_summary_title).format (rewardPoints)
        // For example, 0 points with a 0 balance shows the start-spending text, and 5 points with
        // a 0 balance keeps the earlier spending text. Any other case, such as a balance of 10,
        // shows the keep-it-up text with that balance.
        if(rewardPoints == 0 && rewardBalance == 0) {
            rewardsStartSpending = context.getString(R.string.reward_scorecard_How_for_u_start_spending)
        } else if(rewardPoints > 0 && rewardBalance == 0) {
            // Points but no balance: the spending text is left unchanged
        }else{
            rewardsStartSpending = context.getString(R.string.keep_it_up).format(rewardBalance)
            // The expiring text is set only when FreshPass is hidden or its subscription call
            // failed.
            if (Utils.hideFreshPass() || isFpSubscriptionApiFailed) {
                rewardsDontExpire = context.getString(R.string.rewards_expiring).format(rewardExpiringBalance).asSpannableString()
            }

        }

        // This runs after the branches above, so when FreshPass is shown this message replaces
        // whatever they set. Its click fires handleFreshPassClick.
        if (!Utils.hideFreshPass() && !isFpSubscriptionApiFailed) {
            rewardsDontExpire = FPUtils.getRewardsDontExpireMsg(isFpSubscribedUser) { handleFreshPassClick.call() }
        }
        // Formats the same timestamp twice, first as a 12-hour time and then as a month/day/year
        // date, and passes them in that order.
        rewardsTimeStamp = context.getString(R.string.rewards_updated_for_u)
            .format(DateConversionUtils.convertDateMillSecondsToTime(lastUpdatedInMilliseconds, "hh:mm a"),
                DateConversionUtils.convertDateMillSecondsToTime(lastUpdatedInMilliseconds, "MM/dd/yyyy"))
    }


}
