/*
 * Font weights from 100 to 900 in steps of 100.
 */
package com.raltetia.core.model.layout

enum class FontWeightModel {
    W100,
    W200,
    W300,
    W400,
    W500,
    W600,
    W700,
    W800,
    W900,
}
