/*
 * Fixed string event keys; a sender and its observers must use the same value.
 */
package com.belvetra.lib.tools

object LiveDataBusKey {

    val UPDATE_SCRIPT_COMMENT = "updateScriptComment"
    val UPDATE_SCRIPT_COMMENT_1 = "updateScriptComment1"

    val UPDATE_SCRIPT_COMMENT_INFO = "updateScriptCommentInfo"

    val BEGINNER_SCRIPT_FINISH = "beginner_script_finish"

}
