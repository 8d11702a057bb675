package com.gg.uma.feature.cartv2.viewmodel;

/**
 * The units and the subtotal of a cart as the cart screen counts them after an item action. A new
 * summary, used when a call brought no cart back, counts no units.
 */
public class CartSummary {

    private int numberOfUnits;

    private Double subTotal;

    public CartSummary() {
    }

    public CartSummary(int numberOfUnits, Double subTotal) {
        this.numberOfUnits = numberOfUnits;
        this.subTotal = subTotal;
    }

    public int getNumberOfUnits() {
        return numberOfUnits;
    }

    public Double getSubTotal() {
        return subTotal;
    }
}
