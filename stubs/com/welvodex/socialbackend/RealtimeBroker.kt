package com.welvodex.socialbackend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.hivemq.embedded.EmbeddedExtension
import com.hivemq.embedded.EmbeddedHiveMQ
import com.hivemq.extension.sdk.api.ExtensionMain
import com.hivemq.extension.sdk.api.auth.SimpleAuthenticator
import com.hivemq.extension.sdk.api.packets.connect.ConnackReasonCode
import com.hivemq.extension.sdk.api.packets.general.Qos
import com.hivemq.extension.sdk.api.parameter.ExtensionStartInput
import com.hivemq.extension.sdk.api.parameter.ExtensionStartOutput
import com.hivemq.extension.sdk.api.parameter.ExtensionStopInput
import com.hivemq.extension.sdk.api.parameter.ExtensionStopOutput
import com.hivemq.extension.sdk.api.services.Services
import com.hivemq.extension.sdk.api.services.builder.Builders
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Paths
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Part of the social backend stand-in: its realtime broker. An embedded MQTT 5 broker (HiveMQ
 * Community Edition) on loopback, TLS only, with a key store made at the JVM's first start of it
 * (keytool: a self-signed certificate for 127.0.0.1 and localhost) that the JVM trusts through its
 * own trust-store settings (javax.net.ssl.trustStore...), since the SDK's MQTT client takes the
 * default SSL configuration.
 * A client gets in only when [admits] accepts the username and password of its CONNECT (the backend:
 * the user's mid and a live access token it issued); else the CONNACK says bad user name or
 * password. [publish] sends an event ({"eventType", "data"}) to a topic. The SDK finds it through
 * the settings socialcloud.endpoint.mqtt and socialcloud.endpoint.mqtt.port.
 */
class RealtimeBroker(private val admits: (username: String, password: String) -> Boolean) {

    private val folder = Files.createTempDirectory("realtime-broker")

    val port: Int = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }

    private lateinit var broker: EmbeddedHiveMQ

    /** The JVM's trust-store settings, and their values before the broker's key store took them. */
    private val trustStore = listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType")
    private val trustStoreBefore = trustStore.map { System.getProperty(it) }

    fun start(): RealtimeBroker {
        val (keyStore, password) = KEY_STORE
        trustStore.zip(listOf(keyStore, password, "PKCS12")).forEach { (name, value) -> System.setProperty(name, value) }
        Files.writeString(
            folder.resolve("config.xml"),
            """
            <hivemq>
              <listeners>
                <tls-tcp-listener>
                  <port>$port</port>
                  <bind-address>127.0.0.1</bind-address>
                  <tls>
                    <keystore><path>$keyStore</path><password>$password</password><private-key-password>$password</private-key-password></keystore>
                  </tls>
                </tls-tcp-listener>
              </listeners>
              <persistence><mode>in-memory</mode></persistence>
              <anonymous-usage-statistics><enabled>false</enabled></anonymous-usage-statistics>
            </hivemq>
            """.trimIndent()
        )
        val sessions = EmbeddedExtension.builder().withId("sessions").withName("sessions").withVersion("1")
            .withAuthor("welvodex").withPriority(0).withStartPriority(0)
            .withExtensionMain(object : ExtensionMain {
                override fun extensionStart(input: ExtensionStartInput, output: ExtensionStartOutput) {
                    Services.securityRegistry().setAuthenticatorProvider {
                        SimpleAuthenticator { auth, result ->
                            val connect = auth.connectPacket
                            val secret = connect.password.map { StandardCharsets.UTF_8.decode(it).toString() }.orElse("")
                            if (admits(connect.userName.orElse(""), secret)) {
                                result.authenticateSuccessfully()
                            } else {
                                result.failAuthentication(ConnackReasonCode.BAD_USER_NAME_OR_PASSWORD, "no such session")
                            }
                        }
                    }
                }

                override fun extensionStop(input: ExtensionStopInput, output: ExtensionStopOutput) {}
            }).build()
        // its home, else the folder of its jar, which a test's class loader may not tell
        System.setProperty("hivemq.home", folder.toString())
        broker = EmbeddedHiveMQ.builder().withConfigurationFolder(folder).withDataFolder(folder.resolve("data"))
            .withExtensionsFolder(Files.createDirectories(folder.resolve("extensions")))
            .withEmbeddedExtension(sessions).build()
        broker.start().get(60, TimeUnit.SECONDS)
        return this
    }

    fun stop() {
        broker.stop().get(30, TimeUnit.SECONDS)
        trustStore.zip(trustStoreBefore).forEach { (name, value) ->
            if (value == null) System.clearProperty(name) else System.setProperty(name, value)
        }
        folder.toFile().deleteRecursively()
    }

    private companion object {
        /**
         * The key store and its password: the JVM's trust store when that already holds the
         * broker's key (the build makes it for the tests, as a TLS provider may keep the default
         * trust it first read), else one made once a JVM.
         */
        val KEY_STORE: Pair<String, String> by lazy {
            val configured = System.getProperty("javax.net.ssl.trustStore")
            val configuredPassword = System.getProperty("javax.net.ssl.trustStorePassword").orEmpty()
            val holdsKey = configured != null && runCatching {
                KeyStore.getInstance(File(configured), configuredPassword.toCharArray()).isKeyEntry("broker")
            }.getOrDefault(false)
            if (holdsKey) return@lazy configured!! to configuredPassword
            val file = Files.createTempDirectory("realtime-broker-tls").resolve("broker.p12").toFile()
            val password = UUID.randomUUID().toString()
            val keytool = ProcessBuilder(
                Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                "-alias", "broker", "-keyalg", "EC", "-dname", "CN=localhost", "-ext", "san=ip:127.0.0.1,dns:localhost",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", file.path, "-storepass", password,
            ).redirectErrorStream(true).start()
            val keytoolOutput = keytool.inputStream.reader().readText()
            check(keytool.waitFor() == 0) { keytoolOutput }
            file.deleteOnExit()
            file.parentFile.deleteOnExit()
            file.path to password
        }
    }

    /** Sends the event [eventType] with [data] to [topic], as the SDK's listeners read it. */
    fun publish(topic: String, eventType: String, data: JsonElement) {
        val event = JsonObject().apply { addProperty("eventType", eventType); add("data", data) }.toString()
        Services.publishService().publish(
            Builders.publish().topic(topic).qos(Qos.AT_LEAST_ONCE)
                .payload(ByteBuffer.wrap(event.toByteArray())).build()
        ).get(10, TimeUnit.SECONDS)
    }
}
