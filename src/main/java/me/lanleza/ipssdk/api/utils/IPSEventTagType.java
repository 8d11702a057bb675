/*
 * Source-only annotation whose int constants name the two event tag kinds.
 */
package me.lanleza.ipssdk.api.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IPSEventTagType {
    int PRODUCT_SCAN = 0;
    int ITEM_NOT_FOUND = 1;
}
