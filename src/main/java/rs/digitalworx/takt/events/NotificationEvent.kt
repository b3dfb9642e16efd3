/*
 * Carries an event kind and its message; data-class equality compares both.
 */
package rs.digitalworx.takt.events

data class NotificationEvent(val type: EventType, val message: String)
