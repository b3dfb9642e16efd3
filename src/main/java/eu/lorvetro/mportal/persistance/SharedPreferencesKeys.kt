/*
 * Key names for the values the app keeps in the KsPrefs store: session and user data, PIN state,
 * and privacy and notification settings. The strings are what is actually written to storage, so
 * changing a value makes data saved under the old key unreachable.
 */
package eu.lorvetro.mportal.persistance

class SharedPreferencesKeys {
  companion object {
    const val USER_ID = "user_id"
    const val USER_NAME = "user_name"
    const val USER_TITLE = "user_title"
    const val USER_EMAIL = "user_email"
    const val USER_PHONE = "user_phone"
    /**
     * The stored key string is not the same as the constant name, so search by the string when
     * tracing stored data.
     */
    const val USER_SAP = "user_saap"
    const val TOKEN = "token"
    const val INTERACTION_TIME = "interactionTime"
    const val USER_PIN = "user_pin"
    const val USER_PIN_SET = "user_pin_set"
    const val PIN_SHOWN = "pin_shown"
    const val PIN_WRONG_COUNT = "pin_wrong_count"
    const val ACTIVATED = "activated"
    const val LOGGED_IN = "logged_in"

    //privacy and notification settings
    const val USER_BIRTHSDAY_PRIVACY = "birthsdayPrivacy"
    const val NOTIFICATIONS_RECEIVE_POSTS = "notificationsReceivePosts"
    const val NOTIFICATIONS_RECEIVE_NEWS = "notificationsReceiveNews"
    const val NOTIFICATIONS_RECEIVE_ALL = "notificationsReceiveAll"
  }
}
