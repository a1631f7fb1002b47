/*
 * Checks the mosaic output itself. One test reads pixels from the editor's screen, and the others
 * call MosaicRepository.generateMosaic directly with a single area on a small bitmap. Comparing
 * the output with the source shows which pixels were replaced and by what.
 */
package com.solnezo.mosaic

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import data.MosaicRepository
import kotlinx.coroutines.runBlocking
import model.AreaShape
import model.Cell
import model.MosaicStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
class MosaicRenderTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Built on the application context, independent of the activity the rule starts.
     */
    private val repository = MosaicRepository(ApplicationProvider.getApplicationContext())

    // 100 × 100, every pixel a different colour
    private val photo: Bitmap = Bitmap.createBitmap(
        IntArray(100 * 100) { i -> Color.rgb(i % 100 * 2, i / 100 * 2, 128) }, 100, 100, Bitmap.Config.ARGB_8888
    )

    /**
     * runBlocking returns only when the suspending render is finished.
     */
    private fun render(area: Cell, source: Bitmap = photo) = runBlocking { repository.generateMosaic(source, listOf(area), true) }

    @Test
    fun editorShowsTheDefaultAreaPixelatedInPlace() {
        val bounds = rule.openEditor()
        val shot = rule.screenshot()
        // The default area spans 0.3 to 0.7 of the photo; its middle row shows 7 wide blocks (and
        // the blends at their edges), while the photo's gradient changes colour at every pixel.
        val y = bounds.top + bounds.height() / 2
        fun coloursAlong(from: Float, to: Float) =
            ((bounds.left + bounds.width() * from).toInt() until (bounds.left + bounds.width() * to).toInt())
                .map { shot.getPixel(it, y) }.toSet().size
        assertTrue(coloursAlong(0.32f, 0.68f) <= 16)
        assertTrue(coloursAlong(0.72f, 0.98f) > 40)
    }

    @Test
    fun pixelRectangleFillsBlocksFromTheirCentresAndLeavesTheRestAlone() {
        val out = render(Cell(0.2f, 0.2f, 0.6f, 0.6f, AreaShape.RECT, MosaicStyle.PIXEL, 50))
        // Blocks of width × 0.055 = 5.5 px: 7 across the 40 px area, each 40 / 7 px wide
        assertEquals(out.getPixel(20, 20), out.getPixel(25, 25))
        // The source pixel at (x, y) is rgb(2x, 2y, 128), unique for each pixel. The first of 7
        // blocks spans 20 to 25.71 px; its centre 22.86 rounds down to 22, so (20, 20) takes the
        // colour at (22, 22).
        assertEquals(photo.getPixel(22, 22), out.getPixel(20, 20))
        assertNotEquals(out.getPixel(25, 25), out.getPixel(26, 25))
        val inside = (20 until 60).flatMap { x -> (20 until 60).map { y -> out.getPixel(x, y) } }.toSet()
        // 7 × 7 blocks, each filled from a different source pixel, give 49 colours.
        assertEquals(49, inside.size)
        // Points just past each edge, and a far corner, keep the source colour; the right and
        // bottom edges at 60 are exclusive.
        for ((x, y) in listOf(19 to 19, 60 to 30, 30 to 60, 99 to 99)) assertEquals(photo.getPixel(x, y), out.getPixel(x, y))
    }

    @Test
    fun pixelCircleKeepsTheCornersOfItsBox() {
        // The circle is inscribed in the 20..60 box, so the box's corner pixels fall outside it.
        val out = render(Cell(0.2f, 0.2f, 0.6f, 0.6f, AreaShape.CIRCLE, MosaicStyle.PIXEL, 50))
        for ((x, y) in listOf(20 to 20, 59 to 20, 20 to 59, 59 to 59)) assertEquals(photo.getPixel(x, y), out.getPixel(x, y))
        // Near the centre two pixels must share one block colour that differs from the source.
        assertEquals(out.getPixel(37, 37), out.getPixel(39, 39))
        assertNotEquals(photo.getPixel(39, 39), out.getPixel(39, 39))
    }

    @Test
    fun blurSoftensAnEdgeInsideTheAreaOnly() {
        // Black left half, white right half; the area straddles the edge at x = 50.
        val edge = Bitmap.createBitmap(IntArray(100 * 100) { i -> if (i % 100 < 50) Color.BLACK else Color.WHITE }, 100, 100, Bitmap.Config.ARGB_8888)
        // The area spans 30 to 70 px on both axes.
        val out = render(Cell(0.3f, 0.3f, 0.7f, 0.7f, AreaShape.RECT, MosaicStyle.BLUR, 50), edge)
        // Only the red channel is read; black and white are 0 and 255, so a value in between shows
        // mixing.
        val grey = Color.red(out.getPixel(50, 50))
        assertTrue("$grey", grey in 60..200)
        // 15 px inside the area from the edge, the pixel must still be pure black.
        assertEquals(Color.BLACK, out.getPixel(35, 50))
        // At y = 10, outside the area, pixels on both sides of the edge keep their original
        // colour.
        assertEquals(Color.BLACK, out.getPixel(45, 10))
        assertEquals(Color.WHITE, out.getPixel(52, 10))
    }
}
