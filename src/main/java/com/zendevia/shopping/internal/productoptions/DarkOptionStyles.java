/*
 * Supplies the dark option styling through OptionStyles: a text color resource plus normal and
 * selected background drawable ids, each returned unchanged by its getter.
 */
package com.zendevia.shopping.internal.productoptions;

import com.zendevia.shopping.R;

public final class DarkOptionStyles implements OptionStyles {
    /**
     * A color resource id, unlike the two drawable ids below.
     */
    public final int textColorSelector = R.color.fw_shopping__white_text_selector;
    public final int selectedBackground = R.drawable.fw_shopping__shape_bg_item_option_selected_dark;
    public final int background = R.drawable.fw_shopping__shape_bg_item_option_dark;

    @Override
    public final int getBackground() {
        return background;
    }

    @Override
    public final int getTextColorSelector() {
        return textColorSelector;
    }

    @Override
    public final int getSelectedBackground() {
        return selectedBackground;
    }
}
