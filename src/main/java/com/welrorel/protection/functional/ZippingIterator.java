/*
 * Pairs elements from two iterators in lockstep: each next() advances both inputs and wraps the
 * two values with isSubclassErrorHandlingOn.getToken. hasNext reports false once either input is
 * exhausted.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * An iterator that combines two input iterators into a single iterator of pairs.
 */
public final class ZippingIterator<E1, E2> implements Iterator<com.welrorel.protection.model.isSubclassErrorHandlingOn<E1, E2>> {
  private final Iterator<E1> first;
  private final Iterator<E2> second;

  private ZippingIterator(Iterator<E1> first, Iterator<E2> second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean hasNext() {
    // If first is exhausted, second.hasNext() is not queried at all.
    return first.hasNext() && second.hasNext();
  }



  private com.welrorel.protection.model.isSubclassErrorHandlingOn<E1, E2> combine() {
    // Java evaluates arguments left to right, so first advances before second; if second.next()
    // throws, first has already moved on.
    return com.welrorel.protection.model.isSubclassErrorHandlingOn.getToken(first.next(), second.next());
  }

  public static <E1, E2> Iterator<com.welrorel.protection.model.isSubclassErrorHandlingOn<E1, E2>> zip(
      Iterator<E1> first, Iterator<E2> second) {
    return new ZippingIterator<>(first, second);
  }

  @Override
  public void remove() {
    // Removes the elements of the last returned pair from both underlying sources, first then
    // second.
    first.remove();
    second.remove();
  }

  @Override
  public com.welrorel.protection.model.isSubclassErrorHandlingOn<E1, E2> next() {
    return combine();
  }
}
