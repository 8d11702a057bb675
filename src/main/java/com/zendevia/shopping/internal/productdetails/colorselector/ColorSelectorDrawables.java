/*
 * Contract for two drawable resource ids, implemented by both selector themes.
 */
package com.zendevia.shopping.internal.productdetails.colorselector;

public interface ColorSelectorDrawables {
    int getNotAvailableDrawable();

    int getSelectedDrawable();
}
