@file:JvmName("IntentPayloadKt")

package com.dornerel.pharmacy.util

import android.content.Intent

/**
 * Maps the pre-defined [IntentType] value to a corresponding Android intent action constant.
 *
 * This extension is useful for safely converting public enum values into valid intent actions
 * used with `Intent()`.
 *
 * @return The matching intent action string, such as [Intent.ACTION_VIEW] or [Intent.ACTION_DIAL].
 */
fun IntentType.toAction() = when(this) {
    // The when has no else branch, so adding an IntentType value will not compile until it is
    // mapped here.
    IntentType.VIEW -> Intent.ACTION_VIEW
    IntentType.DIAL -> Intent.ACTION_DIAL
}
