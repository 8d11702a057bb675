/*
 * Source-only annotation whose int constants name the enter, exit and dwell trigger events.
 */
package me.lanleza.ipssdk.api.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IPSTriggerEvents {
    int ENTER = 0;
    int EXIT = 1;
    int DWELL = 2;
}
