/*
 * Base fragment for member screens that builds and shows the snackbar reporting a reward clip or
 * unclip result. The companion's getSnackBarText picks a message and call-to-action text from the
 * success and unclip flags. Clip and unclip titles come from loyalty hub preferences through a
 * lazily created mapper, and error wording comes from string resources. displaySnackBar checks for
 * a RedeemedHistoryFragment under the parent, takes that text pair and shows a CustomSnackbar
 * whose duration, link popup and accessibility focus depend on whether ADA is enabled.
 */
package com.gg.uma.base.usecase

import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.reward.uimodel.ToastMessagesUiModel
import com.gg.uma.feature.wallet.ui.RedeemedHistoryFragment
import com.gg.uma.util.Util
import com.dornerel.andztp.R
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.textToBoldSpan
import java.util.concurrent.TimeUnit

open abstract class MemberBaseFragment(layout: Int) : BaseFragment(layout) {

    companion object{
        /**
         * Delay in milliseconds before a snackbar hidden from accessibility in displaySnackBar is
         * made important for accessibility again.
         */
        const val DELAY_3000 = 3000L

        private val TAG = "MemberBaseFragment"

        /**
         * Lives in the companion, so one instance built from the application context in Settings
         * on first use is shared by every subclass instance.
         */
        private val loyaltyHubDataMapper: LoyaltyHubDataMapper by lazy {
            LoyaltyHubDataMapper(Settings.GetSingltone().appContext);
        }

        private val aemLoyaltyHubPreferences: AEMAppLoyaltyHubPreference by lazy {
            AEMAppLoyaltyHubPreference(Settings.GetSingltone().appContext)
        }

        /**
         * Returns (message, button text), with cases tested in order: successful unclip, failed
         * unclip, successful clip, then any other failure. An empty message tells displaySnackBar
         * to show the button text alone as plain text. Example: noOfRewardsRequired 1500 gives
         * "1,500" in the title's "%@" slot, and null data gives "0".
         */
        fun getSnackBarText(isSuccess: Boolean, rewardsItemUiData: RewardsItemUiData?, isUnclip: Boolean = false, isRedeemedHistoryScreen: Boolean = false): Pair<String, SpannableStringBuilder> {
            val context = Settings.GetSingltone().appContext

            // Uses the default locale's grouping separator for the count.
            val requiredPoints = String.format("%,d", rewardsItemUiData?.noOfRewardsRequired ?: 0)
            var message = ""
            var buttonText: String? = null

           when {
                isSuccess && isUnclip -> {
                    // The toast title holds a "%@" placeholder for the formatted reward count
                    val unclipMessage = getToastMessageObject("UNCLIP_MESSAGE")?.title.orEmpty().replace("%@", requiredPoints)
                    // On the redeemed history screen the unclip title becomes the message with a
                    // back-to-rewards button. Elsewhere the title is the only text and the message
                    // stays empty.
                    if (isRedeemedHistoryScreen) {
                        message = unclipMessage
                        buttonText = context.getString(com.dornerel.mcommerce.android.R.string.back_to_rewards)
                    } else {
                        buttonText = unclipMessage
                    }

                }
                !isSuccess && isUnclip -> {
                    message = context.getString(com.dornerel.mcommerce.android.R.string.we_are_having_trouble_restoring_your_rewards_right_now)
                     buttonText = context.getString(com.dornerel.mcommerce.android.R.string.try_again_reclaim)
                }
                isSuccess -> {
                    val clipMessage = getToastMessageObject("CLIP_MESSAGE")
                    val msg = clipMessage?.title.orEmpty().replace("%@", requiredPoints)
                    // For clips the placement is reversed: on the history screen the title stands
                    // alone. Elsewhere it becomes the message and the preference's ctaLink becomes
                    // the button text.
                    if (isRedeemedHistoryScreen) {
                        buttonText = msg
                    } else {
                        message = msg
                        buttonText = clipMessage?.ctaLink.orEmpty()
                    }
                }
                isSuccess -> {
                    val clipMessage = getToastMessageObject("CLIP_MESSAGE")
                    message = clipMessage?.title.toString().replace("%@", requiredPoints)
                    buttonText = clipMessage?.ctaLink.toString()
                }

                else -> {
                    // Reached when neither success nor unclip is set.
                    message = context.getString(com.dornerel.mcommerce.android.R.string.redeem_rewards_error_msg)
                    buttonText = context.getString(com.dornerel.mcommerce.android.R.string.try_again_reclaim)
                }
            }

            return Pair(message, SpannableStringBuilder(buttonText))
        }

        /**
         * The mapper may return null for an unknown key, so callers fall back to empty text
         * through orEmpty.
         */
        private fun getToastMessageObject(message: String): ToastMessagesUiModel? {
            return loyaltyHubDataMapper.mapRewardsSimplifiedToastMessage(aemLoyaltyHubPreferences, message)
        }
    }

    open fun screenVisible(isVisible: Boolean, pagePath: PagePath) {
        getLoggingTag()
    }

    /**
     * The default observer ignores every emitted value.
     */
    open fun reLoadData(): Observer<in Any> {
        return Observer {}
    }

    fun showErrorAlertDialog() {
        Utils.showNetworkNotAvailableError()
    }

    /**
     * Returns false when there is no parent fragment. Otherwise it is true only if one of the
     * parent's child fragments is a RedeemedHistoryFragment.
     */
    private fun isRedeemedHistoryScreen(): Boolean {
        var isRedeemedHistoryList = false
        parentFragment?.run {
            val redeemedFragment = childFragmentManager.fragments.firstOrNull {
                it is RedeemedHistoryFragment
            }
            isRedeemedHistoryList = redeemedFragment != null
        }
        return isRedeemedHistoryList
    }

    fun displaySnackBar(
        isSuccess: Boolean,
        rewardsItemUiData: RewardsItemUiData? = null,
        isUnclip: Boolean = false,
        onCtaClick: (() -> Unit)? = null
    ) {
        // The fragment must be attached, because requireActivity, getString and resources are used
        // below.
        val (mainTextStr, switchTextBuilder) = getSnackBarText(isSuccess,rewardsItemUiData,isUnclip, isRedeemedHistoryScreen())

        // The button text gets a bold clickable span only when a message exists to sit beside it.
        val spannedText = if (mainTextStr.isNotEmpty()) {
            switchTextBuilder.asClickableSpan(clickHandler = { onCtaClick?.invoke() })
                .textToBoldSpan(switchTextBuilder.toString(), font = R.font.nunito_semibold)
        } else switchTextBuilder

        // The double-tap hint is added to the spoken text only when the button acts as a link.
        var adaText = if (mainTextStr.isNotEmpty()) {
            "${spannedText}${getString(com.dornerel.mcommerce.android.R.string.ada_link_double_tap_to_activate)}"
        } else {
            "${spannedText}"
        }

        val finalSpannableString = SpannableStringBuilder("""$adaText""")

        // The snackbar link listener runs the same callback as the span, so a null onCtaClick
        // makes both clicks do nothing.
        val requestFocusImp = View.OnClickListener {
            onCtaClick?.invoke()
        }

        // Shows for 15 seconds with ADA enabled and 10 seconds otherwise. The link popup is only
        // allowed when ADA is off.
        CustomSnackbar?.make(
            requireActivity().findViewById(android.R.id.content),
            spannedText,
            if (isSuccess) CustomSnackbar.Type.CHECK else CustomSnackbar.Type.ERROR,
            if (com.gg.uma.api.util.Utils.isAdaEnabled()) TimeUnit.SECONDS.toMillis(15).toInt() else TimeUnit.SECONDS.toMillis(
                10
            ).toInt(),
            R.drawable.ic_close_without_circle_outline,
            botMargin = resources.getDimensionPixelSize(R.dimen.margin_64),
            sideMargin = resources.getDimensionPixelOffset(R.dimen.margin_8),
            linkClickListener = requestFocusImp,
            subTitle = mainTextStr,
            showLinkPopUp = !com.gg.uma.api.util.Utils.isAdaEnabled(),
            mainTitleStyle = com.dornerel.mcommerce.android.R.style.RewardsEarnedToastDescStyle,
            subTitleStyle = com.dornerel.mcommerce.android.R.style.RewardsEarnedToastDescStyle,
            toastTalkBack = "${mainTextStr}$finalSpannableString",
            isMultipleLines = true
        )?.apply {
            // Accessibility focus waits 1500 ms when there is a message and 400 ms otherwise. A
            // multi-clip item with ADA on and no message requests no focus; its view is hidden
            // from accessibility until DELAY_3000 passes.
            if (mainTextStr.isNotEmpty()) {
                setAccessibilityFocus(1500, false)
            } else if (Util.isMultiClipItem(rewardsItemUiData) && com.gg.uma.api.util.Utils.isAdaEnabled()) {
                view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                view.postDelayed({
                    view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }, DELAY_3000)
            } else {
                setAccessibilityFocus(400, false)
            }
            // Called after the accessibility setup so that setup applies before the snackbar
            // appears.
            show()
        }
    }

    protected fun launchFreshPassFromMemberTabV2() {
        // A null view, before the view is created or after it is destroyed, makes this a no-op.
        view?.run {
            Navigation.findNavController(this).navigate(com.dornerel.mcommerce.android.R.id.fpFragment)
        }
    }
}
