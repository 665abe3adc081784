// Stand-in for the app's REST server (.../api/), which can't be had here: MockWebServer with a dispatcher that answers from its own state.
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class StubServer(vararg users: User) {

    /** A user the server knows; [role] is sent as is, [availableTests] as data.pharmacistAvailableTests. */
    data class User(
        val email: String,
        val password: String,
        val role: String,
        val availableTests: Int? = null,
        val id: UUID = UUID.randomUUID()
    )

    /** A recording as received: the challengeType part and the file part's name and size. */
    data class Recording(val challengeType: String, val filename: String, val size: Long)

    private class Session(val user: User, val accessToken: String, val refreshToken: UUID)

    private val users = users.associateBy { it.email }
    private val sessionsByAccess = ConcurrentHashMap<String, Session>()
    private val sessionsByRefresh = ConcurrentHashMap<UUID, Session>()
    private val renewCount = AtomicInteger()
    private val patientStore = ConcurrentHashMap<String, JsonObject>()
    private val recordingStore = ConcurrentHashMap<String, ConcurrentHashMap<String, Recording>>()
    private val server = MockWebServer()

    /** Patients received, by externalId, as the JSON the app sent. */
    val patients: Map<String, JsonObject> get() = patientStore

    /** Recordings received: externalId to (filename to recording). */
    val recordings: Map<String, Map<String, Recording>> get() = recordingStore

    /** How many renewals succeeded. */
    val renewals: Int get() = renewCount.get()

    /** How many requests arrived, whatever their answer. */
    val requestCount: Int get() = server.requestCount

    /** The base URL the app's API setting takes; valid once [start] was called. */
    val apiUrl: String
        get() = HttpUrl.Builder().scheme("http").host(InetAddress.getLoopbackAddress().hostAddress)
            .port(server.port).encodedPath("/api/").build().toString()

    fun start(port: Int = 0) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                try {
                    route(request)
                } catch (e: Exception) {
                    error(400, "request.invalid")
                }
        }
        server.start(InetAddress.getLoopbackAddress(), port)
    }

    fun shutdown() = server.shutdown()

    /** Every access token issued so far stops working; refresh tokens still renew. */
    fun expireAccessTokens() = sessionsByAccess.clear()

    /** Every refresh token issued so far stops working, so a renewal is refused. */
    fun expireRefreshTokens() = sessionsByRefresh.clear()

    fun isAccessTokenValid(token: String?): Boolean = token != null && sessionsByAccess.containsKey(token)

    private fun route(request: RecordedRequest): MockResponse {
        val segments = request.requestUrl?.pathSegments ?: emptyList()
        val post = request.method == "POST"
        if (post && segments == listOf("api", "auth", "signin")) return signin(request)
        if (post && segments == listOf("api", "auth", "signin", "renew")) return renew(request)
        val session = request.getHeader("Authorization")?.takeIf { it.startsWith("Bearer ") }
            ?.let { sessionsByAccess[it.removePrefix("Bearer ")] }
            ?: return error(401, "auth.unauthorized")
        return when {
            request.method == "GET" && segments == listOf("api", "users", "me") -> me(session.user)
            post && segments == listOf("api", "patients") -> createPatient(request)
            post && segments.size == 4 && segments[1] == "patients" && segments[3] == "recordings" ->
                addRecording(segments[2], request)
            else -> error(404, "not-found")
        }
    }

    private fun signin(request: RecordedRequest): MockResponse {
        val body = json(request) ?: return error(400, "request.invalid")
        val user = users[body.string("email")]
        if (user == null || user.password != body.string("password")) return error(401, "auth.bad-credentials")
        return issueTokens(user)
    }

    private fun renew(request: RecordedRequest): MockResponse {
        val refresh = json(request)?.string("token")?.let { runCatching { UUID.fromString(it) }.getOrNull() }
        val old = refresh?.let { sessionsByRefresh.remove(it) } ?: return error(401, "auth.invalid-refresh-token")
        sessionsByAccess.remove(old.accessToken)
        renewCount.incrementAndGet()
        return issueTokens(old.user)
    }

    private fun issueTokens(user: User): MockResponse {
        val session = Session(user, UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID())
        sessionsByRefresh[session.refreshToken] = session
        sessionsByAccess[session.accessToken] = session
        return answer(200, JsonObject().apply {
            addProperty("token", session.accessToken)
            addProperty("refreshToken", session.refreshToken.toString())
        })
    }

    private fun me(user: User) = answer(200, JsonObject().apply {
        addProperty("id", user.id.toString())
        addProperty("email", user.email)
        addProperty("role", user.role)
        add("data", JsonObject().apply { user.availableTests?.let { addProperty("pharmacistAvailableTests", it) } })
    })

    private fun createPatient(request: RecordedRequest): MockResponse {
        val patient = json(request) ?: return error(400, "request.invalid")
        val externalId = patient.string("externalId") ?: return error(400, "patient.external-id-missing")
        if (patientStore.putIfAbsent(externalId, patient) != null) return error(409, "patient.already-exists")
        return answer(201, patient.deepCopy().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("status", "PENDING")
        })
    }

    private fun addRecording(externalId: String, request: RecordedRequest): MockResponse {
        if (!patientStore.containsKey(externalId)) return error(404, "patient.not-found")
        val boundary = request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
            ?: return error(400, "request.not-multipart")
        var challengeType: String? = null
        var file: Recording? = null
        MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: continue
                when (NAME.find(disposition)?.groupValues?.get(1)) {
                    // Bare text, or a JSON string when the enum went through the JSON converter.
                    "challengeType" -> challengeType = part.body.readUtf8().trim()
                        .let { if (it.startsWith("\"")) JsonParser.parseString(it).asString else it }
                    "file" -> file = Recording("", FILENAME.find(disposition)?.groupValues?.get(1) ?: "",
                        part.body.readByteString().size.toLong())
                }
            }
        }
        val type = challengeType?.takeIf { it.isNotEmpty() } ?: return error(400, "recording.challenge-type-missing")
        val recording = file?.copy(challengeType = type) ?: return error(400, "recording.file-missing")
        if (recording.size == 0L) return error(400, "patient.recording.empty")
        val received = recordingStore.computeIfAbsent(externalId) { ConcurrentHashMap() }
        if (received.putIfAbsent(recording.filename, recording) != null) {
            return error(409, "patient.recording.already-exists")
        }
        return answer(201, JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("challengeType", type)
            addProperty("filename", recording.filename)
            addProperty("size", recording.size)
        })
    }

    private fun json(request: RecordedRequest): JsonObject? =
        runCatching { JsonParser.parseString(request.body.readUtf8()).asJsonObject }.getOrNull()

    private fun JsonObject.string(name: String): String? =
        (get(name) as? JsonPrimitive)?.takeIf { it.isString }?.asString

    private fun answer(code: Int, body: JsonObject) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun error(code: Int, message: String) = answer(code, JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
    })

    private companion object {
        val NAME = Regex("""(?:^|;)\s*name="([^"]*)"""")
        val FILENAME = Regex("""(?:^|;)\s*filename="([^"]*)"""")
    }
}

/**
 * Runs the stand-in until killed: `[--port=N] [email:password:ROLE[:tests] ...]`; without users, one of each role
 * the app accepts. Prints the API base URL on the first line.
 */
fun main(args: Array<String>) {
    val port = args.firstOrNull { it.startsWith("--port=") }?.removePrefix("--port=")?.toInt() ?: 0
    val users = args.filterNot { it.startsWith("--") }
        .map { arg -> arg.split(":").let { StubServer.User(it[0], it[1], it[2], it.getOrNull(3)?.toInt()) } }
        .ifEmpty {
            listOf(
                StubServer.User("pharmacist@example.org", "pharmacist", "PHARMACIST", 10),
                StubServer.User("promoter@example.org", "promoter", "PROMOTER", 10),
                StubServer.User("psychologist@example.org", "psychologist", "PROMOTER_PSYCHOLOGIST", 10)
            )
        }
    val server = StubServer(*users.toTypedArray())
    server.start(port)
    Runtime.getRuntime().addShutdownHook(Thread { server.shutdown() })
    println(server.apiUrl)
    users.forEach { println("user ${it.email} ${it.password} ${it.role} tests=${it.availableTests}") }
    System.out.flush()
    CountDownLatch(1).await()
}
