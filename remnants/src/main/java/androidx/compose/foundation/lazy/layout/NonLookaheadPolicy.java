/*
 * Policy whose single check always answers false.
 */
package androidx.compose.foundation.lazy.layout;

public final class NonLookaheadPolicy implements n1.d_2 {
    @Override
    public final boolean a() {
        return false;
    }
}
