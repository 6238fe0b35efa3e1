package com.belvetra.mike.fragment

/** No-op callback used when loading the user detail. */
internal object UserDetailLoadedIgnored : () -> Unit {
    /**
     * Nothing runs after the user detail loads.
     */
    override fun invoke() = Unit
}
