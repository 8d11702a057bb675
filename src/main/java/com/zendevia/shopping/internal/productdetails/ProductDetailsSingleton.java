/*
 * Exposes a shared instance as INSTANCE; the class declares no other members.
 */
package com.zendevia.shopping.internal.productdetails;

import org.jetbrains.annotations.NotNull;

public final class ProductDetailsSingleton {
   @NotNull
   public static final ProductDetailsSingleton INSTANCE = new ProductDetailsSingleton();
}
