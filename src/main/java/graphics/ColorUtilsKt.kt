package graphics

// How a shape is filled or stroked: a solid colour or a gradient.
typealias ColorUtilsKt = androidx.compose.ui.graphics.Brush
