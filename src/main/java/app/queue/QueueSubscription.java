package app.queue;

import reactive.Subscription;

/**
 * A fuseable queue that is also a subscription.
 */
public interface QueueSubscription<T> extends QueueFuseable<T>, Subscription {
}
