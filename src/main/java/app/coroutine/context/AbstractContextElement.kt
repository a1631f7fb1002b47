/*
 * Gives one coroutine context element its own key and passes every context operation (fold,
 * lookup, key removal, addition) to the ElementDefaults helpers, so subclasses only supply the key
 * and their own data.
 */
package app.coroutine.context

import contexts.ElementDefaults
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

abstract class AbstractContextElement(override val key: Key<*>) : Element {
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return ElementDefaults.foldElement(this, initial, operation)
    }

    override operator fun <E : Element> get(key: Key<E>): E? {
        return ElementDefaults.getElement(this, key)
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        return ElementDefaults.minusElementKey(this, key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return ElementDefaults.plusContext(this, context)
    }
}
