/*
 * Lists three region states, DEFAULT, HIGHLIGHTED and BADGE, carrying no data.
 */
package com.dornerel.ui.map.abwayfinder.models.region

enum class Region {
    DEFAULT, HIGHLIGHTED, BADGE
}
