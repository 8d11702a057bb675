/*
 * Tags that each carry a one-character token, such as SPLITTER with '|'.
 */
package com.obrelia.util.widget

enum class Type(
        val token: Char) {
    START('S'),
    LAST('L'),
    TRIM('T'),
    MEDIATOR('M'),
    FULL('F'),
    CHARAT('C'),
    SPLITTER('|')
}
