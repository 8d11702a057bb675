/*
 * Extension functions that work out a user's profile-completion state from UserPreferences and
 * DeliveryTypePreferences, fill placeholders in strings, and move a footer view when the keyboard
 * opens. The profile checks all run in the same order (email, phone, birthday, address, first
 * name) and differ in how they treat a null verification flag and skipped steps.
 * getUserProfileCompletionNextStep falls back to getUserProfileCompletionPercentage, which also
 * writes profileCompletionPercentage back into the preferences. Each keyboard helper registers a
 * listener on the view, and the caller must later clear it with removeWindowInsertListener or
 * removeGlobalLayoutListener.
 */
package com.gg.uma.feature.newmember.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.gg.uma.util.DisplayUtil
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Returns the key of the first unfinished step that Utils.isNotSkipped accepts. The also block
 * runs only when the step is unfinished, because && stops early otherwise, so navValue holds the
 * key of the step just tested. A skipped step falls through to the next check.
 */
fun UserPreferences.getUserProfileCompletionNextStep(deliveryTypePreferences: DeliveryTypePreferences): String {
    var navValue = ""
    // Email counts as done only when it is non-empty and the verified flag is exactly true, so a
    // null flag leaves this step open.
    if ((email.isNotNullOrEmpty() && isEmailFactorVerified.isNull().not() && isEmailFactorVerified == true).not()
        && Utils.isNotSkipped("NAVIGATE_TO_ADD_EMAIL").also { navValue = "NAVIGATE_TO_ADD_EMAIL" }
    ) {
        return navValue
    } else if ((phoneNumber?.isNotNullOrEmpty() == true && isPhoneFactorVerified.isNull().not() && isPhoneFactorVerified == true).not()
        && Utils.isNotSkipped("NAVIGATE_TO_ADD_PHONE").also { navValue = "NAVIGATE_TO_ADD_PHONE" }
    ) {
        return navValue
    } else if ((dateOfBirth.isNullOrEmpty())
        && Utils.isNotSkipped("NAVIGATE_TO_ADD_BIRTHDAY").also { navValue = "NAVIGATE_TO_ADD_BIRTHDAY" }
    ) {
        return navValue
    } else if (deliveryTypePreferences.deliveryHomeAddress1.isNullOrEmpty() && !isUserDeliveryAddressAvailable &&
        Utils.isNotSkipped("NAVIGATE_TO_ADD_ADDRESS").also { navValue = "NAVIGATE_TO_ADD_ADDRESS" }
    ) {
        return navValue
    } else if (firstName.isEmpty()
        && Utils.isNotSkipped("NAVIGATE_TO_ADD_NAME").also { navValue = "NAVIGATE_TO_ADD_NAME" }
    ) {
        return navValue
    } else {
        // Reached when every step is done or skipped. For example, if email is unverified but
        // skipped and the other four steps are done, the percentage is 80 and the result is the
        // incomplete key. This call also updates profileCompletionPercentage.
        return if (getUserProfileCompletionPercentage(deliveryTypePreferences) == 100) {
            "NAVIGATE_TO_PROFILE_COMPLETED"
        } else {
            "NAVIGATE_TO_INCOMPLETE_PROFILE"
        }
    }
}

/**
 * Returns whether to show a prompt, its title and message texts, and the navigation target.
 * Skipped steps are not consulted here. Only an explicit false flag asks for verification, so a
 * null flag counts as verified.
 */
fun UserPreferences.showProfileCompletionData(deliveryTypePreferences: DeliveryTypePreferences): Triple<Boolean, Pair<String, String>, ProfileCompletionNavigation> {
    // #1 identity
    if (email.isEmpty() && phoneNumber.isEmpty()) {
        return Triple(
            first = false,
            second = Pair("", ""),
            third = ProfileCompletionNavigation.NO_NAVIGATION_REQUIRED
        )
    } else if (email.isNullOrEmpty()) {
        // The message is the generic "add" template with the field's header string inserted.
        return Triple(
            first = true, second = Pair(
                first = BannerUtils.getString(R.string.up_personalized_deals),
                second = String.format(
                    BannerUtils.getString(R.string.user_profile_completion_add),
                    BannerUtils.getString(R.string.email_header)
                )
            ), third = ProfileCompletionNavigation.NAVIGATE_TO_ADD_EMAIL
        )
    } else if (isEmailFactorVerified.isNull().not()
        && (isEmailFactorVerified == false)
    ) {
        return Triple(
            first = true, second = Pair(
                first = BannerUtils.getString(R.string.up_personalized_deals),
                second = String.format(
                    BannerUtils.getString(R.string.user_profile_completion_verify),
                    BannerUtils.getString(R.string.email_header)
                )
            ), third = ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_EMAIL
        )
    } else if (phoneNumber.isNullOrEmpty()) {
        return Triple(
            first = true, second = Pair(
                first = BannerUtils.getString(R.string.up_redeem_your_deals),
                second = String.format(
                    BannerUtils.getString(R.string.user_profile_completion_add),
                    BannerUtils.getString(R.string.up_phone_number)
                )
            ), third = ProfileCompletionNavigation.NAVIGATE_TO_ADD_PHONE
        )
    } else if (isPhoneFactorVerified.isNull().not()
        && (isPhoneFactorVerified == false)
    ) {
        return Triple(
            first = true, second = Pair(
                first = BannerUtils.getString(R.string.up_redeem_your_deals),
                second = String.format(
                    BannerUtils.getString(R.string.user_profile_completion_verify),
                    BannerUtils.getString(R.string.up_phone_number)
                )
            ), third = ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_PHONE
        )
    }
    // #2 rest other data
    else if ((dateOfBirth.isNullOrEmpty())) {
        // The birthday label is lowercased before it goes into the "add" template.
        return Triple(
            first = true,
            second = Pair(
                first = BannerUtils.getString(R.string.up_birthday_treat),
                second = String.format(
                    BannerUtils.getString(R.string.user_profile_completion_add),
                    BannerUtils.getString(R.string.birthday).lowercase()
                )
            ),
            third = ProfileCompletionNavigation.NAVIGATE_TO_ADD_BIRTHDAY
        )
    } else if (deliveryTypePreferences.deliveryHomeAddress1.isNullOrEmpty() && !isUserDeliveryAddressAvailable) {
        // The address prompt uses a fixed message string instead of the template.
        return Triple(
            first = true,
            second = Pair(
                first = BannerUtils.getString(R.string.up_streamline_checkout),
                second = BannerUtils.getString(R.string.user_profile_completion_address),
            ),
            third = ProfileCompletionNavigation.NAVIGATE_TO_ADD_ADDRESS
        )
    } else if (firstName.isEmpty()) {
        return Triple(
            first = true,
            second = Pair(
                first = BannerUtils.getString(R.string.up_personalized_experience),
                second = String.format(
                    BannerUtils.getString(R.string.user_profile_completion_add),
                    BannerUtils.getString(R.string.up_name)
                )
            ),
            third = ProfileCompletionNavigation.NAVIGATE_TO_ADD_NAME
        )
    } else {
        // Every check passed, so no prompt is shown.
        return Triple(
            first = false, second = Pair("", ""),
            third = ProfileCompletionNavigation.NO_NAVIGATION_REQUIRED
        )
    }
}

/**
 * Each of the five criteria adds 20, so the result is always 0, 20, 40, 60, 80 or 100. For
 * example, a verified email, a birthday and a first name give 60.
 */
fun UserPreferences.getUserProfileCompletionPercentage(deliveryTypePreferences: DeliveryTypePreferences): Int {
    var completion = 0
    if (email.isNotNullOrEmpty() && !isEmailFactorVerified.isNull() && (isEmailFactorVerified == true)) {
        completion += 20
    }
    if (phoneNumber.isNotNullOrEmpty() && !isPhoneFactorVerified.isNull() && (isPhoneFactorVerified == true)) {
        completion += 20
    }
    if (dateOfBirth.isNotNullOrEmpty()) {
        completion += 20
    }
    // Either a stored home address or the account-level address flag satisfies this criterion.
    if (deliveryTypePreferences.deliveryHomeAddress1.isNotNullOrEmpty() || isUserDeliveryAddressAvailable) {
        completion += 20
    }
    if (firstName.isNotNullOrEmpty()) {
        completion += 20
    }
    // Written back so that later readers of the preferences see the value just computed.
    profileCompletionPercentage = completion
    return completion
}

/**
 * Uses the same birthday, address and name criteria as the percentage and ignores identity.
 */
fun UserPreferences.isOtherProfileInfoCompleted(deliveryTypePreferences: DeliveryTypePreferences): Boolean {
    return dateOfBirth.isNotNullOrEmpty()
            && (deliveryTypePreferences.deliveryHomeAddress1.isNotNullOrEmpty() || isUserDeliveryAddressAvailable)
            && firstName.isNotNullOrEmpty()
}

/**
 * Checks only that both values are present and ignores the verification flags.
 */
fun UserPreferences.isProfileIdentityCompletedWithoutFactorVerification(): Boolean {
    return email.isNotNullOrEmpty() && phoneNumber.isNotNullOrEmpty()
}

/**
 * True exactly when both 20-point identity criteria of the percentage hold.
 */
fun UserPreferences.isBothIdentityAdded(): Boolean {
    return email.isNotNullOrEmpty() && (isEmailFactorVerified.isNull().not() && isEmailFactorVerified == true)
            && phoneNumber.isNotNullOrEmpty() && (isPhoneFactorVerified.isNull().not() && isPhoneFactorVerified == true)
}

/**
 * Replaces every "[Banner]" in any letter case with the current banner's name string. With
 * uppercase false the name is lowercased; with true it stays as returned and is not uppercased.
 */
fun String.getBannerReplacedText(uppercase: Boolean = true): String {
    var bannerStr = BannerUtils.getString(with(BannerUtils) { Banners.currentBanner.getCCAIBannerName() })
    if (uppercase.not())
        bannerStr = bannerStr.lowercase()
    return this.replace(
        "[Banner]",
        bannerStr,
        ignoreCase = true
    )
}

/**
 * Replaces every "[uniqueCode]", matching in any letter case.
 */
fun String.getReplacedUniqueCode(uniqueCode: String): String {
    return this.replace(
        "[uniqueCode]",
        uniqueCode,
        ignoreCase = true
    )
}

/**
 * Replaces every "[url]", matching in any letter case.
 */
fun String.getReplacedReferralUrl(referUrl: String): String {
    return this.replace(
        "[url]",
        referUrl,
        ignoreCase = true
    )
}

/**
 * Replacements run in the map's iteration order and are case-sensitive, so a value that contains a
 * later key is replaced again. For example, "{a}"→"{b}" then "{b}"→"x" turns "{a}" into "x".
 */
fun String.replacePlaceHolders(replacements: Map<String, String>): String {
    var result = this
    replacements.forEach { (placeholder, value) ->
        result = result.replace(placeholder, value)
    }
    return result
}

/**
 * Keys and values are joined without URL encoding, and an empty map gives "". For example, a=1 and
 * b=2 give "a=1&b=2".
 */
fun Map<String, String>.toQueryString(): String {
    return this.entries.joinToString("&") { entry -> "${entry.key}=${entry.value}" }
}

/**
 * A null footer registers nothing. Otherwise this replaces any earlier insets listener on the
 * receiver. The insets are returned unconsumed, so child views still receive them.
 */
fun View.adjustHeightBasedOnKeyboardVisibility(view: View?) {
    view?.let { footerView ->
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
            val defaultMargin = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val imeHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // While the keyboard is visible the footer sits at the keyboard's bottom inset;
            // otherwise it sits at the navigation bar inset.
            val margin = if (windowInsets.isVisible(WindowInsetsCompat.Type.ime())) imeHeight else defaultMargin
            adjustFooterMargin(margin, footerView)
            windowInsets
        }
    }
}

/**
 * Footers without ConstraintLayout params are left unchanged. Reassigning layoutParams makes the
 * new margin take effect.
 */
private fun adjustFooterMargin(margin: Int, footerView: View) {
    val layoutParams = footerView.layoutParams
    if (layoutParams is ConstraintLayout.LayoutParams) {
        layoutParams.bottomMargin = margin
        footerView.layoutParams = layoutParams
    }
}

/**
 * Clears whatever insets listener is on the view, including the one set by
 * adjustHeightBasedOnKeyboardVisibility.
 */
fun View?.removeWindowInsertListener() {
    this?.let {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}

/**
 * Creates a layout listener, registers it on the receiver's viewTreeObserver and returns it so the
 * caller can pass it to removeGlobalLayoutListener. The single Rect is reused on every layout
 * pass.
 */
fun View.adjustHeightForKeyboardVisibilityBelowQ(view: View, footerMargin: Int) = object : ViewTreeObserver.OnGlobalLayoutListener {
    private val rect = Rect()

    override fun onGlobalLayout() {
        this@adjustHeightForKeyboardVisibilityBelowQ.getWindowVisibleDisplayFrame(rect)
        // The keyboard is treated as shown when it covers more than 15% of the screen
        val keyboardHeight = getScreenHeight() - rect.bottom
        // On a 2000 px screen with a visible bottom of 1200, the covered height is 800, which is
        // above 300 (15%), so the margin becomes 800 plus footerMargin. With a bottom of 1900 the
        // covered height is 100, so only footerMargin is applied.
        adjustFooterMargin(
            if (keyboardHeight > getScreenHeight() * 0.15) keyboardHeight + footerMargin else footerMargin,
            view
        )
    }
}.also { viewTreeObserver.addOnGlobalLayoutListener(it) }

/**
 * Reads the device height through the application context held by the Settings singleton.
 */
private fun getScreenHeight(): Int {
    return DisplayUtil.getDeviceHeight(Settings.GetSingltone().appContext)
}

/**
 * Removal works only with the same listener instance that adjustHeightForKeyboardVisibilityBelowQ
 * returned.
 */
fun View.removeGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
    viewTreeObserver.removeOnGlobalLayoutListener(listener)
}
