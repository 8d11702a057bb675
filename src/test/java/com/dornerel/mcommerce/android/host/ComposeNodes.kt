package com.dornerel.mcommerce.android.host

import androidx.compose.ui.semantics.SemanticsNode

/** The Compose semantics node and all the nodes under it, depth first. */
fun nodes(node: SemanticsNode): Sequence<SemanticsNode> = sequence {
    yield(node)
    node.children.forEach { yieldAll(nodes(it)) }
}
