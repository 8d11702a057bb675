/*
 * Source-only annotation whose int constants name the error recovery strategies.
 */
package me.lanleza.ipssdk.api.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IPSErrorRecoveryStrategy {
    int LOGIN = 0;
    int RETRY = 1;
    int UNRECOVERABLE = 2;
}
