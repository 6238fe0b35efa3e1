package com.belvetra.mike.fragment

/** No-op callback for the "user missing" tip dialog. */
internal object ShareErrorDismissAction : (Boolean) -> Unit {
    /**
     * The dialog result is unused; confirming and dismissing both do nothing.
     */
    override fun invoke(confirmed: Boolean) = Unit
}
