/*
 * Checks whether an AisleInfo has usable coordinates and turns its inch-based strings into offsets
 * in centimetres, mirrored by the LEFT or other aisle side.
 */
@file:JvmName("AisleInfoKt")

package com.dornerel.mcommerce.android.model.catalog

import com.dornerel.mcommerce.android.util.toFloat

const val DEFAULT_AISLE_OFFSET_IN_INCHES = 20F
const val AISLE_OFFSET_TO_DEPTH_RATIO = .75
const val INCH_IN_CM = 2.54F
const val LEFT = "LEFT"
private const val AISLE = "aisle"

/**
 * True only if aisleLocation starts with "aisle" in any case and all five mandatory fields are
 * non-blank. A null aisleLocation gives false.
 */
fun AisleInfo.isValidCoordinates(): Boolean = aisleLocation
    ?.startsWith(AISLE, ignoreCase = true)
    ?.takeIf { it }
    ?.run { !mandatoryFields().any { it.isNullOrBlank() } }
    ?: false

fun AisleInfo.containsValidDepartments(itemNames: Array<String>) = aisleLocation?.run(itemNames::contains)
    ?: false

/**
 * With the default depth of 20 in, the offset is 50.8 cm × 0.75 = 38.1. A fixture X of 100 becomes
 * 138.1 on LEFT and 61.9 on any other side.
 */
fun AisleInfo.sumXCoordinates(aisleDepth: Float = getDefaultAisleDepth()): Float = aisleDepth
    .convertInchesToCms()
    .times(AISLE_OFFSET_TO_DEPTH_RATIO)
    .toFloat()
    .run { parse(fixtureXCoordinate) + if (aislePositionText.equals(LEFT, ignoreCase = true)) this else -this }

/**
 * If slot X is 2 and shelf X is 3, they give 12.7 cm. A fixture Y of 10 becomes 22.7 on LEFT and
 * -2.7 on any other side.
 */
fun AisleInfo.sumYCoordinates(): Float = parse(fixtureYCoordinate)
        .plus(parse(slotXCoordinate).plus(parse(shelfXCoordinate))
            .convertInchesToCms()
            .run { if (aislePositionText.equals(LEFT, ignoreCase = true)) this else -this })

private fun AisleInfo.getDefaultAisleDepth() = shelfDepth.toFloat(DEFAULT_AISLE_OFFSET_IN_INCHES)

private fun AisleInfo.mandatoryFields(): Array<String?> = arrayOf(
    fixtureXCoordinate,
    fixtureYCoordinate,
    slotXCoordinate,
    shelfXCoordinate,
    aislePositionText
)

private fun parse(coordinates: String?): Float = coordinates.toFloat(0F)

fun Float.convertInchesToCms(): Float = times(INCH_IN_CM)
