package com.dornerel.mcommerce.android.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Written in Java so that a Kotlin observer's lambda takes T as a platform type (a boxed Boolean for a
 * SingleLiveEvent<Boolean>): the null of call() then reaches an observer that does not read it, as with the
 * Java Observer the callers were written against, instead of failing its unboxing.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        if (hasActiveObservers()) {
            LogAdapter.INSTANCE.info(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        // Forward a value only once per setValue
        super.observe(owner, t -> {
            // compareAndSet lets only the first wrapper that sees a value forward it. Other
            // observers and redeliveries of the same value get nothing until the next setValue.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(@Nullable T t) {
        // This must come before super.setValue, which notifies active observers synchronously.
        // postValue also ends in setValue.
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Sets a null value to notify the observer.
     */
    public void call() {
        setValue(null);
    }
}
