/*
 * Stands for a coroutine context with no elements. Folding returns the initial value unchanged,
 * lookups find nothing, removing a key leaves it as it is, and adding any context yields that
 * context.
 */
package app.coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

object EmptyContext : CoroutineContext, Serializable {
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return initial
    }

    override operator fun <E : Element> get(key: Key<E>): E? = null

    override fun minusKey(key: Key<*>): CoroutineContext = this

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}
