/*
 * Checks the bus's queue-then-flush start, per-handler executors, unsubscribing and null checks.
 * The direct executor Runnable::run makes delivery finish inside publish, and handler a records
 * each payload in got, so results can be compared right after each call.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EventBusTest {
    private final List<String> got = new ArrayList<>();
    private final EventBus bus = new EventBus(Runnable::run);
    private final EventHandler<Object> a = event -> got.add("a " + event.getPayload());

    @Test
    public void eventsBeforeEnablingAreHeldAndDeliveredByItInOrder() {
        bus.subscribe(String.class, a);
        bus.publish(new Event<>(String.class, "1"));
        bus.publish(new Event<>(String.class, "2"));
        assertEquals(List.of(), got);
        bus.enablePublishingAndFlushPending();
        assertEquals(List.of("a 1", "a 2"), got);
    }

    @Test
    public void eachHandlerOfTheTypeGetsTheEventThroughItsOwnExecutor() {
        List<Runnable> queued = new ArrayList<>();
        bus.enablePublishingAndFlushPending();
        bus.subscribe(String.class, a);
        // This executor only collects tasks, so b's delivery waits until they are run by hand
        // while a's has already happened; the Integer handler never fires for a String event.
        bus.subscribe(String.class, queued::add, event -> got.add("b " + event.getPayload()));
        bus.subscribe(Integer.class, event -> got.add("int"));
        bus.publish(new Event<>(String.class, "1"));
        assertEquals(List.of("a 1"), got);
        queued.forEach(Runnable::run);
        assertEquals(List.of("a 1", "b 1"), got);
    }

    @Test
    public void unsubscribedHandlerGetsNothingMore() {
        bus.enablePublishingAndFlushPending();
        bus.subscribe(String.class, a);
        bus.unsubscribe(String.class, a);
        bus.publish(new Event<>(String.class, "1"));
        assertEquals(List.of(), got);
    }

    @Test
    public void nullEventOrHandlerIsRefused() {
        assertThrows(NullPointerException.class, () -> bus.publish(null));
        // Goes through the default-executor overload, whose handler check throws before anything
        // is registered.
        assertThrows(NullPointerException.class, () -> bus.subscribe(String.class, null));
    }
}
