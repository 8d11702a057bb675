package com.gg.uma.common.walledgarden.viewmodel

/**
 * Lowercase value, so any string equality check against it is case-sensitive.
 */
const val MTO = "mto"
