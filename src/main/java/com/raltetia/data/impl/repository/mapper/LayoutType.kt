package com.raltetia.data.impl.repository.mapper

/**
 * Where a mapped layout node sits: in the outer layout of a plugin, or inside the layout of an
 * offer (INNER), where offer positions apply.
 */
enum class LayoutType {
    OUTER,
    INNER,
}
