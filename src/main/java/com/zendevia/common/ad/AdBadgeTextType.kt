/*
 * The label an ad badge shows: ad or sponsored.
 */
package com.zendevia.common.ad

public enum class AdBadgeTextType {
    AD,
    SPONSORED
}
