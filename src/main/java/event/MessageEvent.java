package event;

/**
 * Push payload or "cid:" token handed to the Flutter screen over the bus.
 */
public class MessageEvent {

    private String type;
    private String message;

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
