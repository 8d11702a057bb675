package com.android.safeway.andwallet.util

/**
 * The wallet's constants, given to the OTP validation layout as its "constants" variable; the
 * layout reads none of them yet.
 */
object Constants
