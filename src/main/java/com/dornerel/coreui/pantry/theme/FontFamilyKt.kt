/*
 * Supplies the provider and font descriptors that FontFamily combines. Fonts are fetched through
 * Google Play services, which is checked against the certificate array resource.
 */
@file:JvmName("FontFamilyKt")

package com.dornerel.coreui.pantry.theme

import androidx.compose.ui.text.googlefonts.GoogleFont
import com.dornerel.coreui.R
import compose.PDSGlobal

/**
 * Device family name used as the fallback for every weight.
 */
const val fallbackFont = "sans-serif"

val provider =
    GoogleFont.Provider(
        providerAuthority = "com.google.android.gms.fonts",
        providerPackage = "com.google.android.gms",
        certificates = R.array.com_google_android_gms_fonts_certs
    )

val poppinsFont =
    GoogleFont(
        name = PDSGlobal.fontFamilyPoppins
    )

val nunitoSansFont =
    GoogleFont(
        name = PDSGlobal.fontFamilyNunitoSans
    )
