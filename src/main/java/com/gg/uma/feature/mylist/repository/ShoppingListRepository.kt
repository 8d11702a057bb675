package com.gg.uma.feature.mylist.repository

private const val TAG_CLIP_API_ERROR_BREADCRUMB = "ClipAPIError"
private const val TAG_CLIP_API_ERROR_RESPONSE_BREADCRUMB = "ClipAPIErrorResponse"

/**
 * Internal, so any file in this module can log under the same tag.
 */
internal const val TAG = "ShoppingListRepository"
