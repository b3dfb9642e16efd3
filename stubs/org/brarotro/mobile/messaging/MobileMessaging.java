// Stand-in for the Brarotro mobile-messaging SDK: no registry the build uses serves it.
// Entry point of the SDK: built once by the application, then looked up by context. The push
// registration it reports is kept in the app's SharedPreferences under the SDK's own keys.
package org.brarotro.mobile.messaging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class MobileMessaging {
  /** Key of the push registration id in the app's preferences (shared with cloud.firebase). */
  public static final String KEY_PUSH_REGISTRATION_ID =
      "org.brarotro.mobile.messaging.PUSH_REGISTRATION_ID";
  static final String KEY_PUSH_REGISTRATION_ENABLED =
      "org.brarotro.mobile.messaging.PUSH_REGISTRATION_ENABLED";
  static final String KEY_DISPLAY_NOTIFICATION_ENABLED =
      "org.brarotro.mobile.messaging.DISPLAY_NOTIFICATION_ENABLED";

  private static volatile MobileMessaging instance;

  private final Context context;

  private MobileMessaging(Context context) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  /** The SDK's instance; one is made from the context if the application built none. */
  public static MobileMessaging getInstance(Context context) {
    MobileMessaging current = instance;
    if (current == null) {
      synchronized (MobileMessaging.class) {
        current = instance;
        if (current == null) {
          current = new MobileMessaging(context);
          instance = current;
        }
      }
    }
    return current;
  }

  /** This device's installation, read from what the SDK has stored. */
  public Installation getInstallation() {
    SharedPreferences prefs = preferences(context);
    return new Installation(prefs.getString(KEY_PUSH_REGISTRATION_ID, null),
        prefs.getBoolean(KEY_PUSH_REGISTRATION_ENABLED, true));
  }

  /** The app's default SharedPreferences file, where the SDK keeps its keys (also used by cloud.firebase). */
  public static SharedPreferences preferences(Context context) {
    return context.getSharedPreferences(context.getPackageName() + "_preferences",
        Context.MODE_PRIVATE);
  }

  public static final class Builder {
    private final Application application;
    private boolean displayNotification = true;

    public Builder(Application application) {
      this.application = application;
    }

    /** The SDK shows no notifications itself; the app does. */
    public Builder withoutDisplayNotification() {
      displayNotification = false;
      return this;
    }

    public MobileMessaging build() {
      preferences(application).edit()
          .putBoolean(KEY_DISPLAY_NOTIFICATION_ENABLED, displayNotification)
          .apply();
      MobileMessaging built = new MobileMessaging(application);
      synchronized (MobileMessaging.class) {
        instance = built;
      }
      return built;
    }
  }
}
