/*
 * Declares what the timeline adapter reads for each cell: a state from LineState, the bottom
 * label, the rewards and the stage number.
 */
package com.belvetra.mike.widgets.timeline

interface TimeLineEntity<T> {

    object LineState{
        const val COMPLETE = "complete"
        const val DOING = "DOING" //在进行
        const val NEXTDAYWAIT = "NEXTDAYWAIT" //等待
        const val NOTSTART = "NOTSTART" //还没到
    }
    fun state():String

    fun BottomText():String

    fun rewards():List<T>

    fun stage():Int
}
