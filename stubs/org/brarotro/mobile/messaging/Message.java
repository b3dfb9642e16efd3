// Stand-in for the Brarotro mobile-messaging SDK: no registry the build uses serves it.
// A received message, built from the extras of the broadcast that carried it.
package org.brarotro.mobile.messaging;

import android.os.Bundle;

public class Message {
  private final Bundle data;

  private Message(Bundle data) {
    this.data = data;
  }

  /** A message holding a copy of the given extras (empty when there are none). */
  public static Message createFrom(Bundle bundle) {
    return new Message(bundle != null ? new Bundle(bundle) : new Bundle());
  }
}
