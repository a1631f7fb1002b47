/*
 * Draws one row of the editor's area list: a shape icon, a label numbered from index and, when the
 * state holds more than one area, a remove button. invoke emits a layout node by hand: it checks
 * the applier, starts a reusable node, creates or reuses it, and writes the measure policy,
 * composition locals, composite key hash and modifier through Updater. It then emits the children
 * and closes the node with endNode. selected switches the icon tint, text color and font weight,
 * and viewModel feeds only the remove callback.
 */
package app.mosaic.ui

import a0.t0_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.mosaic.model.AreaShape
import app.mosaic.model.Cell
import com.google.android.gms.internal.ads.zm1
import com.solnezo.mosaic.R
import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel
import j0.i2_2
import j0.u0_2

/**
 * mosaicState is read only for the size of mosaicAreas, and layer only for its shape.
 */
class EditorLayerItem(
    val mosaicState: MosaicUiState,
    val layer:       Cell,
    val selected:    Boolean,
    val index:       Int,
    val viewModel:   MosaicViewModel,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        val composer = composerValue as Composer
        val changed = (changedValue as Number).toInt()
        // The body is skipped when the low two bits equal 2 and the composer allows skipping. For
        // example, changed = 2 can skip, while 3 or 0 always run the body.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1177710210, changed, -1,
                    "com.solnezo.mosaic.presentation.mosaic.EditorBottomBarContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MosaicScreen.kt:458)")
            }
            val baseModifier = p0.k_2.a
            val startPadding = 18f
            val areas = mosaicState.mosaicAreas
            // The end padding shrinks to 4f when the remove button follows. With three areas the
            // start, vertical, end and vertical values are 18/12/4/12; with one area they are
            // 18/12/18/12.
            val endPadding = if (areas.size > 1) 4f else startPadding
            val verticalPadding = 12f
            val padded = androidx.compose.foundation.layout.b_2.i(baseModifier, startPadding, verticalPadding, endPadding, verticalPadding)
            val rowPolicy = t0_2.a(a0.h_2.a, composer, 48)
            val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materialized = g7.d_2.O(composer, padded)
            val nodeConstructor = p1.i_2.b
            // invalidApplier throws when no applier is present, so no node is started without one.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // On first composition a fresh node is created with p1.i_2.b; on recomposition the
            // existing node is reused. The matching endNode closes it after all children have been
            // emitted.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val composer1 = Updater.`constructor-impl`(composer)
            // Each Updater set writes its value through the given p1.i_2 setter, but only when
            // inserting or when the value differs from the stored one.
            Updater.`set-impl`(composer1, rowPolicy, p1.i_2.e)
            Updater.`set-impl`(composer1, currentCompositionLocalMap, p1.i_2.d)
            val setCompositeKeyHash = p1.i_2.f
            if (composer1.inserting || composer1.rememberedValue() != currentCompositeKeyHash) {
                zm1.s(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKeyHash)
            }
            Updater.`set-impl`(composer1, materialized, p1.i_2.c)
            // Rectangular areas use the cached Rounded.Square vector.
            var icon: c1.f_2?
            if (layer.shape == AreaShape.RECT) {
                icon = a.a_2.b
                // Only the first use builds the vector. Storing it back into a.a_2.b lets every
                // later row and recomposition reuse one instance.
                if (icon == null) {
                    val builder = c1.e_2("Rounded.Square", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = c1.i0_2.a
                    val fill = w0.s0_2(w0.r_2.b)
                    val path = c1.g_2()
                    path.i(3.0f, 5.0f)
                    path.l(14.0f)
                    path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.f(14.0f)
                    path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.k(5.0f)
                    path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.e(5.0f)
                    path.c(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f)
                    path.b()
                    c1.e_2.a(builder, path.q, fill)
                    icon = builder.b()
                    a.a_2.b = icon
                }
            } else {
                // Every non-RECT shape, not only one particular kind, takes its icon from a.a_2.H.
                icon = a.a_2.H()
            }
            val iconModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 20f)
            val iconTint: Long
            if (selected) {
                // Each branch opens a group with its own key, so the composer keeps the selected
                // and unselected slot layouts apart. The single endReplaceGroup after the if
                // closes whichever group was opened.
                composer.startReplaceGroup(964890036)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1,
                        "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                }
                val colorScheme = composer.consume(j0.y_2.a) as j0.w_2
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                iconTint = colorScheme.b
            } else {
                composer.startReplaceGroup(964891355)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1,
                        "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                }
                val colorScheme = composer.consume(j0.y_2.a) as j0.w_2
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                iconTint = colorScheme.s
            }
            composer.endReplaceGroup()
            j0.j0_2.a(icon, null, iconModifier, iconTint, composer, 432, 0)
            e7.a_2.b(androidx.compose.foundation.layout.c_2.g(baseModifier, 10f), composer, 6)

            // The format argument is one-based: index 0 passes 1, and index 4 passes 5.
            val formatArgs = arrayOf<Any>(index + 1)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2071230100, 0, -1,
                    "androidx.compose.ui.res.stringResource (StringResources.android.kt:46)")
            }
            // Resources come from the composition local rather than from a Context, and getString
            // fills R.string.layer_label with that one-based number.
            val label = composer.consume(AndroidCompositionLocals_androidKt.getLocalResources())
                .getString(R.string.layer_label, *formatArgs)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            val textStyle = u0_2.g(composer).m
            val fontWeight = if (selected) z1.m.x else z1.m.v
            val textColor: Long
            if (selected) {
                composer.startReplaceGroup(964906132)
                textColor = u0_2.f(composer).b
            } else {
                composer.startReplaceGroup(964907451)
                textColor = u0_2.f(composer).s
            }
            composer.endReplaceGroup()
            i2_2.b(label, null, textColor, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65498)

            // This outer group wraps the conditional remove button, so the group structure stays
            // the same whether or not the button is emitted.
            composer.startReplaceGroup(964911273)
            // The remove button is only shown when there is more than one area.
            if (areas.size > 1) {
                e7.a_2.b(androidx.compose.foundation.layout.c_2.g(baseModifier, 4f), composer, 6)
                composer.startReplaceGroup(964916368)
                val viewModel = this.viewModel
                // The non-short-circuit or makes both checks run every time. Each check reads and
                // updates its own slot, so skipping the second one would shift every slot that
                // follows.
                val invalid = composer.changedInstance(viewModel) or composer.changed(index)
                var removeCallback = composer.rememberedValue()
                // A new LayerAction is created when viewModel or index changed, or on first
                // composition; otherwise the stored one is reused, giving the button a stable
                // callback.
                if (invalid || removeCallback === Composer.Companion.getEmpty()) {
                    removeCallback = LayerAction(viewModel, index, 1)
                    composer.updateRememberedValue(removeCallback)
                }
                val onClick = removeCallback as Function0<*>
                composer.endReplaceGroup()
                // The icon content goes through rememberComposableLambda with a fixed key. The
                // lambda object therefore stays the same across recompositions, while the current
                // selected value still reaches its body.
                u0_2.d(onClick, androidx.compose.foundation.layout.c_2.d(baseModifier, 32f), false, null,
                    ComposableLambdaKt.rememberComposableLambda(-1516083550, true, RemoveIconContent(selected), composer, 54),
                    composer, 196656)
            }
            composer.endReplaceGroup()
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
        return Unit
    }
}
