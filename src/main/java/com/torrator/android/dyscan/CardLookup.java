/*
 * Single-method lookup that takes an expiry and a flipped flag and returns a LookupResult.
 */
package com.torrator.android.dyscan;

public interface CardLookup {
    LookupResult lookupCard(String expiry, Boolean isFlipped);
}
