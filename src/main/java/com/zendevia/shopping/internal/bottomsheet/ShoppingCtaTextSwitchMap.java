/*
 * Builds, once at class load, a lookup table from ShoppingCtaButtonOptions.Text ordinals to fixed
 * case numbers.
 */
package com.zendevia.shopping.internal.bottomsheet;

import com.zendevia.shopping.ShoppingCtaButtonOptions;

// Maps each CTA text option's ordinal to its branch index.
public abstract class ShoppingCtaTextSwitchMap {
   public static final int[] $SwitchMap$com$firework$shopping$ShoppingCtaButtonOptions$Text;

   static {
      // Sized by the enum's constant count at run time; any slot not set below stays 0.
      int[] map = new int[ShoppingCtaButtonOptions.Text.values().length];
      // Each assignment is guarded on its own, so a constant absent from the enum at run time
      // raises NoSuchFieldError and skips only its own entry. For example, SHOP_NOW's ordinal slot
      // holds 2.
      try {
         map[ShoppingCtaButtonOptions.Text.ADD_TO_CART.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ShoppingCtaButtonOptions.Text.SHOP_NOW.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[ShoppingCtaButtonOptions.Text.NONE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$firework$shopping$ShoppingCtaButtonOptions$Text = map;
   }
}
