/*
 * Integer codes for each My Account row: the view model stores one in every list item and posts it
 * to navigationLiveData when that row is clicked.
 */
package com.gg.uma.feature.myaccount.utils

object ConstantsMyAccount {
    const val MY_ORDERS = 0
    const val COMMUNICATION_PREFERENCES = 1
    const val APP_SETTINGS = 2
    const val CHAT_WITH_US = 3
    const val LEGAL_AND_ABOUT = 4
    const val HELP_AND_SUPPORT = 5
    const val ADDRESS_DELIVERY_PICKUP = 6
    const val ACCOUNT_DELETION = 7
    const val PERSONAL_INFO = 8
    const val SCHEDULE_SAVE = 9
    const val MY_PET_CARD = 10
    const val RECEIPTS = 11
    const val SIGN_OUT = 13
    const val DEVELOPER_SETTINGS = 14
    const val STUDENT_DISCOUNT = 15
}
