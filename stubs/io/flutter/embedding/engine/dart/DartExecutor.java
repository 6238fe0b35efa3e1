// Stand-in for Flutter's Dart executor (io.flutter.embedding.engine.dart.DartExecutor): no Dart VM;
// as the engine's messenger it keeps a handler per channel and delivers each message sent on a
// channel to that handler (no handler: the reply is null).
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        BinaryReply reply = callback != null ? callback : r -> { };
        if (handler == null) reply.reply(null);
        else handler.onMessage(message, reply);
    }
}
