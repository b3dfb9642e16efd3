/*
 * Defines fifteen messaging events as enum constants. Each key is the package name, a dot, and the
 * constant's own name. getKey exposes that string so an event can be named by text instead of by
 * the constant.
 */
package org.brarotro.mobile.messaging;

/**
 * Events of the messaging library, each identified by a string key.
 */
public enum Event {

    /**
     * Keys are distinct because each appends a different constant name to the same prefix; for
     * example, MESSAGES_SENT has the key org.brarotro.mobile.messaging.MESSAGES_SENT.
     */
    TOKEN_RECEIVED("org.brarotro.mobile.messaging.TOKEN_RECEIVED"),

    REGISTRATION_CREATED("org.brarotro.mobile.messaging.REGISTRATION_CREATED"),

    INSTALLATION_UPDATED("org.brarotro.mobile.messaging.INSTALLATION_UPDATED"),

    MESSAGE_RECEIVED("org.brarotro.mobile.messaging.MESSAGE_RECEIVED"),

    MESSAGES_SENT("org.brarotro.mobile.messaging.MESSAGES_SENT"),

    API_COMMUNICATION_ERROR("org.brarotro.mobile.messaging.API_COMMUNICATION_ERROR"),

    DELIVERY_REPORTS_SENT("org.brarotro.mobile.messaging.DELIVERY_REPORTS_SENT"),

    SEEN_REPORTS_SENT("org.brarotro.mobile.messaging.SEEN_REPORTS_SENT"),

    NOTIFICATION_TAPPED("org.brarotro.mobile.messaging.NOTIFICATION_TAPPED"),

    USER_UPDATED("org.brarotro.mobile.messaging.USER_UPDATED"),

    DEPERSONALIZED("org.brarotro.mobile.messaging.DEPERSONALIZED"),

    PERSONALIZED("org.brarotro.mobile.messaging.PERSONALIZED"),

    USER_SESSIONS_SENT("org.brarotro.mobile.messaging.USER_SESSIONS_SENT"),

    CUSTOM_EVENTS_SENT("org.brarotro.mobile.messaging.CUSTOM_EVENTS_SENT"),

    /**
     * The order of declaration fixes ordinal() and the order of values(), so reordering constants
     * changes both.
     */
    GOOGLE_PLAY_SERVICES_ERROR("org.brarotro.mobile.messaging.GOOGLE_PLAY_SERVICES_ERROR");

    /**
     * Set once by the constructor and final, so a constant's key cannot change after the enum is
     * loaded.
     */
    private final String key;

    Event(String key) {
        this.key = key;
    }

    /**
     * @return key identifying this event
     */
    public String getKey() {
        return key;
    }
}
