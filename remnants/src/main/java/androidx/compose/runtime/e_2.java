/*
 * adapts two composition calls to the two-argument ContentLambda, passing the stored r and s ahead
 * of the invoke arguments.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;

import savedstate.SaverConfig;

import serialization.ValueSerializer;

public final class e_2 implements lambdas.ContentLambda {
    // selects which of the bundled bodies invoke() runs
    public final int q;
    public final Object r;
    public final Object s;

    @Override // lambdas.ContentLambda
    public final Object invoke(Object first, Object second) {
        switch (this.q) {
            case 0:
                // case 0 needs first to be an Integer, unboxed to int; a null or other type
                // throws.
                return ComposerKt.b((RememberManager) this.r, (SlotWriter) this.s, ((Integer) first).intValue(), second);
            default:
                // here first must be a SaverScope instead.
                return SerializableSaverKt.b((ValueSerializer) this.r, (SaverConfig) this.s, (SaverScope) first, second);
        }
    }

    public e_2(int index, Object target, Object extra) {
        this.q = index;
        this.r = target;
        this.s = extra;
    }
}
