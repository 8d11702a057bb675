package com.gg.uma.ui.compose.productcard

/**
 * LOADING covers both a whole-list load and an update with no associated product, so it alone
 * doesn't tell which.
 */
enum class ProductListState {
    /** The idle state of ProductList which implies that the product list has been rendered successfully.
     ** Usually in this state an action is performed by the user on a given product on list.
     * */
    IDLE,

    /** Refers to the state when either there is no associated product being updated or refers to the loading state of whole product list. */
    LOADING,

    /** State referring to failure of whole product list. */
    ERROR,

    /** State when no more products found during pagination. */
    PAGINATION_EXHAUST,

    /** State controlling whether pagination is necessary when user scrolls in products */
    SCROLLING
}
