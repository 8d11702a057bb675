package com.zendevia.shopping.internal.shared;

public enum ShoppingScreen {
    PRODUCTS(0),
    PRODUCT_DETAILS(1),
    PRODUCT_OPTIONS(2),
    CUSTOM_CHECKOUT(3);

    /**
     * Explicit number for each screen, equal to its ordinal in the present order.
     */
    public final int value;

    ShoppingScreen(int value) {
        this.value = value;
    }

    /**
     * The screen's page in the shopping sheet's pager.
     */
    public int getIndex() {
        return value;
    }
}
