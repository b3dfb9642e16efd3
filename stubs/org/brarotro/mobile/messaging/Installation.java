// Stand-in for the Brarotro mobile-messaging SDK: no registry the build uses serves it.
// This device's installation as the SDK knows it: its push registration id (the cloud token,
// null before one arrives) and whether push registration is enabled.
package org.brarotro.mobile.messaging;

public class Installation {
  private final String pushRegistrationId;
  private final boolean pushRegistrationEnabled;

  Installation(String pushRegistrationId, boolean pushRegistrationEnabled) {
    this.pushRegistrationId = pushRegistrationId;
    this.pushRegistrationEnabled = pushRegistrationEnabled;
  }

  public String getPushRegistrationId() {
    return pushRegistrationId;
  }

  public boolean isPushRegistrationEnabled() {
    return pushRegistrationEnabled;
  }
}
