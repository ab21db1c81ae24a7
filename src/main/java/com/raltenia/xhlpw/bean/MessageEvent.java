package com.raltenia.xhlpw.bean;

/**
 * EventBus message with one text that says what happened or what to do next, e.g. "refresh" for the
 * order lists or, posted sticky, the action to resume after login.
 */
public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
