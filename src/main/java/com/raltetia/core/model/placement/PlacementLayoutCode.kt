/*
 * How a placement is presented: light box, embedded, overlay or bottom sheet.
 */
package com.raltetia.core.model.placement

enum class PlacementLayoutCode {
    LightBoxLayout,
    EmbeddedLayout,
    OverlayLayout,
    BottomSheetLayout,
}
