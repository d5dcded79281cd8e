/*
 * Part of the courier backend stand-in (see CourierBackend): the endpoints of the chat with the customer.
 */
package backend;

import backend.CourierBackend.Call;
import backend.CourierBackend.Reply;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

/**
 * Answers the endpoints of the chat with the customer: send_message relays a message to the
 * customer's device and keeps it with its order; upload_chat_image keeps a photo and returns the
 * URL that GET chat_images/{name} serves it at.
 */
final class ChatEndpoints {
    private static final String IMAGES = "chat_images/";

    private ChatEndpoints() {
    }

    /** Answers the call when it is one of this area's endpoints, else null. */
    static Reply answer(Endpoints endpoints, Call call) {
        switch (call.endpoint) {
            case "send_message":
                return sendMessage(endpoints, call);
            case "upload_chat_image":
                return endpoints.signedIn(call, driver -> uploadImage(endpoints, call));
            default:
                return call.endpoint.startsWith(IMAGES) ? image(endpoints, call.endpoint.substring(IMAGES.length())) : null;
        }
    }

    private static Reply sendMessage(Endpoints endpoints, Call call) {
        State state = endpoints.state;
        int orderId = call.intParam("order_id");
        boolean known = false;
        synchronized (state) {
            for (State.Order order : state.orders) {
                known |= order.id == orderId;
            }
        }
        if (!known) {
            return Reply.fail("Order not found");
        }
        if (call.param("message").trim().isEmpty() || call.param("unique_id").isEmpty()) {
            return Reply.fail("Message is empty");
        }
        ChatData.Message message = new ChatData.Message();
        message.orderId = orderId;
        message.uniqueId = call.param("unique_id");
        message.message = call.param("message");
        message.mesageType = call.intParam("mesage_type");
        message.timeStamp = call.param("time_stamp");
        message.senderType = call.param("sender_type");
        message.title = call.param("title");
        message.deviceId = call.param("device_id");
        message.deviceType = call.intParam("device_type");
        ChatData chat = state.area(ChatData.class);
        synchronized (chat) {
            chat.chatMessages.add(message);
        }
        return Reply.ok("Message sent", Endpoints.fields("unique_id", message.uniqueId));
    }

    /** Keeps the multipart body's "image" part and answers the URL it is served at. */
    private static Reply uploadImage(Endpoints endpoints, Call call) {
        String[] part = imagePart(call);
        if (part == null) {
            return Reply.fail("No image uploaded");
        }
        String fileName = part[0];
        String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String name = UUID.randomUUID() + extension;
        String contentType = extension.equalsIgnoreCase(".png") ? "image/png" : "image/jpeg";
        ChatData chat = endpoints.state.area(ChatData.class);
        synchronized (chat) {
            chat.chatImages.put(name, new ChatData.Photo(contentType, part[1].getBytes(StandardCharsets.ISO_8859_1)));
        }
        String host = call.host.isEmpty() ? "127.0.0.1" : call.host;
        return Reply.ok("Image uploaded", Endpoints.fields("image_url", "https://" + host + "/api/" + IMAGES + name));
    }

    private static Reply image(Endpoints endpoints, String name) {
        ChatData chat = endpoints.state.area(ChatData.class);
        ChatData.Photo photo;
        synchronized (chat) {
            photo = chat.chatImages.get(name);
        }
        return photo == null ? Reply.status(404, "0", "No such image") : Reply.bytes(photo.contentType, photo.bytes);
    }

    /**
     * The file name and the bytes (as ISO-8859-1 text) of the part named "image" of a
     * multipart/form-data body, or null when there is none.
     */
    private static String[] imagePart(Call call) {
        int at = call.contentType.indexOf("boundary=");
        if (!call.contentType.startsWith("multipart/") || at < 0) {
            return null;
        }
        String boundary = "--" + call.contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        for (String part : Arrays.asList(body.split(java.util.regex.Pattern.quote(boundary)))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            if (!headers.contains("name=\"image\"") || !part.endsWith("\r\n")) {
                continue;
            }
            int file = headers.indexOf("filename=\"");
            String fileName = file < 0 ? "" : headers.substring(file + 10, headers.indexOf('"', file + 10));
            String data = part.substring(headersEnd + 4, part.length() - 2);
            return data.isEmpty() ? null : new String[]{fileName, data};
        }
        return null;
    }
}
