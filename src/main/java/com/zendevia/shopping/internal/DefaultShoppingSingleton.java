/*
 * Exposes one shared instance as INSTANCE; the class declares no other members.
 */
package com.zendevia.shopping.internal;

import org.jetbrains.annotations.NotNull;

public final class DefaultShoppingSingleton implements ShoppingSingleton {
   @NotNull
   public static final DefaultShoppingSingleton INSTANCE = new DefaultShoppingSingleton();
}
