/*
 * Tests for push handling. Intents shaped as Firebase delivers them go straight into the messaging
 * service's handleIntent, and results are read from the shadow notification manager. The last two
 * tests follow a new push token and expired access tokens through the server's request log. That
 * log holds "METHOD path -> status" strings in arrival order. Tests compare its tail, or the part
 * added after a saved size, against the calls expected.
 */
package eu.lorvetro.mportal

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import eu.lorvetro.mportal.activities.MainActivity
import eu.lorvetro.mportal.service.MPortalFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest : PortalTest() {

    /** Hands an intent to the app's messaging service as Firebase delivers it. */
    private fun deliver(intent: Intent) =
        Robolectric.buildService(MPortalFirebaseMessagingService::class.java).create().get().handleIntent(intent)

    /**
     * Wraps a JSON payload under the extra key the service reads.
     */
    private fun message(payload: String) = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("org_ib_d", payload)

    private fun notifications() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))

    @Test
    fun aDataMessageWithANewsIdPostsANotificationThatOpensTheNews() {
        deliver(message("""{"text":"Safety week starts","custom":{"newsId":"news-1"}}"""))

        // The service posts the notification under id 2 on channel "1".
        val notification = notifications().getNotification(2)
        assertEquals("1", notification.channelId)
        assertEquals("Safety week starts", shadowOf(notification).contentTitle)
        // From Android 12 on a PendingIntent without a mutability flag is refused.
        assertNotEquals(0, shadowOf(notification.contentIntent).flags and PendingIntent.FLAG_IMMUTABLE)
        // savedIntent is the intent inside the PendingIntent, carrying the news id on as
        // argNewsId.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("news-1", opens.getStringExtra("argNewsId"))
    }

    @Test
    fun aPayloadWithoutItsCustomPartIsDropped() {
        deliver(message("""{"text":"No target"}"""))
        // Without "custom" nothing is posted at all, not even a notification without a target.
        assertEquals(0, notifications().size())
    }

    @Test
    fun aNewTokenReachesTheServerAsThePushTokenWhenTheFeedStarts() {
        signedIn(pin = "12345")
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The token arrives before any screen exists and reaches the server only once MainActivity
        // starts; the whole list is compared, so it must be sent exactly once.
        waitUntil("the push token on the server") { server.pushTokens == listOf("fcm-token-1") }
    }

    @Test
    fun aStaleTokenIsRefreshedAndTheCallSucceedsAlsoWhenAnotherCallRefreshedItFirst() {
        signedIn(pin = "12345")
        val feed = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The four first calls must finish before the token expires, so only the later profile
        // call meets the stale token.
        waitUntil("the feed's first calls") {
            listOf("news", "rss-feed", "news/picture", "profile").all { "GET /api/v1/$it -> 200" in server.requests }
        }
        val stale = server.expireToken()

        feed.pause().resume()   // onResume asks for the profile again
        // Expected order: the stale call fails, one refresh follows, then the same call is retried
        // and succeeds.
        waitUntil("the profile after a refresh") {
            server.requests.takeLast(3) ==
                listOf("GET /api/v1/profile -> 401", "POST /api/v1/refresh-token -> 200", "GET /api/v1/profile -> 200")
        }
        assertNotEquals(stale, server.currentToken)
        // The refreshed token is also what the app stored, so later calls use it.
        assertEquals(server.currentToken, prefs().pull("token", ""))

        // Another call refreshes the token while this one's 401 is on its way.
        val second = server.expireToken()
        // The hook runs before the server answers the next 401, refreshing with the same stale
        // token and storing the result as another call would.
        server.beforeNextUnauthorized = {
            post("refresh-token", """{"token":"$second"}""")
            prefs().push("token", server.currentToken!!)
        }
        // Only requests after this size are compared, so earlier traffic cannot match.
        val served = server.requests.size
        feed.pause().resume()
        waitUntil("the profile with the other call's token") {
            // Exactly one refresh may appear between the 401 and the retry, so the app must not
            // add a refresh of its own after the hook's.
            server.requests.drop(served) ==
                listOf("GET /api/v1/profile -> 401", "POST /api/v1/refresh-token -> 200", "GET /api/v1/profile -> 200")
        }

        // A new feed's calls meet a stale token together: one refresh, and each is retried with its token.
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))
        server.expireToken()
        val before = server.requests.size
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The push-token call is expected because a new token was delivered just before this
        // screen started.
        val calls = listOf("GET /api/v1/news", "GET /api/v1/rss-feed", "GET /api/v1/news/picture", "POST /api/v1/push-token", "GET /api/v1/profile")
        waitUntil("each of the feed's calls served") { calls.all { "$it -> 200" in server.requests.drop(before) } }
        // All five calls meet the stale token, yet only one refresh is allowed, and each call is
        // still retried to 200.
        assertEquals(1, server.requests.drop(before).count { it.startsWith("POST /api/v1/refresh-token") })
    }
}
