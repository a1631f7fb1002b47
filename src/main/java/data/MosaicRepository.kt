/*
 * Loads photos, renders the mosaic and saves the result. load decodes a content URI on the IO
 * dispatcher. generateMosaic and saveMosaic both pass through render, which runs on the Default
 * dispatcher and never changes the input bitmap. render reads the photo once into an int array and
 * writes every area into a separate copy, using an AreaPixels per area that maps the fractional
 * Cell to pixels and pixelates or blurs the pixels it covers.
 */
package data

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.mosaic.ui.MosaicUiState
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import model.AreaShape
import model.Cell
import model.MosaicStyle

/**
 * Reads the picked photo, renders the marked areas onto a photo, and saves the result to the
 * gallery.
 */
@Singleton
class MosaicRepository @Inject constructor(@ApplicationContext private val context: Context) {

    /** The photo behind uri, decoded off the main thread, or the reason it could not be read. */
    suspend fun load(uri: Uri): Result<Bitmap> = withContext(Dispatchers.IO) {
        // runCatching turns any failure, including the IOException below, into a failed Result
        // instead of throwing to the caller.
        runCatching {
            // decodeStream returns null for data it cannot decode; the elvis turns that into an
            // IOException. use closes the stream either way.
            context.contentResolver.openInputStream(uri).use { stream -> BitmapFactory.decodeStream(stream) }
                ?: throw IOException("Not an image: $uri")
        }
    }

    /**
     * A copy of bitmap with every area pixelated or blurred inside its rectangle or oval. isPreview
     * tells that the result is only shown on screen; the rendering is the same for the saved file.
     */
    suspend fun generateMosaic(bitmap: Bitmap, areas: List<Cell>, isPreview: Boolean): Bitmap = render(bitmap, areas)

    /** Renders the areas onto the full-size photo and inserts it into the gallery's images. */
    suspend fun saveMosaic(bitmap: Bitmap, state: MosaicUiState): Uri = withContext(Dispatchers.IO) {
        // Rendering happens before anything is inserted, so a failed render leaves no gallery
        // entry.
        val mosaic = render(bitmap, state.mosaicAreas)
        val values = ContentValues().apply {
            // The name contains the current time in milliseconds, so saves normally get distinct
            // names.
            put(MediaStore.Images.Media.DISPLAY_NAME, "mosaic_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // RELATIVE_PATH exists only from Android Q on; older versions get no folder hint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        // insert returns null when the provider refuses the row, which is turned into an
        // IOException.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("The gallery took no image")
        // PNG is lossless, so the quality value of 100 has no effect. A null stream or a failed
        // compress both throw.
        resolver.openOutputStream(uri).use { out ->
            if (out == null || !mosaic.compress(Bitmap.CompressFormat.PNG, 100, out)) throw IOException("Could not write $uri")
        }
        uri
    }

    private suspend fun render(bitmap: Bitmap, areas: List<Cell>): Bitmap = withContext(Dispatchers.Default) {
        val width = bitmap.width
        val height = bitmap.height
        // Every area samples from this untouched copy of the photo, so overlapping areas never
        // pixelate or blur the output of an earlier area. A later area only overwrites the shared
        // pixels.
        val source = IntArray(width * height)
        bitmap.getPixels(source, 0, width, 0, 0, width, height)
        val pixels = source.copyOf()
        for (area in areas) {
            // Cancellation is checked before each area, so a cancelled preview stops between areas
            // rather than in the middle of one.
            ensureActive()
            // Block size runs from 1% of the width at intensity 0 to 10% at intensity 100, as in
            // the live preview.
            val cellSize = width * (0.01f + (area.intensity / 100f) * 0.09f)
            val region = AreaPixels(area, width, height)
            when (area.style) {
                MosaicStyle.PIXEL -> region.pixelate(source, pixels, cellSize)
                // The blur radius is half the block size, rounded and at least 1: the 55 px
                // example gives a radius of 28.
                MosaicStyle.BLUR -> region.blur(source, pixels, max(1, (cellSize / 2f).roundToInt()))
            }
        }
        // A new ARGB_8888 bitmap is built from the finished copy.
        Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}

// An area mapped onto an image of the given size: its edges in pixels, and which pixels it covers.
private class AreaPixels(private val area: Cell, private val width: Int, private val height: Int) {
    /**
     * Edges stay fractional so that coverage and block positions are exact; for example, left 0.3
     * on a 1001-pixel width is 300.3.
     */
    val left = area.left * width
    val top = area.top * height
    val right = area.right * width
    val bottom = area.bottom * height
    // The whole pixels that the area touches
    val x0 = floor(left).toInt().coerceIn(0, width)
    val y0 = floor(top).toInt().coerceIn(0, height)
    val x1 = ceil(right).toInt().coerceIn(x0, width)
    val y1 = ceil(bottom).toInt().coerceIn(y0, height)

    // A pixel belongs to the area when its centre lies inside the rectangle or the oval.
    fun covers(x: Int, y: Int): Boolean {
        val px = x + 0.5f
        val py = y + 0.5f
        if (area.shape == AreaShape.CIRCLE) {
            // The test uses the ellipse equation normalised by both radii. A zero-width or
            // zero-height oval covers nothing, which also avoids dividing by zero.
            val rx = (right - left) / 2f
            val ry = (bottom - top) / 2f
            if (rx <= 0f || ry <= 0f) return false
            val dx = (px - (left + rx)) / rx
            val dy = (py - (top + ry)) / ry
            return dx * dx + dy * dy <= 1f
        }
        // The rectangle is half-open, so a pixel whose centre sits exactly on the right or bottom
        // edge is left out.
        return px >= left && px < right && py >= top && py < bottom
    }

    // Blocks stretched so that a whole number of them spans the area, each one the colour of the
    // source pixel under its centre.
    fun pixelate(source: IntArray, pixels: IntArray, cellSize: Float) {
        // The count is rounded down and then the blocks are stretched to fill the area. A 400 px
        // area with 55 px blocks gets 7 columns of 400 / 7 ≈ 57.1 px each. An area narrower than
        // one block still gets one.
        val cols = ((right - left) / cellSize).toInt().coerceAtLeast(1)
        val rows = ((bottom - top) / cellSize).toInt().coerceAtLeast(1)
        val cellWidth = (right - left) / cols
        val cellHeight = (bottom - top) / rows
        for (y in y0 until y1) for (x in x0 until x1) {
            if (!covers(x, y)) continue
            // The clamp keeps pixels in the rounded-out border within the first or last block.
            val col = ((x + 0.5f - left) / cellWidth).toInt().coerceIn(0, cols - 1)
            val row = ((y + 0.5f - top) / cellHeight).toInt().coerceIn(0, rows - 1)
            // The block's colour comes from the pixel at its centre. For a block starting at 120
            // with width 57.1, that is x = 148.
            val sx = (left + (col + 0.5f) * cellWidth).toInt().coerceIn(0, width - 1)
            val sy = (top + (row + 0.5f) * cellHeight).toInt().coerceIn(0, height - 1)
            pixels[y * width + x] = source[sy * width + sx]
        }
    }

    // A box blur of the given radius, across then down, with the image's edge pixels repeated
    // beyond it.
    fun blur(source: IntArray, pixels: IntArray, radius: Int) {
        // An area with no pixels inside the image returns before any buffer is allocated.
        if (x0 >= x1 || y0 >= y1) return
        // The horizontal pass covers radius extra rows above and below, cut off at the image, so
        // the vertical pass has real neighbours to average.
        val rowTop = max(0, y0 - radius)
        val rowEnd = min(height, y1 + radius)
        // This buffer holds the horizontal result only for the area's columns, one row of x1 − x0
        // values for each row from rowTop to rowEnd.
        val across = IntArray((rowEnd - rowTop) * (x1 - x0))
        for (y in rowTop until rowEnd) {
            // Clamping x repeats the image's edge pixels. Pixels outside the area but inside the
            // image are averaged in as well, so the blur blends with the surroundings at the
            // area's edge.
            boxAverage(x0, x1, radius, { x -> source[y * width + x.coerceIn(0, width - 1)] }) { x, color ->
                across[(y - rowTop) * (x1 - x0) + (x - x0)] = color
            }
        }
        for (x in x0 until x1) {
            // Rows outside rowTop..rowEnd − 1 fall back to the nearest stored row. Since the
            // buffer already reaches radius rows beyond the area or the image edge, this matches
            // repeating the edge.
            boxAverage(y0, y1, radius, { y -> across[(y.coerceIn(rowTop, rowEnd - 1) - rowTop) * (x1 - x0) + (x - x0)] }) { y, color ->
                if (covers(x, y)) pixels[y * width + x] = color
            }
        }
    }

    // For each index from start to end, the channel-wise mean of at(i - radius .. i + radius).
    private inline fun boxAverage(start: Int, end: Int, radius: Int, at: (Int) -> Int, put: (Int, Int) -> Unit) {
        // Running sums for the four channels, in the order alpha, red, green, blue, matching
        // shifts of 24, 16, 8 and 0.
        val sums = IntArray(4)
        val span = 2 * radius + 1
        // The window is seeded with the span−1..span around start, that is indices start − radius
        // through start + radius; at must accept indices outside the range, which both callers
        // handle by clamping.
        for (i in start - radius..start + radius) addColor(sums, at(i), 1)
        for (i in start until end) {
            // Each channel is averaged with rounding to nearest: with radius 1, span is 3, and a
            // sum of 10 gives (10 + 1) / 3 = 3. The value is then shifted back into its byte.
            put(i, (0 until 4).fold(0) { color, c -> color or ((sums[c] + span / 2) / span shl (24 - 8 * c)) })
            // The window slides one step after each output: the index that enters on the right is
            // added, the one that leaves on the left is removed, so each step costs constant time
            // whatever the radius.
            addColor(sums, at(i + radius + 1), 1)
            addColor(sums, at(i - radius), -1)
        }
    }

    private fun addColor(sums: IntArray, color: Int, sign: Int) {
        // Extracts byte c of the colour, with the alpha byte first, and adds it to or subtracts it
        // from that channel's sum.
        for (c in 0 until 4) sums[c] += sign * ((color ushr (24 - 8 * c)) and 0xFF)
    }
}
