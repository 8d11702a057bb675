/*
 * Lists the grid's user actions: back press, navigation targets, category selection and aisle-link
 * clicks.
 */
package com.gg.uma.feature.personalization.gridcomponent

enum class GridClickAction {
    BACK_PRESS,
    NAVIGATE_TO_CART,
    NAVIGATE_TO_GLOBAL_SEARCH,
    NAVIGATE_TO_VIEW_ALL_PRODUCTS,
    CATEGORY_SELECTED,
    AISLE_LINK_CLICKED
}
