package app.text.params

// The base of the nodes that a drawing is built from.
abstract class DrawNode
