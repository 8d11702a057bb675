// Stand-in for LiveDataReactiveStreams of lifecycle-reactivestreams
// (androidx.lifecycle:lifecycle-reactivestreams), which the registry serves only at 2.10.0, apart
// from the lifecycle version the build uses: a LiveData that subscribes to the publisher while it
// has active observers, posts each item it emits, and cancels when it has none.
package androidx.lifecycle;

import androidx.annotation.NonNull;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class LiveDataReactiveStreams {

    private LiveDataReactiveStreams() {
    }

    @NonNull
    public static <T> LiveData<T> fromPublisher(@NonNull Publisher<T> publisher) {
        return new PublisherLiveData<>(publisher);
    }

    private static final class PublisherLiveData<T> extends LiveData<T> {

        private final Publisher<T> publisher;
        private final AtomicReference<LiveDataSubscriber> subscriber = new AtomicReference<>();

        PublisherLiveData(Publisher<T> publisher) {
            this.publisher = publisher;
        }

        @Override
        protected void onActive() {
            LiveDataSubscriber s = new LiveDataSubscriber();
            subscriber.set(s);
            publisher.subscribe(s);
        }

        @Override
        protected void onInactive() {
            LiveDataSubscriber s = subscriber.getAndSet(null);
            if (s != null) {
                s.cancel();
            }
        }

        final class LiveDataSubscriber implements Subscriber<T> {

            private Subscription subscription;
            private boolean cancelled;

            @Override
            public synchronized void onSubscribe(Subscription s) {
                if (cancelled || subscription != null) {
                    s.cancel();
                } else {
                    subscription = s;
                    s.request(Long.MAX_VALUE);
                }
            }

            @Override
            public void onNext(T item) {
                postValue(item);
            }

            @Override
            public void onError(Throwable ex) {
                subscriber.compareAndSet(this, null);
                // A LiveData carries values only, so a failing publisher is a fault of the caller.
                throw new IllegalStateException("Publisher of a LiveData failed", ex);
            }

            @Override
            public void onComplete() {
                subscriber.compareAndSet(this, null);
            }

            synchronized void cancel() {
                cancelled = true;
                if (subscription != null) {
                    subscription.cancel();
                }
            }
        }
    }
}
