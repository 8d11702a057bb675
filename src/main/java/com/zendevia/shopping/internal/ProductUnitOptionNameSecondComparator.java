/*
 * Compares exactly as ProductUnitOptionNameComparator does, by name through compareValues, with
 * null placed before any non-null name; arguments of other types fail the cast.
 */
package com.zendevia.shopping.internal;

import com.zendevia.common.product.ProductUnitOption;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ProductUnitOptionNameSecondComparator implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      ProductUnitOption first = (ProductUnitOption)a;
      ProductUnitOption second = (ProductUnitOption)b;
      return ComparisonsKt.compareValues(first.getName(), second.getName());
   }
}
