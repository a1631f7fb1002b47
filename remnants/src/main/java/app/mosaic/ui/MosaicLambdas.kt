/*
 * Supplies four composable bodies as two-argument lambdas that take the Composer and a changed
 * mask. Kinds 0 and 1 each emit one text from a string resource. Kind 2 builds a row node holding
 * an icon, a spacer and a text. Any other kind emits a single icon with a description, tinted from
 * the theme. Both vector icons are built on first use and cached in static fields that later calls
 * read back.
 */
package app.mosaic.ui

import a0.t0_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import com.google.android.gms.internal.ads.zm1
import com.solnezo.mosaic.R
import j0.i2_2

// Content lambdas of the exit dialog, the save button and the add button.
class MosaicLambdas(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * There is one shared instance per kind, so callers pass the same object on every composition.
     */
    companion object {
        @JvmField val dialogTitleLambda   = MosaicLambdas(0)
        @JvmField val dialogMessageLambda = MosaicLambdas(1)
        @JvmField val saveButtonLambda    = MosaicLambdas(2)
        @JvmField val addButtonLambda     = MosaicLambdas(3)
    }

    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        val baseModifier = p0.k_2.a
        // Kind 3 and any other unmatched value fall into the last branch, so an unexpected kind
        // shows the add icon instead of failing.
        when (kind) {
            0 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                // In every branch, changed = 2 with a skipping composer jumps straight to the
                // group end, while 0 or 3 run the body.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1189971315, changed, -1,
                            "com.solnezo.mosaic.presentation.mosaic.ComposableSingletons\$MosaicScreenKt.lambda-4.<anonymous> (MosaicScreen.kt:298)")
                    }
                    // The title passes z1.m.w as its weight; the message in kind 1 passes null in
                    // that position.
                    i2_2.b(a.a_2.V(composer, R.string.dialog_exit_title), null, 0L, 0L, z1.m.w, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 196608, 0, 131038)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            1 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1020827540, changed, -1,
                            "com.solnezo.mosaic.presentation.mosaic.ComposableSingletons\$MosaicScreenKt.lambda-5.<anonymous> (MosaicScreen.kt:299)")
                    }
                    i2_2.b(a.a_2.V(composer, R.string.dialog_exit_msg), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 0, 0, 131070)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            2 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-713829866, changed, -1,
                            "com.solnezo.mosaic.presentation.mosaic.ComposableSingletons\$MosaicScreenKt.lambda-6.<anonymous> (MosaicScreen.kt:384)")
                    }
                    // The padded modifier becomes the row node's modifier below. The row is
                    // emitted as a hand-built node whose children are the icon, spacer and label
                    // that follow.
                    val padded = androidx.compose.foundation.layout.b_2.h(baseModifier, 16f, 0.0f, 2)
                    val rowPolicy = t0_2.a(a0.h_2.a, composer, 48)
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = g7.d_2.O(composer, padded)
                    val nodeConstructor = p1.i_2.b
                    // invalidApplier throws when no applier is present, so the node is never
                    // created without one.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    // Inserting means first composition, so a new node comes from p1.i_2.b;
                    // otherwise the node already in the slot table is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.`constructor-impl`(composer)
                    // Each set-impl call applies its setter only when inserting or when the value
                    // differs from what the slot holds.
                    Updater.`set-impl`(composer1, rowPolicy, p1.i_2.e)
                    Updater.`set-impl`(composer1, currentCompositionLocalMap, p1.i_2.d)
                    val setCompositeKeyHash = p1.i_2.f
                    // The key hash is written only on insertion or when it changed since the last
                    // pass.
                    if (composer1.inserting || composer1.rememberedValue() != currentCompositeKeyHash) {
                        zm1.s(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.`set-impl`(composer1, materialized, p1.i_2.c)
                    // Builds the Rounded.Save vector once and caches it.
                    var saveIcon = n9.a_2.s
                    // The first call builds the vector and stores it in n9.a_2.s, and later calls
                    // read that same instance back.
                    if (saveIcon == null) {
                        val builder = c1.e_2("Rounded.Save", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = c1.i0_2.a
                        val fill = w0.s0_2(w0.r_2.b)
                        val path = c1.g_2()
                        path.i(17.59f, 3.59f)
                        path.d(-0.38f, -0.38f, -0.89f, -0.59f, -1.42f, -0.59f)
                        path.g(5.0f, 3.0f)
                        path.d(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.l(14.0f)
                        path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.f(14.0f)
                        path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.g(21.0f, 7.83f)
                        path.d(0.0f, -0.53f, -0.21f, -1.04f, -0.59f, -1.41f)
                        path.h(-2.82f, -2.83f)
                        path.b()
                        path.i(12.0f, 19.0f)
                        path.d(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f)
                        path.j(1.34f, -3.0f, 3.0f, -3.0f)
                        path.j(3.0f, 1.34f, 3.0f, 3.0f)
                        path.j(-1.34f, 3.0f, -3.0f, 3.0f)
                        path.b()
                        path.i(13.0f, 9.0f)
                        path.g(7.0f, 9.0f)
                        path.d(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
                        path.j(0.9f, -2.0f, 2.0f, -2.0f)
                        path.f(6.0f)
                        path.d(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
                        path.j(-0.9f, 2.0f, -2.0f, 2.0f)
                        path.b()
                        c1.e_2.a(builder, path.q, fill)
                        saveIcon = builder.b()
                        n9.a_2.s = saveIcon
                    }
                    // The save vector goes to j0.j0_2.a with a null description and a 20f
                    // modifier, followed by an 8f spacer before the label.
                    j0.j0_2.a(saveIcon, null, androidx.compose.foundation.layout.c_2.d(baseModifier, 20f), 0L, composer, 432, 8)
                    e7.a_2.b(androidx.compose.foundation.layout.c_2.g(baseModifier, 8f), composer, 6)
                    val saveLabel = a.a_2.V(composer, R.string.btn_save)
                    val fontWeight = z1.m.x
                    i2_2.b(saveLabel, null, 0L, n9.a_2.v(15), fontWeight, n9.a_2.u(0.5), null, 0L, 0, false, 0, 0, null, composer,
                        12782592, 0, 130902)
                    // Closes the row node opened by startReusableNode; the icon, spacer and label
                    // emitted above are its children.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            else -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-566694763, changed, -1,
                            "com.solnezo.mosaic.presentation.mosaic.ComposableSingletons\$MosaicScreenKt.lambda-9.<anonymous> (MosaicScreen.kt:502)")
                    }
                    // Builds the Rounded.Add vector once and caches it.
                    var addIcon = e7.a_2.c
                    // The vector is built only on the first call and stored in e7.a_2.c, so every
                    // later add button reuses it.
                    if (addIcon == null) {
                        val builder = c1.e_2("Rounded.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = c1.i0_2.a
                        val fill = w0.s0_2(w0.r_2.b)
                        val path = c1.g_2()
                        path.i(18.0f, 13.0f)
                        path.f(-5.0f)
                        path.l(5.0f)
                        path.d(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                        path.j(-1.0f, -0.45f, -1.0f, -1.0f)
                        path.l(-5.0f)
                        path.e(6.0f)
                        path.d(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                        path.j(0.45f, -1.0f, 1.0f, -1.0f)
                        path.f(5.0f)
                        path.k(6.0f)
                        path.d(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                        path.j(1.0f, 0.45f, 1.0f, 1.0f)
                        path.l(5.0f)
                        path.f(5.0f)
                        path.d(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                        path.j(-0.45f, 1.0f, -1.0f, 1.0f)
                        path.b()
                        c1.e_2.a(builder, path.q, fill)
                        addIcon = builder.b()
                        e7.a_2.c = addIcon
                    }
                    val description = a.a_2.V(composer, R.string.desc_add)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                    }
                    // The tint comes from the scheme read through the composition local j0.y_2.a,
                    // so the icon recolors when that local changes.
                    val colorScheme = composer.consume(j0.y_2.a) as j0.w_2
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    val tint = colorScheme.a
                    j0.j0_2.a(addIcon, description, androidx.compose.foundation.layout.c_2.d(baseModifier, 28f), tint, composer, 384, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }
        // Every kind returns Unit; all output goes through the composer.
        return Unit
    }
}
