/*
 * Integer constants for pickup-instruction positions and a header description index.
 */
package com.gg.uma.feature.orderdetail.model

const val PICKUP_INSTRUCTION_POSITION_ZERO = 0

const val PICKUP_INSTRUCTION_POSITION_ONE = 1

const val PICKUP_INSTRUCTION_POSITION_TWO = 2

const val HEADER_DESCRIPTION_INDEX = 1
