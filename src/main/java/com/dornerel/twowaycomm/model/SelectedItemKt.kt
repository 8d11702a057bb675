/*
 * Defines string constants for two-way chat values such as the selected item, token, order and
 * store numbers, image URL and a closed flag, and JvmName fixes the class Java callers see.
 */
@file:JvmName("SelectedItemKt")

package com.dornerel.twowaycomm.model

const val TWO_WAY_CHAT_SELECTED_ITEM = "TWO_WAY_CHAT_SELECTED_ITEM"
const val TWO_WAY_CHAT_SELECTED_ITEM_BUNDLE = "selectedChatItem"
const val TWO_WAY_CHAR_TOKEN = "TOKEN"
const val TWO_WAY_CHAT_ORDER_NUMBER = "ORDER_NUMBER"
const val TWO_WAY_CHAT_STORE_NUMBER = "STORE_NUMBER"
const val IS_FROM_TOP_BAR_ICON = "IS_FROM_TOP_BAR_ICON"
const val TWO_WAY_CHAT_IMAGE_URL = "imageUrl"
private const val PRODUCT_DISPLAY_TYPE_WEIGHT = 3
const val TWO_WAY_CHAT_CLOSED = "TWO_WAY_CHAT_CLOSED"
