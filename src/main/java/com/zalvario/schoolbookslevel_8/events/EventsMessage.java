/*
 * Three immutable event types, each holding one value set in its constructor: a flag to show or
 * hide progress, an error text, or a Throwable. Nothing here posts or receives them. Whoever
 * handles an event reads the value back through its getter.
 */
package com.zalvario.schoolbookslevel_8.events;

/**
 * Holder for the event types that show or hide the progress bar and report errors.
 */
public class EventsMessage {
    public static class MessageShowProgressEvent {
        private final boolean show;

        public MessageShowProgressEvent(boolean show) {
            this.show = show;
        }

        public boolean isShow() {
            return show;
        }
    }

    public static class MessageStringErrorEvent {
        private final String error;

        public MessageStringErrorEvent(String error) {
            this.error = error;
        }

        public String getError() {
            return error;
        }
    }

    public static class MessageThrowableErrorEvent {
        private final Throwable throwable;

        public MessageThrowableErrorEvent(Throwable throwable) {
            this.throwable = throwable;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }
}
