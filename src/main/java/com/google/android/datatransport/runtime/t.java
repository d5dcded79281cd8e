/*
 * Holds five sources and, on each call to a() or b(), asks every one for its value and constructs
 * a new r from them. The static a(...) is a factory over the constructor with the same parameter
 * order. No r is kept between calls.
 */
package com.google.android.datatransport.runtime;

public final class t implements a.a.b_2 {
    /**
     * a and b share one declared type, so swapping them anywhere would still compile; they fill
     * r's first and second constructor parameters respectively.
     */
    private final javax.a.a_2<com.google.android.datatransport.runtime.c.a_2> a;
    private final javax.a.a_2<com.google.android.datatransport.runtime.c.a_2> b;
    private final javax.a.a_2<com.google.android.datatransport.runtime.scheduling.e> c;
    private final javax.a.a_2<com.google.android.datatransport.runtime.scheduling.jobscheduling.h> d;
    private final javax.a.a_2<com.google.android.datatransport.runtime.scheduling.jobscheduling.o> e;

    public t(
            javax.a.a_2<com.google.android.datatransport.runtime.c.a_2> contextProvider,
            javax.a.a_2<com.google.android.datatransport.runtime.c.a_2> creationContextProvider,
            javax.a.a_2<com.google.android.datatransport.runtime.scheduling.e> schedulerProvider,
            javax.a.a_2<com.google.android.datatransport.runtime.scheduling.jobscheduling.h> workSchedulerProvider,
            javax.a.a_2<com.google.android.datatransport.runtime.scheduling.jobscheduling.o> jobSchedulerProvider) {
        this.a = contextProvider;
        this.b = creationContextProvider;
        this.c = schedulerProvider;
        this.d = workSchedulerProvider;
        this.e = jobSchedulerProvider;
    }

    /**
     * Untyped entry point; it returns exactly what a() returns, so each call also creates a new r.
     */
    @Override
    public Object b() {
        return a();
    }

    /**
     * Calls b() on the sources in the order a, b, c, d, e and passes the results positionally, so
     * each r sees a fresh set of values taken at this moment.
     */
    public r a() {
        return new r(
                a.b(),
                b.b(),
                c.b(),
                d.b(),
                e.b());
    }

    /**
     * Plain factory with the constructor's argument order; since the first two parameters share a
     * type, callers must keep contextProvider before creationContextProvider.
     */
    public static t a(
            javax.a.a_2<com.google.android.datatransport.runtime.c.a_2> contextProvider,
            javax.a.a_2<com.google.android.datatransport.runtime.c.a_2> creationContextProvider,
            javax.a.a_2<com.google.android.datatransport.runtime.scheduling.e> schedulerProvider,
            javax.a.a_2<com.google.android.datatransport.runtime.scheduling.jobscheduling.h> workSchedulerProvider,
            javax.a.a_2<com.google.android.datatransport.runtime.scheduling.jobscheduling.o> jobSchedulerProvider) {
        return new t(
                contextProvider,
                creationContextProvider,
                schedulerProvider,
                workSchedulerProvider,
                jobSchedulerProvider);
    }
}
