/*
 * Wraps TaskModel entries, which Gson reads from the unannotated key list.
 */
package com.belvetra.mike.api.bean.task

data class TaskListModel(var list:List<TaskModel>)
