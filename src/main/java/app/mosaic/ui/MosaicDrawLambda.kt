/*
 * Holds three drawing and lifecycle behaviours behind one function object, chosen by mode. Mode 0
 * pixelates a cell's area by sampling a bitmap. Mode 1 draws an image into canvas bounds and
 * blacks out the cell's area. Any other mode registers a resume observer and returns its disposer.
 * The fields are untyped, and each branch casts them to the types it needs, so a mismatched
 * constructor call fails with a cast error at invoke time.
 */
package app.mosaic.ui

import android.graphics.Bitmap
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.mosaic.ui2.scaleRect
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import model.AreaShape
import model.Cell

class MosaicDrawLambda : (Any?) -> Any {
    val mode: Int
    val source: Any?
    val other: Any?
    val cell: Any?

    constructor(source: Any?, other: Any?, cell: Any?, mode: Int) {
        this.mode = mode
        this.source = source
        this.other = other
        this.cell = cell
    }

    /**
     * Always mode 1. Bounds go into cell and the zone into other, which is where the mode 1 branch
     * reads them.
     */
    constructor(image: ImageBitmap, canvasBounds: Rect, zone: Cell?) {
        mode = 1
        source = image
        cell = canvasBounds
        other = zone
    }

    override fun invoke(target: Any?): Any {
        when (mode) {
            0 -> {
                val bmp = source as Bitmap
                val drawScope = target as DrawScope
                val canvasBounds = cell as Rect
                val zone = other as Cell
                // Maps the cell's area onto the canvas size, then shifts it by the bounds'
                // top-left so it lands in canvas coordinates.
                val usedAreaScaled = scaleRect(zone, canvasBounds.size).translate(canvasBounds.topLeft)
                val containerWidth = canvasBounds.width
                // Block size runs from 1% of the container width at intensity 0 to 10% at
                // intensity 100. For example, width 1000 and intensity 50 give 1000 × 0.055 = 55
                // px.
                val cellSizePx = containerWidth * (0.01f + (zone.intensity / 100f) * 0.09f)
                // At least one column and one row. A 300 px wide area with 55 px blocks gives 5
                // columns, which are then stretched to 60 px each so they fill the area exactly.
                val cols = (usedAreaScaled.width / cellSizePx).toInt().coerceAtLeast(1)
                val rows = (usedAreaScaled.height / cellSizePx).toInt().coerceAtLeast(1)
                val cellWidthActual = usedAreaScaled.width / cols
                val cellHeightActual = usedAreaScaled.height / rows
                val clipPath = Path().apply {
                    if (zone.shape == AreaShape.CIRCLE) addOval(usedAreaScaled)
                    else addRect(usedAreaScaled)
                }
                val canvas = drawScope.drawContext.canvas
                val savedSize = drawScope.drawContext.size
                // Saving before clipping lets the finally block undo the clip, and restore the
                // draw size, even if sampling throws. Later drawing is then not confined to the
                // zone.
                canvas.save()
                try {
                    canvas.clipPath(clipPath)
                    // Fill the clipped area with blocks coloured by the bitmap pixel under each block's centre.
                    for (x in 0 until cols) {
                        for (y in 0 until rows) {
                            val drawX = usedAreaScaled.left + x * cellWidthActual
                            val drawY = usedAreaScaled.top + y * cellHeightActual
                            // Uses the block's centre as a 0..1 fraction of the canvas bounds,
                            // which assumes the bitmap spans the whole bounds. A block at 100 px
                            // with width 60 in 1000 px bounds samples at 0.13 of the bitmap width.
                            val relX = (cellWidthActual / 2f + (drawX - canvasBounds.left)) / canvasBounds.width
                            val relY = (cellHeightActual / 2f + (drawY - canvasBounds.top)) / canvasBounds.height
                            // Clamping keeps the pixel index valid when the fraction reaches 1 or
                            // falls outside the bounds.
                            val pixelX =
                                (relX * bmp.width).toInt().coerceIn(0, bmp.width - 1)
                            val pixelY =
                                (relY * bmp.height).toInt().coerceIn(0, bmp.height - 1)
                            val color = bmp.getPixel(pixelX, pixelY)

                            // Each block is drawn half a pixel larger than its step, so neighbours
                            // overlap and no hairline gaps show between them.
                            drawScope.drawRect(
                                color = Color(color),
                                topLeft = Offset(drawX, drawY),
                                size = Size(cellWidthActual + 0.5f, cellHeightActual + 0.5f),
                            )
                        }
                    }
                } finally {
                    canvas.restore()
                    drawScope.drawContext.size = savedSize
                }
            }

            1 -> {
                val image = source as ImageBitmap
                val drawScope = target as DrawScope
                val canvasBounds = cell as Rect
                val zone = other as Cell?
                val left = canvasBounds.left.roundToInt()
                val top = canvasBounds.top.roundToInt()
                val w = (canvasBounds.right - canvasBounds.left).roundToInt()
                val h = (canvasBounds.bottom - canvasBounds.top).roundToInt()
                drawScope.drawImage(
                    image = image,
                    dstOffset = IntOffset(left, top),
                    dstSize = IntSize(w, h),
                    filterQuality = FilterQuality.High
                )
                // With no zone, only the image is drawn.
                if (zone != null) {
                    val usedAreaScaled = scaleRect(zone, canvasBounds.size).translate(canvasBounds.topLeft)

                    val path = Path().apply {
                        if (zone.shape == AreaShape.CIRCLE) addOval(usedAreaScaled)
                        else addRect(usedAreaScaled)
                    }
                    // The zone's rectangle or oval is filled solid black over the image.
                    drawScope.drawPath(
                        path = path, color = Color.Black
                    )
                }
            }

            else -> {
                // Any mode other than 0 or 1 expects a lifecycle owner in source and a callback in
                // cell.
                val lifecycleOwner = source as LifecycleOwner
                val callback = cell as (Any?) -> Any
                val ref = Ref.ObjectRef<Any?>()
                val lifecycle = lifecycleOwner.lifecycle
                // The callback runs with other as its argument on every ON_RESUME, not just the
                // first.
                val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) ref.element = callback(other) }
                lifecycle.addObserver(observer)
                // The returned disposer removes the observer, so it stops firing once the effect
                // leaves composition.
                return object : DisposableEffectResult {
                    override fun dispose() {
                        lifecycle.removeObserver(observer)
                    }

                }
            }
        }
        // Modes 0 and 1 return Unit.
        return Unit
    }

}
