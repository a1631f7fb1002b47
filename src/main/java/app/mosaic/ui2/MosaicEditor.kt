/*
 * Draws the photo editor and turns touches into edits of the marked areas. MosaicEditor stacks
 * three layers in one Box. ImageLayer draws the fitted photo and writes the rectangle it fills
 * into a state. The mosaic layer reads that rectangle to place either the clipped preview or a
 * live pixelation. InteractionLayer draws the outlines, handles gestures and places the toolbar.
 * Areas are Cells whose edges are 0–1 fractions, mapped to screen pixels by scaleRect and then
 * shifted by the image's top-left corner. The gesture code starts only once, so it reads every
 * changing input through remembered state holders.
 */
package app.mosaic.ui2

import android.graphics.Bitmap
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Circle
import androidx.compose.material.icons.rounded.Grid4x4
import androidx.compose.material.icons.rounded.Square
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.mosaic.icons.ToolIcons
import app.mosaic.ui.AreaOverlayDrawer
import app.mosaic.ui.CanvasGestureHandler
import app.mosaic.ui.DragModeHandler
import app.mosaic.ui.HandlePosition
import app.mosaic.ui.MosaicDrawLambda
import app.mosaic.ui.MosaicPointerInputHandler
import app.mosaic.ui.OffsetLambda
import app.mosaic.ui.StateSetterLambda
import app.mosaic.ui.StyleToggleAction
import com.solnezo.mosaic.R
import kotlin.math.min
import kotlin.math.roundToInt
import model.AreaShape
import model.Cell
import model.MosaicStyle

// Distance from an area's corner, in dp, within which a touch counts as on its badge or handle.
private const val DRAG_THRESHOLD_DP = 24f

/**
 * The editor canvas: the photo fitted and centred, the mosaic over it, then the area outlines with
 * their gestures and floating toolbar. While the preview is stale, or an area is being dragged,
 * each area is pixelated live from the photo instead of showing the generated preview.
 * onRemoveArea removes the area at an index, onEditEnd reports that an edit gesture has ended,
 * onSelectArea selects an area and onAreaChange replaces the selected area.
 */
@Composable
fun MosaicEditor(
    bitmap: Bitmap,
    previewBitmap: Bitmap?,
    mosaicAreas: List<Cell>,
    selectedIndex: Int,
    isPreviewStale: Boolean,
    onRemoveArea: (Int) -> Unit,
    onEditEnd: () -> Unit,
    onSelectArea: (Int) -> Unit,
    onAreaChange: (Cell) -> Unit,
    modifier: Modifier,
) {
    // The conversion is remembered per bitmap, so it runs again only when a different Bitmap
    // arrives, not on every recomposition.
    val image = remember(bitmap) { bitmap.asImageBitmap() }
    val preview = remember(previewBitmap) { previewBitmap?.asImageBitmap() }
    // ImageLayer writes this during drawing. Until the first draw it stays Rect.Zero, so the first
    // composition places everything against an empty rectangle and recomposes once real bounds are
    // reported.
    val imageBounds = remember { mutableStateOf(Rect.Zero) }
    val isDragging = remember { mutableStateOf(false) }
    // The setters are remembered so that the same instance is passed down on every recomposition.
    @Suppress("UNCHECKED_CAST")
    val setImageBounds = remember { StateSetterLambda(imageBounds as MutableState<Any?>, 0) }
    @Suppress("UNCHECKED_CAST")
    val setDragging = remember { StateSetterLambda(isDragging as MutableState<Any?>, 1) }
    // Reading the state here makes MosaicEditor recompose whenever ImageLayer reports new bounds,
    // for example after a size change.
    val bounds = imageBounds.value

    Box(modifier) {
        ImageLayer(image, setImageBounds::invoke)
        // The generated preview is used only if it exists, matches the current areas and no drag
        // is in progress. In every other case each area is redrawn from the photo on each frame,
        // so moving or resizing shows up at once.
        if (preview != null && !isPreviewStale && !isDragging.value) {
            // The preview is drawn once per area, clipped to it, so the sharper display photo
            // stays visible everywhere else.
            mosaicAreas.forEach { area ->
                Canvas(Modifier.fillMaxSize().clipToArea(area, bounds)) { drawInto(preview, bounds) }
            }
        } else {
            // A single Canvas draws every area in turn, in list order, over the photo.
            Canvas(Modifier.fillMaxSize()) {
                mosaicAreas.forEach { area -> MosaicDrawLambda(bitmap, area, bounds, 0).invoke(this) }
            }
        }
        // getOrNull skips the whole layer when selectedIndex is out of range, for example -1. The
        // outlines are drawn inside InteractionLayer, so then no outlines, gestures or toolbar
        // appear at all.
        mosaicAreas.getOrNull(selectedIndex)?.let { selectedArea ->
            InteractionLayer(
                mosaicAreas, selectedArea, selectedIndex, bounds, !isDragging.value,
                onRemoveArea = onRemoveArea,
                onAreaChange = onAreaChange,
                onSelectArea = onSelectArea,
                onEditEnd = onEditEnd,
                onDraggingChange = setDragging::invoke,
            )
        }
    }
}

/**
 * The area outlines and everything the user touches on the photo: a tap selects or, on the ✕
 * badge, removes; a drag moves the selected area or resizes it from its bottom-right handle. The
 * floating toolbar under the selected area switches its style and shape, and shows only when
 * showUI is true. onDraggingChange reports when a drag starts and ends.
 */
@Composable
fun InteractionLayer(
    mosaicAreas: List<Cell>,
    selectedArea: Cell,
    selectedIndex: Int,
    imageBounds: Rect,
    showUI: Boolean,
    toolbarGapPx: Float = with(LocalDensity.current) { 12.dp.toPx() },
    edgePaddingPx: Float = with(LocalDensity.current) { 8.dp.toPx() },
    toolbarHeightPx: Float = with(LocalDensity.current) { 40.dp.toPx() },
    onRemoveArea: (Int) -> Unit,
    onAreaChange: (Cell) -> Unit,
    onSelectArea: (Int) -> Unit,
    onEditEnd: () -> Unit,
    onDraggingChange: (Boolean) -> Unit,
) {
    // The handle the current drag grabbed. It is NONE while idle, and it drives both the handle's
    // scale animation and the drag handler.
    val dragMode = remember { mutableStateOf(HandlePosition.NONE) }
    // The area as the drag has left it so far: each move applies to the last one at once, without
    // waiting for the state to come back from the view model.
    val dragArea = remember { mutableStateOf(selectedArea) }
    // Remembered once, so the drag-start handler created inside pointerInput keeps a working
    // setter.
    @Suppress("UNCHECKED_CAST")
    val setDragArea = remember { StateSetterLambda(dragArea as MutableState<Any?>, 2) }
    // Both pointerInput blocks are keyed on Unit, so they start once and never restart. Without
    // these holders they would keep the list, selection, bounds and callbacks from the first
    // composition.
    val areasState = rememberUpdatedState(mosaicAreas)
    val areaState = rememberUpdatedState(selectedArea)
    val indexState = rememberUpdatedState(selectedIndex)
    val boundsState = rememberUpdatedState(imageBounds)
    val onRemoveAreaState = rememberUpdatedState(onRemoveArea)
    val onSelectAreaState = rememberUpdatedState(onSelectArea)
    // A new lambda is built on each composition, and rememberUpdatedState keeps the latest one. It
    // first stores the cell in dragArea, so the next move builds on it, and then forwards it.
    val onDragChange = rememberUpdatedState<(Cell) -> Unit> { cell -> dragArea.value = cell; onAreaChange(cell) }
    // The handle grows to 1.15 times its size while any handle is held, and animates back to 1
    // when dragMode returns to NONE.
    val handleScale = animateFloatAsState(if (dragMode.value == HandlePosition.NONE) 1f else 1.15f, label = "handleScale")

    Box(
        Modifier
            .fillMaxSize()
            .pointerInput(
                Unit,
                MosaicPointerInputHandler(areasState, boundsState, onSelectAreaState, DRAG_THRESHOLD_DP, areaState, onRemoveAreaState, indexState)
            )
            .pointerInput(Unit) {
                // Built inside the pointer scope and handed to detectDragGestures, which calls it
                // with the position where the drag started.
                val onDragStart = DragModeHandler(this, DRAG_THRESHOLD_DP, onDraggingChange, setDragArea, areaState, boundsState, dragMode)
                // The same block ends and cancels a drag, so a cancelled gesture also clears the
                // flag, resets the handle and reports the end of the edit. Clearing the flag first
                // brings back the preview path and the toolbar.
                val onDragEnd = {
                    onDraggingChange(false)
                    dragMode.value = HandlePosition.NONE
                    onEditEnd()
                }
                // detectDragGestures starts only after the finger passes touch slop, which leaves
                // short taps to the first pointer handler.
                detectDragGestures(
                    onDragStart = onDragStart::invoke,
                    onDragEnd = onDragEnd,
                    onDragCancel = onDragEnd,
                    onDrag = CanvasGestureHandler(dragMode, onDragChange, dragArea, boundsState),
                )
            }
    ) {
        Canvas(
            Modifier.fillMaxSize(),
            onDraw = AreaOverlayDrawer(mosaicAreas, selectedIndex, imageBounds, showUI, 1f, 0f, 0f, handleScale, dragMode)
        )
        // The width check keeps the toolbar hidden until ImageLayer has reported real bounds.
        if (showUI && imageBounds.width > 0f) {
            // For example, with bounds (0, 100, 400, 300) and the default area 0.3–0.7, the area
            // maps to (120, 60, 280, 140) and is shifted to (120, 160, 280, 240).
            val rect = scaleRect(selectedArea, imageBounds.size).translate(imageBounds.topLeft)
            // Below the area when there is room inside the photo, above it otherwise
            val below = rect.bottom + toolbarGapPx
            // With a 12 px gap and a 40 px toolbar, the example gives 240 + 12 = 252, and 252 + 40
            // = 292 ≤ 300, so the toolbar goes below. Otherwise it sits above the area, but never
            // higher than the image's top edge.
            val y = if (below + toolbarHeightPx <= imageBounds.bottom) below
            else (rect.top - toolbarGapPx - toolbarHeightPx).coerceAtLeast(imageBounds.top)
            // Only the left edge is clamped: the toolbar keeps at least edgePaddingPx from the
            // canvas's left side.
            val offset = OffsetLambda(rect.left.coerceAtLeast(edgePaddingPx), y)
            // The offset is computed in the placement phase, so moving it does not need
            // recomposition.
            Row(Modifier.offset { offset.invoke(this) as IntOffset }) {
                // The icon reflects the area's current style: the grid icon for PIXEL, the other
                // style icon otherwise.
                ControlIconButton({ StyleToggleAction(onAreaChange, selectedArea, onEditEnd, 0).invoke() }) {
                    Icon(
                        if (selectedArea.style == MosaicStyle.PIXEL) Icons.Rounded.Grid4x4 else ToolIcons.styleIcon(),
                        contentDescription = stringResource(R.string.desc_toggle_style),
                    )
                }
                Spacer(Modifier.width(8.dp))
                // The icon reflects the current shape: a square for RECT, a circle for CIRCLE.
                ControlIconButton({ StyleToggleAction(onAreaChange, selectedArea, onEditEnd, 1).invoke() }) {
                    Icon(
                        if (selectedArea.shape == AreaShape.RECT) Icons.Rounded.Square else Icons.Rounded.Circle,
                        contentDescription = stringResource(R.string.desc_toggle_shape),
                    )
                }
            }
        }
    }
}

/**
 * Draws the photo fitted inside the canvas and centred, and reports the rectangle it occupies.
 * For example, a 200 × 100 image in a 400 × 400 canvas is drawn 400 × 200 at (0, 100).
 */
@Composable
fun ImageLayer(image: ImageBitmap, onImageBounds: (Rect) -> Unit) {
    Canvas(Modifier.fillMaxSize()) {
        // Taking the smaller ratio makes the image fit entirely while keeping its aspect ratio;
        // the leftover space on the other axis is split evenly by the offset.
        val scale = min(size.width / image.width, size.height / image.height)
        val scaledSize = Size(image.width * scale, image.height * scale)
        val offset = Offset((size.width - scaledSize.width) / 2f, (size.height - scaledSize.height) / 2f)
        // The unrounded rectangle is reported on every draw, and every overlay is placed against
        // it.
        onImageBounds(Rect(offset, scaledSize))
        // Offset and size are rounded to whole pixels, so the drawn photo can differ from the
        // reported rectangle by up to half a pixel.
        drawImage(
            image,
            dstOffset = IntOffset(offset.x.roundToInt(), offset.y.roundToInt()),
            dstSize = IntSize(scaledSize.width.roundToInt(), scaledSize.height.roundToInt()),
            filterQuality = FilterQuality.High,
        )
    }
}

// A round button of the floating toolbar.
@Composable
fun ControlIconButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    // The 40 dp size matches InteractionLayer's default toolbarHeightPx, which it uses to decide
    // whether the toolbar fits below an area.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(40.dp)
            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.9f), CircleShape),
        content = content,
    )
}

/** The area mapped onto a rectangle of the given size, whose top-left corner is the origin. */
@JvmName("scaleRect")
fun scaleRect(cell: Cell, size: Size): Rect =
    Rect(cell.left * size.width, cell.top * size.height, cell.right * size.width, cell.bottom * size.height)

/**
 * The straight-line distance between two points, in the same units as the points.
 */
@JvmName("distance")
fun distance(a: Offset, b: Offset): Float = (a - b).getDistance()

// Whether a touch lies within radiusPx of the ✕ badge at the top-right corner of an area's rectangle.
@JvmName("isOnBadge")
fun isOnBadge(rect: Rect, touch: Offset, radiusPx: Float): Boolean = distance(rect.topRight, touch) < radiusPx

/**
 * A plain function form of the scale modifier.
 */
fun Modifier.scaled(scale: Float): Modifier = this.scale(scale)

// Java-callable forms of Rect members whose JVM names are mangled by Size and Offset.
@JvmName("size")
fun sizeOf(rect: Rect): Size = rect.size

/**
 * Mirrors Rect.contains, which counts the left and top edges as inside but not the right and
 * bottom.
 */
@JvmName("contains")
fun containsOffset(rect: Rect, offset: Offset): Boolean = rect.contains(offset)

// Draws what follows only inside the area, a rectangle or an oval, mapped onto the image bounds.
private fun Modifier.clipToArea(area: Cell, bounds: Rect): Modifier = drawWithContent {
    val rect = scaleRect(area, bounds.size).translate(bounds.topLeft)
    // A CIRCLE area is the oval inscribed in its rectangle, so a non-square area gives an ellipse.
    val path = Path().apply { if (area.shape == AreaShape.CIRCLE) addOval(rect) else addRect(rect) }
    // Only the content drawn inside the block is clipped; whatever is drawn outside this modifier
    // is not.
    clipPath(path) { this@drawWithContent.drawContent() }
}

// Draws the image over the whole bounds, rounded to whole pixels.
private fun DrawScope.drawInto(image: ImageBitmap, bounds: Rect) {
    // The whole preview is stretched over the photo's on-screen rectangle, so each of its pixels
    // lines up with the photo; the area clip then decides what is visible.
    drawImage(
        image,
        dstOffset = IntOffset(bounds.left.roundToInt(), bounds.top.roundToInt()),
        dstSize = IntSize((bounds.right - bounds.left).roundToInt(), (bounds.bottom - bounds.top).roundToInt()),
    )
}
