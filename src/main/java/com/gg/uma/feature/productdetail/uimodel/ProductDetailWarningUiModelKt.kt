/*
 * Header text the warning model matches against, and a disclaimer key.
 */
package com.gg.uma.feature.productdetail.uimodel

const val warnings = "Warnings"
const val disclaimer = "disclaimer"
