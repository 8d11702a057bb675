/*
 * Stateless ShoppingEvent exposed as one shared INSTANCE carrying no data.
 */
package com.zendevia.shopping.internal.shared;

public final class CloseEvent implements ShoppingEvent {
    public static final CloseEvent INSTANCE = new CloseEvent();
}
