/*
 * Stateless ShoppingEvent shared as INSTANCE; ShoppingEventCollector sends it after replaying.
 */
package com.zendevia.shopping.internal.shared;

public final class ResetEvent implements ShoppingEvent {
    public static final ResetEvent INSTANCE = new ResetEvent();
}
