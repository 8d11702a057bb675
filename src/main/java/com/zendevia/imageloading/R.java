package com.zendevia.imageloading;

public final class R {
    private R() {}
}
