/*
 * SimpleDateFormat patterns shared by the date helpers, such as the hour key and minute entries in
 * fillHourMin and the minute and hour readers.
 */
package com.dornerel.fulfillment.dugarrival.utils

object DateTimeFormat {
    const val DATE = "yyyy-MM-dd"
    const val DATE_TWELVE_HOUR_MINUTE_AM_PM = "yyyy-MM-dd h:mm a"
    const val DATE_TWENTY_FOUR_HOUR_MINUTE = "yyyy-MM-dd HH:mm"
    const val DATE_TWENTY_FOUR_HOUR_MINUTE_SECONDS = "yyyy-MM-dd HH:mm:ss"
    /**
     * 'T' and 'Z' are quoted literals, not zone fields, so the text is UTC only when the
     * formatter's zone is set to UTC, as getUTCServerString does.
     */
    const val SERVER = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val TWELVE_HOUR_AM_PM = "h a"
    const val TWELVE_HOUR_MIN_AM_PM = "h:mm a"
    const val TWENTY_FOUR_HOUR = "HH"
    const val TWENTY_FOUR_HOUR_MIN = "HH:mm"
    const val MINUTES = "mm"
    const val YYYY_MM_DD_HH_MM_SS = "yyy-MM-dd'T'HH:mm:ss"
}
