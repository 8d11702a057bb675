/*
 * Holds the contact-info section's display state as plain values, pairing each of the name, email
 * and phone texts with its own error flag.
 */
package com.gg.uma.feature.checkout.compose.contactinfo

import android.graphics.drawable.Drawable

data class ContactInfoUiData(
    val adaText: String,
    val nameText: String,
    val nameHasError: Boolean,
    val emailText: String,
    val emailHasError: Boolean,
    val emailIsVisible: Boolean,
    val phoneText: String,
    val phoneHasError: Boolean,
    val smsAlertText: String,
    val smsAlertIsVisible: Boolean,
    val smsAlertDrawable: Drawable?
)
