package com.talnetro.workapps.utils;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Producer;
import rx.Subscriber;

/**
 * Observable operator, restrict the update frequency
 *
 */
public class SurgeOperator<T> implements Observable.Operator<T, T> {

    public static <T> SurgeOperator<T> createDefault() {
        // Default window is one second (1000 ms).
        return new SurgeOperator<>(TimeUnit.SECONDS.toMillis(1));
    }

    private final long interval;

    private SurgeOperator(long interval) {
        this.interval = interval;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> subscriber) {
        Subscriber<T> sub = new SubscriberWrapper<>(subscriber, interval);
        // Linking the wrapper to the child means unsubscribing the child also unsubscribes the
        // wrapper.
        subscriber.add(sub);
        return sub;
    }

    /**
     * Wrap original {@link Subscriber}, restrict the update frequency.
     *
     * @param <T>
     */
    private static class SubscriberWrapper<T> extends Subscriber<T> {
        private final Subscriber<? super T> child;
        private final long interval;
        /**
         * Starts at 0, so the first item always passes.
         */
        private long lastEmitTime;

        private SubscriberWrapper(@NonNull Subscriber<? super T> child, long interval) {
            this.child = child;
            this.interval = interval;
            // Nothing is asked of upstream until the child requests, so setProducer below does
            // not ask for everything.
            request(0);
        }

        @Override
        public void onNext(T t) {
            // Items inside the window are dropped, not delayed. With 1000 ms, items at t, t+400
            // and t+1100 emit the first and third. A final item inside the window is lost.
            if (canEmitAndUpdate()) {
                child.onNext(t);
            } else {
                request(1);
            }
        }

        @Override
        public void onError(Throwable e) {
            child.onError(e);
        }

        @Override
        public void onCompleted() {
            child.onCompleted();
        }

        @Override
        public void setProducer(Producer p) {
            // Downstream requests go straight upstream. The wrapper keeps the producer too, so
            // each dropped item asks upstream for one more and requested demand is not used up.
            super.setProducer(p);
            child.setProducer(p);
        }

        private boolean canEmitAndUpdate() {
            long current = System.currentTimeMillis();
            // Uses wall-clock time. If the clock moves back, the difference is negative and
            // nothing emits until it catches up.
            boolean canEmit = current - lastEmitTime >= interval;
            if (canEmit) {
                lastEmitTime = current;
            }
            return canEmit;
        }
    }

}
