// Stand-in for the Brarotro mobile-messaging SDK: no registry the build uses serves it.
// Takes a new Firebase token: it becomes the installation's push registration id, and
// Event.TOKEN_RECEIVED is broadcast within the app with the token as extra.
package org.brarotro.mobile.messaging.cloud.firebase;

import android.content.Context;
import android.content.Intent;

import org.brarotro.mobile.messaging.Event;
import org.brarotro.mobile.messaging.MobileMessaging;

public final class MobileMessagingFirebaseService {
  public static final String EXTRA_GCM_TOKEN = "org.brarotro.mobile.messaging.gcm.token";

  private MobileMessagingFirebaseService() {
  }

  public static void onNewToken(Context context, String token) {
    MobileMessaging.preferences(context).edit()
        .putString(MobileMessaging.KEY_PUSH_REGISTRATION_ID, token)
        .commit();
    Intent intent = new Intent(Event.TOKEN_RECEIVED.getKey());
    intent.putExtra(EXTRA_GCM_TOKEN, token);
    intent.setPackage(context.getPackageName());
    context.sendBroadcast(intent);
  }
}
