package com.belvetra.lib.http.download

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * 包装下载响应体，读取时回调已读字节数与总长度
 */
class ProgressResponseBody(
    private val responseBody: ResponseBody?,
    private val listener: FileDownloadListener
) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null

    override fun contentType(): MediaType? = responseBody?.contentType()

    override fun contentLength(): Long = responseBody?.contentLength() ?: 0L

    override fun source(): BufferedSource {
        return bufferedSource ?: object : ForwardingSource(responseBody!!.source()) {
            var totalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                if (bytesRead != -1L) {
                    totalBytesRead += bytesRead
                    listener.onProgress(totalBytesRead, contentLength())
                }
                return bytesRead
            }
        }.buffer().also { bufferedSource = it }
    }
}
