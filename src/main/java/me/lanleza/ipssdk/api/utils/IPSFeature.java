/*
 * Source-only annotation whose int constants name the SDK features, starting at zero.
 */
package me.lanleza.ipssdk.api.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IPSFeature {
    int POSITIONING = 0;
    int MULTI_FLOOR_POSITIONING = 1;
}
