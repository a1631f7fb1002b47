package app.coroutine.context

import contexts.MathUtilsKt
import functions.ContentLambda

/**
 * Treats a single element as a context of one, delegating each operation to shared helpers.
 */
abstract class AbstractContextElement(override val key: ContextKey) : ContextElement {
    @Suppress("UNCHECKED_CAST")
    override fun <R> fold(initial: R, operation: ContentLambda): R {
        // The cast is unchecked, so a wrong R only fails where the result is used.
        return MathUtilsKt.foldElement(this, initial, operation) as R
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun <E : ContextElement> get(key: ContextKey): E? {
        return MathUtilsKt.getElement(this, key) as E?
    }

    override fun minusKey(key: ContextKey): ExecutionContext {
        return MathUtilsKt.minusElementKey(this, key)
    }

    override fun plus(context: ExecutionContext): ExecutionContext {
        return MathUtilsKt.plusContext(this, context)
    }
}
