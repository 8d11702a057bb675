/*
 * Empty subtype of ShoppingEvent2 that the singleton event classes here implement.
 */
package com.zendevia.shopping.internal.shared;

public interface ShoppingEvent extends ShoppingEvent2 {}
