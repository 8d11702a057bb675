/*
 * Kinds of help card that a HelpService entry can be.
 */
package com.gg.uma.feature.dashboard.help.uimodel

enum class HelpCardType {
    PHARMACY,
    FUEL
}
