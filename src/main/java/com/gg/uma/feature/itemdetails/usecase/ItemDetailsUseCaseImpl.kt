package com.gg.uma.feature.itemdetails.usecase

/** Character used for masking. */
private const val MASK_CHAR = "*"
/**
 * The length of a mask, counted in MASK_CHAR characters.
 */
private const val MASK_LENGTH = 4
