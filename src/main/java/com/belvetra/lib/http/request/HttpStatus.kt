package com.belvetra.lib.http.request

class HttpStatus {


    companion object { // 请求成功
        /**
         * Compared with the body's "code" field, not the HTTP status line.
         */
        val HTTP_SUCCESS = 200

        // 失败
        val HTTP_FAIL = 500

        // 未找到
        val HTTP_NOTFUND = 404

        // token 错误
        val HTTP_TOKEN_ERROR = 401
    }

}
