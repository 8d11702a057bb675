package com.dornerel.authenticator.oktamfa.ui

/**
 * A tag string private to this file, named after the landing fragment.
 */
private const val TAG = "SignUpSignInLandingFragment"
