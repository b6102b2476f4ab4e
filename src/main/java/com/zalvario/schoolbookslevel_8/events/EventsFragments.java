package com.zalvario.schoolbookslevel_8.events;

/**
 * Holds event marker types; ShowMainFragmentEvent carries no data fields.
 */
public class EventsFragments {
    public static class ShowMainFragmentEvent {
    }
}
