/*
 * An empty interface: implementing it adds a type but no methods.
 */
package com.zendevia.shopping.internal.productdetails;

public interface ProductDetailsMarker {
}
