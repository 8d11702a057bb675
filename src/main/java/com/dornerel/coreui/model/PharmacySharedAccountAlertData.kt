/*
 * Carries the texts, button visibility flags and listeners for a shared-account alert dialog as
 * one immutable value. Every field has a default, so callers pass only what they need and can vary
 * the rest with copy().
 */
package com.dornerel.coreui.model

import android.content.DialogInterface
import android.view.View

data class PharmacySharedAccountAlertData(
    val title: String = "",
    val dialogMessage: String = "",
    val emailOrLoginMessage: String = "",
    val negativeAccountButtonClickListener: View.OnClickListener? = null,
    val positiveButtonClickListener: View.OnClickListener? = null,
    val cancelOnTouchOutside: Boolean = true,
    val onDismissListener: DialogInterface.OnDismissListener? = null,
    val onCancelListener: DialogInterface.OnCancelListener? = null,
    val isLoginBtnVisible: Boolean = false,
    val isCallBtnVisible: Boolean = false,
    val dialogDescriptionSignedOutMessage: String = "",
    val needHelpMessage: String = ""
)
