package com.gg.uma.feature.slotselector.viewmodel

private const val SIGN_PERCENTAGE_AT = "%@"
private const val EMPTY_STRING_HYPHEN = "--"
private const val FLASH_DUG_MARKETING_BANNER_DISPLAY_COUNT = 3
/**
 * Public, unlike the private constants above, so other files can use it.
 */
const val SLOT_TYPE_FLASH = "FLASH"
