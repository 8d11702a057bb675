/*
 * String helpers that build transaction log tags for OTP generation calls and capitalize the first
 * character of a string.
 */
package com.dornerel.authenticator.util

import java.util.Locale

fun String.getFormattedTag(
    isAPICallStarted: Boolean,
    isAPICallEnded: Boolean,
    isAPICallFailed: Boolean,
) = when {
    // Only the first true flag counts: if both started and ended are true the tag reads Begin, and
    // if none is true the name is returned bare.
    isAPICallStarted -> {
        "Transaction #Begin #Name:$this"
    }
    isAPICallEnded -> {
        "Transaction #End #Name:$this"
    }
    isAPICallFailed -> {
        "Transaction #Failed #Name:$this"
    }
    else -> {
        this
    }
}

fun String.getAppDLogConstant(
    signOrSignUp: String,
    isAPICallStarted: Boolean = false,
    isAPICallEnded: Boolean = false,
    isAPICallFailed: Boolean = false,
) = if (signOrSignUp == Constants.USER_SIGN_IN) {
    // Any flow other than USER_SIGN_IN is treated as sign-up, and any receiver other than
    // USER_PHONE is treated as email.
    if (this == Constants.USER_PHONE) {
        "MFA-Mobile-NewSignIn-GenerateOTP".getFormattedTag(isAPICallStarted, isAPICallEnded, isAPICallFailed)
    } else {
        "MFA-Email-NewSignIn-GenerateOTP".getFormattedTag(isAPICallStarted, isAPICallEnded, isAPICallFailed)
    }
} else if (this == Constants.USER_PHONE) {
    "MFA-Mobile-NewSignUp-GenerateOTP".getFormattedTag(isAPICallStarted, isAPICallEnded, isAPICallFailed)
} else {
    "MFA-Email-NewSignUp-GenerateOTP".getFormattedTag(isAPICallStarted, isAPICallEnded, isAPICallFailed)
}


/***
 * make first letter char in a string upper case
 */
fun String.makeFirstLetterCharCaps(): String {
    var temp = this
    // An empty string comes back unchanged. For "hello", the lowercase h is title-cased to give
    // "Hello", and the rest is kept as it is.
    if (this.isNotEmpty()) {
        temp = StringBuilder().append(temp[0].let {
            if (it.isLowerCase())
                it.titlecase(Locale.getDefault())
            else
                it.toString()
        }).append(
            this.substring(1)).toString()
    }
    return temp
}
