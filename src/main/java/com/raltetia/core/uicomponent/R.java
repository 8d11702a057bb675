package com.raltetia.core.uicomponent;

public final class R {
    private R() {}
}
