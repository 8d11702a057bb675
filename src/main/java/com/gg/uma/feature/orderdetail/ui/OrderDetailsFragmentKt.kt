/*
 * Proof-of-delivery delay and zoom constants, declared private, so only code in this file can read
 * them.
 */
package com.gg.uma.feature.orderdetail.ui

private const val PROOF_OF_DELIVERY_ADA_DELAY = 100L

private const val PROOF_OF_DELIVERY_MARKER_DELAY = 300L

private const val PROOF_OF_DELIVERY_MAP_ANIMATION_DELAY = 200

private const val DEFAULT_ZOOM_PROOF_OF_DELIVERY_START = 15.9f

private const val DEFAULT_ZOOM_PROOF_OF_DELIVERY_END = 16f
