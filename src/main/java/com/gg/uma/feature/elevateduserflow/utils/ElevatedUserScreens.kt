/*
 * Names the screens of the elevated user flow as string keys, which the container view model
 * compares with its screenName to choose analytics names and the continue action.
 */
package com.gg.uma.feature.elevateduserflow.utils

object ElevatedUserScreens {
    const val PHONE_EMAIL = "PHONE_EMAIL"
    const val PHONE_EMAIL_OTP_VERIFICATION = "PHONE_EMAIL_OTP_VERIFICATION"
    const val NOTIFICATION_PERMISSION = "NOTIFICATION_PERMISSION"
    const val WELCOME_SCREEN = "WELCOME_SCREEN"
    const val CLIP_OFFERS = "CLIP_OFFERS"
    const val POINTS_SUCCESS = "POINTS_SUCCESS"
}
