package com.zendevia.error;

public final class R {
    private R() {}
}
