/*
 * Final class with no fields or methods beyond the default constructor.
 */
package com.zendevia.feed.internal.remote.mapper;

public final class ProductMapper {
}
