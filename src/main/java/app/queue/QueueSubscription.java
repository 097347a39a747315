package app.queue;

import org.reactivestreams.Subscription;

/**
 * A fuseable queue that is also a subscription.
 */
public interface QueueSubscription<T> extends QueueFuseable<T>, Subscription {
}
