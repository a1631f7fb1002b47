/*
 * Composable functions and helpers for a lazy layout. a keeps the newest span lambda in updated
 * state and builds a composable lambda from state, modifier, content and that state. It passes the
 * lambda to c, which installs a saveable state holder as the local SaveableStateRegistry around
 * it. d renders one item through a SaveableStateHolder scoped by the item's key. b keeps a
 * remembered e0_2 per item in step with the local PinnableContainer and provides it as that local
 * to its content; e, f and g map indexes, keys and intervals to each other, and h appends a
 * semantics element. Each composable computes changed flags, skips when allowed, otherwise
 * composes, then registers a scope that calls it again with its original arguments.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.snapshots.Snapshot;

import androidx.compose.foundation.lazy.layout.DisposeAction;
import functions.ActionLambda;
import functions.ContentLambda;
import functions.ValueLambda;
import gestures.ScrollAxisState;
import lazylist.IntervalProvider;
import lazylist.LazyLayoutItemProvider;
import lazylist.LazyLayoutSemanticState;
import pinning.PinnableContainer;
import pinning.PinnableContainerHandle;
import pinning.PinnableLocals;
import provider.ItemProviderLambda;
import saveable.RegistryInitializer;
import ui.Modifier;

public abstract class m {
    public static final void a(ItemProviderLambda span, Modifier modifier, j0_2 state, ContentLambda content, Composer startRestartGroup, int i) {
        startRestartGroup = startRestartGroup.startRestartGroup(2002163445);
        int i2;
        // Each parameter owns three flag bits above bit 0: span 1-3, modifier 4-6, state 7-9,
        // content 10-12. When the caller left a slot at zero, the composer compares the argument
        // and records 4 for changed or 2 for unchanged; otherwise the caller's bits are kept as
        // given.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changedInstance(span) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changed(state) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= startRestartGroup.changedInstance(content) ? 2048 : 1024;
        }
        // 1171 selects bit 0 plus the lowest bit of each parameter slot. The result equals 1170 (2
        // + 16 + 128 + 1024) only when every argument is flagged unchanged and bit 0 is clear, and
        // the body is skipped only then, and only while the composer is skipping.
        if ((i2 & 1171) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2002163445, i2, -1, "androidx.compose.foundation.lazy.layout.LazyLayout (LazyLayout.kt:78)");
            }
            // i2 & 14 forwards span's own flag bits. Holding span in updated state lets the
            // remembered lambda read the newest provider without being rebuilt each time span
            // changes.
            State<ItemProviderLambda> state2 = SnapshotStateKt.rememberUpdatedState(span, startRestartGroup, i2 & 14);
            ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-1488997347, true, new a0_2(state, modifier, content, state2), startRestartGroup, 54);
            // Passing 6 fills content's slot in c, so c keeps that flag instead of comparing the
            // lambda instance itself.
            c(rememberComposableLambda, startRestartGroup, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope replays the call with the caller's flags i, not i2, so the changed
            // bits are worked out afresh on recomposition.
            endRestartGroup.updateScope(new b0_2(span, modifier, state, content, i, 0));
        }
    }

    public static final void b(Object obj, int i, g0_2 pinnableContainerOwner, ComposableLambda content, Composer startRestartGroup, int i2) {
        ValueLambda readObserver;
        startRestartGroup = startRestartGroup.startRestartGroup(-2079116560);
        int i3;
        if ((i2 & 6) == 0) {
            i3 = (startRestartGroup.changedInstance(obj) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= startRestartGroup.changed(i) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= startRestartGroup.changedInstance(pinnableContainerOwner) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= startRestartGroup.changedInstance(content) ? 2048 : 1024;
        }
        if ((i3 & 1171) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2079116560, i3, -1, "androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem (LazyLayoutPinnableItem.kt:52)");
            }
            // Either a new obj or a new owner replaces the remembered e0_2 with a fresh one, so
            // its index, count and handle state start over.
            boolean changed = startRestartGroup.changed(obj) | startRestartGroup.changed(pinnableContainerOwner);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new e0_2(obj, pinnableContainerOwner);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            e0_2 pinnedItem = (e0_2) rememberedValue;
            MutableIntState index = pinnedItem.c;
            MutableState handle = pinnedItem.e;
            MutableState provider$delegate = pinnedItem.f;
            // The index is written on every composition, so a remembered entry keeps following its
            // item when the item moves to another position.
            index.setIntValue(i);
            ProvidableCompositionLocal providableCompositionLocal = PinnableLocals.localPinnableContainer;
            // Read on every composition so that a different parent container is seen and handled
            // below.
            PinnableContainer pinnableContainer = (PinnableContainer) startRestartGroup.consume(providableCompositionLocal);
            Snapshot.Companion companion = Snapshot.Companion;
            Snapshot currentThreadSnapshot = companion.getCurrentThreadSnapshot();
            if (currentThreadSnapshot != null) {
                readObserver = currentThreadSnapshot.getReadObserver();
            } else {
                readObserver = null;
            }
            // the container swap must not be recorded as a snapshot read
            Snapshot makeCurrentNonObservable = companion.makeCurrentNonObservable(currentThreadSnapshot);
            try {
                // The stored container is always updated when it differs, but the handle only
                // moves while d is above zero. In that case the old handle gets b(), the new
                // container gets a() and becomes the handle, and a null container leaves the
                // handle null.
                if (pinnableContainer != (PinnableContainer) provider$delegate.getValue()) {
                    provider$delegate.setValue(pinnableContainer);
                    if (pinnedItem.d.getIntValue() > 0) {
                        PinnableContainerHandle value = (PinnableContainerHandle) handle.getValue();
                        if (value != null) {
                            ((e0_2) value).b();
                        }
                        e0_2 pinnedItem2 = null;
                        if (pinnableContainer != null) {
                            pinnedItem2 = (e0_2) pinnableContainer;
                            pinnedItem2.a();
                        }
                        handle.setValue(pinnedItem2);
                    }
                }
            } finally {
                // Placed in finally so the previous snapshot and its read observer come back even
                // when the swap throws.
                companion.restoreNonObservable(currentThreadSnapshot, makeCurrentNonObservable, readObserver);
            }
            boolean changed2 = startRestartGroup.changed(pinnedItem);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                // The effect is keyed on pinnedItem, so replacing the e0_2 disposes the old effect
                // and starts a new one with a matching DisposeAction.
                rememberedValue2 = new DisposeAction(pinnedItem, 3);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            EffectsKt.DisposableEffect(pinnedItem, (ValueLambda) rememberedValue2, startRestartGroup, 0);
            // Any b nested in content consumes this item as its PinnableContainer. (i3 >> 6) & 112
            // moves content's flags from bits 10-12 to bits 4-6, the content slot of
            // CompositionLocalProvider; for example, 2048 becomes 32.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{providableCompositionLocal.provides(pinnedItem)}, content, startRestartGroup, ProvidedValue.$stable | ((i3 >> 6) & 112));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new w_2(obj, i, pinnableContainerOwner, content, i2));
        }
    }

    public static final void c(ComposableLambda content, Composer startRestartGroup, int i) {
        int i2;
        startRestartGroup = startRestartGroup.startRestartGroup(674185128);
        if ((i & 6) == 0) {
            if (startRestartGroup.changedInstance(content)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 |= i;
        } else {
            i2 = i;
        }
        // With a single parameter, mask 3 covers bit 0 and content's lowest bit; a value of 2
        // means content is unchanged and no recomposition is forced.
        if ((i2 & 3) == 2 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(674185128, i2, -1, "androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider (LazySaveableStateHolder.kt:41)");
            }
            // The parent registry is the only rememberSaveable input. A different registry
            // instance discards the holder and builds a new one through RegistryInitializer;
            // otherwise the Saver built from q0_2.q and p0_2 restores it from saved state.
            Object[] objArr = new Object[1];
            SaveableStateRegistry saveableStateRegistry = (SaveableStateRegistry) startRestartGroup.consume(SaveableStateRegistryKt.getLocalSaveableStateRegistry());
            objArr[0] = saveableStateRegistry;
            Saver saver = SaverKt.Saver(q0_2.q, new p0_2(saveableStateRegistry, 1));
            boolean changedInstance = startRestartGroup.changedInstance(saveableStateRegistry);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new RegistryInitializer(saveableStateRegistry, 2);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            s0_2 holder = (s0_2) RememberSaveableKt.rememberSaveable(objArr, saver, null, (ActionLambda) rememberedValue, startRestartGroup, 0, 4);
            // The holder replaces the parent registry for everything inside, and s_2 wraps content
            // together with the holder. The 48 marks that wrapper lambda as static for the
            // provider.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{SaveableStateRegistryKt.getLocalSaveableStateRegistry().provides(holder)}, ComposableLambdaKt.rememberComposableLambda(1863926504, true, new s_2(2, holder, content), startRestartGroup, 54), startRestartGroup, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new t0_2(content, i, 0));
        }
    }

    public static final void d(LazyLayoutItemProvider itemProvider, Object obj, int i, Object obj2, Composer startRestartGroup, int i2) {
        startRestartGroup = startRestartGroup.startRestartGroup(1439843069);
        int i3;
        if ((i2 & 6) == 0) {
            i3 = (startRestartGroup.changed(itemProvider) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= startRestartGroup.changed(obj) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= startRestartGroup.changed(i) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= startRestartGroup.changed(obj2) ? 2048 : 1024;
        }
        // Skips only if provider, holder, index and key all match the last call. Otherwise obj,
        // which must be a SaveableStateHolder, hosts the item under key obj2, keeping each key's
        // saved state apart. v_2 receives the index, provider and key.
        if ((i3 & 1171) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1439843069, i3, -1, "androidx.compose.foundation.lazy.layout.SkippableItem (LazyLayoutItemContentFactory.kt:133)");
            }
            ((SaveableStateHolder) obj).SaveableStateProvider(obj2, ComposableLambdaKt.rememberComposableLambda(980966366, true, new v_2(i, itemProvider, obj2), startRestartGroup, 54), startRestartGroup, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Replays with the raw flags i2, so the item's changed bits are computed again.
            endRestartGroup.updateScope(new w_2(itemProvider, obj, i, obj2, i2));
        }
    }

    // binary search for the interval whose start index covers i
    public static final int e(int i, MutableVector mutableVector) {
        // Starts a must be sorted ascending. With starts [0, 5, 10] and i = 7: hi = 2 and mid = 1;
        // since 5 < 7, lo becomes 2, and 7 < 10 returns 1. With i = 12 the same step finds 12 >=
        // 10, the loop ends at lo = hi = 2 and returns 2.
        int size = mutableVector.getSize() - 1;
        int i2 = 0;
        while (i2 < size) {
            int i3 = ((size - i2) / 2) + i2;
            int i4 = ((g_2) mutableVector.getContent()[i3]).a;
            if (i4 == i) {
                return i3;
            }
            if (i4 < i) {
                i2 = i3 + 1;
                if (i < ((g_2) mutableVector.getContent()[i2]).a) {
                    return i3;
                }
            } else {
                // An i below the first start drives hi below lo; for example, starts [3, 5] with i
                // = 1 give hi = -1 and return 0. An empty vector also returns 0, because hi starts
                // at -1.
                size = i3 - 1;
            }
        }
        return i2;
    }

    public static final int f(int i, LazyLayoutItemProvider itemProvider, Object obj) {
        // With no key, or with no items, the given index is kept unchanged.
        if (obj == null || itemProvider.getItemCount() == 0) {
            return i;
        }
        // Bounds are checked before getKey. If the key still sits at i, i is kept; otherwise the
        // key map gives its current index, so a key moved from 3 to 5 returns 5. A key missing
        // from the map (-1) falls back to i.
        if (i >= itemProvider.getItemCount() || !obj.equals(itemProvider.getKey(i))) {
            int b = itemProvider.keyIndexMap.getIndex(obj);
            if (b != -1) {
                return b;
            }
            return i;
        }
        return i;
    }

    public static final Modifier h(Modifier modifier, ItemProviderLambda itemProvider, LazyLayoutSemanticState state, ScrollAxisState orientation, boolean z, int i) {
        Modifier modifierThen;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1070136913, i, -1, "androidx.compose.foundation.lazy.layout.lazyLayoutSemantics (LazyLayoutSemantics.kt:46)");
        }
        // i is the caller's flag word and is used only for tracing; then appends the semantics
        // element after modifier's existing elements.
        modifierThen = modifier.then(new LazyLayoutSemanticsModifier(itemProvider, state, orientation, z));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return modifierThen;
    }

    public Object g(int i) {
        // Works only when this is an IntervalProvider, because the cast fails otherwise. The local
        // index is i - startIndex, so a start of 10 and i = 13 call the key function with 3.
        IntervalSpan interval = ((IntervalProvider) this).intervals.get(i);
        int startIndex = interval.startIndex;
        // The interval's own key for its local index; the default key only where it gives none.
        kotlin.jvm.functions.Function1 key = interval.scope.getKey();
        Object obj = key != null ? key.invoke(Integer.valueOf(i - startIndex)) : null;
        return obj != null ? obj : new DefaultLazyKey(i);
    }
}
