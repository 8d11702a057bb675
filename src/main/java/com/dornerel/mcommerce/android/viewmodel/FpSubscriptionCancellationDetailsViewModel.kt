/*
 * Backs a data-bound screen that shows subscription details and a cancellation summary.
 * setSubscriptionDetailsData picks one preference from a SubscriptionsDetails response and fills
 * stored bindable strings, each of whose setters notifies its own binding id. Assigning
 * cancelSubscriptionData drives the computed getCc*, getSubscriptionCancelMessage and
 * getCancelConfirmationPage getters, which re-derive their text from it and from isUserOnFreeTrial
 * each time they are read. subscriptionStatusTrial is read inside setSubscriptionDetailsData, so
 * it has to be set before that call. The toolbar helpers pick colours and icons from the same two
 * FPUtils/Util flags.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.Preferences
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.plus
import com.dornerel.mcommerce.android.util.TimeUtil

class FpSubscriptionCancellationDetailsViewModel : BaseObservableViewModel() {
    /**
     * Fires the one-shot event, so an observer gets each click once rather than again when it
     * re-subscribes.
     */
    fun shopNowClicked() {
        shopNowOnClick.call()
    }

    val shopNowOnClick: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }
    @Bindable
    var subscriptionStatus: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.subscriptionStatus)
        }

    @Bindable
    var subscriptionPlanId: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.subscriptionPlanId)
        }

    /**
     * Nullable, but only "== true" is checked, so null acts like false.
     */
    @Bindable
    var subscriptionStatusTrial: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.subscriptionStatusTrial)
        }

    @Bindable
    var subscriptionHeader: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.subscriptionHeader)
        }

    @Bindable
    var subHeaderMessage: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.subHeaderMessage)
        }

    @Bindable
    var currentSubscriptionPlanTitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentSubscriptionPlanTitle)
        }

    @Bindable
    var subscriptionRenewalDetails: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.subscriptionRenewalDetails)
        }

    @Bindable
    var subscriptionPlanType: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.subscriptionPlanType)
        }

    @Bindable
    var cancelSubscriptionData: CancelSubscriptionData? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.cancelSubscriptionData)
            // Also notified because getCancelConfirmationPage is derived from this field and has
            // no setter of its own.
            notifyPropertyChanged(BR.cancelConfirmationPage)
        }

    /**
     * Has no notifying setter, so changing it alone does not refresh bindings; the getters only
     * see it when they are next evaluated, such as after cancelSubscriptionData is assigned.
     */
    @Bindable
    var isUserOnFreeTrial: Boolean = false

    @Bindable
    fun getCcSubscriptionHeader() = cancelSubscriptionData?.let {
        if (isUserOnFreeTrial) {
            if (it.subscriptionType?.contains(annual, true) == true)
                getString(R.string.subscription_trail_users_header)
            else
                getString(R.string.subscription_month_trail_users_header)
        } else {
            if (it.subscriptionType?.contains(annual, true) == true)
                getString(R.string.fp_annual_subscription_txt)
            else
                getString(R.string.fp_monthly_subscription_txt)
        }
    }

    @Bindable
    fun getSubscriptionCancelMessage(): CharSequence? {
        cancelSubscriptionData?.let {
            return if (isUserOnFreeTrial) {
                // Trial users get the end-of-trial message; the expiry is reformatted to the full
                // month-name format, and a null expiry is passed to the format as a null argument.
                val endMessageString = String.format(
                        getString(R.string.free_trials_end_message),
                        it.curentPlanExpiryDate?.let {
                            TimeUtil.formattedDate(
                                    it,
                                    inputDateFormat,
                                    outputTimeFormat_with_month
                            )
                        }
                )
                endMessageString.asSpannableString()
            } else {
                // A missing expiry becomes an empty string, so the bold tail is just " ." after
                // the lead text.
                val formattedExpiry = it.curentPlanExpiryDate?.let {
                    TimeUtil.formattedDate(
                            it,
                            inputDateFormat,
                            outputTimeFormat_with_month
                    )
                } ?: ""
                (if (it.subscriptionType?.contains(annual, true) == true)
                    getString(R.string.fp_subscription_sub_txt).asSpannableString() + " $formattedExpiry.".bold()
                else
                    getString(R.string.fp_subscription_sub_txt).asSpannableString() + " $formattedExpiry.".bold()
                        )

            }
        }
        // Reached only when there is no cancel data.
        return null
    }

    @Bindable
    fun getCcCurrentSubscriptionPlanTitle() = cancelSubscriptionData?.let {
        if (isUserOnFreeTrial) {
            getString(R.string.subscription_trail_users_plan_title)
        } else {
            if (it.subscriptionType?.contains(annual, true) == true)
                getString(R.string.fp_annual_subscription_title_txt)
            else
                getString(R.string.fp_monthly_subscription_title_txt)
        }
    }

    @Bindable
    fun getCcSubscriptionRenewalDetails() = cancelSubscriptionData?.let {
        // Fills the end text with plan name, formatted expiry, fee as a Double and the year or
        // month unit, in that argument order, so the string resource must take them in the same
        // order.
        Settings.GetSingltone().appContext.getString(
                R.string.cancel_subscription_end_text,
                getString(if (it.subscriptionType?.contains(annual, true) == true) R.string.fp_annual_plan_capital_p else R.string.fp_monthly_plan_capital_p),
                it.curentPlanExpiryDate?.let {
                    TimeUtil.formattedDate(
                            it,
                            inputDateFormat,
                            outputTimeFormat_with_month
                    )
                },
                it.fee?.toDouble(),
                getString(if (it.subscriptionType?.contains(annual, true) == true) R.string.year_text else R.string.month_text)
        )
    }

    fun setSubscriptionDetailsData(res: SubscriptionsDetails?) {
        var subscriptionDetails : Preferences? = null
        // With several preferences, pick the first one whose first choice is trial, active or pending activation
        if (res?.preferences != null && res.preferences?.size!! > 1) {
            subscriptionDetails = res.preferences?.firstOrNull {
                // Only the first choice of each preference is checked, by its name against the
                // three statuses.
                listOf("TRIAL", "ACTIVE", "PENDING_ACTIVATION").contains(it.optChoices?.firstOrNull()?.choice?.name)
            }
        } else {
            // One preference is taken as is; an empty or null list gives null.
            subscriptionDetails = res?.preferences?.firstOrNull()
        }

        // With no preference chosen, all fields keep their earlier values.
        if (subscriptionDetails != null) {
            if (subscriptionStatusTrial == true) {
                // Preferences are tested against "ANNUALPLAN", unlike the "ANNUAL" test used for
                // cancel data.
                subscriptionHeader = if (subscriptionDetails.type?.contains(ANNUAL_PLAN, true) == true) {
                    getString(R.string.subscription_trail_users_header)
                } else {
                    getString(R.string.subscription_month_trail_users_header)
                }
                currentSubscriptionPlanTitle = getString(R.string.subscription_trail_users_plan_title)

            } else {
                subscriptionHeader = getString(R.string.subscription_active_users_header)
                currentSubscriptionPlanTitle = getString(R.string.subscription_active_users_title)
            }
            // The end date comes from the first effective time period and uses a date-only input
            // format, not the timestamp format of the cancel data.
            subscriptionRenewalDetails = String.format(getString(R.string.subscription_renewal_text),
                    getString(if (subscriptionDetails.type?.contains(ANNUAL_PLAN, true) == true) R.string.annual_text else R.string.monthly_text),
                    subscriptionDetails.effectiveTimePeriods?.firstOrNull()?.endDate?.let { TimeUtil.formattedDate(it, "yyyy-MM-dd", "MMMM dd, yyyy") },
                    subscriptionDetails.offer?.fee?.amount,
                    getString(if (subscriptionDetails.type?.contains(ANNUAL_PLAN, true) == true) R.string.year_text else R.string.month_text))

            // Set for trial and active users alike.
            subHeaderMessage = String.format(getString(R.string.free_trials_on_date),
                    subscriptionDetails.effectiveTimePeriods?.firstOrNull()?.endDate?.let { TimeUtil.formattedDate(it, "yyyy-MM-dd", "MMMM dd, yyyy") })

            // Null type or value becomes an empty string, so bindings never get null here.
            subscriptionPlanType = subscriptionDetails.type.orEmpty()
            subscriptionPlanId = subscriptionDetails.value.orEmpty()

        }
    }

    /**
     * White in the header-title flow or when coming from the member tab; otherwise green tea. The
     * resource id is resolved to a colour int through the application context.
     */
    fun toolbarBackground(): Int {
        return (if (!FPUtils.isHeaderTitleBackgroundFlow()) {
            if (Util.isFromMemberTabV2()) {
                R.color.white
            } else {
                R.color.fresh_pass_color_green_tea
            }
        } else {
            R.color.white
        })
                .let { ContextCompat.getColor(Settings.GetSingltone().appContext, it) }
    }

    /**
     * Follows the same branch choice as toolbarBackground: the plain back icon on white, the white
     * arrow on green.
     */
    fun toolbarNavigationIcon(): Drawable? {
        return (if (!FPUtils.isHeaderTitleBackgroundFlow()) {
            if (Util.isFromMemberTabV2()) {
                R.drawable.ic_back_schedule_save
            } else {
                R.drawable.ic_fp_back_arrow_white
            }
        } else {
            R.drawable.ic_back_schedule_save
        })
                .let { ContextCompat.getDrawable(Settings.GetSingltone().appContext, it) }
    }

    fun titleTextSize() = FPUtils.fpTitleTextSize()

    fun fPHeaderTextStyle() = FPUtils.fPHeaderTextStyle()

    /**
     * Text colour is the inverse of the background: plan text colour on white, white on green.
     */
    fun titleTextColor(): Int {
        return (if (!FPUtils.isHeaderTitleBackgroundFlow()) {
            if (Util.isFromMemberTabV2()) {
                R.color.fp_plan_txt_color
            } else {
                R.color.white
            }
        } else {
            R.color.fp_plan_txt_color
        })
                .let { ContextCompat.getColor(Settings.GetSingltone().appContext, it) }
    }

    @Bindable
    fun getCancelConfirmationPage() = cancelSubscriptionData != null

    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a new instance of this ViewModel whatever modelClass is requested.
            return FpSubscriptionCancellationDetailsViewModel() as T
        }
    }

    @Bindable
    var subbedUserLandingMode: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.subbedUserLandingMode)
        }

    companion object {
        val outputTimeFormat = "MMM dd, yyyy"
        /**
         * Cancel-data expiry dates are parsed with this timestamp pattern and shown with the full
         * month-name pattern below.
         */
        val inputDateFormat = "yyyy-MM-dd'T'HH:mm:ss"
        val outputTimeFormat_with_month = "MMMM dd, yyyy"
        /**
         * Matched ignoring case against a preference's type, while annual is matched against the
         * cancel data's subscriptionType.
         */
        const val ANNUAL_PLAN = "ANNUALPLAN"
        const val annual = "ANNUAL"
        const val NONE = -1
    }
}
