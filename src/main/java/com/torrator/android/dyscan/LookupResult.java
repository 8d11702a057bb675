package com.torrator.android.dyscan;

/**
 * What CardLookup finds for a card: its brand, or null when none is known.
 */
public final class LookupResult {
    public final CardBrand2 brand;

    public LookupResult(CardBrand2 brand) {
        this.brand = brand;
    }
}
