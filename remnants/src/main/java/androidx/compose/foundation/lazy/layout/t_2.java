/*
 * Holds an owner u_2, two fixed objects a and b, a mutable int c, and a ComposableLambda d that
 * r_2 kind 0 resets to null.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.internal.ComposableLambda;

public final class t_2 {
    public final u_2 e;
    public final Object a;
    public final Object b;
    public ComposableLambda d;
    public int c;

    public t_2(u_2 owner, int i, Object obj, Object obj2) {
        this.e = owner;
        this.a = obj;
        this.b = obj2;
        this.c = i;
    }
}
