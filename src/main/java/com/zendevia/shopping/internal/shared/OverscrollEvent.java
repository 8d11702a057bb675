/*
 * Stateless ShoppingEvent shared as INSTANCE; both overscroll listeners send it.
 */
package com.zendevia.shopping.internal.shared;

public final class OverscrollEvent implements ShoppingEvent {
    public static final OverscrollEvent INSTANCE = new OverscrollEvent();
}
