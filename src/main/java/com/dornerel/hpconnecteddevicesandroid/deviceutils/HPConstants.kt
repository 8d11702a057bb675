/*
 * Collects shared keys, database and table names, broadcast actions, user-facing text and numeric
 * result codes. The string keys must match exactly between the code that writes a bundle,
 * preference or table and the code that reads it back.
 */
package com.dornerel.hpconnecteddevicesandroid.deviceutils

object HPConstants {
    const val HP_BELNOVEL_RECORD_LOGID = "belnovelRecordLogId"
    const val HP_DATABASE = "hp_database"
    const val HP_LASTSYNC_RECORD = "lastsyncrecord_table"
    const val HP_RECORD_TABLE = "hprecord_table"
    const val HP_HP_IS_GRANTED = "isGranted"
    const val HP_KEY_ISCOMPATIBLE = "isCompatible"
    const val HP_KEY_UPDATENEEDEDFOR = "updateNeededFor"
    const val HP_KEY_POST_DATA = "postData"
    const val HP_KEY_ACTIVITY_IDS = "activityIds"

    const val HP_DEVICE_READING = "deviceReading"
    const val PERIPHERAL_ID = "peripheralId"
    const val DEVICE_NAME = "deviceName"
    /**
     * A SimpleDateFormat-style pattern that expects English weekday and month abbreviations and a
     * time zone name before the year.
     */
    const val BELNOVEL_INPUT_DATE_FORMAT = "EEE MMM dd HH:mm:ss zzz yyyy"
    const val HP_CONNECTION_Data = "connectionData"

    /**
     * Action strings a broadcast sender and its receivers must both use verbatim, or the intent is
     * not delivered.
     */
    const val BROADCAST_ACTION_BELNOVEL_BLUETOOTH = "com.dornerel.pharmacy.ui.belnovel_bluetooth"
    const val BROADCAST_ACTION_BELNOVEL_UPLOADED = "com.dornerel.pharmacy.ui.belnovel_uploaded"
    const val OK = "OK"
    const val CAMERA_PERMISSION = "Should need this Camera permission for Data Reading"
    const val HP_ACTIVITY_ID = "activityId"
    const val HP_CONNECTED_STATUS = "connectedStatus"
    const val HP_COLLECTED_ON = "collectedOn"
    const val CONNECTION_TYPE = "connectionType"
    const val NO_THANK_YOU = "No, thank you"
    const val HP_PLAYLOAD = "playload"
    const val HP_LIST_RECORD = "listRecord"
    const val HP_ERROR_CODE = "errorCode"
    const val HP_RECORD = "record"
    const val HP_DATA_POST_TO_BELNOVEL = "dataPostedToBelnovel"
    const val HP_DATA_COLLECTED = "dataCollected"

    const val HP_READING_VALUE = "readingValue"
    const val HP_METRIC = "metric"

    /**
     * The four failure codes from here to 1004 are distinct, so a receiver can tell the cause
     * apart from the single errorCode value.
     */
    const val HP_BLUETOOTH_OFF = 1001

    const val HP_FAILED_READ = 1002

    const val HP_BLUETOOTH_TIME_OUT = 1003

    const val HP_FAILED_UPLOAD_BELNOVEL = 1004

    /**
     * Paired with HP_SUCCESS_CODE_COMPATIBLE, where zero signals a compatible device and this
     * value signals it is not.
     */
    const val HP_ERROR_CODE_COMPATIBLE = 4001

    const val HP_SUCCESS_CODE_COMPATIBLE = 0

    const val HP_PERIPHERAL = "PERIPHERAL"

    /**
     * Unit label for glucose readings, kept apart from the keys because it is shown as text.
     */
    const val HP_GlucoseMetric = "mg/dL"


}
