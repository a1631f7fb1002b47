/*
 * Pulls nested movable content out of a slot table. extractNestedStates keeps only the references
 * whose anchors this table owns and sorts them by group index. In one write pass it then moves the
 * writer to each reference's parent group and extracts the content there, collecting the results
 * in a map keyed by reference. The two private helpers move the writer: one closes groups until
 * the group holding an index is current, and the other opens groups down to a given parent.
 */
package androidx.compose.runtime

import androidx.compose.runtime.collection.sortedBy
import t.f0_2
import t.k0_2
import t.q0_2
import t.u0_2
import t.v0_2

/**
 * A movable group's state.
 */
@InternalComposeApi
class MovableContentState(internal val slotTable: SlotTable) {
    @Suppress("UNCHECKED_CAST")
    internal fun extractNestedStates(
        applier: Applier<*>,
        references: q0_2<MovableContentStateReference>
    ): u0_2<MovableContentStateReference, Any?> {
        var ownedReferences = references
        // complete is true when every reference is anchored in this table, and then the original
        // collection is used as it is.
        val complete: Boolean = run {
            for (index in 0 until references.b) {
                val reference = references.a[index] as MovableContentStateReference
                if (!slotTable.ownsAnchor(reference.anchor)) return@run false
            }
            true
        }
        // Only the references anchored in this slot table are extracted.
        if (!complete) {
            val owned = f0_2<MovableContentStateReference>()
            for (index in 0 until references.b) {
                val reference = references.a[index] as MovableContentStateReference
                if (slotTable.ownsAnchor(reference.anchor)) {
                    owned.g(reference)
                }
            }
            ownedReferences = owned
        }
        // Sorting by anchor index makes the single writer pass visit groups in table order; for
        // example, anchors at 40, 12 and 25 are handled as 12, 25, 40.
        val sortedReferences = ownedReferences.sortedBy { slotTable.anchorIndex(it.anchor) }
        // With nothing to extract, the table is never opened for writing and v0_2.b is returned in
        // place of a new map.
        if (sortedReferences.d())
            return v0_2.b as u0_2<MovableContentStateReference, Any?>
        val objectApplier = applier
        val pending = k0_2<MovableContentStateReference, Any?>()
        slotTable.write { writer ->
            for (i in 0..sortedReferences.b - 1) {
                val reference = sortedReferences.a[i] as MovableContentStateReference
                val anchor = reference.anchor
                val groupIndex = writer.anchorIndex(anchor)
                val newGroup = writer.parent(groupIndex)
                closeToGroupContaining(writer = writer, parent = newGroup)
                openParent(writer = writer, parent = newGroup)
                // Once the parent is open, the writer skips forward to the reference's own group
                // so that extraction starts at it.
                writer.advanceBy(groupIndex - writer.currentGroup)
                pending.l(reference, extractMovableContentAtCurrent(reference.composition, reference, writer, objectApplier))
            }
            // Close all the groups to reset the table and the writer to a good state.
            closeToGroupContaining(writer = writer, parent = Int.MAX_VALUE)
        }

        return pending
    }
}

/**
 * Ends groups while the writer is inside one (parent >= 0) whose end lies at or before the given
 * index, so passing Int.MAX_VALUE closes every open group.
 */
private fun closeToGroupContaining(
    writer: SlotWriter,
    parent: Int
) {
    while (writer.parent >= 0 && writer.currentGroupEnd <= parent)
        with(writer) {
            skipToGroupEnd()
            endGroup()
        }
}

private fun openParent(
    writer: SlotWriter,
    parent: Int
) {
    closeToGroupContaining(writer, parent)
    // Steps into groups that come before the next group and so contain the target, and skips the
    // rest, stopping at the target or at the end of the enclosing group.
    while (writer.currentGroup != parent && !writer.isGroupEnd)
        if (parent < writer.nextGroup)
            with(writer) {
                startGroup()
            }
        else
            writer.skipGroup()
    // Stopping anywhere other than parent means the index was not a group start inside the current
    // group, which is reported as a structure error.
    if (writer.currentGroup != parent)
        composeImmediateRuntimeError("Unexpected slot table structure")
    with(writer) {
        startGroup()
    }
}
