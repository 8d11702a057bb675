package com.gg.uma.feature.mylist.fragment

//Screen Entry
const val IS_FROM_SCAN_OCR_BOTTOM_SHEET_FLOW = "isFromScanOcrBottomSheetFlow"
/**
 * Marks entry through the take-a-photo path, as distinct from the bottom sheet path above.
 */
const val IS_FROM_SCAN_OCR_TAKE_A_PHOTO_FLOW = "isFromScanOcrTakeAPhotoFlow"
