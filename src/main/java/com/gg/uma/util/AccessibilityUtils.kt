package com.gg.uma.util

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import com.android.safeway.andwallet.util.isAdaEnabled
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.feature.deals.uimodel.DealUiModel

/**
 * Screen reader helpers for the deal, cart and home screens: spoken texts for clip and challenge
 * buttons, roles and the labels of click actions.
 */
object AccessibilityUtils {

    /**
     * The wallet helper does the work: the message becomes the spoken label of the click action.
     */
    fun setAccessibilityDelegate(view: View, message: String) {
        com.android.safeway.andwallet.util.setAccessibilityDelegate(view, message)
    }

    /** The view is read with the given role, e.g. "Button", in place of its class. */
    fun setAccessibilityRoleDescription(view: View, roleDescription: String) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = roleDescription
            }
        })
    }

    /**
     * The view is read with the given role. When removeClickAction is set, the click action and
     * its "double tap to activate" hint are taken away.
     */
    fun removeActionDescription(view: View, roleDescription: String?, removeClickAction: Boolean) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = roleDescription
                if (removeClickAction) {
                    info.removeAction(AccessibilityActionCompat.ACTION_CLICK)
                    info.isClickable = false
                    info.isLongClickable = false
                }
            }
        })
    }

    /**
     * The view is read with the given role text, and its click action, when clickable, is
     * announced as "double tap to <actionDescription>".
     */
    fun removeActionDescriptionWithRole(
        view: View,
        actionDescription: String,
        roleDescription: String?,
        isClickable: Boolean
    ) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                setRoleAndClickAction(info, actionDescription, roleDescription, isClickable)
            }
        })
    }

    /**
     * As removeActionDescriptionWithRole, for a text field that only opens a drop-down popup: it
     * is not read as an editable field and offers no text editing actions.
     */
    fun removeActionDescriptionWithPopup(
        view: View,
        actionDescription: String,
        roleDescription: String?,
        isClickable: Boolean
    ) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isEditable = false
                info.removeAction(AccessibilityActionCompat.ACTION_SET_TEXT)
                info.removeAction(AccessibilityActionCompat.ACTION_PASTE)
                info.removeAction(AccessibilityActionCompat.ACTION_CUT)
                info.removeAction(AccessibilityActionCompat.ACTION_SET_SELECTION)
                setRoleAndClickAction(info, actionDescription, roleDescription, isClickable)
            }
        })
    }

    /** The "in list, n items" and "item x of n" parts are not read for this view. */
    fun removeAccessibilityCollectionInfo(view: View) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setCollectionInfo(null)
                info.setCollectionItemInfo(null)
            }
        })
    }

    /**
     * Each phone number matched by the pattern is read digit by digit: its digits are joined
     * with spaces, so "1-800-5550" becomes "1 8 0 0 5 5 5 0".
     */
    fun getAccessibleTextWithPhone(text: String, phonePattern: String): String {
        return text.replace(phonePattern.toRegex()) { match ->
            match.value.filter { it.isDigit() }.toList().joinToString(" ")
        }
    }

    /**
     * Sets the spoken text of a challenge deal's button: in progress with progress and target,
     * achieved, or not yet activated with the deal name. Other deals are left alone. After a click
     * the button takes accessibility focus, so a running screen reader reads the new text.
     */
    fun handlerChallengeAccessibility(view: View?, data: DealUiModel, isClick: Boolean = false) {
        if (view == null || !data.isChallenge) return
        val appContext = Settings.GetSingltone().appContext
        val clipped = data.isClipped == true
        view.contentDescription = when {
            clipped && !data.isChallengeAchieved -> String.format(
                appContext.getString(R.string.challenge_ada_purchased),
                data.challengeProgress,
                data.challengeTarget
            )
            clipped -> appContext.getString(R.string.bonus_path_ada_completed)
            else -> String.format(appContext.getString(R.string.bonus_path_activate_button_for_s), data.name)
        }
        if (isClick && view.context.isAdaEnabled()) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * The spoken text of an offer's clip button on product detail: for a challenge ("Continuity"
     * offer) as in handlerChallengeAccessibility, else clipped or clip with the offer title. With
     * isButton the button role is added.
     */
    fun handlerChallengeAccessibilityPDP(offer: OfferObject, isButton: Boolean = false): String {
        val appContext = Settings.GetSingltone().appContext
        val isChallenge = offer.ofrProtoTyp.equals("Continuity", ignoreCase = true)
        val text = when {
            isChallenge && offer.isClipped && !offer.isChallengeAchieved -> String.format(
                appContext.getString(R.string.challenge_ada_purchased),
                offer.progressVal.toString(),
                offer.targetVal.toString()
            )
            isChallenge && offer.isClipped -> appContext.getString(R.string.bonus_path_ada_completed)
            isChallenge -> String.format(appContext.getString(R.string.bonus_path_activate_button_for_s), offer.title)
            offer.isClipped -> appContext.getString(R.string.clipped) + " " + (offer.title ?: "")
            else -> appContext.getString(R.string.clip) + " " + (offer.title ?: "")
        }
        return if (isButton) text + ", " + appContext.getString(R.string.button) else text
    }

    /** The eligible items button of a clipped deal is read with the deal's name and its role. */
    fun handleClipV2ContentDescription(data: DealUiModel): String {
        val appContext = Settings.GetSingltone().appContext
        return appContext.getString(R.string.view_eligible_items) + " " + (data.name ?: "") + ", " +
            appContext.getString(R.string.button)
    }

    private fun setRoleAndClickAction(
        info: AccessibilityNodeInfoCompat,
        actionDescription: String,
        roleDescription: String?,
        isClickable: Boolean
    ) {
        info.roleDescription = roleDescription
        info.removeAction(AccessibilityActionCompat.ACTION_CLICK)
        if (isClickable) {
            info.addAction(
                AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, actionDescription)
            )
        }
    }
}
