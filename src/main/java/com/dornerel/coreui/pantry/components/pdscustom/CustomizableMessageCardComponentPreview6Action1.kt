/*
 * An empty () -> Unit; invoking it does nothing, giving a placeholder action.
 */
package com.dornerel.coreui.pantry.components.pdscustom

private object CustomizableMessageCardComponentPreview6Action1 : () -> Unit { override fun invoke() {} }
