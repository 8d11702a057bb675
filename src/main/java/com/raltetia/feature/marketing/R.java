package com.raltetia.feature.marketing;

public final class R {
    private R() {
    }
}
