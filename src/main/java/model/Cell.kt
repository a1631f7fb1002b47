/*
 * Holds a marked area of the photo, described by fractional edges, a shape, a style and an
 * intensity. The data class gives value equality, which lets two areas with equal values compare
 * equal.
 */
package model

/**
 * One marked area of the photo. Its edges are fractions of the image, from 0 to 1, so the same
 * area fits the working copy, the display copy and the full-size photo alike. intensity runs from
 * 1 to 100.
 */
data class Cell(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
    @JvmField val shape: AreaShape,
    @JvmField val style: MosaicStyle,
    @JvmField val intensity: Int,
) {
    companion object {
        // A centred box covering the middle of the photo; new areas start here.
        @JvmField val DEFAULT = Cell(0.3f, 0.3f, 0.7f, 0.7f, AreaShape.RECT, MosaicStyle.PIXEL, 50)
    }
}

/**
 * RECT fills the area's rectangle; CIRCLE fills the oval inscribed in it.
 */
enum class AreaShape { RECT, CIRCLE }

enum class MosaicStyle { PIXEL, BLUR }
