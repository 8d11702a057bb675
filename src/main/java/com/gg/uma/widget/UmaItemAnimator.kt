/*
 * Animates RecyclerView item removals and moves, while adds and changes are reported finished at
 * once without animation. The animate* callbacks only queue work: removals go to pendingRemovals,
 * and moves go to pendingMoves after the view is offset back to its old spot. runPendingAnimations
 * starts each removal's shrink-and-fade, then runs the batched moves either at once or after a
 * delay. Running holders stay in removeAnimations or moveAnimations until their listeners finish
 * them, and dispatchFinishedWhenDone reports the end only once every queue and list is empty.
 */
package com.gg.uma.widget

import android.animation.Animator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * doWhenAnimEnd runs each time a removal animation ends, so once per removed holder, after that
 * holder's finish has been dispatched.
 */
class UmaItemAnimator(val doWhenAnimEnd: () -> Unit) : SimpleItemAnimator() {
    private val pendingRemovals: ArrayList<RecyclerView.ViewHolder> = ArrayList()
    private val pendingMoves: ArrayList<MoveInfoInfo> = ArrayList()
    /**
     * Each entry is one batch of moves from a single runPendingAnimations call, kept until its
     * mover runs or until endAnimation or endAnimations empties it.
     */
    private val movesList: ArrayList<ArrayList<MoveInfoInfo>> = ArrayList()
    internal val moveAnimations: ArrayList<RecyclerView.ViewHolder> = ArrayList()
    private var removeAnimations = ArrayList<RecyclerView.ViewHolder>()

    private var defaultInterpolator = DecelerateInterpolator()

    private val movementDuration = 600L
    private val removeAnimDuration = 500L
    /**
     * Start delay applied to each removal animation only.
     */
    private val movementDelay = 400L
    /**
     * Removed items shrink to 20% of their height and 40% of their width.
     */
    private val movementScaleY = 0.2f
    private val movementScaleX = 0.4f

    init {
        // With this off, SimpleItemAnimator lets a changed item keep its holder, so its position
        // shifts arrive as moves rather than through animateChange.
        supportsChangeAnimations = false
    }

    override fun runPendingAnimations() {
        val removalsPending = pendingRemovals.isNotEmpty()
        val movesPending = pendingMoves.isNotEmpty()
        if (!(removalsPending || movesPending)) {
            return
        }
        // Each removal starts now and is tracked in removeAnimations until its listener ends it.
        for (holder in pendingRemovals) {
            removeAnimationImpl(holder)
            removeAnimations.add(holder)
        }
        pendingRemovals.clear()
        if (movesPending) {
            // The batch is copied so later animateMove calls can fill a fresh pendingMoves while
            // this batch waits.
            val moves: ArrayList<MoveInfoInfo> = ArrayList(pendingMoves)
            movesList.add(moves)
            pendingMoves.clear()
            val mover = Runnable {
                // If endAnimation or endAnimations already dropped this batch from movesList,
                // remove() returns false and the mover does nothing.
                val removed = movesList.remove(moves)
                if (!removed) return@Runnable
                for (moveInfoInfo in moves) {
                    moveAnimationImpl(moveInfoInfo)
                }
                moves.clear()
            }
            // Moves wait until the running removals have finished.
            if (removalsPending) {
                // The first move's view hosts the delayed post; moves cannot be empty here because
                // movesPending was true.
                val view = moves[0].holder.itemView
                view.postOnAnimationDelayed(mover, removeAnimDuration)
            } else {
                mover.run()
            }
        }
    }

    /**
     * Shrinks and fades the item to transparent; animateRemove set pivotY to 0, so it collapses
     * toward its top edge.
     */
    private fun removeAnimationImpl(holder: RecyclerView.ViewHolder) {
        val animation = holder.itemView.animate()
        animation.run {
            scaleX(movementScaleX)
            scaleY(movementScaleY)
            alpha(0f)
            startDelay = movementDelay
            duration = removeAnimDuration
            interpolator = defaultInterpolator
            setListener(RemoveAnimatorListener(holder))
            start()
        }
    }

    /**
     * Ends any running animation and resets the transform before pinning the pivot to the top;
     * returning true asks RecyclerView to call runPendingAnimations.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        ViewHelper.clear(holder.itemView)
        holder.itemView.pivotY = 0f
        pendingRemovals.add(holder)
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        dispatchAddFinished(holder)
        return false
    }

    override fun animateMove(
        holder: RecyclerView.ViewHolder,
        fromX: Int, fromY: Int,
        toX: Int, toY: Int
    ): Boolean {
        val view: View = holder.itemView
        // Current translation is folded into the start point, so an item interrupted mid-move
        // continues from where it is drawn, e.g. fromY 100 with translationY -30 gives curFromY
        // 70.
        val curFromX = fromX + holder.itemView.translationX.toInt()
        val curFromY = fromY + holder.itemView.translationY.toInt()
        // Translation is read before this call because endAnimation may reset it to zero.
        endAnimation(holder)
        val deltaX = toX - curFromX
        val deltaY = toY - curFromY
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        // The view is pushed back to its old place, e.g. from y 70 to 200 gives deltaY 130 and
        // translationY -130, so it stays put until moveAnimationImpl animates translation to 0.
        if (deltaX != 0) {
            view.translationX = -deltaX.toFloat()
        }
        if (deltaY != 0) {
            view.translationY = -deltaY.toFloat()
        }
        pendingMoves.add(MoveInfoInfo(holder, curFromX, curFromY, toX, toY))
        return true
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder,
        fromX: Int, fromY: Int, toX: Int, toY: Int
    ): Boolean {
        // The new holder gets its own dispatch only when it is a different instance from the old
        // one.
        dispatchChangeFinished(oldHolder, true)
        if (newHolder !== oldHolder) dispatchChangeFinished(newHolder, false)
        return false
    }

    private fun moveAnimationImpl(item: MoveInfoInfo) {
        val view: View = item.holder.itemView
        val deltaX = item.toX - item.fromX
        val deltaY = item.toY - item.fromY
        // animate() returns the view's single ViewPropertyAnimator, so these translation targets
        // and the duration and listener set below form one animation.
        if (deltaX != 0) {
            view.animate().translationX(0f).interpolator = defaultInterpolator
        }
        if (deltaY != 0) {
            view.animate().translationY(0f).interpolator = defaultInterpolator
        }
        moveAnimations.add(item.holder)
        val animation = view.animate()
        animation.run {
            duration = movementDuration
            interpolator = defaultInterpolator
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    dispatchMoveStarting(item.holder)
                }

                // Resets translation so a cancelled move leaves the view at its layout position.
                override fun onAnimationCancel(animator: Animator) {
                    if (deltaX != 0) {
                        view.translationX = 0f
                    }
                    if (deltaY != 0) {
                        view.translationY = 0f
                    }
                }

                override fun onAnimationEnd(animator: Animator) {
                    // The listener is detached because later animate() calls on this view reuse
                    // the same animator and would otherwise fire it again.
                    animation.setListener(null)
                    dispatchMoveFinished(item.holder)
                    moveAnimations.remove(item.holder)
                    dispatchFinishedWhenDone()
                }
            })
            start()
        }
    }

    /**
     * Cancels the view's animator, drops the holder from pending queues and waiting batches with
     * translation reset and finish dispatched, removes it from the running lists, then reports
     * completion if nothing remains.
     */
    override fun endAnimation(holder: RecyclerView.ViewHolder) {
        val view: View = holder.itemView
        view.animate().cancel()
        // Iterating backwards keeps removeAt from shifting entries not yet visited.
        for (i in this.pendingMoves.indices.reversed()) {
            if (this.pendingMoves[i].holder === holder) {
                view.translationY = 0f
                view.translationX = 0f
                dispatchMoveFinished(holder)
                this.pendingMoves.removeAt(i)
            }
        }
        if (this.pendingRemovals.remove(holder)) {
            ViewHelper.clear(view)
            dispatchRemoveFinished(holder)
        }
        for (a in movesList.indices.reversed()) {
            val moves = movesList[a]
            for (i in moves.indices.reversed()) {
                if (moves[i].holder === holder) {
                    view.translationY = 0f
                    view.translationX = 0f
                    dispatchMoveFinished(holder)
                    moves.removeAt(i)
                    // An emptied batch is dropped so its delayed mover finds it gone and isRunning
                    // can become false.
                    if (moves.isEmpty()) {
                        movesList.removeAt(a)
                    }
                    break
                }
            }
        }
        if (removeAnimations.contains(holder)) {
            removeAnimations.remove(holder)
        }
        if (moveAnimations.contains(holder)) {
            moveAnimations.remove(holder)
        }
        dispatchFinishedWhenDone()
    }

    /**
     * True while anything is queued, waiting in a batch, or still animating.
     */
    override fun isRunning(): Boolean =
        pendingMoves.isNotEmpty() || pendingRemovals.isNotEmpty() || moveAnimations.isNotEmpty() || removeAnimations.isNotEmpty() || movesList.isNotEmpty()

    internal fun dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished()
        }
    }

    /**
     * Pending moves and removals are finished without animating; if nothing else is left, it
     * returns before dispatchAnimationsFinished.
     */
    override fun endAnimations() {
        run {
            for (i in pendingMoves.indices.reversed()) {
                val holder = pendingMoves[i].holder
                val view = holder.itemView
                view.translationY = 0f
                view.translationX = 0f
                dispatchMoveFinished(holder)
                pendingMoves.removeAt(i)
            }
        }
        for (i in pendingRemovals.indices.reversed()) {
            val item: RecyclerView.ViewHolder = pendingRemovals[i]
            dispatchRemoveFinished(item)
            pendingRemovals.removeAt(i)
        }
        if (!isRunning()) {
            return
        }
        for (a in movesList.indices.reversed()) {
            val moves = movesList[a]
            for (i in moves.indices.reversed()) {
                val holder = moves[i].holder
                val view = holder.itemView
                view.translationY = 0f
                view.translationX = 0f
                dispatchMoveFinished(holder)
                moves.removeAt(i)
                if (moves.isEmpty()) {
                    movesList.remove(moves)
                }
            }
        }
        // Animations already running are cancelled through their views' animators before the final
        // finished dispatch.
        cancelAll(removeAnimations)
        cancelAll(moveAnimations)
        dispatchAnimationsFinished()
    }

    private fun cancelAll(viewHolders: List<RecyclerView.ViewHolder>) {
        for (i in viewHolders.indices.reversed()) {
            viewHolders[i].itemView.animate().cancel()
        }
    }

    /**
     * Start and end positions of one queued move; fromX and fromY already include the view's
     * translation at queue time.
     */
    class MoveInfoInfo(var holder: RecyclerView.ViewHolder, var fromX: Int, var fromY: Int, var toX: Int, var toY: Int)

    /**
     * On end it resets the view, dispatches the finish, stops tracking the holder, checks for
     * overall completion and then calls doWhenAnimEnd.
     */
    private inner class RemoveAnimatorListener(var viewHolder: RecyclerView.ViewHolder) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animator: Animator) {
            dispatchRemoveStarting(viewHolder)
        }

        override fun onAnimationCancel(animator: Animator) {
            // Restores the view so a reused holder is not left shrunk and faded.
            ViewHelper.clear(viewHolder.itemView)
        }

        override fun onAnimationEnd(animator: Animator) {
            ViewHelper.clear(viewHolder.itemView)
            dispatchRemoveFinished(viewHolder)
            removeAnimations.remove(viewHolder)
            dispatchFinishedWhenDone()
            doWhenAnimEnd()
        }
    }

    /**
     * No-op base so listeners override only the callbacks they need.
     */
    open class AnimatorListenerAdapter : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }
}
