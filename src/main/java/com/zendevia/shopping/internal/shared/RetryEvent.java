/*
 * Stateless ShoppingEvent exposed as one shared INSTANCE carrying no data.
 */
package com.zendevia.shopping.internal.shared;

public final class RetryEvent implements ShoppingEvent {
    public static final RetryEvent INSTANCE = new RetryEvent();
}
