package unnamed

/**
 * A single child node yields its child; a queue host yields every child node in its queue.
 */
internal suspend fun SequenceScope<ChildHandle2>.children(parent: JobSupport) {
    when(val state2 = parent.state) {
        is ChildHandleNode -> yield(state2.child)
        is QueueHost -> {
            val list = state2.queue ?: return
            // Walk the node list until it wraps around to its head
            var node = list.next as ListNode
            while (node != list) {
                if (node is ChildHandleNode) yield(node.child)
                node = node.nextNode
            }
        }
    }
}
