// Stand-in for the app's game server (the HTTP API that ConfigInfo.ip names), which can't be had
// here. A plain loopback HTTP server with a small in-memory state: it answers every endpoint of the
// Retrofit services in com.belvetra.mike.api.service in the form the client reads (a 2xx body is
// the model itself, errors are a non-2xx status with {err_code, err_msg, sub_msg}, pages are
// {has_more, list}); the raw token comes in the Authorization header. It never pays an order; it
// signs a user in by the SMS code it "sent" (kept in smsCodes, readable by tests) or by the open_id
// a third-party login hands the app (which the login stand-ins never do).
package appserver

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.tencent.imsdk.v2.V2TIMManager
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class ApiError(val status: Int, val code: Int, msg: String) : Exception(msg)

class Req(val method: String, val path: String, val query: Map<String, String>, val body: JsonObject, val token: String) {
    fun q(k: String) = query[k] ?: ""
    fun b(k: String): String = body.get(k)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""
    fun bl(k: String) = b(k).toDoubleOrNull()?.toLong() ?: 0L
    fun bi(k: String) = bl(k).toInt()
    fun bb(k: String) = b(k) == "true" || b(k) == "1"
    fun ql(k: String) = q(k).toLongOrNull() ?: 0L
    fun has(k: String) = body.has(k)
}

object AppServer {
    private var server: HttpServer? = null
    private val gson = Gson()
    var state = State()
        private set

    /** The SMS code last "sent" to each phone: the only code sms-code login accepts. */
    val smsCodes get() = state.smsCodes

    /** Starts on a free loopback port with fresh state; returns the base URL ("http://127.0.0.1:PORT/"). */
    @Synchronized
    fun start(): String {
        server?.let { return url(it) }
        state = State()
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { handle(it) }
        s.createContext("/download/") { download(it) }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "appserver").apply { isDaemon = true } }
        s.start()
        server = s
        return url(s)
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun url(s: HttpServer) = "http://127.0.0.1:${s.address.port}/"

    private fun handle(ex: HttpExchange) {
        var status = 200
        val out: String = try {
            val path = ex.requestURI.path.trim('/', ' ').replace(Regex("/+"), "/")
            val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                val i = it.indexOf('=')
                if (i < 0) dec(it) to "" else dec(it.substring(0, i)) to dec(it.substring(i + 1))
            }
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = runCatching { JsonParser.parseString(text) }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            val token = ex.requestHeaders.getFirst("Authorization") ?: ""
            val req = Req(ex.requestMethod, path, query, body, token)
            val route = Routes.table["${ex.requestMethod} $path"] ?: throw ApiError(404, 404, "接口不存在: $path")
            val result = synchronized(state) { route(state, req) }
            if (result is JsonElement) result.toString() else gson.toJson(result ?: emptyMap<String, Any>())
        } catch (e: ApiError) {
            status = e.status
            gson.toJson(mapOf("err_code" to e.code, "err_msg" to e.message, "sub_msg" to ""))
        } catch (e: Exception) {
            status = 500
            gson.toJson(mapOf("err_code" to 500, "err_msg" to "服务器错误", "sub_msg" to e.toString()))
        }
        val bytes = out.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** The published release's apk under any file name (the client puts its channel in it): placeholder bytes; none published, 404. */
    private fun download(ex: HttpExchange) {
        val apk = if (state.release == null) ByteArray(0) else ByteArray(64 * 1024)
        ex.sendResponseHeaders(if (apk.isEmpty()) 404 else 200, if (apk.isEmpty()) -1 else apk.size.toLong())
        ex.responseBody.use { it.write(apk) }
    }

    private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")

    /** Tells a room's IM group of a change the way the real server does: group custom data through the IM's REST side. */
    fun notify(groupId: String, cmd: String, fields: Map<String, Any?>) =
        V2TIMManager.restSendGroupCustomData(groupId, gson.toJson(mapOf("cmd" to cmd, "param" to fields)).toByteArray(Charsets.UTF_8)) // read as {cmd, param} (TIMMsgAnalysisUtil)
}
