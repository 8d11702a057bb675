/*
 * Shared SimpleDateFormat pattern strings, named by the feature that uses each one; the object
 * holds no state.
 */
package com.gg.uma.util

object DateFormatConstants {
  const val EXPIRE_DATE_FORMAT = "MM/dd/yyyy"
  const val REWARD_LAST_UPDATED = "hh:mm a, MM/dd/yy"
  const val SUBSCRIPTION_EXPIRE_DATE_FORMAT = "yyyyMMdd"
  const val REWARD_LAST_UPDATED_FOR_U_TIME = "hh:mm a"
  const val REWARD_LAST_UPDATED_FOR_U_DATE = "MM/dd/yy"
  const val REWARD_EXPIRY_MONTH: String = "MMM dd"
  const val SNS_DELIVERY_DATE_FORMAT = "yyyy-MM-dd"
  const val SNS_UI_DATE_FORMAT = "MMM. dd"
  const val DOB_INPUT_DATE_FORMAT = "yyyy-MM-dd"
  const val DOB_OUTPUT_DATE_FORMAT = "MM/dd"
  const val MKP_SHIPPING_INPUT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss" //2024-04-05T06:00:00
  const val MKP_SHIPPING_OUTPUT_DATE_FORMAT = "E, MMM d" //Fri, Apr 5
  /**
   * Unpadded month and day with a four-digit year, unlike the two-digit year on the next line.
   */
  const val FP_SPECIAL_OFFER = "M/d/yyyy"
  const val FP_EXTENDED_FREE_TRIAL_SIGN_UP_DATE = "M/d/yy"
  const val API_RESPONSE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
}
