/*
 * Part of the courier backend stand-in (see CourierBackend): the state of the chat with the
 * customer, kept in memory.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The chat messages that drivers sent through send_message, and the photos they uploaded. */
public final class ChatData {
    /** Messages sent, in arrival order. */
    public List<Message> chatMessages = new ArrayList<>();
    /** Uploaded photos by file name, as served under chat_images/. */
    public transient Map<String, Photo> chatImages = new HashMap<>();

    /** One message relayed to the customer's device. */
    public static final class Message {
        public int orderId;
        public String uniqueId;
        public String message;
        public int mesageType;
        public String timeStamp;
        public String senderType;
        public String title;
        public String deviceId;
        public int deviceType;
    }

    /** One uploaded photo. */
    public static final class Photo {
        public final String contentType;
        public final byte[] bytes;

        Photo(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** The messages of one order. */
    public synchronized List<Message> messagesOf(int orderId) {
        List<Message> found = new ArrayList<>();
        for (Message message : chatMessages) {
            if (message.orderId == orderId) {
                found.add(message);
            }
        }
        return found;
    }
}
