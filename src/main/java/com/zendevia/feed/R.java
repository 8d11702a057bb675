package com.zendevia.feed;

public final class R {
    private R() {}
}
