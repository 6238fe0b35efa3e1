/*
 * Ignores the Boolean and runs whichever lambda the shared ref holds at call time.
 */
package com.belvetra.mike.activity.busniess.script

import kotlin.jvm.internal.Ref

internal class SelectAndFinishCallback(
    private val action: Ref.ObjectRef<() -> Unit>
) : (Boolean) -> Unit {
    override fun invoke(isCompleted: Boolean) {
        action.element.invoke()
    }
}
