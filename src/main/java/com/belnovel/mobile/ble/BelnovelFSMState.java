package com.belnovel.mobile.ble;

import android.os.Handler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * BelnovelFSMState is a state for a finite state machine.
 */
class BelnovelFSMState {
    protected final static String FSM_EVENT_CHARACTERISTIC_CHANGED = "eventCharacteristicChanged";
    protected final static String FSM_EVENT_CHARACTERISTIC_WRITE_SUCCESS = "eventCharacteristicWriteSuccess";
    protected final static String FSM_EVENT_CHARACTERISTIC_WRITE_FAIL = "eventCharacteristicWriteFail";
    protected final static String FSM_EVENT_CHARACTERISTIC_READ_SUCCESS = "eventCharacteristicReadSuccess";
    protected final static String FSM_EVENT_CHARACTERISTIC_READ_FAIL = "eventCharacteristicReadFail";
    protected final static String FSM_EVENT_GATT_DISCONNECT = "eventGattDisconnect";
    protected final static String FSM_EVENT_DESCRIPTOR_WRITE_SUCCESS = "eventDescriptorWriteSuccess";
    protected final static String FSM_EVENT_DESCRIPTOR_WRITE_FAIL = "eventDescriptorWriteFail";
    protected final static String FSM_EVENT_DESCRIPTOR_READ_SUCCESS = "eventDescriptorReadSuccess";
    protected final static String FSM_EVENT_DESCRIPTOR_READ_FAIL = "eventDescriptorReadFail";
    protected final static String FSM_EVENT_PAIR_SUCCESS = "eventPairSuccess";
    protected final static String FSM_EVENT_PAIR_FAIL = "eventPairFail";
    protected final static String FSM_EVENT_SERVICES_DISCOVERED = "eventServicesDiscovered";
    /**
     * Every state ignores this event after clear(), so adding a transition for it throws.
     */
    static final String FSM_EVENT_IGNORE = "eventIgnore";
    // used to indicate there is no timeout
    public final static int NEVER_TIMEOUT =-1;
    private Runnable mAction = null;
    private String mName = null;

    // maps an event to a next state
    private Map<String,String> mTransitions = new HashMap<>();
    private Set<String> mIgnoreEvents = new HashSet<>();

    // state attributes
    private int mTimeout = BelnovelFSMState.NEVER_TIMEOUT;
    private String mTimeoutEventName = null;

    // when the runAction is called shall we delay the handling by a certain amount?
    private long mDelayBeforeAction = 0;

    /**
     * The name stays null, so BelnovelFSM.addState rejects this state until it is given a name.
     */
    public BelnovelFSMState() {
        // make a new structure, never null the transition map
        clear();
    }

    public void addIgnoreEvent(String event) {
        if (null == event || 0 == event.length()) {
            throw new IllegalArgumentException("event name must be non null and have nonzero length");
        }

        // Ignored and transition events stay disjoint. Both this check and the one in
        // addTransition enforce it. Ignoring the same event twice has no effect.
        if (mTransitions.containsKey(event) == true) {
            throw new IllegalArgumentException("tried to ignore event that has a transition");
        }

        mIgnoreEvents.add(event);
    }

    /**
     * Transitions taken when on currentEvent
     * @param currentEvent the event
     * @param nextStateName the name of the next state on the event
     */
    public void addTransition(String currentEvent, String nextStateName) {
        if ( (null == currentEvent || 0 == currentEvent.length()) ) {
            throw new IllegalArgumentException("state name and event name must be non null and have nonzero length");
        } else if ( (null == nextStateName || 0 == nextStateName.length()) ){
            throw new IllegalArgumentException("state name and event name must be non null and have nonzero length");
        }

        // A second transition for the same event throws instead of overwriting the first.
        if (mTransitions.containsKey(currentEvent)) {
            throw new IllegalArgumentException("tried to add event transition that was already in the map");
        }

        if (mIgnoreEvents.contains(currentEvent)) {
            throw new IllegalArgumentException("tried to add event transition for ignored event");
        }

        mTransitions.put(currentEvent, nextStateName);

    }

    /**
     * Returns null for ignored or unknown events. Null or empty input throws.
     */
    public String getTransitionStateNameForEvent(String event) {
        if ( (null == event || 0 == event.length()) ) {
            throw new IllegalArgumentException("state name and event name must be non null and have nonzero length");
        }
        return mTransitions.get(event);
    }

    public boolean isIgnoredEvent(String event) {
        return mIgnoreEvents.contains(event);
    }

    public boolean isKnownEvent(String event) {
        return mTransitions.containsKey(event) || mIgnoreEvents.contains(event);
    }

    /**
     * NEVER_TIMEOUT with an event name throws. For a real timeout, the event name should be one
     * this state maps or ignores, since the FSM posts it when the timer fires.
     */
    public void setTimeout(int timeout, String eventName) {
        if ( (BelnovelFSMState.NEVER_TIMEOUT == timeout) && (null != eventName)){
            throw new IllegalArgumentException("tried to set timeout event with no timeout");
        }
        mTimeout = timeout;
        mTimeoutEventName = eventName;
    }

    /**
     * Only the handler path posts actions, so with no handler there is nothing to remove.
     */
    public void cancel(Handler handler) {
        if (null != handler && null != mAction) {
            handler.removeCallbacks(mAction);
        }
    }

    /**
     * Clears out information of this state, and adds the ignore event FSM_EVENT_IGNORE
     */
    public void clear() {
        // Resets everything, including the name, back to the no-timeout, no-delay defaults.
        mAction = null;
        mName = null;
        mTransitions.clear();
        mIgnoreEvents.clear();
        mIgnoreEvents.add(FSM_EVENT_IGNORE);
        mTimeout = BelnovelFSMState.NEVER_TIMEOUT;
        mDelayBeforeAction = 0;
        mTimeoutEventName = null;
    }

    /**
     * Runs immediately on the calling thread and ignores mDelayBeforeAction.
     */
    public void runAction() {
        if (null != mAction)
            mAction.run();
    }

    /**
     * Runs this state's entry action via a posted action on the handler. If there is
     * a delay on the state, the delay in ms will delay the running of this state's action
     * in terms of posting the runnable action.
     * @param handler a handler to post the action on; if null, the action does not run
     */
    public void runAction(Handler handler) {
        if ( (null != handler) && (null != mAction) ) {

            // Even a delay of 0 only queues the action, so it runs after the state change has
            // returned.
            handler.postDelayed(mAction, mDelayBeforeAction);
        }
    }

    /**
     * Creates a FSM state from a name and Runnable
     * @param name the name of the new state, may not be null or 0 in length
     * @param action the runnable for the new state (may be null)
     */
    public BelnovelFSMState(String name, Runnable action) {

        // The name is not checked here. BelnovelFSM.addState rejects a null or empty name.
        clear();
        mName = name;
        mAction = action;
    }

    /**
     * Create a FSM state with a name and state change delay
     * @param name the name of the state
     * @param action the action of the state
     * @param msNewStateActionDelayMillis the delay between entering this state and taking its action
     */
    public BelnovelFSMState(String name, Runnable action, long msNewStateActionDelayMillis) {
        clear();
        mName = name;
        mAction = action;
        mDelayBeforeAction = msNewStateActionDelayMillis;
    }
    // Accessors
    public String getName() {
        return mName;
    }
    public int getTimeout() {
        return mTimeout;
    }
    public String getTimeoutEventName() {
        return mTimeoutEventName;
    }


    /**
     * Only affects runAction(Handler). The direct runAction() ignores it.
     */
    public void setDelayBeforeAction(long delayBeforeAction) {
        mDelayBeforeAction = delayBeforeAction;
    }
}
