/*
 * Wraps another measure scope and passes every density, unit-conversion and layout call through to
 * it, so the wrapped scope decides every result. The constructor also gets an items provider by
 * invoking state.b once and creates an empty placeable cache. Neither the provider nor the cache
 * changes how any forwarded call behaves.
 */
package androidx.compose.foundation.lazy.layout;

import a0.d1_2;

import java.util.HashMap;
import java.util.Map;

public final class DelegatingMeasureScope implements n1.g0_2 {
    /**
     * Set once in the constructor from state.b, so later changes to what state.b returns are not
     * seen through this field.
     */
    public final b0.i_2 itemsProvider;
    public final n1.y0_2 measureScope;
    /**
     * Created empty with each new instance.
     */
    public final HashMap placeableCache;
    public final u_2 state;

    public DelegatingMeasureScope(u_2 state, n1.y0_2 measureScope) {
        this.state = state;
        this.measureScope = measureScope;
        // The cast expects the invoked function to return a b0.i_2, and any other type throws
        // ClassCastException while this object is being built.
        this.itemsProvider = (b0.i_2) state.b.invoke();
        this.placeableCache = new HashMap();
    }

    /**
     * This override and every one below it pass their arguments unchanged to measureScope and
     * return its answer as is.
     */
    @Override
    public final int C(float f) {
        return this.measureScope.C(f);
    }

    @Override
    public final long J(long value) {
        return this.measureScope.J(value);
    }

    @Override
    public final float N(long value) {
        return this.measureScope.N(value);
    }

    @Override
    public final long T(float f) {
        return this.measureScope.T(f);
    }

    /**
     * Takes the same arguments as h plus rulers, which are passed through along with the rest.
     */
    @Override
    public final n1.f0_2 X(int width, int height, Map map, d1_2 rulers, l9.c_2 block) {
        return this.measureScope.X(width, height, map, rulers, block);
    }

    @Override
    public final float Z(int i) {
        return this.measureScope.Z(i);
    }

    @Override
    public final float b0(float f) {
        return this.measureScope.b0(f);
    }

    @Override
    public final float getDensity() {
        return this.measureScope.getDensity();
    }

    @Override
    public final h2.l getLayoutDirection() {
        return this.measureScope.getLayoutDirection();
    }

    @Override
    public final n1.f0_2 h(int width, int height, Map map, l9.c_2 block) {
        return this.measureScope.h(width, height, map, block);
    }

    @Override
    public final float i() {
        return this.measureScope.i();
    }

    @Override
    public final boolean m() {
        return this.measureScope.m();
    }

    @Override
    public final long o(float f) {
        return this.measureScope.o(f);
    }

    @Override
    public final float r(float f) {
        return this.measureScope.r(f);
    }

    @Override
    public final float w(long value) {
        return this.measureScope.w(value);
    }
}
