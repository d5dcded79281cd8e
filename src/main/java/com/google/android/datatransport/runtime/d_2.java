/*
 * Builds the transport runtime's object graph from one application Context, which is supplied
 * through the nested builder. The private a(Context) assigns every field in dependency order,
 * since each later value is made from fields set above it. The f_3 value feeds h_3, i_3, j_2 and
 * k, and l_2 combines i_3, j_2 and k. Afterwards b() and c() return what l_2 and f_3 yield.
 */
package com.google.android.datatransport.runtime;

import android.content.Context;

import com.google.android.datatransport.runtime.c.d;
import com.google.android.datatransport.runtime.scheduling.a.ac;
import com.google.android.datatransport.runtime.scheduling.a.ai;

import java.util.concurrent.Executor;

final class d_2 extends s {

    private javax.a.a_2<Context> b;
    private javax.a.a_2<Executor> a_5;
    private javax.a.a_2 c;
    private javax.a.a_2 d_4;
    private javax.a.a_2 e;
    private javax.a.a_2<com.google.android.datatransport.runtime.scheduling.a.j> f_3;
    private javax.a.a_2<com.google.android.datatransport.runtime.scheduling.jobscheduling.g> g_3;
    private javax.a.a_2<com.google.android.datatransport.runtime.scheduling.jobscheduling.s> h_3;
    private javax.a.a_2<com.google.android.datatransport.runtime.scheduling.a_2> i_3;
    private javax.a.a_2<com.google.android.datatransport.runtime.scheduling.jobscheduling.h> j_2;
    private javax.a.a_2<com.google.android.datatransport.runtime.scheduling.jobscheduling.o> k;
    private javax.a.a_2<r> l_2;

    /**
     * Private, so the only way to get an instance is the nested builder's a(), which passes its
     * stored Context here.
     */
    private d_2(Context applicationContext) {
        a(applicationContext);
    }

    /**
     * Returns a new, empty builder on each call; a Context has to be given to it before its a()
     * builds the graph.
     */
    public static s.a_2 a() {
        return new d_2.a_2();
    }

    /**
     * Fields are assigned top to bottom because each call takes fields set earlier, so moving a
     * line above one it reads would pass null into it. The unchecked suppression covers the raw
     * casts of f_3 below.
     */
    @SuppressWarnings("unchecked")
    private void a(final Context applicationContext) {
        this.a_5 = a.a.a_2.a(j.c());
        this.b = a.a.c_2.a(applicationContext);
        this.c =
                com.google.android.datatransport.runtime.backends.j.a(
                        this.b, com.google.android.datatransport.runtime.c.c_2.c(), d.c());
        this.d_4 = a.a.a_2.a(com.google.android.datatransport.runtime.backends.l.a(this.b, this.c));
        this.e =
                ai.a(
                        this.b,
                        com.google.android.datatransport.runtime.scheduling.a.f.c(),
                        com.google.android.datatransport.runtime.scheduling.a.g.c());
        // f_3 is built from e, so e must already be set; the same f_3 is then cast to the raw type
        // wherever a parameter of another declared type expects it.
        this.f_3 =
                a.a.a_2.a(
                        ac.a(
                                com.google.android.datatransport.runtime.c.c_2.c(),
                                d.c(),
                                com.google.android.datatransport.runtime.scheduling.a.h.c(),
                                this.e));
        this.g_3 = com.google.android.datatransport.runtime.scheduling.g.a(
                com.google.android.datatransport.runtime.c.c_2.c());
        this.h_3 =
                com.google.android.datatransport.runtime.scheduling.i.a(
                        this.b, (javax.a.a_2) this.f_3, this.g_3, d.c());
        // i_3 receives f_3 twice in a row, as do j_2 and k further down, so each of those
        // consumers gets the same source in two parameter slots.
        this.i_3 =
                com.google.android.datatransport.runtime.scheduling.d.a(
                        this.a_5,
                        this.d_4,
                        this.h_3,
                        (javax.a.a_2) this.f_3,
                        (javax.a.a_2) this.f_3);
        this.j_2 =
                com.google.android.datatransport.runtime.scheduling.jobscheduling.n.a(
                        this.b,
                        this.d_4,
                        (javax.a.a_2) this.f_3,
                        this.h_3,
                        this.a_5,
                        (javax.a.a_2) this.f_3,
                        com.google.android.datatransport.runtime.c.c_2.c());
        this.k =
                com.google.android.datatransport.runtime.scheduling.jobscheduling.r.a(
                        this.a_5,
                        (javax.a.a_2) this.f_3,
                        this.h_3,
                        (javax.a.a_2) this.f_3);
        // Assigned last because it reads i_3, j_2 and k, which all have to exist first.
        this.l_2 =
                a.a.a_2.a(
                        t.a(
                                com.google.android.datatransport.runtime.c.c_2.c(),
                                d.c(),
                                (javax.a.a_2) this.i_3,
                                this.j_2,
                                this.k));
    }

    @Override
    r b() {
        return l_2.b();
    }

    @Override
    com.google.android.datatransport.runtime.scheduling.a.c_2 c() {
        return f_3.b();
    }

    /**
     * Builder: b(Context) and a(Context) both store the context and return this, so calls chain.
     */
    private static final class a_2 implements s.a_2 {
        private Context a_5;

        @Override
        public s.a_2 b(Context context) {
            return a(context);
        }

        public d_2.a_2 a(Context context) {
            this.a_5 = a.a.f.a(context);
            return this;
        }

        @Override
        public s a() {
            a.a.f.a(a_5, Context.class);
            // Builds from whatever the last a(Context) or b(Context) stored; each call yields a
            // separate d_2 with its own fields.
            return new d_2(a_5);
        }
    }
}
