/*
 * Strokes every area onto a canvas draw pass: each Cell is placed in image pixels, then drawn as
 * an oval or rectangle over a one-pixel dark shadow, in list order so later areas paint over
 * earlier ones. Colour and stroke width depend on whether the area is selected and on preview
 * mode. Handle size comes from handleScale and the pressed handle in selectedHandle, both shared
 * Compose state read on each pass, so the drawer has to run again for changes to them to show.
 */
package app.mosaic.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.unit.dp
import app.mosaic.ui.theme.HighlightColor
import app.mosaic.ui2.scaleRect
import model.AreaShape
import model.Cell

/**
 * Draws every area's outline onto the canvas. Only the area at selectedIndex gets the scaled ghost
 * outline, the remove badge and the resize handle.
 */
internal class AreaOverlayDrawer(
    private val areas: List<Cell>,
    private val selectedIndex: Int,
    private val bounds: Rect,
    private val showPreview: Boolean,
    private val scale: Float,
    angle: Float,
    cornerRadius: Float,
    private val handleScale: State<Float>,
    private val selectedHandle: MutableState<HandlePosition>
) : (DrawScope) -> Unit {
    /**
     * Draws from the fields alone and keeps no state between calls.
     */
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val previewMode = showPreview

            areas.forEachIndexed { index, area ->
                val isSelected = index == selectedIndex

                // The area is mapped into the bounds and moved to their top-left corner.
                val rectPx = scaleRect(area, bounds.size).translate(bounds.topLeft)
                // The ghost appears only for the selected area outside preview mode; every other
                // case gets 1, which skips the ghost below.
                val areaScale = if (isSelected && !previewMode) scale else 1f
                val areaShape = area.shape

                // In preview mode the selected area is shown in HighlightColor, otherwise in
                // white; all other areas are white at 35% alpha so the selection stands out.
                val baseColor = if (isSelected) {
                    if (previewMode) HighlightColor else Color.White
                } else {
                    Color.White.copy(alpha = 0.35f)
                }

                // Widths are in dp, converted with the canvas density, so a selected outline at
                // 1.5dp is 3px at density 2.
                val strokeWidth = with(drawScope) { (if (isSelected) 1.5f else 1f).dp.toPx() }

                // Faint outline of the selected area at its scaled size, kept centred on the area
                if (areaScale != 1f) {
                    // Example: a 100x60 rect centred at (150,130) with scale 1.5 gives a 150x90
                    // ghost with its top-left at (75,85), so it grows evenly on all sides.
                    val ghostWidth = (rectPx.right - rectPx.left) * areaScale
                    val ghostHeight = (rectPx.bottom - rectPx.top) * areaScale
                    val ghostTopLeft = Offset(rectPx.center.x - ghostWidth / 2, rectPx.center.y - ghostHeight / 2)

                    // For circle areas the oval is inscribed in the ghost box, so a non-square
                    // area draws an ellipse.
                    if (areaShape == AreaShape.CIRCLE) {
                        drawOval(
                            color = baseColor.copy(alpha = 0.2f),
                            topLeft = ghostTopLeft,
                            size = Size(ghostWidth, ghostHeight),
                            style = Stroke(width = strokeWidth)
                        )
                    } else {
                        drawRect(baseColor.copy(alpha = 0.2f),
                            topLeft = ghostTopLeft,
                            size = Size(ghostWidth, ghostHeight),
                            style = Stroke(width = strokeWidth))
                    }
                }

                // Dark outline offset by one pixel as a shadow, then the area outline itself
                if (areaShape == AreaShape.CIRCLE) {
                    // The shadow is drawn before the outline so the outline covers all but its
                    // one-pixel offset.
                    drawOval(
                        color = Color.Black.copy(alpha = 0.3f),
                        topLeft = rectPx.topLeft + Offset(1f, 1f),
                        size = rectPx.size,
                        style = Stroke(width = strokeWidth)
                    )
                    drawOval(baseColor, rectPx.topLeft, rectPx.size, style = Stroke(strokeWidth))
                } else {
                    drawRect(Color.Black.copy(alpha = 0.3f),
                        topLeft = rectPx.topLeft + Offset(1f, 1f), size = rectPx.size,
                        style = Stroke(width = strokeWidth))
                    drawRect(baseColor, topLeft = rectPx.topLeft, size = rectPx.size,
                        style = Stroke(width = strokeWidth))
                }

                // Only the selected area gets the remove badge and resize handle, drawn last so
                // they sit on top of its outline.
                if (isSelected) {
                    val hScale = handleScale.value
                    val currentHandle = selectedHandle.value
                    // The badge is left out when this is the only area.
                    val showRemoveBadge = areas.size > 1
                    val radius = with(drawScope) { 14.dp.toPx() }
                    val shadowSize = with(drawScope) { 1.dp.toPx() }
                    val handleStroke = with(drawScope) { 1.dp.toPx() }
                    val iconStroke = with(drawScope) { 1.5f.dp.toPx() }

                    if (showRemoveBadge) {
                        // The badge is centred on the top-right corner, so half of it lies outside
                        // the area.
                        val badgeCenter = Offset(rectPx.right, rectPx.top)
                        drawCircle(Color.Black.copy(alpha = 0.6f), radius, badgeCenter)
                        // Each arm of the X reaches 0.4 of the radius along both axes from the
                        // centre; with a 14dp radius that is 5.6dp.
                        val gap = radius * 0.4f
                        drawLine(Color.White, badgeCenter - Offset(gap, gap), badgeCenter + Offset(gap, gap), strokeWidth = iconStroke)
                        drawLine(Color.White, badgeCenter + Offset(-gap, gap), badgeCenter + Offset(gap, -gap), strokeWidth = iconStroke)
                    }

                    val handleCenter = Offset(rectPx.right, rectPx.bottom)
                    // While the resize handle is pressed it grows by 20%; a 14dp radius with
                    // handleScale 1 becomes 16.8dp.
                    val pressMultiplier = if (currentHandle == HandlePosition.BOTTOM_RIGHT) 1.2f else 1f
                    val r = radius * pressMultiplier * hScale

                    // A shadow one shadowSize larger and offset one pixel, then the white fill,
                    // then a faint rim, giving a raised disc.
                    drawCircle(Color.Black.copy(alpha = 0.15f), r + shadowSize, handleCenter + Offset(1f, 1f))
                    drawCircle(Color.White, r, handleCenter)
                    drawCircle(Color.Black.copy(alpha = 0.15f), r, handleCenter, style = Stroke(handleStroke))

                    // Diagonal double-headed arrow inside the resize handle
                    val iconSize = r * 0.55f
                    val path = Path().apply {
                        // The arrow's shaft runs corner to corner of a square of side iconSize
                        // centred on the handle.
                        moveTo(handleCenter.x - 0.5f * iconSize, handleCenter.y - 0.5f * iconSize)
                        lineTo(handleCenter.x + 0.5f * iconSize, handleCenter.y + 0.5f * iconSize)
                        // Bottom-right arrowhead: a horizontal arm 0.45 of iconSize long into the
                        // tip, then a vertical arm of the same length out of it.
                        moveTo(handleCenter.x + 0.5f * iconSize - iconSize * 0.45f, handleCenter.y + 0.5f * iconSize)
                        lineTo(handleCenter.x + 0.5f * iconSize, handleCenter.y + 0.5f * iconSize)
                        lineTo(handleCenter.x + 0.5f * iconSize, handleCenter.y + 0.5f * iconSize - iconSize * 0.45f)
                        // Top-left arrowhead, the mirror image of the one above.
                        moveTo(handleCenter.x - 0.5f * iconSize + iconSize * 0.45f, handleCenter.y - 0.5f * iconSize)
                        lineTo(handleCenter.x - 0.5f * iconSize, handleCenter.y - 0.5f * iconSize)
                        lineTo(handleCenter.x - 0.5f * iconSize, handleCenter.y - 0.5f * iconSize + iconSize * 0.45f)
                    }
                    // Round caps and joins keep the short arrowhead arms from showing square ends
                    // at small sizes.
                    drawPath(
                        path,
                        color = Color.Black,
                        style = Stroke(width = iconStroke, cap = StrokeCap.Round, join = StrokeJoin.Round)
                    )
                }
            }
        }
    }
}
