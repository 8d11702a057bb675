package com.dornerel.core.component.utils

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.regex.Pattern

internal var isSaveAndScheduledDialogDismiss = false

fun isSaveAndScheduledDialogDismiss(isDismiss: Boolean) {
    isSaveAndScheduledDialogDismiss = isDismiss
}

/**
 * Calling this method from FragmentActivity class.
 * Replace Fragment instance with on container
 * @param fragment Fragment instance
 * @param fragmentTag Fragment Tag or fragment name
 * @param currentFragmentTag tag added to the backstack for back operation to work, or null to skip it.
 * @param container id of the container view
 */
fun FragmentActivity.replaceFragment(
    fragment: Fragment,
    fragmentTag: String?,
    currentFragmentTag: String?,
    container: Int,
) {
    val fragmentManager = supportFragmentManager
    val transaction = fragmentManager.beginTransaction()
    if (currentFragmentTag != null) {
        transaction.addToBackStack(currentFragmentTag)
    }

    transaction.replace(container, fragment, fragmentTag)
    // Committing allowing state loss still lets this run after onSaveInstanceState, and executing
    // pending transactions makes the replace finish before this function returns.
    transaction.commitAllowingStateLoss()
    fragmentManager.executePendingTransactions()
}

internal fun FragmentActivity.addFragment(
    fragment: Fragment,
    fragmentTAG: String? = fragment.javaClass.simpleName,
    currentFragment: String?,
    container: Int,
) {
    val fragmentManager = supportFragmentManager
    val transaction = fragmentManager.beginTransaction()
    try {
        // The current fragment is hidden, not removed, so it keeps its view and state. A null tag
        // or no match just adds the new one.
        val hideFragment = fragmentManager.findFragmentByTag(currentFragment)
        if (hideFragment != null) {
            transaction.hide(hideFragment)
        }
        transaction.add(container, fragment, fragmentTAG)
        if (currentFragment != null) {
            transaction.addToBackStack(currentFragment)
        }
        transaction.commitAllowingStateLoss()
        fragmentManager.executePendingTransactions()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * Only the argument is checked; the receiver is ignored. It takes an optional leading 1, then
 * 3-3-4 digits with any non-word separators, e.g. "1 (555) 123-4567".
 */
fun String.isValidNumber(string: String?): Boolean {
    return if (!TextUtils.isEmpty(string)) Pattern.matches("^1?(\\W*)?[0-9]\\d{2}(\\W*)?[0-9]\\d{2}(\\W*)?\\d{4}\$",string) else false
}

fun String.isValidNumberArea(string: String?): Boolean {
    // Same as isValidNumber, but the first of the three-digit groups must start with 2-9.
    return if (!TextUtils.isEmpty(string)) Pattern.matches("^1?(\\W*)?[2-9]\\d{2}(\\W*)?[0-9]\\d{2}(\\W*)?\\d{4}\$",string) else false
}

fun String.isValidNumberDay(string: String?): Boolean {
    // Same as isValidNumber, but the second three-digit group must start with 2-9.
    return if (!TextUtils.isEmpty(string)) Pattern.matches("^1?(\\W*)?[0-9]\\d{2}(\\W*)?[2-9]\\d{2}(\\W*)?\\d{4}\$",string) else false
}

fun validateEmail(email: String): Boolean {
    if (email.isEmpty()) {
        return false
    }
    val pattern = "^[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+)*@" +
            "(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?$"

    val compiledPattern = Pattern.compile(pattern)
    val m = compiledPattern.matcher(email)
    // The pattern is anchored at both ends, so find() only succeeds on a full match.
    return m.find()
}

fun String.isValidUSANumber(index: Int): Boolean {
    if (this.isEmpty()) {
        return false
    }
    // index must be below length, or get throws. Empty text returns false before that.
    return (this.get(index) != '0' && this.get(index) != '1')

}

fun String.isValidLength(minLength: Int, maxLength: Int): Boolean {
    return if (this.isEmpty()) {
        false
    } else {
        // Both bounds are inclusive. Empty text is false even when minLength is 0.
        return (this.length in minLength..maxLength)
    }
}

/**
 * The default gives "javascript:setPartnerToken(<jsonObj>)". A custom format gets the function
 * name first, then jsonObj.
 */
internal fun formatJavascriptUrl(jsonObj: String = "", tokenFormat: String? = null) =
    String.format(tokenFormat ?: "javascript:%s(%s)", "setPartnerToken", jsonObj)

/**
 * Whether the save-and-schedule dialog was dismissed since the flag was last cleared; screens
 * read it on resume to refresh their subscription data.
 */
@JvmName("readSaveAndScheduledDialogDismiss")
fun isSaveAndScheduledDialogDismiss(): Boolean = isSaveAndScheduledDialogDismiss
