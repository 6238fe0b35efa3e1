// Stand-in for Flutter's messenger (io.flutter.plugin.common.BinaryMessenger). With no Dart side,
// messages are passed as objects (no codec): a message sent on a channel reaches the handler
// registered on that channel, so a caller can play Dart's part.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    void send(String channel, Object message, BinaryReply callback);
}
