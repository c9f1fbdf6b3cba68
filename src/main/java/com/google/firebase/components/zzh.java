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

class zzh implements Publisher, Subscriber {
    @GuardedBy("this")
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> zza = new HashMap();
    // Events queued until zza() flushes them; null afterwards.
    @GuardedBy("this")
    private Queue<Event<?>> zzb = new ArrayDeque();
    private final Executor zzc;

    zzh(Executor executor) {
        this.zzc = executor;
    }

    private Set<Map.Entry<EventHandler<Object>, Executor>> zza(Event<?> event) {
        synchronized (this) {
            Map<EventHandler<Object>, Executor> classHandlers = this.zza.get(event.getType());
            if (classHandlers == null) {
                return Collections.emptySet();
            }
            return classHandlers.entrySet();
        }
    }

    static void access$7200(Map.Entry entry, Event event) {
        ((EventHandler) entry.getKey()).handle(event);
    }

    @Override
    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            if (this.zzb != null) {
                this.zzb.add(event);
                return;
            }
        }
        for (Map.Entry<EventHandler<Object>, Executor> entry : zza(event)) {
            entry.getValue().execute(() -> access$7200(entry, event));
        }
    }

    @Override
    public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
        this.subscribe(type, this.zzc, handler);
    }

    @Override
    public <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler) {
        synchronized (this) {
            Preconditions.checkNotNull(type);
            Preconditions.checkNotNull(handler);
            Preconditions.checkNotNull(executor);
            if (!this.zza.containsKey(type)) {
                this.zza.put(type, new ConcurrentHashMap());
            }

            this.zza.get(type).put((EventHandler) handler, executor);
        }
    }

    @Override
    public <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler) {
        synchronized (this) {
            Preconditions.checkNotNull(type);
            Preconditions.checkNotNull(handler);
            if (this.zza.containsKey(type)) {
                ConcurrentHashMap<EventHandler<Object>, Executor> handlers = this.zza.get(type);
                handlers.remove(handler);
                if (handlers.isEmpty()) {
                    this.zza.remove(type);
                }

            }
        }
    }

    final void zza() {
        Queue<Event<?>> queue;
        synchronized (this) {
            if (this.zzb != null) {
                queue = this.zzb;
                this.zzb = null;
            } else {
                queue = null;
            }
        }

        if (queue != null) {
            for (Event<?> event : queue) {
                this.publish(event);
            }
        }

    }
}
