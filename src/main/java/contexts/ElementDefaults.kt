/*
 * Gives the standard answers for a context that holds one element. Folding applies the operation
 * once, lookup returns the element only for its own key, and removing that key leaves the empty
 * context.
 */
package contexts

import app.coroutine.context.EmptyContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import lambdas.FoldLambda

// What a single element does as a context of one.
object ElementDefaults {
    fun <R> foldElement(element: Element, initial: R, operation: (R, Element) -> R): R = operation(initial, element)

    @Suppress("UNCHECKED_CAST")
    fun <E : Element> getElement(element: Element, key: Key<E>): E? = if (element.key == key) element as E else null

    fun minusElementKey(element: Element, key: Key<*>): CoroutineContext =
        if (element.key == key) EmptyContext else element

    /**
     * Adding the empty context returns the left side unchanged. Otherwise each element of other is
     * folded into context, replacing any element with the same key.
     */
    fun plusContext(context: CoroutineContext, other: CoroutineContext): CoroutineContext =
        if (other === EmptyContext) context else other.fold(context, FoldLambda())
}
