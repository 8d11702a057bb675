/*
 * Builds once, at class load, an int array indexed by LivestreamProviderRemoteModel ordinal that
 * gives its nine listed providers the values 1 to 9 in the order assigned below. Code that
 * branches on a provider reads the slot at that provider's ordinal and gets 0 for any constant not
 * assigned here.
 */
package com.zendevia.feed.internal.remote.mapper;

import com.zendevia.feed.internal.remote.model.LivestreamProviderRemoteModel;

/**
 * Ordinal lookup table for switches over {@link LivestreamProviderRemoteModel}.
 */
public abstract class ProviderRemoteModelMapping {
    public static final int[] $SwitchMap$com$firework$feed$internal$remote$model$LivestreamProviderRemoteModel;

    static {
        // The numbers come from this code, not from declaration order, so reordering the enum
        // moves the slots but keeps each provider's value.
        int[] ordinals = new int[LivestreamProviderRemoteModel.values().length];
        try {
            ordinals[LivestreamProviderRemoteModel.AGORA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LivestreamProviderRemoteModel.FACEBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LivestreamProviderRemoteModel.INSTAGRAM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LivestreamProviderRemoteModel.IVS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LivestreamProviderRemoteModel.LINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LivestreamProviderRemoteModel.TIKTOK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LivestreamProviderRemoteModel.TWITCH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LivestreamProviderRemoteModel.TWITTER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LivestreamProviderRemoteModel.YOUTUBE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // Published only after all nine tries run, so readers see the filled array, with 0
        // wherever a constant raised NoSuchFieldError.
        $SwitchMap$com$firework$feed$internal$remote$model$LivestreamProviderRemoteModel = ordinals;
    }
}
