/*
 * Supplies an Executor: c() returns the one static instance, and a(), b() and static d() all
 * return the Executor from i.a(), passed through a.a.f.a with a null-case message.
 */
package com.google.android.datatransport.runtime;

import java.util.concurrent.Executor;

public final class j implements a.a.b_2 {
    private static final j a_5 = new j();

    @Override
    public Object b() {
        return a();
    }

    public Executor a() {
        return d();
    }

    public static j c() {
        return a_5;
    }

    public static Executor d() {
        Executor executor = i.a();
        return a.a.f.a(
                executor, "Cannot return null from a non-@Nullable @Provides method");
    }
}
