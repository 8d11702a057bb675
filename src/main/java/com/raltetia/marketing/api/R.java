package com.raltetia.marketing.api;

public final class R {
    private R() {
    }
}
