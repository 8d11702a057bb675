/*
 * Ranks map content layers by an integer, from MAP at -1 up to USER at 10.
 */
package com.dornerel.ui.map.abwayfinder.content

enum class DisplayOrder(val value: Int) {
    MAP(-1),
    SHAPE(1),
    ROUTE(3),
    ROUTE_FIRST_SEGMENT(4),
    FLOOR_TRANSITION(5),
    BILLBOARD(6),
    TEXT(7),
    HIGHLIGHTED_BILLBOARD(8),
    HIGHLIGHTED_TEXT(9),
    USER(10)
}
