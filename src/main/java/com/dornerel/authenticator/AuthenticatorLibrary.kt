package com.dornerel.authenticator

import android.content.Context
import com.dornerel.coreui.util.Banners

/**
 * The sign-in library as the pharmacy screens hold it: one per app, set up for the current banner
 * with the application context.
 */
class AuthenticatorLibrary(
    val banner: Banners,
    val applicationContext: Context,
)
