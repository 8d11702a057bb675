/*
 * Holds the nutrient name that triggers special added-sugar rows and spoken text.
 */
package com.gg.uma.feature.nutrition

const val ADDED_SUGARS = "Added Sugars"
