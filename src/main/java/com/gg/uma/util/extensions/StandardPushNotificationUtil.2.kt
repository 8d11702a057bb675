package com.gg.uma.util.extensions

private const val CONTENT_TITLE = "title"
private const val CONTENT_BODY = "body"
/**
 * Public keys are read outside this file, so changing a value changes every caller's lookup.
 */
const val ACTION = "action"
const val ACTION_ONE = "1"
const val ACTION_TWO = "2"
private const val ACTION_SEVEN = "7"
const val ACTION_TRACKING = "tracking"
private const val MEDIA_ATTACHMENT_URL = "media-attachment-url"
const val BROAD_LOG_ID = "broadlogId"
const val DELIVERY_ID = "deliveryId"
private const val NOTIFICATION_MESSAGE_ID = "_mId"
const val NOTIFICATION_DELIVERY_ID = "_dId"
private const val SUMMARY_ID = 999
private const val CHANNEL_NAME = "Push Messaging Service"
private const val CHANNEL_ID = "0"
private const val REQUEST_CODE = 0

private const val GROUP_KEY = "group_1"
