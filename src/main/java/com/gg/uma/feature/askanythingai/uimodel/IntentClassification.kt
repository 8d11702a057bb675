/*
 * Lists the intent categories a chat turn can be classified as.
 */
package com.gg.uma.feature.askanythingai.uimodel

/**
 * string is a plain constructor parameter and is not stored; each constant's name equals its
 * label.
 */
enum class IntentClassification(string: String) {
    QUESTION("QUESTION"),
    PRODUCT_DETAILS("PRODUCT_DETAILS"),
    PRODUCT_COMPARISON("PRODUCT_COMPARISON"),
    BEST_PRODUCT("BEST_PRODUCT"),
    INTENT_REFINEMENT("INTENT_REFINEMENT"),
    SIMPLE_PRODUCT_SEARCH("SIMPLE_PRODUCT_SEARCH"),
    CHITCHAT("CHITCHAT"),
    ADVERSARIAL("ADVERSARIAL"),
    JAILBREAK("JAILBREAK"),
    BLOCK_LISTED_QUERIES("BLOCK_LISTED_QUERIES");
}
