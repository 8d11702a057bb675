/*
 * Stateless ShoppingEvent exposed as one shared INSTANCE carrying no data.
 */
package com.zendevia.shopping.internal.shared;

public final class DismissEvent implements ShoppingEvent {
    public static final DismissEvent INSTANCE = new DismissEvent();
}
