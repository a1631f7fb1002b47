/*
 * Renders one piece of bottom-bar UI, chosen by kind, as a three-argument composable lambda that
 * takes a scope it ignores, the Composer and a changed mask. Kind 0 reads target as a
 * MosaicViewModel, remembers a click callback built from it and passes that callback with
 * MosaicComposables.deleteLambda to u0_2.d. Every other kind reads target as f.j_2, remembers a
 * callback built from it and passes it with MosaicComposables.editorBarLambda to u0_2.b. In both
 * branches the remember step sits inside a replace group that must be opened and closed around it,
 * and trace events are recorded only while tracing is on.
 */
package app.mosaic.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel
import j0.u0_2

// kind 0: item of the editor bottom bar; other kinds: button inside the
// AnimatedVisibility of the start content.
class BottomBarItemLambda(
    val target: Any?,
    val kind:   Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The runtime type of target must match kind, and changedValue must be a Number; otherwise a
     * cast throws before anything is emitted.
     */
    override fun invoke(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
        val target = this.target
        when (kind) {
            0 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                // The body is skipped only when bit 0 of the mask is clear, bit 4 is set and the
                // composer allows skipping. For example, changed = 16 can skip, while 17 or 0
                // always run the body.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2100182648, changed, -1,
                            "com.solnezo.mosaic.presentation.mosaic.EditorBottomBarContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MosaicScreen.kt:495)")
                    }
                    composer.startReplaceGroup(-1032423670)
                    val model = target as MosaicViewModel
                    val changedInstance = composer.changedInstance(model)
                    var deleteCallback = composer.rememberedValue()
                    // The callback is rebuilt when the model instance differs from the one seen
                    // last time, or when the slot is still empty on first composition, so clicks
                    // reach the current model.
                    if (changedInstance || deleteCallback === Composer.Companion.getEmpty()) {
                        deleteCallback = ViewModelAction(model, 0)
                        composer.updateRememberedValue(deleteCallback)
                    }
                    val onClick = deleteCallback as Function0<*>
                    composer.endReplaceGroup()
                    val clipped = t0.f_2.h(androidx.compose.foundation.layout.c_2.d(p0.k_2.a, 48f), d0.e_2.a)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                    }
                    // The scheme is read from the composition local j0.y_2.a, so a change to that
                    // local recomposes this item.
                    val colorScheme = composer.consume(j0.y_2.a) as j0.w_2
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    u0_2.d(onClick, androidx.compose.foundation.a_2.b(clipped, w0.r_2.b(colorScheme.c, 0.4f), w0.l0_2.a), false, null,
                        MosaicComposables.deleteLambda, composer, 196608)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            else -> {
                // Unlike kind 0, this branch has no skip check, so its body runs on every call.
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(436599155, changed, -1,
                        "com.solnezo.mosaic.presentation.mosaic.StartContent.<anonymous>.<anonymous>.<anonymous> (MosaicScreen.kt:185)")
                }
                composer.startReplaceGroup(1416141497)
                val launcher = target as f.j_2
                val changedInstance = composer.changedInstance(launcher)
                var pickerCallback = composer.rememberedValue()
                if (changedInstance || pickerCallback === Composer.Companion.getEmpty()) {
                    pickerCallback = androidx.compose.runtime.snapshots.f_2(launcher, 9)
                    composer.updateRememberedValue(pickerCallback)
                }
                val onClick = pickerCallback as Function0<*>
                composer.endReplaceGroup()
                val sized = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, 76f)
                // The value 28f goes to d0.e_2.a twice, once for the modifier chain and once for
                // the shape argument, so both always get the same radius and must be changed
                // together.
                val cornerRadius = 28f
                val shadowed = t0.l.t(sized, 20f, d0.e_2.a(cornerRadius), u0_2.f(composer).a, 12)
                val shape = d0.e_2.a(cornerRadius)
                val defaultPadding = j0.l.a
                u0_2.b(onClick, shadowed, false, shape, j0.l.a(u0_2.f(composer).a, u0_2.f(composer).b, composer, 12),
                    j0.l.b(0f, 4f, 54, 28), null, MosaicComposables.editorBarLambda, composer, 805306368, 452)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        }
        return Unit
    }
}
