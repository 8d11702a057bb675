/*
 * Orders ProductImage values by position using Kotlin's compareValues, which ranks a null position
 * before any non-null one.
 */
package com.zendevia.feed.internal.remote.mapper;

import com.zendevia.common.product.ProductImage;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ProductImagePositionComparator implements Comparator<ProductImage> {

    @Override
    public final int compare(ProductImage one, ProductImage two) {
        return ComparisonsKt.compareValues(one.getPosition(), two.getPosition());
    }
}
