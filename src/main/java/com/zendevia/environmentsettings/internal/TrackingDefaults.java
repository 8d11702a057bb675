/*
 * Holds static default tracking configuration, built once at class load. It has an event config
 * with two empty lists, a map from stream count to multi-stream layouts, and a commerce config of
 * event patterns, two numbers and parameter-name patterns.
 */
package com.zendevia.environmentsettings.internal;

import com.zendevia.environmentsettings.CommerceTrackingConfig;
import com.zendevia.environmentsettings.EventTrackingConfig;
import com.zendevia.environmentsettings.MultiStreamConfigLayout;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class TrackingDefaults {
    public static final EventTrackingConfig eventTrackingConfig;

    static {
        List blockList = CollectionsKt.emptyList();
        List allowList = CollectionsKt.emptyList();
        // Both lists are empty, and the allow list goes first in the constructor call even though
        // the block list is built first.
        eventTrackingConfig = new EventTrackingConfig(allowList, blockList);
    }

    /**
     * Keys 1 to 4 each map to a list holding that many layouts; for example, key 2 has two entries
     * that differ only in the last argument, 0.0 versus 0.5.
     */
    public static final Map multiStreamLayouts = MapsKt.mapOf(TuplesKt.to(1, CollectionsKt.listOf(new MultiStreamConfigLayout(1.0d, 1.0d, 0.0d, 0.0d))), TuplesKt.to(2, CollectionsKt.listOf((Object[])new MultiStreamConfigLayout[]{new MultiStreamConfigLayout(0.5d, 1.0d, 0.0d, 0.0d), new MultiStreamConfigLayout(0.5d, 1.0d, 0.0d, 0.5d)})), TuplesKt.to(3, CollectionsKt.listOf((Object[])new MultiStreamConfigLayout[]{new MultiStreamConfigLayout(0.5d, 0.5d, 0.0d, 0.0d), new MultiStreamConfigLayout(0.5d, 0.5d, 0.5d, 0.0d), new MultiStreamConfigLayout(0.5d, 1.0d, 0.0d, 0.5d)})), TuplesKt.to(4, CollectionsKt.listOf((Object[])new MultiStreamConfigLayout[]{new MultiStreamConfigLayout(0.5d, 0.5d, 0.0d, 0.0d), new MultiStreamConfigLayout(0.5d, 0.5d, 0.5d, 0.0d), new MultiStreamConfigLayout(0.5d, 0.5d, 0.0d, 0.5d), new MultiStreamConfigLayout(0.5d, 0.5d, 0.5d, 0.5d)})));
    /**
     * The second list holds wildcard event patterns such as session:* and *:*_impression, and 8766
     * is passed for both numeric arguments.
     */
    public static final CommerceTrackingConfig commerceTrackingConfig = new CommerceTrackingConfig((List)CollectionsKt.emptyList(), CollectionsKt.listOf(new String[]{"session:*", "system:*", "feed:*", "*:*_impression"}), 8766, 8766, CollectionsKt.listOf(new String[]{"utm_source", "utm_medium", "utm_campaign", "utm_content", "utm_term", "fwreferrer-*", "fw_*"}));
}
