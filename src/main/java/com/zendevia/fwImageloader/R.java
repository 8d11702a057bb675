package com.zendevia.fwImageloader;

public final class R {
    private R() {}
}
