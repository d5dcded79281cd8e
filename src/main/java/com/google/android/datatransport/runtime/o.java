/*
 * Sends events for one fixed context, name, encoding and transformer. For each event it builds a
 * single request from those five values plus the event and hands it, with a callback, to the
 * scheduler q; the one-argument form uses p.a() as the callback.
 */
package com.google.android.datatransport.runtime;

final class o<T> implements com.google.android.datatransport.f<T> {

    private final m a;
    private final String b;
    private final com.google.android.datatransport.b_2 c;
    private final com.google.android.datatransport.e<T, byte[]> d;
    private final q e;

    o(
            m transportContext,
            String transportName,
            com.google.android.datatransport.b_2 encoding,
            com.google.android.datatransport.e<T, byte[]> transformer,
            q scheduler) {
        this.a = transportContext;
        this.b = transportName;
        this.c = encoding;
        this.d = transformer;
        this.e = scheduler;
    }

    @Override
    public void a(com.google.android.datatransport.c_2<T> event) {
        a(event, p.a());
    }

    @Override
    public void a(com.google.android.datatransport.c_2<T> event, com.google.android.datatransport.h callback) {
        // Only the event differs between calls; the other four stored values are reused unchanged
        // for every send.
        e.a(
                l.g().a(a).a(event).a(b).a(d).a(c).a(),
                callback);
    }
}
