package com.callavia;

public final class R {
    private R() {}
}
