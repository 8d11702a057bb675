package com.zendevia.datatracking;

public final class R {
    private R() {}
}
