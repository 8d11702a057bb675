package com.belnovel.mobile.ble;

import android.os.Handler;

import com.belnovel.common.BelnovelLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Finite state machine for the BluetoothController.
 *
 * To Use:
 *   Instantiate the FSM
 *   Add States to the FSM (0 or more)
 *   (optional) set the Handler of the FSM. If set, state actions are posted on it,
 *   otherwise they run directly on the calling thread
 *   Set the FSM's current state (must be a state you've added)
 *
 * To Change States:
 *   Post an event, BelnovelFSM#postEvent will perform the transition.
 *   Events ignored by the current state are dropped; any other event moves the FSM to the
 *   state mapped to that event.
 *
 * Timeouts:
 *   Entering a state cancels any pending timeout and the previous state's posted action.
 *   If the new state has a timeout other than {@link BelnovelFSMState#NEVER_TIMEOUT}, its
 *   timeout event is posted after that many milliseconds unless the state is left first.
 */
class BelnovelFSM {
    /**
     * States are keyed by name. Adding a state with an existing name replaces it.
     */
    private final Map<String, BelnovelFSMState> mStates = new HashMap<>();

    private BelnovelFSMState mCurrentState = null;
    private ScheduledThreadPoolExecutor mThreadPool = null;
    private ScheduledFuture<?> mTimeoutFuture = null;
    private Handler mHandler = null;


    /**
     * The timeout is cancelled first so the old state's timer cannot post into the new state. The
     * old action is then removed from the handler, and the new timeout is scheduled only after the
     * new action has started.
     */
    private void goToState(BelnovelFSMState newState){

        // cancel any pending timeout
        cancelAnyPendingTimeouts();

        if (null != mCurrentState) {
            // cancel the existing state's pending action, if any
            mCurrentState.cancel(mHandler);
        }

        mCurrentState = newState;

        // start the new state's action
        if (null == mHandler){
            // With no handler the action runs synchronously here, before this state's timeout is
            // scheduled.
            mCurrentState.runAction();
        } else {
            mCurrentState.runAction(mHandler);
        }

        // schedule the state's timeout, if it has one
        addTimeoutIfNeeded();
    }

    /**
     * Adds the given state to this FSM, replacing any state of the same name
     * @param state the state to be added, must not be null
     */
    void addState(BelnovelFSMState state) {

        if (null == state) {
            throw new IllegalArgumentException("tried to add null state");
        } if (null == state.getName() || 0 == state.getName().length()) {
            throw new IllegalArgumentException("tried to add zero length state name");
        }

        mStates.put(state.getName(), state);
    }

    /**
     * A single-thread pool is created on the first state that has a timeout. The timeout event is
     * posted from that pool thread, not on the handler.
     */
    void addTimeoutIfNeeded() {
        if (BelnovelFSMState.NEVER_TIMEOUT != mCurrentState.getTimeout()){
            if (null == mThreadPool) {
                mThreadPool = new ScheduledThreadPoolExecutor(1, Executors.defaultThreadFactory());
                mThreadPool.prestartAllCoreThreads();
                mTimeoutFuture = null;
            }
            //prep entry timeout action
            final BelnovelFSMState timedState = mCurrentState;
            final Runnable timeoutTask = new Runnable() {
                @Override
                public void run() {

                    // Posts only if the state that scheduled this timeout is still current.
                    synchronized (BelnovelFSM.this) {
                        if (mCurrentState == timedState) {
                            postEvent(timedState.getTimeoutEventName());
                        }
                    }
                }
            };
            mTimeoutFuture = mThreadPool.schedule(
                    timeoutTask,
                    mCurrentState.getTimeout(),
                    TimeUnit.MILLISECONDS
            );
        }
    }
    /**
     * Removes all states but leaves mCurrentState set. Waits up to one second for a running
     * timeout. If interrupted, the pool and future fields stay as they were.
     */
    void clear() {
        mStates.clear();
        if (null != mThreadPool) {
            try {
                mThreadPool.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
                mThreadPool.shutdown();
                mThreadPool.awaitTermination(1, TimeUnit.SECONDS);
                mThreadPool = null;
                mTimeoutFuture = null;
            } catch (InterruptedException e) {
                BelnovelLog.e(e);
            }
        }
    }

    /**
     * Fetch the state with the given name, or null if none was added.
     *
     * @param stateName the name of the state to fetch
     */
    BelnovelFSMState getState(String stateName) {
        return mStates.get(stateName);
    }

    /**
     * Checks whether the current state has a transition for, or ignores, the given event
     * @param eventName the name of the event, cannot be null
     * @return true if the event is known by the current state
     */
    boolean isKnownEventOfCurrentState(String eventName) {
        if (eventName == null) {
            throw new IllegalArgumentException("tried to check null event");
        }
        // Requires a current state. Call setCurrentState before checking or posting events.
        return mCurrentState.isKnownEvent(eventName);
    }

    /**
     * The current state for this FSM will take the event into account and execute the corresponding
     * next state of the FSM. This method is synchronized to prevent multiple threads from posting
     * events to the FSM simultaneously.
     * @param event the event to send, may not be null
     * @see BelnovelFSMState
     */
    synchronized void postEvent(String event) {
        BelnovelLog.d("BelnovelFSM", "postEvent: " + event);
        // Ignored events are checked first. FSM_EVENT_IGNORE is ignored by every state unless its
        // set was changed, so posting it never transitions.
        if (mCurrentState.isIgnoredEvent(event)) {
            return;
        }

        String nextState = mCurrentState.getTransitionStateNameForEvent(event);
        // An event the state neither ignores nor maps throws rather than being dropped.
        if (null == nextState) {
            throw new IllegalArgumentException("tried to post an event unknown to the current state of this FSM - " +
                    "event " + event + " state " + mCurrentState.getName());
        }


        // The target is resolved by name only at post time, so states may be added in any order
        // before events flow.
        BelnovelFSMState state = mStates.get(nextState);
        if (null == state) {
            throw new IllegalStateException("posted a known event(" +
                    event +
                    ") that did not have an associated state transition for state " +
                    mCurrentState.getName() +
                    " to state " +
                    nextState);
        } else {
            goToState(state);
        }

    }

    /**
     * Transition to a new state without posting an event. The current state's pending action
     * is cancelled. The new state's action runs directly, or is posted on the handler after the
     * state's delay if a handler is set.
     * @param stateName the name of the new state
     */
    void setCurrentState(String stateName){
        BelnovelFSMState state = mStates.get(stateName);
        if (null == state) {
            throw new IllegalArgumentException("requested set state for unknown state name");
        }

        // process the change to the new state
        goToState(state);
    }

    void cancelAnyPendingTimeouts() {
        if (null != mTimeoutFuture) {
            // false lets a timeout task that is already running finish. Only a timer that has not
            // yet fired is stopped.
            mTimeoutFuture.cancel(false);
            mTimeoutFuture = null;
        }
    }

    boolean isReady() {
        return mCurrentState != null;
    }

    /**
     * Set the handler on which this FSM posts state actions. If no handler is set
     * the actions run directly on the calling thread
     * @param handler the handler to set for this FSM
     */

    void setHandler(Handler handler){ mHandler = handler; }
}
