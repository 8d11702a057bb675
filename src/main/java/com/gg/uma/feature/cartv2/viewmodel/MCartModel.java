package com.gg.uma.feature.cartv2.viewmodel;

/**
 * The multi-seller cart (MCart) as the cart screen counts it. A new model, used when a call brought
 * no cart back, holds no items.
 */
public class MCartModel {

    private int cartCount;

    public MCartModel() {
    }

    public MCartModel(int cartCount) {
        this.cartCount = cartCount;
    }

    public int getCartCount() {
        return cartCount;
    }
}
