/*
 * Declares two composable function types as interfaces: one takes nothing, and one takes an item
 * and its index.
 */
package app.mosaic.ui

import androidx.compose.runtime.Composable

// Composable content held by an object, so that it can carry the values it draws.
interface ContentLambda {
    @Composable
    operator fun invoke()
}

// The content of one LazyRow item; item is its LazyItemScope.
interface ItemContentLambda {
    @Composable
    operator fun invoke(item: Any?, index: Int)
}
