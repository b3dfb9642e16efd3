package eu.lorvetro.mportal.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import rs.digitalworx.takt.events.EventType
import rs.digitalworx.takt.events.NotificationEvent
import rs.digitalworx.takt.events.RxBus

/**
 * Receives the activation SMS that LoginActivity's SmsRetriever waits for and hands the code in it
 * on to the bus, where LoginActivity fills it into the activation field.
 */
class SmsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        // A missing status, or one that is not a Status, ends the handling without publishing
        // anything.
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        // Any result other than SUCCESS, such as a timeout, carries no message and is dropped.
        if (status.statusCode != CommonStatusCodes.SUCCESS) return

        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        // This takes the first run of 4 to 8 digits. In "code 123456789" it finds "12345678". A
        // message with no such run publishes nothing.
        val code = Regex("\\d{4,8}").find(message)?.value ?: return
        RxBus.publish(NotificationEvent(EventType.PIN_RECEIVED, code))
    }
}
