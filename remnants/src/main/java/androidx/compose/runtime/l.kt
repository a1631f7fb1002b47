/*
 * Packs many unrelated callbacks into one single-argument function class: q picks the branch, r
 * and s are captured values, and the call argument supplies the per-call input. Some branches only
 * forward these values to a helper. Others run inline logic: registering a back-press callback,
 * drawing a clipped or fitted image, filling lazy list intervals, reacting to a permission result,
 * or removing a posted callback. Each branch casts r, s and the argument to the types it expects,
 * so a q that does not match its captures fails with a ClassCastException.
 */
package androidx.compose.runtime

import a0.c1_2
import a0.q_2
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.widget.Toast
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel
import e.t_2
import e.u_2
import p1.i0_2
import t.l0_2
import app.mosaic.ui.f0_2
import app.mosaic.ui.p0_2
import app.mosaic.ui2.e0_2

// q selects which action runs on the captured values r and s
class l(@JvmField val q: Int, @JvmField val r: Any?, @JvmField val s: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // Only q decides the branch, so a given instance always takes the same path.
        when (q) {
            // Branches 0 to 3 and branch 6 pass r, s and the argument to existing helpers and
            // return whatever those helpers return.
            0 -> return Recomposer.c(r as Recomposer, s as Throwable?, argument as Throwable?)
            1 -> return Recomposer.b(r as ControlledComposition, s as l0_2<Any>, argument)
            2 -> return Operations.a(r as Operations, s as String, argument)
            3 -> return `SnapshotStateList$Companion$CREATOR$1`.a(r as Parcel, s as ClassLoader?, argument as Int)
            // Ignores the argument, calls d(null) on r and returns Unit.
            4 -> {
                (r as ea.c_2).d(null)
                return Unit
            }
            // If the effect state already holds a value, that value and the callback state's b go
            // to m5.g_2.c. Otherwise a root is required, and the callback is wrapped in a
            // cancellable that is added to the callback's list and registered with the root.
            // Either way the branch returns a c1_2 built from both states.
            5 -> {
                val effectState = r as g.b_2
                val old = effectState.a
                val callbackState = s as f.g_2
                if (old != null) {
                    m5.g_2.c(old, callbackState.b)
                } else {
                    val root = effectState.b
                    // A missing root when there is no earlier value is treated as impossible and
                    // fails at once.
                    if (root == null)
                        throw IllegalStateException("Unreachable")
                    val onBackPressedCallback = callbackState.a
                    // The removal u_2 is built first so that the cancellable t_2 can hold both the
                    // callback and the removal.
                    val removal = u_2(onBackPressedCallback, null)
                    val cancellable = t_2(onBackPressedCallback, removal)
                    onBackPressedCallback.a.add(cancellable)
                    m5.g_2.c(root.b().c, cancellable)
                }
                return c1_2(2, effectState, callbackState)
            }
            6 -> return SerializableSaverKt.a(r as fa.a_2, s as t4.d_2, argument as Bundle)
            7 -> {
                val surfaceSize = argument as i0_2
                val bounds = s as v0.c_2
                val shapeSource = r as r8.a_2
                // The clip size is derived from the shape source and the bounds; a CIRCLE shape
                // goes through one path builder and every other shape through the other.
                val size = e0_2.y(shapeSource, bounds.c()).g(bounds.d())
                val clipPath = w0.j_2.a()
                if (shapeSource.e == r8.b_2.CIRCLE)
                    w0.i0_2.a(clipPath, size)
                else
                    w0.i0_2.c(clipPath, size)
                val drawContext = surfaceSize.q.r
                // The canvas state is saved here and restored in finally, so the clip affects only
                // surfaceSize.b(), even when drawing throws.
                val save = drawContext.v()
                drawContext.n().l()
                try {
                    ((drawContext.r as u.b_2).q as i7.e_2).n().r(clipPath)
                    surfaceSize.b()
                } finally {
                    drawContext.n().k()
                    drawContext.N(save)
                }
                return Unit
            }
            8 -> {
                val canvasScope = argument as y0.d_2
                val path = r as w0.f_2
                val area = s as v0.c_2
                // Two Int values are packed into one Long, high 32 bits first and low 32 bits
                // masked; for example, if G yields 3 and 5, the result is 0x0000000300000005.
                val offset = (n9.a_2.G(area.a).toLong() shl 32) or (n9.a_2.G(area.b).toLong() and 0xffffffffL)
                // The size is packed the same way, from the width c - a and the height d - b.
                val areaSize = (n9.a_2.G(area.c - area.a).toLong() shl 32) or (n9.a_2.G(area.d - area.b).toLong() and 0xffffffffL)
                y0.d_2.K(canvasScope, path, 0L, offset, areaSize, 0f, null, 0, 998)
                return Unit
            }
            9 -> {
                val canvasScope = argument as y0.d_2
                val path1 = r as w0.f_2
                val onImageBounds = s as (v0.c_2) -> Any?
                val bitmap = path1.a
                // Sizes in this branch are packed as the raw float bits of width and height in one
                // Long, and they are unpacked again before the math.
                val imageSize = (bitmap.width.toFloat().toRawBits().toLong() shl 32) or
                    (bitmap.height.toFloat().toRawBits().toLong() and 0xffffffffL)
                val imageWidth = Float.fromBits((imageSize shr 32).toInt())
                val imageHeight = Float.fromBits((imageSize and 0xffffffffL).toInt())
                // Fit the image inside the canvas while keeping its aspect ratio, then center it
                val scale = Math.min(
                    Float.fromBits((canvasScope.a() shr 32).toInt()) / imageWidth,
                    Float.fromBits((canvasScope.a() and 0xffffffffL).toInt()) / imageHeight
                )
                // For example, a 200x100 image on a 400x400 canvas gives min(2, 4) = 2, so it is
                // scaled to 400x200.
                val scaledSize = ((imageWidth * scale).toRawBits().toLong() shl 32) or
                    ((imageHeight * scale).toRawBits().toLong() and 0xffffffffL)
                val scaledWidth = Float.fromBits((scaledSize shr 32).toInt())
                val scaledHeight = Float.fromBits((scaledSize and 0xffffffffL).toInt())
                // In that example the horizontal space is 0, so x is 0, and top is (400 - 200) / 2
                // = 100.
                val horizontalSpace = Float.fromBits((canvasScope.a() shr 32).toInt()) - scaledWidth
                val top = (Float.fromBits((canvasScope.a() and 0xffffffffL).toInt()) - scaledHeight) / 2f
                val offset = ((horizontalSpace / 2f).toRawBits().toLong() shl 32) or
                    (top.toRawBits().toLong() and 0xffffffffL)
                // The on-canvas bounds are handed to the callback before drawing, using the
                // unrounded float offset and size.
                onImageBounds(t0.f_2.e(offset, scaledSize))
                // Drawing uses the same bounds, with the offset and size converted by G into
                // packed integer pairs.
                y0.d_2.K(
                    canvasScope, path1, 0L,
                    (n9.a_2.G(Float.fromBits((offset shr 32).toInt())).toLong() shl 32) or
                        (n9.a_2.G(Float.fromBits((offset and 0xffffffffL).toInt())).toLong() and 0xffffffffL),
                    (n9.a_2.G(scaledWidth).toLong() shl 32) or (n9.a_2.G(scaledHeight).toLong() and 0xffffffffL),
                    0.0f, null, 3, 486
                )
                return Unit
            }
            10 -> {
                // Adds two interval groups: first one item per destination entry, each rendered
                // with the entries, r and the view model; then a single trailing item whose
                // content wraps another lambda built from the view model.
                val lazyRowScope = argument as b0.g_2
                val initNavHost = r as p0_2
                val destinationsWithArgsAndContent = initNavHost.f
                val vm = s as MosaicViewModel
                val intervals = lazyRowScope.a
                intervals.a(
                    destinationsWithArgsAndContent.size,
                    androidx.appcompat.app.w_2(
                        null,
                        q_2(destinationsWithArgsAndContent, 19),
                        composableLambdaInstance(-1091073711, true, f0_2(destinationsWithArgsAndContent, initNavHost, vm))
                    )
                )
                val trailingContent = composableLambdaInstance(2100182648, true, u8.e0_2(vm, 0))
                intervals.a(
                    1,
                    androidx.appcompat.app.w_2(
                        null,
                        b0.p_2(1, 2),
                        composableLambdaInstance(-1010194746, true, b0.f_2(trailingContent, 0))
                    )
                )
                return Unit
            }
            11 -> {
                // A true argument saves through the view model in r; false shows a short error
                // toast, built from context s, with a fixed "Permission Denied" detail.
                if (argument as Boolean) {
                    (r as MosaicViewModel).saveMosaic()
                } else {
                    val context = s as Context
                    Toast.makeText(context, context.getString(com.solnezo.mosaic.R.string.msg_error, "Permission Denied"), Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            else -> {
                (r as x9.c_2).q.removeCallbacks(s as b6.i_2)
                // Any other q removes callback s from r.q's pending callbacks and then returns
                // Unit.
                return Unit
            }
        }
    }
}
