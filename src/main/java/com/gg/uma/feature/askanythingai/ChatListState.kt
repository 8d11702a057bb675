/*
 * Three chat list states: idle, loading and error.
 */
package com.gg.uma.feature.askanythingai

enum class ChatListState {
    IDLE,
    LOADING,
    ERROR
}
