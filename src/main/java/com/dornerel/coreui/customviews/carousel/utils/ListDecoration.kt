package com.dornerel.coreui.customviews.carousel.utils

/**
 * The list spacing decoration under the name most of its callers use: ListDecoration(space, orientation).
 */
typealias ListDecoration = ListSpacingDecoration
