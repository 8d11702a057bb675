/*
 * Orders ProductImage values by getPosition through compareValues, which places a null before any
 * non-null value and otherwise uses natural ordering.
 */
package com.zendevia.shopping.internal.productdetails;

import com.zendevia.common.product.ProductImage;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ProductImagePositionComparator implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      ProductImage first = (ProductImage)a;
      ProductImage second = (ProductImage)b;
      return ComparisonsKt.compareValues(first.getPosition(), second.getPosition());
   }
}
