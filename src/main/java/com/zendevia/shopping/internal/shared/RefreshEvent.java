/*
 * Stateless ShoppingEvent exposed as one shared INSTANCE carrying no data.
 */
package com.zendevia.shopping.internal.shared;

public final class RefreshEvent implements ShoppingEvent {
    public static final RefreshEvent INSTANCE = new RefreshEvent();
}
