package app.mosaic.ui

// What a drag on the editor acts on: nothing, the whole selected area, or its resize handle.
enum class HandlePosition { NONE, MOVE, BOTTOM_RIGHT }
