/*
 * adapts seven composable calls to a two-argument ContentLambda that takes a Composer and a boxed
 * changed mask. t and r carry the call's own arguments, s the caller's changed flags, and q picks
 * the call. The first constructor can set any case; the second fixes q at 4 for
 * ComposableLambdaNImpl.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;

import common.EmptyResult;

import app.mosaic.ui2.MosaicEditorKt;

import graphics.LayerImage;

import lambdas.ValueLambda;

public final class g_2 implements lambdas.ContentLambda {
    public final Object t;
    public final Object r;
    public final int s;
    // selects which of the bundled bodies invoke() runs
    public final int q;

    @Override // lambdas.ContentLambda
    public final Object invoke(Object first, Object second) {
        // second is unboxed before the switch, so every case needs an Integer there, or it throws.
        int changed = ((Integer) second).intValue();
        switch (this.q) {
            case 0:
                return CompositionLocalKt.a((ProvidedValue) this.t, (lambdas.ContentLambda) this.r, this.s, (Composer) first, changed);
            case 1:
                return CompositionLocalKt.c((ProvidedValue[]) this.t, (lambdas.ContentLambda) this.r, this.s, (Composer) first, changed);
            case 2:
                return CompositionLocalKt.b((CompositionLocalContext) this.t, (lambdas.ContentLambda) this.r, this.s, (Composer) first, changed);
            case 3:
                return ComposableLambdaImpl.o((ComposableLambdaImpl) this.t, this.r, this.s, (Composer) first, changed);
            case 4:
                // here t holds the argument array and r the ComposableLambdaNImpl, which goes
                // after s in this call.
                return ComposableLambdaNImpl.a((Object[]) this.t, this.s, (ComposableLambdaNImpl) this.r, (Composer) first, changed);
            case 5:
                Composer composer = (Composer) first;
                // s | 1 sets the lowest flag bit before updateChangedFlags, e.g. s = 6 passes 7,
                // while cases 0 to 4 hand s on unchanged.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.s | 1);
                MosaicEditorKt.ImageLayer((LayerImage) this.t, (ValueLambda) this.r, composer, updatedFlags);
                return EmptyResult.INSTANCE;
            default:
                Composer composer2 = (Composer) first;
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.s | 1);
                MosaicEditorKt.ControlIconButton((lambdas.ActionLambda) this.t, (ComposableLambda) this.r, composer2, updatedFlags2);
                return EmptyResult.INSTANCE;
        }
    }

    public g_2(int changed, int index, Object target, Object extra) {
        this.q = index;
        this.t = target;
        this.r = extra;
        this.s = changed;
    }

    /**
     * matches case 4: args go to t and the lambda to r.
     */
    public g_2(Object[] args, int changed, ComposableLambdaNImpl lambda) {
        this.q = 4;
        this.t = args;
        this.s = changed;
        this.r = lambda;
    }
}
