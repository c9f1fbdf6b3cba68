package com.google.firebase.components;

import com.google.firebase.events.Event;

import java.util.Map;

final class zzi {
    static Runnable zza(Map.Entry entry, Event event) {
        return () -> zzh.access$7200(entry, event);
    }
}
