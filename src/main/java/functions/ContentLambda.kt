package functions

// A fold step: takes the value so far and the next element, returns the new value.
typealias ContentLambda = (Any?, Any?) -> Any?
