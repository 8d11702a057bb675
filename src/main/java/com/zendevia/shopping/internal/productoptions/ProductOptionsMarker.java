/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package com.zendevia.shopping.internal.productoptions;

public interface ProductOptionsMarker {}
