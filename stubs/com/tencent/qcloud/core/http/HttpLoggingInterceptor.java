// Stand-in for Tencent Cloud core's OkHttp logger (com.tencent.qcloud.core.http.HttpLoggingInterceptor):
// logs each request and response through the given Logger, line by line, at the level asked for
// (BASIC: request/response lines; HEADERS: + headers; BODY: + text bodies).
package com.tencent.qcloud.core.http;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    public interface Logger {
        void logRequest(String message);

        void logResponse(Response response, String message);

        void logException(Exception e, String message);
    }

    private final Logger logger;
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = this.level;
        if (level == Level.NONE) return chain.proceed(request);
        boolean headers = level == Level.HEADERS || level == Level.BODY;
        boolean body = level == Level.BODY;

        RequestBody requestBody = request.body();
        logger.logRequest("--> " + request.method() + " " + request.url()
                + (requestBody != null ? " (" + requestBody.contentLength() + "-byte body)" : ""));
        if (headers) logHeaders(request.headers(), null);
        if (body && requestBody != null) {
            if (isText(requestBody.contentType())) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                logger.logRequest(buffer.readString(charset(requestBody.contentType())));
            } else {
                logger.logRequest("(binary body omitted)");
            }
        }
        logger.logRequest("--> END " + request.method());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            logger.logException(e, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        logger.logResponse(response, "<-- " + response.code() + " " + response.message() + " "
                + response.request().url() + " (" + tookMs + "ms)");
        if (headers) logHeaders(response.headers(), response);
        ResponseBody responseBody = response.body();
        if (body && responseBody != null) {
            if (isText(responseBody.contentType())) {
                logger.logResponse(response, response.peekBody(Long.MAX_VALUE).string());
            } else {
                logger.logResponse(response, "(binary body omitted)");
            }
        }
        logger.logResponse(response, "<-- END HTTP");
        return response;
    }

    private void logHeaders(Headers headers, Response response) {
        for (int i = 0; i < headers.size(); i++) {
            String line = headers.name(i) + ": " + headers.value(i);
            if (response == null) logger.logRequest(line);
            else logger.logResponse(response, line);
        }
    }

    /**
     * This stub judges text only by the declared media type, counts a missing type as text and
     * never looks at Content-Encoding. OkHttp's logging interceptor, by contrast, samples the body
     * bytes and omits bodies with an unknown encoding.
     */
    private static boolean isText(MediaType type) {
        if (type == null) return true;
        String subtype = type.subtype();
        return type.type().equals("text") || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("plain");
    }

    private static Charset charset(MediaType type) {
        Charset charset = type == null ? null : type.charset(StandardCharsets.UTF_8);
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }
}
