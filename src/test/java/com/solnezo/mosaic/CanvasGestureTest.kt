/*
 * Drives the editor's canvas with real touch input and checks how the view model's selected area
 * answers. Each test first opens the editor through the harness, which also returns the photo's
 * rectangle in window pixels into photo. tap and drag turn photo fractions into window points,
 * send the gesture to the root node, then wait until no loading or preview work is left, so state
 * read afterwards is settled. Expected positions pass through applied, since part of every drag is
 * used up by the touch slop before anything moves.
 */
package com.solnezo.mosaic

import android.graphics.Rect
import android.view.ViewConfiguration
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import model.AreaShape
import model.Cell
import model.MosaicStyle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The fixed 360 × 720 dp window at mdpi, where one dp is one pixel, keeps the photo's on-screen
 * bounds the same on every run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
class CanvasGestureTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Set by openEditor at the start of each test; at() throws if it is read before that.
     */
    private lateinit var photo: Rect
    /**
     * A getter, so every read returns the view model's current state rather than a copy taken
     * earlier.
     */
    private val state get() = rule.viewModel.uiState.value
    private val selected get() = state.mosaicAreas[state.selectedAreaIndex]

    // A point of the photo given as fractions of its width and height
    private fun at(x: Float, y: Float) = Offset(photo.left + x * photo.width(), photo.top + y * photo.height())

    private fun tap(x: Float, y: Float) {
        rule.onRoot().performTouchInput { click(at(x, y)) }
        // Waits for any load or preview render the gesture started, so the next read of selected
        // sees its result.
        rule.awaitWork()
    }

    private fun drag(fromX: Float, fromY: Float, toX: Float, toY: Float) {
        rule.onRoot().performTouchInput { swipe(at(fromX, fromY), at(toX, toY), 2000) }
        rule.awaitWork()
    }

    /**
     * Touch points are rounded to whole pixels, so positions are compared within half a percent of
     * the photo's size.
     */
    private fun assertNear(expected: Float, actual: Float) = assertEquals(expected, actual, 0.005f)

    // A drag moves things by its length less the touch slop, which only decides that it is a drag.
    private fun applied(dx: Float, dy: Float): Pair<Float, Float> {
        // Example: on a photo shown 360 × 270 px, a drag of (0.2, 0.1) is 72 × 27 px, a length of
        // about 76.9 px; with an 8 px slop share is 1 − 8 / 76.9 ≈ 0.896, giving (0.179, 0.090). A
        // drag no longer than the slop gives a share of zero or less.
        val length = Math.hypot((dx * photo.width()).toDouble(), (dy * photo.height()).toDouble()).toFloat()
        val share = 1f - ViewConfiguration.get(rule.activity).scaledTouchSlop / length
        return dx * share to dy * share
    }

    @Test
    fun dragInsideMovesTheSelectedAreaAndKeepsItInThePhoto() {
        photo = rule.openEditor()
        // The default area spans 0.3 to 0.7 on both axes, so a drag from the photo's centre starts
        // inside it and moves it rather than resizing.
        drag(0.5f, 0.5f, 0.7f, 0.6f)
        val (dx, dy) = applied(0.2f, 0.1f)
        assertNear(0.3f + dx, selected.left)
        assertNear(0.3f + dy, selected.top)
        assertEquals(0.4f, selected.right - selected.left, 0.001f)
        // The new start point moved with the area, so it is still inside it; the end lies beyond
        // the photo on two sides.
        drag(0.5f + dx, 0.5f + dy, 1.4f, -0.5f)
        // Pushed past the photo's top-right corner, the area stops at its edges with its size kept.
        for ((expected, actual) in listOf(0.6f, 0f, 1f, 0.4f).zip(listOf(selected.left, selected.top, selected.right, selected.bottom))) {
            assertEquals(expected, actual, 0.0001f)
        }
    }

    @Test
    fun dragOfTheCornerResizesAndKeepsEachSideAtLeastFivePercent() {
        photo = rule.openEditor()
        // Starting on the default area's bottom-right corner resizes it instead of moving it.
        drag(0.7f, 0.7f, 0.8f, 0.9f)
        val (dx, dy) = applied(0.1f, 0.2f)
        assertNear(0.7f + dx, selected.right)
        assertNear(0.7f + dy, selected.bottom)
        // Only the dragged corner moves; the opposite sides stay exactly where they were.
        assertEquals(0.3f, selected.left)
        // Dragged to the photo's top-left corner, right and bottom stop at left and top plus 0.05:
        // 0.3 + 0.05 = 0.35.
        drag(selected.right, selected.bottom, 0f, 0f)
        assertEquals(0.35f, selected.right, 0.0001f)
        assertEquals(0.35f, selected.bottom, 0.0001f)
    }

    @Test
    fun tapSelectsTheTopmostAreaAndTheBadgeRemovesTheSelectedOne() {
        photo = rule.openEditor()
        // The new area is appended and selected, so the drag below moves it and leaves area 1
        // alone.
        rule.onNodeWithContentDescription("Add area").performClick()
        rule.awaitWork()
        // Area 2 lies over area 1; moved right, it still covers area 1's right part and badge.
        drag(0.5f, 0.5f, 0.75f, 0.5f)
        // Kept so later steps can check that taps and the badge removal leave this area exactly as
        // it is.
        val moved = selected
        // Only area 1 covers x = 0.4, so area 1 is selected.
        tap(0.4f, 0.5f)
        assertEquals(0, state.selectedAreaIndex)
        // Both areas cover x = 0.65; the one drawn last, index 1, wins.
        tap(0.65f, 0.5f)
        assertEquals(1, state.selectedAreaIndex)
        // Area 1 is selected again so that its badge is the one showing.
        tap(0.4f, 0.5f)
        // Area 1's badge, at its top-right corner, lies inside area 2.
        tap(0.7f, 0.3f)
        // The badge tap is handled before area selection, so area 1 is removed even though area 2
        // lies over that point.
        assertEquals(listOf(moved), state.mosaicAreas)
        // With one area left there is no badge: a tap there only selects.
        tap(moved.right, moved.top + 0.01f)
        // The single area left is still moved as it was; nothing was removed.
        assertEquals(listOf(moved), state.mosaicAreas)
    }

    @Test
    fun toolbarSwitchesStyleAndShapeAndRegenerates() {
        photo = rule.openEditor()
        // Each toolbar button flips one property of the selected area and waits for the preview to
        // be rendered again.
        rule.onNodeWithContentDescription("Pixel or blur").performClick()
        rule.awaitWork()
        assertEquals(MosaicStyle.BLUR, selected.style)
        rule.onNodeWithContentDescription("Rectangle or circle").performClick()
        rule.awaitWork()
        // Both toggles changed only style and shape: position and intensity are still those of
        // Cell.DEFAULT.
        assertEquals(Cell.DEFAULT.copy(style = MosaicStyle.BLUR, shape = AreaShape.CIRCLE), selected)
        // A second press flips the style back.
        rule.onNodeWithContentDescription("Pixel or blur").performClick()
        rule.awaitWork()
        assertEquals(MosaicStyle.PIXEL, selected.style)
    }
}
