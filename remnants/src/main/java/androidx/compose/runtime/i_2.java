/*
 * adapts three composable calls to a ContentLambda taking a Composer and a boxed changed mask,
 * with s as the call's one argument and r the caller's changed flags.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.internal.ComposableLambda;

import common.EmptyResult;

import content.ContentWrapperKt;

import model.ScreenModel;

import screens.ScreenContentKt;

public final class i_2 implements lambdas.ContentLambda {
    // selects which of the bundled bodies invoke() runs
    public final int q;
    public final Object s;
    public final int r;

    @Override // lambdas.ContentLambda
    public final Object invoke(Object first, Object second) {
        // second must be an Integer in every case, since it is unboxed before the switch.
        int changed = ((Integer) second).intValue();
        switch (this.q) {
            case 0:
                return EffectsKt.a((lambdas.ContentLambda) this.s, this.r, (Composer) first, changed);
            case 1:
                Composer composer = (Composer) first;
                // cases 1 and 2 set bit 0 of r before updateChangedFlags, e.g. r = 4 passes 5;
                // case 0 passes r as is.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.r | 1);
                ScreenContentKt.ScreenContent((ScreenModel) this.s, composer, updatedFlags);
                return EmptyResult.INSTANCE;
            default:
                Composer composer2 = (Composer) first;
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.r | 1);
                ContentWrapperKt.ContentWrapper((ComposableLambda) this.s, composer2, updatedFlags2);
                return EmptyResult.INSTANCE;
        }
    }

    public i_2(int changed, int index, Object target) {
        this.q = index;
        this.s = target;
        this.r = changed;
    }
}
