/*
 * Wraps a single int index, which is fixed at construction.
 */
package com.zendevia.shopping.internal.productdetails;

public final class ProductDetailsPosition {
   public final int index;

   public ProductDetailsPosition(int index) {
      this.index = index;
   }
}
