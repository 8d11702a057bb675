package com.dornerel.authenticator.customeridentity.ui

/**
 * The confirmation screen of the "not you" customer identity flow. It confirms the signed-in
 * account the same way LetsConfirmFragment does; CustomerIdentityHelper.launchNotYouFlow opens it.
 */
class LetsConfirmFragmentV2 : LetsConfirmFragment()
