/*
 * Holds a nullable message and a nullable integer code as one mutable pair.
 */
package com.belvetra.mike.api.bean.script

data class MsgCodeModel(var msg: String?, var code: Int?)
