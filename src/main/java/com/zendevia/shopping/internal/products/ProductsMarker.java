/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package com.zendevia.shopping.internal.products;

public interface ProductsMarker {}
