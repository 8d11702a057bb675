/*
 * Models three drag phases as subclasses of one sealed type, each carrying the dragged content and
 * a pixel position. The internal constructors of all three phases build the event from a
 * DraggedContent and always use its originalPosition as the event position.
 */
package me.lanleza.ui.contentview.models

import me.lanleza.ui.contentview.visibility.DraggedContent

sealed class DragEvent(
    val content: Content,
    val position: PixelCoordinate
) {

    class DragStarted(
        content: Content,
        position: PixelCoordinate
    ) : DragEvent(content, position) {
        internal constructor(
            draggedContent: DraggedContent
        ) : this(draggedContent.content, draggedContent.originalPosition)
    }

    class DragEnded(
        content: Content,
        position: PixelCoordinate
    ) : DragEvent(content, position) {
        internal constructor(
            draggedContent: DraggedContent
        ) : this(draggedContent.content, draggedContent.originalPosition)
    }

    class DragCanceled(
        content: Content,
        position: PixelCoordinate
    ) : DragEvent(content, position) {
        internal constructor(
            draggedContent: DraggedContent
        ) : this(draggedContent.content, draggedContent.originalPosition)
    }

    override fun toString(): String {
        // Prints the runtime subclass name, for example DragEnded, followed by the content and the
        // position.
        return "${javaClass.simpleName}{$content},[$position]"
    }
}
