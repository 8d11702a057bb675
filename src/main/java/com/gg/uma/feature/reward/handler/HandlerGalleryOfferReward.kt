/*
 * Package-level constant holding the version string 3.0 for handlers here.
 */
package com.gg.uma.feature.reward.handler

const val X_SWY_VERSION_VALUE_3 = "3.0"
