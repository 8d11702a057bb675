package me.lanleza.navigation;

public final class R {
    private R() { }
}
