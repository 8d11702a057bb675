package com.zendevia.core.fwVastParser;

public final class R {
    private R() {}
}
