/*
 * Contract for one text color resource id and two background drawable ids.
 */
package com.zendevia.shopping.internal.productoptions;

public interface OptionStyles {
    int getBackground();

    int getTextColorSelector();

    int getSelectedBackground();
}
