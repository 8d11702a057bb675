package com.dornerel.fulfillment.dugarrivalV2.ui

/**
 * The exception tag is the base tag plus a suffix.
 */
private const val APP_D_TAG_DUG_ARRIVAL_FLOW = "DugArrivalFlow-DialogFragment-Show"
private const val APP_D_TAG_DUG_ARRIVAL_FLOW_EXCEPTION =
    "DugArrivalFlow-DialogFragment-Show-ExceptionThrown"
private const val BOTTOM_SHEET_HEIGHT: Int = 100
private const val FIELD_DISMISSED = "mDismissed"
private const val FIELD_SHOWN_BY_ME = "mShownByMe"
