/*
 * Lists the five section kinds a PdpUiModel can tag through viewType.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

enum class PdpViewType constructor() {
    PDP_HEADER,
    PDP_NUTRITION_PANEL,
    PDP_RELATED_CAROUSEL,
    PDP_FEATURED_CAROUSEL,
    PDP_GOOGLE_ADS
}
