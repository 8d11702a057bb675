/*
 * Provides small helpers for Android contexts, the soft keyboard and Compose modifiers, plus
 * in-place clean-up of a chat message list. removeDuplicates is the entry point for the list. It
 * drops every greeting after the first one, then drops earlier messages whose orderedItem repeats
 * later. It then calls arrangeLoaderImage and arrangeWelcomeMessage in that order, so the loader
 * image ends up first and the greeting right after it.
 */
package com.dornerel.twowaycomm.utils

import android.content.Context
import android.content.ContextWrapper
import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.Modifier
import com.dornerel.twowaycomm.model.MessageType
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage

/**
 * Walks down the baseContext chain until it reaches an AppCompatActivity, and returns null at the
 * first context that is not a ContextWrapper; the AppCompatActivity check must come first because
 * an activity is itself a ContextWrapper.
 */
internal fun Context.getActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * Closes the soft keyboard opened for the view that has the focus, or for the window when no view
 * has it.
 */
internal fun Activity.hideKeyboard() {
    val view = currentFocus ?: View(this)
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

internal fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier
): Modifier {
    return if (condition) {
        // The lambda runs on a fresh empty Modifier, not on this, and its result is chained after
        // the receiver.
        then(modifier(Modifier))
    } else {
        this
    }
}

internal fun MutableList<TwoWayCommChatMessage>.removeDuplicates(): MutableList<TwoWayCommChatMessage> {
    val sidsToRemove = mutableListOf<String?>()

    // Prevent duplicate greeting messages
    val greetingMessages = this.filter {
        it.attributes?.messageType == MessageType.GREETING
    }
    if (greetingMessages.size > 1) {
        // Reports a count of 1 per call, however many extra greetings there are.
        TwoWayCommHelper.twoWayReportMetric("TwoWayDuplicateGreetingMessage", 1)
        val index = indexOfFirst { it.attributes?.messageType == MessageType.GREETING }
        // Every greeting except the first one, by its position in the whole list
        val duplicates = this.withIndex().filter { (idx, message) ->
            message.attributes?.messageType == MessageType.GREETING && idx != index
        }.map { it.value }
        this.removeAll(duplicates)
    }

    // Marks a message when a later message has an equal orderedItem, so only the last of the
    // repeats stays. For example, with [A(item X, sid1), B(item X, sid2)], sid1 is marked and B is
    // kept. Messages with a null sid are never marked.
    this.forEachIndexed { idx, item ->
        val orderedItem = item.attributes?.orderedItem
        if (idx < lastIndex && orderedItem != null) {
            val subList = this.subList(idx + 1, size)
            if (subList.any { it.attributes?.orderedItem == orderedItem }) {
                item.sid?.let { sidsToRemove.add(it) }
            }
        }
    }
    this.removeAll {
        sidsToRemove.contains(it.sid)
    }

    this.arrangeLoaderImage().arrangeWelcomeMessage()
    return this
}

internal fun MutableList<TwoWayCommChatMessage>.arrangeLoaderImage(): MutableList<TwoWayCommChatMessage> {
    val loaderIndex = this.indexOfFirst {
        it.attributes?.messageType == MessageType.LOADER_IMAGE
    }
    // A loader image already at index 0, or no loader image at all (-1), leaves the list
    // unchanged.
    if (loaderIndex > 0) {
        val data = this[loaderIndex]
        this.removeAt(loaderIndex)
        this.add(0, data)
    }
    return this
}

internal fun MutableList<TwoWayCommChatMessage>.arrangeWelcomeMessage(): MutableList<TwoWayCommChatMessage> {
    val loaderIndex = this.indexOfFirst {
        it.attributes?.messageType == MessageType.LOADER_IMAGE
    }
    val welcomeMessage = this.indexOfFirst {
        it.attributes?.messageType == MessageType.GREETING
    }
    val loaderPresent = loaderIndex != -1
    // The greeting goes right after the loader image, or first when there is none
    val welcomeIndex = if (loaderPresent) 1 else 0
    if (welcomeIndex != welcomeMessage && welcomeMessage > -1) {
        val data = this[welcomeMessage]
        this.removeAt(welcomeMessage)
        this.add(welcomeIndex, data)
    }
    return this
}
