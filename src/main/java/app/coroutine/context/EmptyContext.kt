package app.coroutine.context

import java.io.Serializable
import functions.ContentLambda

/**
 * Identity context: plus returns the argument, fold returns initial untouched, get is always null.
 */
object EmptyContext : ExecutionContext, Serializable {
    override fun <R> fold(initial: R, operation: ContentLambda): R {
        return initial
    }

    override operator fun <E : ContextElement> get(key: ContextKey): E? = null

    override fun minusKey(key: ContextKey): ExecutionContext = this

    override fun plus(context: ExecutionContext): ExecutionContext = context

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}
