/*
 * Lists the kinds of event the app publishes, and PIN_RECEIVED is the only one.
 */
package rs.digitalworx.takt.events

enum class EventType {
    PIN_RECEIVED
}
