package com.zendevia.datatracking

/**
 * How the feed that opened the player presents its items; [key] is the name tracking requests
 * send as "presentation".
 */
enum class Presentation(val key: String) {
    GRID("grid"),
    HORIZONTAL("horizontal"),
    VERTICAL("vertical"),
}
