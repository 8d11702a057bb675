package com.dornerel.coreui.customviews

/**
 * Matches any run of letters, hyphens, apostrophes, periods and whitespace, including empty text.
 */
const val NAME_CHAR_FIELD_REGEX = "^[a-zA-Z-'\u2019.\\s]*"
const val NAME_FIELD_REGEX = "^[a-zA-Z]+[a-zA-Z-'.\u2019 ]?([a-zA-Z ]+(([-'\u2019.])?))+"
