/*
 * Keeps a sorted list of Content and changes it only on one background handler thread. Each
 * mutator posts a task that builds the next list in candidates from the current list and the
 * caller's input. onNewContentWaiting then sorts that list, swaps it into content under content's
 * lock and clears candidates, after which the caller's completion runs on the handler thread.
 * Readers look at content under the same lock, and since tasks run in post order, each mutation
 * sees the results of the ones posted before it.
 */
package me.lanleza.ui.contentview

import android.os.Handler
import android.os.HandlerThread
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.utils.copyOf

internal class ContentManager {

    /**
     * The published list, kept sorted; the getters and the swap in onNewContentWaiting all lock on
     * it.
     */
    private val content = mutableListOf<Content>()

    /**
     * Scratch list where a posted task builds the next version; it is empty between tasks because
     * onNewContentWaiting clears it at the end.
     */
    private val candidates = mutableListOf<Content>()

    /**
     * One dedicated thread at maximum priority, so mutations never overlap and run in the order
     * they were posted.
     */
    private val contentHandler: Handler = HandlerThread("ContentManager").apply {
        priority = Thread.MAX_PRIORITY
        start()
    }.run {
        Handler(looper)
    }

    @Synchronized
    fun getContent(): List<Content> {
        return synchronized(content) {
            content.copyOf()
        }
    }

    @Synchronized
    fun getContent(id: ContentId): Content? {
        return synchronized(content) {
            content.firstOrNull { content -> content.contentId == id }
        }
    }

    /**
     * Replaces everything with userContent, so an empty list leaves no content; completion runs on
     * the handler thread, not the caller's.
     */
    fun setContent(userContent: List<Content>, completion: () -> Unit) {
        contentHandler.post {
            synchronized(candidates) {
                val newContent = userContent
                candidates.clear()
                candidates.addAll(newContent)
            }
            onNewContentWaiting()
            completion()
        }
    }

    /**
     * Only swaps entries whose id already exists: with current ids 1,2 and input ids 2,3, the
     * result holds old 1 and new 2, and 3 is dropped.
     */
    fun updateContent(userContent: List<Content>, completion: () -> Unit) {
        contentHandler.post {
            synchronized(candidates) {
                candidates.clear()
                candidates.addAll(content)
                val newContentIds = userContent.map { it.contentId }
                val newContent = candidates.map {
                    // If userContent repeats an id, the first item with that id is the one kept.
                    if (newContentIds.contains(it.contentId)) {
                        // Return user provided content.
                        userContent.first { userContent ->
                            userContent.contentId == it.contentId
                        }
                    } else {
                        // Return current content.
                        it
                    }
                }
                candidates.clear()
                candidates.addAll(newContent)
            }

            onNewContentWaiting()
            completion()
        }
    }

    /**
     * Appends without checking ids, so an id already present can end up twice.
     */
    fun addContent(userContent: List<Content>, completion: () -> Unit) {
        contentHandler.post {
            synchronized(candidates) {
                candidates.addAll(content)
                candidates.addAll(userContent)
            }
            onNewContentWaiting()
            completion()
        }
    }

    /**
     * Upserts: with current ids 1,2 and input ids 2,3, old 2 is removed and new 2 and 3 are
     * appended, giving 1,2,3 after sorting.
     */
    fun setOrUpdateContent(userContent: List<Content>, completion: () -> Unit) {
        contentHandler.post {
            synchronized(candidates) {
                candidates.clear()
                candidates.addAll(content)
                val newContentIds = userContent.map { it.contentId }
                candidates.removeAll { newContentIds.contains(it.contentId) }
                candidates.addAll(userContent)
            }
            onNewContentWaiting()
            completion()
        }
    }

    /**
     * Ids not present are ignored, and an empty list republishes the current content unchanged.
     */
    fun removeContent(contentIds: List<ContentId>, completion: () -> Unit) {
        contentHandler.post {
            synchronized(candidates) {
                candidates.clear()
                candidates.addAll(content)
                candidates.removeAll { contentIds.contains(it.contentId) }
            }
            onNewContentWaiting()
            completion()
        }
    }

    fun removeAll(completion: () -> Unit) {
        contentHandler.post {
            synchronized(candidates) {
                candidates.clear()
            }
            onNewContentWaiting()
            completion()
        }
    }

    private fun getContentTypes(content: List<Content>): String {
        val res = StringBuilder()
        res.append("{")
        content.forEach {
            res.append(
                "${it::class.java.simpleName}(" + it.contentId.value.toString() + ")"
            )
            res.append(", ")
        }
        res.append("}")
        return res.toString()
    }

    /**
     * Publishes the built candidates by sorting them in Content's natural order, copying them into
     * content, then emptying candidates for the next task.
     */
    private fun onNewContentWaiting() {
        // Sort the pending candidates.
        synchronized(candidates) {
            candidates.sort()
        }

        // Readers take the content lock too, so they see the old list or the new one, never a
        // half-built one.
        synchronized(content) {
            content.clear()
            content.addAll(candidates)
        }

        synchronized(candidates) {
            candidates.clear()
        }
    }

}
