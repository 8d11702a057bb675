package com.zendevia.environmentsettings;

public final class R {
    private R() {}
}
