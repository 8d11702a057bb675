/*
 * Supplies the dark-theme drawable resource ids for the color selector's not-available and
 * selected shapes through ColorSelectorDrawables, each getter returning its fixed field unchanged.
 */
package com.zendevia.shopping.internal.productdetails.colorselector;

import com.zendevia.shopping.R;

public final class ColorSelectorDarkTheme implements ColorSelectorDrawables {
    public final int notAvailableDrawable = R.drawable.fw_shopping__shape_product_color_not_available_dark_theme;
    public final int selectedDrawable = R.drawable.fw_shopping__shape_product_color_selected_dark_theme;

    @Override
    public final int getNotAvailableDrawable() {
        return notAvailableDrawable;
    }

    @Override
    public final int getSelectedDrawable() {
        return selectedDrawable;
    }
}
