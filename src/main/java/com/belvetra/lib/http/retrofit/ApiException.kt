package com.belvetra.lib.http.retrofit

/**
 * description: 接口调用异常
 */
class ApiException(errMsg: String, val errCode: String) : Exception(errMsg)
