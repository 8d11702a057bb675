package com.belnovel.mobile;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The session of the signed-in user: records are submitted through it, and it keeps the user and
 * the data stored for Bluetooth peripherals.
 */
public abstract class Session {

    /**
     * Told when a session starts or stops
     */
    public interface SessionConnectionListener {

        void onSessionStarted(@NonNull User user);

        void onSessionStopped(@NonNull User user, @Nullable List<Record> unsentRecords);
    }

    protected static final Object LOCK = new Object();

    private static volatile Session instance;

    protected final AppComponent appComponent;

    protected final AtomicReference<SessionListener> sessionListener = new AtomicReference<>();

    private final List<SessionConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    private volatile boolean callbacksSilenced = false;

    protected Session(final AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Returns the session, creating it on first use
     */
    @NonNull
    public static Session getInstance(@NonNull final Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new SessionImpl(BelnovelMobile.getInstance(context).getAppComponent());
                }
            }
        }
        return instance;
    }

    /**
     * Returns the session created by {@link #getInstance(Context)}
     */
    public static Session getInstance() {
        return instance;
    }

    /**
     * @return true if there is a session with a user
     */
    public static boolean isValid() {
        final Session session = instance;
        return session != null && session.getUser() != null;
    }

    @Nullable
    public User getUser() {
        return appComponent.getUserStorage().getStoredUser();
    }

    public void setSessionListener(@Nullable final SessionListener listener) {
        sessionListener.set(listener);
    }

    public void addSessionConnectionListener(@NonNull final SessionConnectionListener listener) {
        connectionListeners.add(listener);
    }

    /**
     * Stores the user and starts their session
     */
    public void startSessionWithUser(@NonNull final User user) {
        synchronized (LOCK) {
            appComponent.getUserStorage().storeUser(user);
            BelnovelLog.i("Started Belnovel user session");
        }
        for (final SessionConnectionListener listener : connectionListeners) {
            listener.onSessionStarted(user);
        }
    }

    /**
     * Removes the user and the records not yet sent; no record callbacks are made while the queue
     * is cleared
     */
    public void endSession() {
        final User user;
        final List<Record> unsentRecords;
        synchronized (LOCK) {
            callbacksSilenced = true;
            try {
                unsentRecords = new ArrayList<>(getQueuedRecords());
                appComponent.getAppStorage().clear();
                user = appComponent.getUserStorage().removeStoredUser();
            } finally {
                callbacksSilenced = false;
            }
        }
        BelnovelLog.i("Ended Belnovel user session");
        if (user != null) {
            for (final SessionConnectionListener listener : connectionListeners) {
                listener.onSessionStopped(user, unsentRecords);
            }
        }
    }

    protected boolean callbacksAreSilenced() {
        return callbacksSilenced;
    }

    /**
     * Data stored for the devices of a Bluetooth peripheral, by device address
     */
    @Nullable
    public ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> getDataForBluetoothPeripheralID(@Nullable final Integer bluetoothPeripheralID) {
        return appComponent.getUserStorage().getDataForBluetoothPeripheralID(bluetoothPeripheralID);
    }

    public void setDataForBluetoothPeripheral(@Nullable final Integer bluetoothPeripheralID, @Nullable final ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> bluetoothDataMap) {
        synchronized (LOCK) {
            appComponent.getUserStorage().setDataForBluetoothPeripheral(bluetoothPeripheralID, bluetoothDataMap);
        }
    }

    public abstract List<Record> getQueuedRecords();

    public abstract void submitRecord(@NonNull Record record);

    public abstract void submitRecords(@NonNull Collection<Record> records);

    public abstract void submitRecord(@NonNull Record record, @Nullable Bitmap image);
}
