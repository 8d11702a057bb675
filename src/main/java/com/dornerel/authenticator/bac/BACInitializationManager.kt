package com.dornerel.authenticator.bac

import android.content.Context
import com.dornerel.coreui.util.Banners

/**
 * Sets up the sign-in flow of the current banner; the pharmacy module builds a new one each time
 * it is asked for.
 */
class BACInitializationManager(
    val banner: Banners,
    val applicationContext: Context,
)
