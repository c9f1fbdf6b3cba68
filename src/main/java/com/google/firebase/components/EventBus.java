/*
 * Delivers each event to the handlers registered for its exact type, each on the executor it was
 * subscribed with. Until enablePublishingAndFlushPending runs, publish only queues events; that
 * call replays them in order and from then on publish delivers at once. Registry and queue are
 * guarded by the bus's own monitor, but delivery runs outside it.
 */
package com.google.firebase.components;

import android.support.annotation.GuardedBy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus implements Publisher, Subscriber {
    /**
     * Keys are matched by exact Class, so a handler for a supertype never sees subclass events.
     * The inner maps are concurrent because publish iterates them after leaving the lock while
     * subscribe and unsubscribe may still change them.
     */
    @GuardedBy("this")
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> handlerMap = new HashMap();
    // Events queued until publishing is enabled; null afterwards.
    @GuardedBy("this")
    private Queue<Event<?>> pendingEvents = new ArrayDeque();
    private final Executor defaultExecutor;

    EventBus(Executor executor) {
        this.defaultExecutor = executor;
    }

    private Set<Map.Entry<EventHandler<Object>, Executor>> getHandlers(Event<?> event) {
        synchronized (this) {
            Map<EventHandler<Object>, Executor> classHandlers = this.handlerMap.get(event.getType());
            if (classHandlers == null) {
                return Collections.emptySet();
            }
            // A live view rather than a copy: handlers added or removed mid-publish may or may not
            // be seen, and no ConcurrentModificationException is thrown.
            return classHandlers.entrySet();
        }
    }

    static void deliver(Map.Entry entry, Event event) {
        ((EventHandler) entry.getKey()).handle(event);
    }

    @Override
    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            // Checking and enqueueing under the same lock as the flush's swap means an event is
            // either queued and replayed or delivered directly, never lost.
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }
        for (Map.Entry<EventHandler<Object>, Executor> entry : getHandlers(event)) {
            // One task per handler on that handler's own executor, so different handlers may run
            // in any order.
            entry.getValue().execute(() -> deliver(entry, event));
        }
    }

    @Override
    public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
        this.subscribe(type, this.defaultExecutor, handler);
    }

    @Override
    public <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler) {
        synchronized (this) {
            Preconditions.checkNotNull(type);
            Preconditions.checkNotNull(handler);
            Preconditions.checkNotNull(executor);
            if (!this.handlerMap.containsKey(type)) {
                this.handlerMap.put(type, new ConcurrentHashMap());
            }

            // Subscribing the same handler again only replaces its executor; it is never
            // registered twice.
            this.handlerMap.get(type).put((EventHandler) handler, executor);
        }
    }

    @Override
    public <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler) {
        synchronized (this) {
            Preconditions.checkNotNull(type);
            Preconditions.checkNotNull(handler);
            if (this.handlerMap.containsKey(type)) {
                ConcurrentHashMap<EventHandler<Object>, Executor> handlers = this.handlerMap.get(type);
                handlers.remove(handler);
                if (handlers.isEmpty()) {
                    this.handlerMap.remove(type);
                }

            }
        }
    }

    final void enablePublishingAndFlushPending() {
        Queue<Event<?>> queue;
        synchronized (this) {
            if (this.pendingEvents != null) {
                queue = this.pendingEvents;
                // Nulling the queue inside the lock switches publish to direct delivery; a second
                // call finds null and does nothing.
                this.pendingEvents = null;
            } else {
                queue = null;
            }
        }

        if (queue != null) {
            // Replayed outside the lock in queue order, e.g. "1" then "2"; events other threads
            // publish meanwhile are delivered directly and may arrive before the rest.
            for (Event<?> event : queue) {
                this.publish(event);
            }
        }

    }
}
