/*
 * Orders ProductUnitOption values by name through compareValues, which places a null before any
 * non-null value and otherwise uses natural ordering; non-ProductUnitOption arguments fail the
 * cast.
 */
package com.zendevia.shopping.internal;

import com.zendevia.common.product.ProductUnitOption;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ProductUnitOptionNameComparator implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      ProductUnitOption first = (ProductUnitOption)a;
      ProductUnitOption second = (ProductUnitOption)b;
      return ComparisonsKt.compareValues(first.getName(), second.getName());
   }
}
