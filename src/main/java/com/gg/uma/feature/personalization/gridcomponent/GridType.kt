/*
 * Tells a plain grid view apart from the dynamic BIA grid.
 */
package com.gg.uma.feature.personalization.gridcomponent

enum class GridType {
    GRID_VIEW,
    DYNAMIC_BIA
}
