/*
 * Stand-in for the portal's REST server, which can't be had. It was written from the app's own
 * callers (MPortalApiService, MPortalSyncApiService, the DTOs and the view models) and keeps all
 * data in memory. It serves plain HTTP on 127.0.0.1 only, under the same "/api/v1/" path the app's
 * Retrofit base URL uses, so a test can point Retrofit at start()'s result.
 *
 * Adding an endpoint: add one route("METHOD", "path/{param}") { call -> ... } line in
 * registerRoutes(). Routes are tried in the order they are registered, so literal paths
 * ("news/picture") must come before patterns that would also match them ("news/{newsId}").
 */
package eu.lorvetro.mportal.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets.ISO_8859_1
import java.nio.charset.StandardCharsets.UTF_8
import java.security.SecureRandom
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PortalServer(
    private val sapNumber: String,
    private val idCode: String,
    private val phone: String
) {
    // ---------------------------------------------------------------- model (immutable snapshots)

    data class Comment(val id: String, val parentId: String?, val author: String, val text: String,
                       val date: ZonedDateTime, val pictureUrl: String)

    data class NewsItem(val id: String, val title: String, val body: String, val pictureUrl: String,
                        val postDate: ZonedDateTime, val videoUrl: String? = null, val videoTitle: String? = null,
                        val externalUrl: String? = null, val externalUrlTitle: String? = null,
                        val comments: List<Comment> = emptyList(), val likedBy: Set<String> = emptySet(),
                        val tags: Set<String> = emptySet()) {
        val likesCount: Int get() = likedBy.size
        val commentsCount: Int get() = comments.size
    }

    data class RssItem(val id: String, val title: String, val body: String, val createdAt: ZonedDateTime)

    data class PictureItem(val id: String, val title: String, val body: String, val author: String,
                           val pictureUrl: String, val sizeBytes: Int, val createdAt: ZonedDateTime)

    data class Birthday(val name: String, val jobTitle: String?, val sapId: String?, val pictureUrl: String?)

    data class Answer(val author: String, val text: String, val date: ZonedDateTime, val pictureUrl: String?)

    data class Question(val id: String, val author: String, val text: String, val postDate: ZonedDateTime,
                        val pictureUrl: String?, val answer: Answer? = null)

    data class Notifications(val receive: Boolean, val news: Boolean, val posts: Boolean)

    /** [type] is SINGLE (one of [options]), MULTIPLE (one or more of them) or TEXT (a free text). */
    data class SurveyQuestion(val id: String, val text: String, val type: String, val options: List<String> = emptyList())

    data class Survey(val id: String, val name: String, val author: String, val questions: List<SurveyQuestion>)
    /** A news category; news carry its slug among their tags. */
    data class Rubric(val name: String, val slug: String)

    /** A notification sent to the account, as GET notifications lists it. */
    data class Notice(val id: String, val title: String, val text: String, val notificationType: String,
                      val createdAt: ZonedDateTime, val isRead: Boolean = false)

    data class Benefit(val id: String, val title: String, val text: String)

    data class Recruiter(val id: String, val name: String, val phone: String, val email: String)

    data class Job(val id: String, val title: String, val recruiter: Recruiter)

    data class Document(val name: String, val url: String, val createdAt: ZonedDateTime)

    data class Contact(val id: String, val name: String, val sapId: String?, val pictureUrl: String?)

    /** [type] is the wire name: "Text", "SharedNews" (with [sharedNewsId]) or "SharedRSS" (with [sharedRssId]). */
    data class Message(val id: String, val sender: String, val content: String?, val createdAt: ZonedDateTime,
                       val type: String = "Text", val sharedNewsId: String? = null, val sharedRssId: String? = null)

    /** Between the account and one colleague; [unreadCount] counts what the account has not read yet. */
    data class Conversation(val id: String, val participants: List<String>, val messages: List<Message> = emptyList(),
                            val unreadCount: Int = 0)

    /** The one account this server knows; mutable, so it never leaves the class. */
    private inner class Account {
        val id: String = UUID.randomUUID().toString().replace("-", "").take(24)
        var countryCode = "+381"
        val name = "Ana Jovanović"
        val jobTitle = "Line Operator"
        val email = "ana.jovanovic@lorvetro.example"
        val location = "Plant 1, Belgrade"
        val pictureUrl = "$MEDIA/users/$sapNumber.jpg"
        var gdprAccepted = false          // a new account starts without consent
        var showBirthday: Boolean? = null // a new account has made no choice yet
        var pin: String? = null
        var notifications = Notifications(receive = true, news = true, posts = true)
        var pendingCode: String? = null
    }

    // ---------------------------------------------------------------- state (guarded by lock)

    private val lock = Any()
    private val random = SecureRandom()
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val account = Account()
    private val validTokens = LinkedHashSet<String>()
    private val staleTokens = HashSet<String>()
    private val newsList = mutableListOf<NewsItem>()
    private val rssList = mutableListOf<RssItem>()
    private val pictureList = mutableListOf<PictureItem>()
    private val birthdayList = mutableListOf<Birthday>()
    private val questionList = mutableListOf<Question>()
    private var currentSurvey: Survey? = null
    private val surveyResponseMap = LinkedHashMap<String, Map<String, List<String>>>()
    private val fileMap = mutableMapOf<String, ByteArray>()
    private val benefitList = mutableListOf<Benefit>()
    private val jobList = mutableListOf<Job>()
    private val documentList = mutableListOf<Document>()
    private val contactNumberList = mutableListOf<String>()
    private val contactList = mutableListOf<Contact>()
    private val conversationList = mutableListOf<Conversation>()
    private val pushTokenList = mutableListOf<String>()
    private val rubricList = mutableListOf<Rubric>()
    private val favoriteIds = mutableListOf<String>()
    private val noticeList = mutableListOf<Notice>()
    private val pushRequestList = mutableListOf<String>()
    private val requestLog = mutableListOf<String>()
    private var lastCode: String? = null
    private var idCounter = 100

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    // ---------------------------------------------------------------- test-facing API

    /** When true, "Authorization: <token>" without the "Bearer " prefix is accepted too. */
    @Volatile var acceptBareToken: Boolean = false

    /** The newest Android version code, and the oldest one the server still accepts. */
    @Volatile var androidVersionCode: Int = 11
    @Volatile var androidVersionCodeMandatory: Int = 1

    /** Runs once, before the next 401 goes out: what another client does meanwhile. */
    @Volatile var beforeNextUnauthorized: (() -> Unit)? = null

    val userId: String get() = account.id
    /** The code the last successful sign-in "sent by SMS" (kept after it has been used). */
    val lastActivationCode: String? get() = synchronized(lock) { lastCode }
    /** The most recently issued token that is still valid, or null. */
    val currentToken: String? get() = synchronized(lock) { validTokens.lastOrNull() }
    val pushTokens: List<String> get() = synchronized(lock) { pushTokenList.toList() }
    /** The `type` of every send-push request, in order. */
    val pushRequests: List<String> get() = synchronized(lock) { pushRequestList.toList() }
    /** "METHOD /path -> status" for every request served, in order. */
    val requests: List<String> get() = synchronized(lock) { requestLog.toList() }
    val gdprAccepted: Boolean get() = synchronized(lock) { account.gdprAccepted }
    val showBirthday: Boolean? get() = synchronized(lock) { account.showBirthday }
    val pin: String? get() = synchronized(lock) { account.pin }
    val notifications: Notifications get() = synchronized(lock) { account.notifications }
    /** News newest first, as GET news serves them. */
    val news: List<NewsItem> get() = synchronized(lock) { newsList.sortedByDescending { it.postDate } }
    val rss: List<RssItem> get() = synchronized(lock) { rssList.sortedByDescending { it.createdAt } }
    /** Picture news newest first; GET news/picture serves the first. */
    val pictures: List<PictureItem> get() = synchronized(lock) { pictureList.sortedByDescending { it.createdAt } }
    val birthdays: List<Birthday> get() = synchronized(lock) { birthdayList.toList() }
    val questions: List<Question> get() = synchronized(lock) { questionList.sortedByDescending { it.postDate } }
    /** Answers to the current survey by respondent id, each as question id to the answers given. */
    val surveyResponses: Map<String, Map<String, List<String>>> get() = synchronized(lock) { surveyResponseMap.toMap() }
    val rubrics: List<Rubric> get() = synchronized(lock) { rubricList.toList() }
    /** The account's favourite news, as GET news/favorites serves them. */
    val favoriteNews: List<NewsItem> get() = synchronized(lock) { favoriteIds.map { id -> newsList.first { it.id == id } } }
    /** The account's notifications newest first, as GET notifications serves them. */
    val notices: List<Notice> get() = synchronized(lock) { noticeList.sortedByDescending { it.createdAt } }
    val benefits: List<Benefit> get() = synchronized(lock) { benefitList.toList() }
    val jobs: List<Job> get() = synchronized(lock) { jobList.toList() }
    /** Documents newest first, as GET documents serves them. */
    val documents: List<Document> get() = synchronized(lock) { documentList.sortedByDescending { it.createdAt } }
    val contactNumbers: List<String> get() = synchronized(lock) { contactNumberList.toList() }
    val contacts: List<Contact> get() = synchronized(lock) { contactList.toList() }
    /** Conversations with the latest message first, as GET conversations serves them. */
    val conversations: List<Conversation> get() = synchronized(lock) { conversationList.sortedByDescending { it.messages.lastOrNull()?.createdAt } }

    /**
     * Makes every valid token stale: requests carrying it get 401, but refresh-token still swaps it
     * for a new one. Returns the token that was current, or null if there was none.
     */
    fun expireToken(): String? = synchronized(lock) {
        val current = validTokens.lastOrNull()
        staleTokens += validTokens
        validTokens.clear()
        current
    }

    /** Publishes a news item, as the portal's editors do; GET news serves it from then on. */
    fun publish(item: NewsItem) = synchronized(lock) { newsList += item }

    /** Publishes an RSS item; GET rss-feed serves it from then on. */
    fun publish(item: RssItem) = synchronized(lock) { rssList += item }

    /** Binds 127.0.0.1 on a free port and returns the base URL, e.g. "http://127.0.0.1:41234/api/v1/". */
    fun start(): String {
        check(server == null) { "already started" }
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "portal-server").apply { isDaemon = true } }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> serve(exchange) }
        http.executor = pool
        http.start()
        server = http
        executor = pool
        return "http://127.0.0.1:${http.address.port}$PREFIX"
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    // ---------------------------------------------------------------- routing

    private class HttpError(val status: Int, message: String) : RuntimeException(message)

    /** [bytes], when given, are sent as they are (a file) instead of [body]. */
    private class Reply(val status: Int, val body: JsonElement, val bytes: ByteArray? = null)

    private class Route(val method: String, val segments: List<String>, val auth: Boolean, val handler: (Call) -> Reply) {
        fun match(path: List<String>): Map<String, String>? {
            if (path.size != segments.size) return null
            val params = HashMap<String, String>()
            for ((pattern, actual) in segments.zip(path)) {
                if (pattern.startsWith("{") && pattern.endsWith("}")) params[pattern.trim('{', '}')] = actual
                else if (pattern != actual) return null
            }
            return params
        }
    }

    /** One request as a handler sees it. For auth routes [token] is the caller's valid token. */
    private inner class Call(val exchange: HttpExchange, val params: Map<String, String>,
                             val query: Map<String, String>, val body: ByteArray, val token: String) {
        private val json: JsonObject by lazy {
            try {
                JsonParser.parseString(String(body, UTF_8)).takeIf { it.isJsonObject }?.asJsonObject
            } catch (e: Exception) {
                null
            } ?: fail(400, "Request body must be a JSON object")
        }

        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
        fun param(name: String): String = params.getValue(name)

        fun optStr(name: String): String? = json.get(name)?.takeIf { it.isJsonPrimitive }?.asString
        fun str(name: String): String = optStr(name) ?: fail(400, "Missing field '$name'")
        fun optBool(name: String): Boolean? {
            val e = json.get(name)?.takeIf { !it.isJsonNull } ?: return null
            if (e.isJsonPrimitive && e.asJsonPrimitive.isBoolean) return e.asBoolean
            fail(400, "Field '$name' must be a boolean")
        }
        fun bool(name: String): Boolean = optBool(name) ?: fail(400, "Missing field '$name'")
    }

    private val routes = mutableListOf<Route>()

    private fun route(method: String, path: String, auth: Boolean = true, handler: (Call) -> Reply) {
        routes += Route(method, path.split('/'), auth, handler)
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            val body = exchange.requestBody.readBytes()
            synchronized(lock) { dispatch(exchange, body) }
        } catch (e: HttpError) {
            error(e.status, e.message ?: "Error")
        } catch (e: Exception) {
            error(500, "Internal error: $e")
        }
        synchronized(lock) { requestLog += "${exchange.requestMethod} ${exchange.requestURI.rawPath} -> ${reply.status}" }
        if (reply.status == 401) beforeNextUnauthorized?.also { beforeNextUnauthorized = null }?.invoke()
        val bytes = reply.bytes ?: gson.toJson(reply.body).toByteArray(UTF_8)
        exchange.responseHeaders.set("Content-Type", if (reply.bytes != null) "application/pdf" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun dispatch(exchange: HttpExchange, body: ByteArray): Reply {
        val rawPath = exchange.requestURI.rawPath
        if (!rawPath.startsWith(PREFIX)) fail(404, "Not found: $rawPath")
        val path = rawPath.removePrefix(PREFIX).trim('/').split('/').map { URLDecoder.decode(it, UTF_8) }
        val candidates = routes.mapNotNull { r -> r.match(path)?.let { r to it } }
        if (candidates.isEmpty()) fail(404, "Not found: $rawPath")
        val (route, params) = candidates.firstOrNull { it.first.method == exchange.requestMethod }
            ?: fail(405, "Method ${exchange.requestMethod} not allowed on $rawPath")
        val token = if (route.auth) authenticate(exchange.requestHeaders.getFirst("Authorization")) else ""
        return route.handler(Call(exchange, params, parseQuery(exchange.requestURI.rawQuery), body, token))
    }

    private fun authenticate(header: String?): String {
        val token = when {
            header == null -> null
            header.startsWith("Bearer ") -> header.removePrefix("Bearer ").trim()
            acceptBareToken -> header.trim()
            else -> null
        }
        if (token.isNullOrEmpty() || token !in validTokens) {
            fail(401, if (token != null && token in staleTokens) "Token expired" else "Unauthorized")
        }
        return token
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val i = pair.indexOf('=')
            if (i < 0) URLDecoder.decode(pair, UTF_8) to ""
            else URLDecoder.decode(pair.substring(0, i), UTF_8) to URLDecoder.decode(pair.substring(i + 1), UTF_8)
        }

    // ---------------------------------------------------------------- endpoints

    init {
        seed()
        registerRoutes()
    }

    private fun registerRoutes() {
        // --- account
        route("POST", "signin", auth = false) { c ->
            val countryCode = c.optStr("countryCode").orEmpty()
            if (c.str("sapId").trim() != sapNumber.trim() || c.str("password") != idCode ||
                !phoneMatches(countryCode, c.str("phone"))) fail(401, "Invalid credentials")
            if (countryCode.isNotBlank()) account.countryCode = countryCode
            val code = (0 until 6).map { random.nextInt(10) }.joinToString("")
            account.pendingCode = code
            lastCode = code
            // No SMS goes out in this stub, despite the message. The code is only kept in
            // pendingCode and lastCode, and a test reads it through lastActivationCode.
            withToken(userJson(), "", "Activation code sent by SMS")
        }
        // Called before the app holds any token (it sends "Bearer " with an empty token).
        route("PATCH", "activate-account", auth = false) { c ->
            val code = c.str("activationCode").trim()
            if (c.str("userId") != account.id) fail(404, "Unknown user")
            val expected = account.pendingCode ?: fail(400, "No activation pending; sign in first")
            if (code != expected) fail(400, "Invalid activation code")
            account.pendingCode = null
            withToken(userJson(), issueToken(), "Account activated")
        }
        // Identified by the token in the body, not by the header: the token may already be stale.
        route("POST", "refresh-token", auth = false) { c ->
            val old = c.str("token")
            if (!validTokens.remove(old) && !staleTokens.remove(old)) fail(401, "Unknown token")
            val fresh = issueToken()
            withToken(obj("token" to fresh), fresh, "Token refreshed")
        }
        route("POST", "pin") { c ->
            val pin = c.str("pin")
            if (!pin.matches(Regex("\\d{4,8}"))) fail(400, "PIN must be 4 to 8 digits")
            account.pin = pin
            withToken(userJson(), c.token, "PIN set")
        }
        route("PATCH", "pin") { c ->
            if (c.str("pin") != account.pin) fail(400, "Wrong current PIN")
            val newPin = c.str("newPin")
            if (!newPin.matches(Regex("\\d{4,8}"))) fail(400, "PIN must be 4 to 8 digits")
            account.pin = newPin
            ok(obj("pinSet" to true), "PIN changed")
        }
        route("POST", "push-token") { c ->
            val pushToken = c.str("pushToken")
            if (pushToken.isBlank()) fail(400, "Empty push token")
            // The push token is only collected for the pushTokens getter; this stub never delivers
            // a push to it.
            pushTokenList += pushToken
            withToken(userJson(), c.token, "Push token saved")
        }
        route("PATCH", "gdpr") { c ->
            account.gdprAccepted = c.bool("isAccepted")
            withToken(obj("gdpr" to gdprJson()), c.token, "GDPR consent recorded")
        }
        route("PATCH", "notifications") { c ->
            val old = account.notifications
            account.notifications = Notifications(c.optBool("receive") ?: old.receive,
                c.optBool("news") ?: old.news, c.optBool("posts") ?: old.posts)
            withToken(notificationsJson(), c.token, "Notification settings saved")
        }
        route("PATCH", "birthday") { c ->
            account.showBirthday = c.bool("showBirthday")
            withToken(obj("showBirthday" to account.showBirthday), c.token, "Birthday privacy saved")
        }
        route("GET", "profile") { _ ->
            ok(obj("gdpr" to obj("isAccepted" to account.gdprAccepted), "notifications" to notificationsJson()))
        }

        // --- news ("news/picture" before "news/{newsId}")
        route("GET", "news/picture") { _ ->
            val latest = pictureList.maxByOrNull { it.createdAt } ?: fail(404, "No picture news")
            ok(pictureJson(latest))
        }
        route("POST", "news/picture") { c ->
            val text = c.query["text"] ?: fail(400, "Missing query parameter 'text'")
            val size = multipartFileSize(c) ?: fail(400, "Multipart body with a file part expected")
            val id = nextId("pic")
            // Only the byte count of the upload is kept and the file bytes are dropped. The
            // pictureUrl names a path on the MEDIA host, which this server does not serve.
            val item = PictureItem(id, text, text, account.name, "$MEDIA/pictures/$id.jpg", size, now())
            pictureList += item
            ok(pictureJson(item), "Picture uploaded")
        }
        route("GET", "news/rubrics") { _ -> list(rubricList.map { obj("name" to it.name, "slug" to it.slug) }) }
        route("GET", "news/favorites") { _ -> list(favoriteIds.map { id -> newsJson(newsList.first { it.id == id }) }) }
        route("GET", "news") { c ->
            val limit = limit(c)
            val tag = c.query["tag"]
            val all = newsList.filter { tag == null || tag in it.tags }.sortedByDescending { it.postDate }
            list(all.take(limit ?: all.size).map { newsJson(it) }, all.size)
        }
        route("GET", "news/{newsId}") { c -> ok(newsJson(newsList[newsIndex(c.param("newsId"))])) }
        route("POST", "news/{newsId}/comments") { c ->
            val i = newsIndex(c.param("newsId"))
            val text = c.str("text").trim()
            if (text.isEmpty()) fail(400, "Empty comment")
            val comment = Comment(nextId("c"), null, account.name, text, now(), account.pictureUrl)
            newsList[i] = newsList[i].copy(comments = newsList[i].comments + comment)
            ok(obj("comment" to commentJson(comment), "commentsCount" to newsList[i].commentsCount), "Comment added")
        }
        route("POST", "news/{newsId}/likes") { c ->
            val i = newsIndex(c.param("newsId"))
            val liked = c.bool("isLiked")
            val n = newsList[i]
            newsList[i] = n.copy(likedBy = if (liked) n.likedBy + account.id else n.likedBy - account.id)
            ok(obj("isLiked" to liked, "likesCount" to newsList[i].likesCount), if (liked) "Liked" else "Unliked")
        }

        // --- other lists
        route("GET", "rss-feed") { _ ->
            list(rssList.sortedByDescending { it.createdAt }.map { rssJson(it) })
        }
        route("GET", "question") { _ -> list(questionList.sortedByDescending { it.postDate }.map { questionJson(it) }) }
        route("POST", "question") { c ->
            val text = c.str("text").trim()
            if (text.isEmpty()) fail(400, "Empty question")
            val q = Question(nextId("q"), account.name, text, now(), account.pictureUrl)
            questionList += q
            withToken(questionJson(q), c.token, "Question sent")
        }
        route("GET", "birthday") { _ ->
            list(birthdayList.map {
                obj("name" to it.name, "jobTitle" to it.jobTitle, "sapId" to it.sapId, "pictureUrl" to it.pictureUrl)
            })
        }
        route("GET", "app-version") { _ ->
            ok(obj("androidVersionCode" to androidVersionCode, "androidVersionCodeMandatory" to androidVersionCodeMandatory))
        }
        route("GET", "send-push") { c ->
            val type = c.query["type"]?.takeIf { it.isNotBlank() } ?: fail(400, "Missing query parameter 'type'")
            // Only the requested type is recorded for the pushRequests getter; this stub sends no
            // push notification to anyone.
            pushRequestList += type
            ok(obj("type" to type), "Push requested")
        }

        // --- survey: the report counts every respondent's answers, once the user has answered
        route("GET", "survey") { _ -> ok(surveyJson()) }
        route("POST", "survey/{surveyId}/answers") { c ->
            val survey = currentSurvey?.takeIf { it.id == c.param("surveyId") } ?: fail(404, "No survey '${c.param("surveyId")}'")
            if (account.id in surveyResponseMap) fail(409, "Survey already answered")
            val given = surveyAnswers(c)
            (given.keys - survey.questions.map { it.id }.toSet()).firstOrNull()?.let { fail(400, "Unknown question '$it'") }
            val answers = survey.questions.associate { q -> q.id to given[q.id].orEmpty().map { it.trim() }.filter { it.isNotEmpty() } }
            for (q in survey.questions) {
                val answer = answers.getValue(q.id)
                val valid = when (q.type) {
                    "SINGLE" -> answer.size == 1 && answer[0] in q.options
                    "MULTIPLE" -> answer.isNotEmpty() && answer.distinct().size == answer.size && q.options.containsAll(answer)
                    else -> answer.size == 1
                }
                if (!valid) fail(400, "Question '${q.id}' is not answered as a ${q.type} question")
            }
            surveyResponseMap[account.id] = answers
            ok(surveyJson(), "Answers saved")
        }
        route("GET", "rss-feed/{id}") { c ->
            ok(rssJson(rssItem(c.param("id"))))
        }
        route("GET", "notifications") { c ->
            val limit = limit(c)
            val all = noticeList.sortedByDescending { it.createdAt }
            list(all.take(limit ?: all.size).map {
                obj("_id" to it.id, "isRead" to it.isRead, "title" to it.title, "text" to it.text,
                    "distributionType" to "user", "notificationType" to it.notificationType, "user" to account.id,
                    "__v" to 0, "createdAt" to it.createdAt, "updatedAt" to it.createdAt)
            }, all.size)
        }
        // PDF files, fetched by plain URL (WebViewActivity's pdfUrl) without a token.
        route("GET", "files/{name}", auth = false) { c ->
            Reply(200, JsonNull.INSTANCE, fileMap[c.param("name")] ?: fail(404, "No file '${c.param("name")}'"))
        }
        route("GET", "benefits") { _ -> list(benefitList.map { benefitJson(it) }) }
        route("GET", "benefits/{benefitId}") { c ->
            ok(benefitJson(benefitList.firstOrNull { it.id == c.param("benefitId") } ?: fail(404, "No benefit '${c.param("benefitId")}'")))
        }
        route("GET", "jobs") { _ ->
            list(jobList.map { j ->
                obj("_id" to j.id, "title" to j.title, "recruiter" to j.recruiter.let {
                    obj("_id" to it.id, "name" to it.name, "phone" to it.phone, "email" to it.email)
                })
            })
        }
        route("GET", "documents") { _ ->
            list(documentList.sortedByDescending { it.createdAt }.map { obj("name" to it.name, "url" to it.url, "createdAt" to it.createdAt) })
        }
        route("GET", "contacts/numbers") { _ -> list(contactNumberList.map { JsonPrimitive(it) }) }
        // --- chat
        route("GET", "contacts") { c ->
            val search = c.query["search"].orEmpty().trim()
            list(contactList.filter { it.name.contains(search, ignoreCase = true) }.map { contactJson(it) })
        }
        route("GET", "conversations") { _ ->
            list(conversationList.sortedByDescending { it.messages.lastOrNull()?.createdAt }.map { conversationJson(it) })
        }
        // Reading the messages marks them read.
        route("GET", "conversations/{conversationId}/messages") { c ->
            val i = conversationIndex(c.param("conversationId"))
            conversationList[i] = conversationList[i].copy(unreadCount = 0)
            list(conversationList[i].messages.map { messageJson(conversationList[i], it) })
        }
        route("GET", "conversations/{conversationId}/participants") { c ->
            list(conversationList[conversationIndex(c.param("conversationId"))].participants.map { participantJson(it) })
        }
        route("POST", "conversations/{conversationId}/messages") { c ->
            val i = conversationIndex(c.param("conversationId"))
            val text = c.str("message").trim()
            if (text.isEmpty()) fail(400, "Empty message")
            val message = Message(nextId("m"), account.id, text, now())
            conversationList[i] = conversationList[i].copy(messages = conversationList[i].messages + message)
            ok(messageJson(conversationList[i], message), "Message sent")
        }
        route("POST", "news/{newsId}/share") { c ->
            val news = newsList[newsIndex(c.param("newsId"))]
            val conversation = share(c.str("recipient"), Message(nextId("m"), account.id, null, now(), "SharedNews", sharedNewsId = news.id))
            ok(obj("_id" to conversation.id), "News shared")
        }
        route("POST", "rss-feed/{rssId}/share") { c ->
            val rss = rssItem(c.param("rssId"))
            val conversation = share(c.str("recipient"), Message(nextId("m"), account.id, null, now(), "SharedRSS", sharedRssId = rss.id))
            ok(obj("_id" to conversation.id), "RSS item shared")
        }
    }

    // ---------------------------------------------------------------- helpers

    private fun fail(status: Int, message: String): Nothing = throw HttpError(status, message)

    private fun error(status: Int, message: String) = Reply(status, obj("message" to message, "type" to "error"))

    private fun ok(results: Any?, message: String = "OK") =
        Reply(200, obj("message" to message, "type" to "success", "results" to results))

    private fun withToken(results: Any?, token: String, message: String) =
        Reply(200, obj("message" to message, "type" to "success", "results" to results, "token" to token))

    private fun list(items: List<JsonElement>, count: Int = items.size) =
        Reply(200, obj("message" to "OK", "type" to "success", "results" to items, "count" to count))

    private fun obj(vararg fields: Pair<String, Any?>) = JsonObject().apply { fields.forEach { (k, v) -> add(k, json(v)) } }

    private fun json(v: Any?): JsonElement = when (v) {
        null -> JsonNull.INSTANCE
        is JsonElement -> v
        is String -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is ZonedDateTime -> JsonPrimitive(v.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        is Iterable<*> -> JsonArray().apply { v.forEach { add(json(it)) } }
        else -> gson.toJsonTree(v)
    }

    private fun userJson() = obj(
        "_id" to account.id, "sapId" to sapNumber, "name" to account.name, "countryCode" to account.countryCode,
        "phone" to phone, "jobTitle" to account.jobTitle, "email" to account.email, "location" to account.location,
        "pictureUrl" to account.pictureUrl, "gdpr" to gdprJson(), "pin" to account.pin, "pinSet" to (account.pin != null)
    )

    private fun gdprJson() = obj("isAccepted" to account.gdprAccepted, "showBirthday" to account.showBirthday)

    private fun notificationsJson() = account.notifications.let { obj("receive" to it.receive, "news" to it.news, "posts" to it.posts) }

    private fun commentJson(c: Comment) = obj("wpId" to c.id, "wpParentId" to c.parentId, "author" to c.author,
        "text" to c.text, "date" to c.date, "pictureUrl" to c.pictureUrl)

    private fun newsJson(n: NewsItem) = obj(
        "_id" to n.id, "likesCount" to n.likesCount, "commentsCount" to n.commentsCount, "title" to n.title,
        "body" to n.body, "excerpt" to excerpt(n.body), "pictureUrl" to n.pictureUrl, "videoUrl" to n.videoUrl,
        "videoTitle" to n.videoTitle, "externalUrl" to n.externalUrl, "isLiked" to (account.id in n.likedBy),
        "postDate" to n.postDate, "externalUrlTitle" to n.externalUrlTitle, "comments" to n.comments.map { commentJson(it) }
    )

    private fun benefitJson(b: Benefit) = obj("_id" to b.id, "title" to b.title, "text" to b.text)

    private fun pictureJson(p: PictureItem) = obj("_id" to p.id, "title" to p.title, "body" to p.body,
        "author" to p.author, "pictureUrl" to p.pictureUrl)

    private fun questionJson(q: Question) = obj(
        "_id" to q.id, "postDate" to q.postDate, "author" to q.author, "user" to obj("pictureUrl" to q.pictureUrl),
        "text" to q.text,
        "answer" to q.answer?.let { a ->
            obj("date" to a.date, "author" to a.author, "user" to obj("pictureUrl" to a.pictureUrl), "text" to a.text)
        }
    )

    private fun surveyJson(): JsonObject {
        val survey = currentSurvey ?: return obj("survey" to null, "report" to null)
        val answered = account.id in surveyResponseMap
        val report = survey.questions.map { q ->
            val values = surveyResponseMap.values.flatMap { it[q.id].orEmpty() }
            val counts = values.groupingBy { it }.eachCount()
            obj("_id" to obj("_id" to q.id, "text" to q.text),
                "answers" to (q.options + values).distinct().filter { it in counts }.map { obj("answer" to it, "count" to counts[it]) })
        }
        return obj(
            "survey" to obj("_id" to survey.id, "name" to survey.name, "status" to if (answered) "ANSWERED" else "ACTIVE",
                "questions" to survey.questions.map {
                    obj("_id" to it.id, "author" to survey.author, "text" to it.text, "type" to it.type, "options" to it.options)
                }),
            "report" to if (answered) report else null
        )
    }

    /** The body's answers as question id to the answers given: {"answers":[{"questionId":..,"answer":[..]}]}. */
    private fun surveyAnswers(c: Call): Map<String, List<String>> = try {
        JsonParser.parseString(String(c.body, UTF_8)).asJsonObject.getAsJsonArray("answers").associate { e ->
            val a = e.asJsonObject
            a.get("questionId").asString to a.getAsJsonArray("answer").map { it.asString }
        }
    } catch (e: Exception) {
        fail(400, "Body must be {\"answers\":[{\"questionId\":..,\"answer\":[..]}]}")
    }

    private fun excerpt(html: String): String {
        val text = html.replace(Regex("<[^>]*>"), " ").replace(Regex("\\s+"), " ").trim()
        return if (text.length <= 120) text else text.take(117).trimEnd() + "..."
    }

    private fun rssJson(r: RssItem) = obj("_id" to r.id, "title" to r.title, "body" to r.body, "createdAt" to r.createdAt)

    private fun rssItem(id: String) = rssList.firstOrNull { it.id == id } ?: fail(404, "No RSS item '$id'")

    /** The optional positive `limit` query parameter. */
    private fun limit(c: Call) = c.query["limit"]?.let { it.toIntOrNull()?.takeIf { n -> n > 0 } ?: fail(400, "Bad limit '$it'") }

    private fun newsIndex(id: String) = newsList.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: fail(404, "No news '$id'")

    private fun conversationIndex(id: String) =
        conversationList.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: fail(404, "No conversation '$id'")

    /** Adds the message to the account's conversation with [recipient], opening one when there is none. */
    private fun share(recipient: String, message: Message): Conversation {
        if (contactList.none { it.id == recipient }) fail(404, "No colleague '$recipient'")
        val i = conversationList.indexOfFirst { it.participants.toSet() == setOf(account.id, recipient) }
        val conversation = if (i >= 0) conversationList[i] else Conversation(nextId("conv"), listOf(account.id, recipient))
        val updated = conversation.copy(messages = conversation.messages + message)
        if (i >= 0) conversationList[i] = updated else conversationList += updated
        return updated
    }

    private fun contactJson(c: Contact) = obj("_id" to c.id, "name" to c.name, "sapId" to c.sapId, "pictureUrl" to c.pictureUrl)

    private fun participantJson(id: String) = contactList.firstOrNull { it.id == id }?.let { contactJson(it) }
        ?: obj("_id" to account.id, "name" to account.name, "sapId" to sapNumber, "pictureUrl" to account.pictureUrl)

    /** As the account sees it: named after the other participant. */
    private fun conversationJson(c: Conversation): JsonObject {
        val other = c.participants.first { it != account.id }
        val contact = contactList.first { it.id == other }
        val last = c.messages.lastOrNull()
        val lastContent = last?.content ?: last?.sharedNewsId?.let { id -> newsList.first { it.id == id }.title }
            ?: last?.sharedRssId?.let { id -> rssList.first { it.id == id }.title }
        return obj("_id" to c.id, "userId" to other, "name" to contact.name, "sapId" to contact.sapId,
            "pictureUrl" to contact.pictureUrl, "lastMessageContent" to lastContent,
            "unreadBy" to (if (c.unreadCount > 0) account.id else null), "unreadCount" to c.unreadCount,
            "lastMessageDate" to last?.createdAt)
    }

    private fun messageJson(c: Conversation, m: Message) = obj(
        "_id" to m.id, "conversation" to c.id, "sender" to m.sender, "recipient" to c.participants.first { it != m.sender },
        "content" to m.content, "createdAt" to m.createdAt, "isHeader" to false, "type" to m.type,
        "sharedNewsId" to m.sharedNewsId?.let { id -> newsList.first { it.id == id } }?.let {
            obj("_id" to it.id, "pictureUrl" to it.pictureUrl, "title" to it.title, "body" to excerpt(it.body))
        },
        "sharedRssId" to m.sharedRssId?.let { id -> rssList.first { it.id == id } }?.let {
            obj("_id" to it.id, "pictureUrl" to null, "title" to it.title, "body" to it.body)
        }
    )

    private fun issueToken() = UUID.randomUUID().toString().also { validTokens += it }

    private fun nextId(prefix: String) = "$prefix-${++idCounter}"

    private fun now(): ZonedDateTime = ZonedDateTime.now(ZONE).truncatedTo(ChronoUnit.SECONDS)

    /** The app sends the local number without its leading 0 plus a country code; accept either form. */
    private fun phoneMatches(countryCode: String, given: String): Boolean {
        fun digits(s: String) = s.filter { it.isDigit() }.trimStart('0')
        val expected = digits(phone)
        return expected.isNotEmpty() && (digits(given) == expected || digits(countryCode + given) == expected)
    }

    /** A blank one-page PDF with a correct cross-reference table. */
    private fun blankPdf(): ByteArray {
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(ISO_8859_1)
    }

    /** Size of the multipart part named "file" (or the first part with a filename), or null. */
    private fun multipartFileSize(c: Call): Int? {
        val contentType = c.header("Content-Type") ?: return null
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1) ?: return null
        val body = String(c.body, ISO_8859_1)    // one char per byte, so indices are byte offsets
        val delimiter = "--$boundary"
        var pos = body.indexOf(delimiter)
        while (pos >= 0) {
            val start = pos + delimiter.length
            if (body.startsWith("--", start)) break                     // closing delimiter
            val headersEnd = body.indexOf("\r\n\r\n", start).takeIf { it >= 0 } ?: break
            val next = body.indexOf("\r\n$delimiter", headersEnd).takeIf { it >= 0 } ?: break
            val headers = body.substring(start, headersEnd)
            if (Regex("[; ]name=\"file\"|filename=", RegexOption.IGNORE_CASE).containsMatchIn(headers)) {
                return next - (headersEnd + 4)
            }
            pos = next + 2
        }
        return null
    }

    // ---------------------------------------------------------------- seed data

    private fun seed() {
        fun at(s: String) = ZonedDateTime.of(java.time.LocalDateTime.parse(s), ZONE)
        val comment = Comment("c-1", null, "Milan Petrović", "Great initiative, see you at the training!",
            at("2024-05-06T10:15:00"), "$MEDIA/users/milan.jpg")
        val reply = Comment("c-2", "c-1", "Jelena Marković", "Agreed, the first session is already full.",
            at("2024-05-06T11:40:00"), "$MEDIA/users/jelena.jpg")
        newsList += NewsItem("news-1", "Safety week starts on Monday",
            "Safety week brings daily trainings on every shift.\n\nSign up at the HR office.",
            "$MEDIA/news/safety-week.jpg", at("2024-05-06T09:00:00"),
            comments = listOf(comment, reply), likedBy = setOf("u-seed-1", "u-seed-2", "u-seed-3"), tags = setOf("safety"))
        newsList += NewsItem("news-2", "New canteen menu", "The canteen introduces a new seasonal menu.",
            "$MEDIA/news/canteen.jpg", at("2024-04-28T12:30:00"),
            videoUrl = "https://video.example/watch?v=canteen-2024", videoTitle = "A look into the kitchen",
            externalUrl = "https://www.lorvetro.example/canteen", externalUrlTitle = "Full menu",
            likedBy = setOf("u-seed-1"), tags = setOf("canteen"))
        newsList += NewsItem("news-3", "First quarter results", "Production grew by 8% in the first quarter.",
            "$MEDIA/news/q1.jpg", at("2024-04-15T08:00:00"), tags = setOf("company"))
        newsList += NewsItem("news-4", "Welcome to mPortal", "The new employee portal is live.",
            "$MEDIA/news/welcome.jpg", at("2024-03-30T16:45:00"), likedBy = setOf("u-seed-2", "u-seed-4"),
            tags = setOf("company"))

        rubricList += Rubric("Safety", "safety")
        rubricList += Rubric("Company", "company")
        rubricList += Rubric("Canteen", "canteen")
        favoriteIds += listOf("news-3", "news-1")

        rssList += RssItem("rss-1", "Glass industry outlook 2024", "Demand for container glass keeps rising.", at("2024-05-03T07:00:00"))
        rssList += RssItem("rss-2", "Recycling targets raised", "New EU targets for glass recycling were agreed.", at("2024-04-22T07:00:00"))

        pictureList += PictureItem("pic-1", "Night shift team", "The night shift after a record week.", "Milan Petrović",
            "$MEDIA/pictures/pic-1.jpg", 182_344, at("2024-05-02T21:10:00"))

        noticeList += Notice("n-1", "Shift change", "Tomorrow's night shift starts at 21:00.", "shift", at("2024-05-05T14:00:00"))
        noticeList += Notice("n-2", "Payslips", "April payslips are available at the HR office.", "hr", at("2024-05-07T08:30:00"), isRead = true)
        // The one file the files route serves is a blank one-page PDF under this name, with no
        // document content in it.
        fileMap["Safety rules 2024.pdf"] = blankPdf()

        birthdayList += Birthday("Jelena Marković", "Quality Engineer", "10234", "$MEDIA/users/jelena.jpg")
        birthdayList += Birthday("Nikola Ilić", "Forklift Driver", "10877", null)

        questionList += Question("q-1", "Milan Petrović", "When are the summer holidays planned?", at("2024-04-20T09:30:00"),
            "$MEDIA/users/milan.jpg",
            Answer("HR Department", "The plan is published by 15 May.", at("2024-04-22T13:00:00"), "$MEDIA/users/hr.jpg"))
        questionList += Question("q-2", "Jelena Marković", "Will there be a second bus line to Plant 2?", at("2024-04-25T14:05:00"),
            "$MEDIA/users/jelena.jpg",
            Answer("Logistics", "Yes, from 1 June, leaving at 05:40.", at("2024-04-26T10:00:00"), null))

        currentSurvey = Survey("survey-1", "Canteen and trainings", "HR Department", listOf(
            SurveyQuestion("sq-1", "How do you like the new canteen menu?", "SINGLE", listOf("Good", "Average", "Poor")),
            SurveyQuestion("sq-2", "Which trainings would you join?", "MULTIPLE", listOf("Safety", "First aid", "Forklift")),
            SurveyQuestion("sq-3", "What should we improve?", "TEXT")))
        surveyResponseMap["u-seed-1"] = mapOf("sq-1" to listOf("Good"), "sq-2" to listOf("Safety", "First aid"),
            "sq-3" to listOf("Longer breaks"))
        surveyResponseMap["u-seed-2"] = mapOf("sq-1" to listOf("Average"), "sq-2" to listOf("Safety"),
            "sq-3" to listOf("More parking"))

        benefitList += Benefit("benefit-1", "Sports card", "A monthly card for gyms and pools, half paid by the company.")
        benefitList += Benefit("benefit-2", "Health check", "A yearly health check at the partner clinic, free for every employee.")
        benefitList += Benefit("benefit-3", "Canteen discount", "Lunch in the plant canteen at 30% off.")

        val hr = Recruiter("r-1", "Ivana Nikolić", "+381 11 3305 140", "ivana.nikolic@lorvetro.example")
        jobList += Job("job-1", "Electrician, maintenance team", hr)
        jobList += Job("job-2", "Shift lead, furnace line", hr)
        jobList += Job("job-3", "Process technician", Recruiter("r-2", "Marko Đorđević", "+381 11 3305 141", "marko.djordjevic@lorvetro.example"))

        documentList += Document("Work rules 2024", "$MEDIA/documents/work-rules-2024.pdf", at("2024-01-15T08:00:00"))
        documentList += Document("Safety instructions", "$MEDIA/documents/safety instructions.pdf", at("2024-04-02T08:00:00"))

        // The contacts screen shows the main and second switchboard numbers, then 17 departments.
        contactNumberList += listOf("+381 11 3305 100", "+381 11 3305 101") + (110..126).map { "+381 11 3305 $it" }

        contactList += Contact("u-milan", "Milan Petrović", "10112", "$MEDIA/users/milan.jpg")
        contactList += Contact("u-jelena", "Jelena Marković", "10241", "$MEDIA/users/jelena.jpg")
        contactList += Contact("u-nikola", "Nikola Ilić", "10877", null)
        conversationList += Conversation("conv-1", listOf(account.id, "u-milan"), listOf(
            Message("m-1", "u-milan", "Are you coming to the safety training?", at("2024-05-06T12:00:00")),
            Message("m-2", account.id, null, at("2024-05-06T12:05:00"), "SharedNews", sharedNewsId = "news-1"),
            Message("m-3", "u-milan", "Thanks, see you there!", at("2024-05-06T12:10:00"))), unreadCount = 1)
        conversationList += Conversation("conv-2", listOf(account.id, "u-jelena"), listOf(
            Message("m-4", "u-jelena", null, at("2024-05-03T09:00:00"), "SharedRSS", sharedRssId = "rss-1")))
    }

    companion object {
        private const val PREFIX = "/api/v1/"
        /**
         * Every picture, avatar and document URL built from this host points outside the server,
         * so none of those files can be fetched from this stub.
         */
        private const val MEDIA = "https://media.lorvetro.example"
        private val ZONE: ZoneId = ZoneId.of("Europe/Belgrade")
    }
}
