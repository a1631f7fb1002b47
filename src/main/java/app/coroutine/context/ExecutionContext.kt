package app.coroutine.context

import functions.ContentLambda

// A persistent set of elements keyed by ContextKey, each key held at most once.
interface ExecutionContext {
    fun <R> fold(initial: R, operation: ContentLambda): R

    operator fun <E : ContextElement> get(key: ContextKey): E?

    fun minusKey(key: ContextKey): ExecutionContext

    operator fun plus(context: ExecutionContext): ExecutionContext
}

// A context of one element, found under its own key.
interface ContextElement : ExecutionContext {
    val key: ContextKey
}

// Identifies the elements of one kind; compared by identity.
interface ContextKey
