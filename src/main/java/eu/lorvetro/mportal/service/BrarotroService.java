package eu.lorvetro.mportal.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.brarotro.mobile.messaging.Message;
import org.brarotro.mobile.messaging.MobileMessaging;

public class BrarotroService  extends BroadcastReceiver {

    // Method says what to do when notification is received
    // Context gives information about current state of the application
    // Intent - carries the received message extras
    @Override
    public void onReceive(Context context, Intent intent) {
        // Builds the message from the broadcast extras; either token lookup yields null when its
        // extra is absent.
        Message message = Message.createFrom(intent.getExtras());
        String gcmToken = intent.getStringExtra("org.brarotro.mobile.messaging.gcm.token");
        String brarotroToken = intent.getStringExtra("org.brarotro.mobile.messaging.brarotro.token");

        // Both values are read from the current installation each time a broadcast arrives, rather
        // than cached.
        String regId = MobileMessaging.getInstance(context).getInstallation().getPushRegistrationId();
        boolean isPushRegistrationEnabled = MobileMessaging.getInstance(context).getInstallation().isPushRegistrationEnabled();
    }
}
