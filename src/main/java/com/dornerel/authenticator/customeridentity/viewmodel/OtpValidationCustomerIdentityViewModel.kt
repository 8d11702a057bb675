package com.dornerel.authenticator.customeridentity.viewmodel

/**
 * Same factor string that OtpPromptViewModel sends for phone.
 */
const val PHONE_FACTOR_TYPE = "sms"
const val SIGN_UP = "SignUp"
const val SIGN_IN = "SignIn"
/**
 * Read as milliseconds, 30_000 is 30 seconds.
 */
const val RESEND_CODE_WAIT_TIME = 30_000L
const val EMAIL = "Email"
const val PHONE = "Phone"
