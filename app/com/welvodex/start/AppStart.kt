package com.welvodex.start

import android.content.Intent
import com.google.gson.Gson
import com.welvodex.AppHost
import com.welvodex.AppServers
import com.welvodex.MainActivity
import com.welvodex.socialbackend.SessionArea
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start, with Robolectric as the Android host: starts the app's own backend and the
 * social backend (the replacements in stubs/, on loopback), creates MainApplication from the
 * manifest and launches MainActivity, then does the JS side's part from the file named by -Dcalls
 * (default app/calls.txt; one call a line, "Module.method [JSON arguments]"). It prints what each
 * promise resolves or rejects, each event sent to JS, each notification posted, and each page the
 * app opens with the texts it shows; a picture of each page's window goes to target/app-pages/.
 * "JS" lines are what the JS app does with its own backend, "Device" lines what the user and
 * Android do, "Backend" lines what the social backend's staff do; ${name} in the arguments stands
 * for a value the JS side holds at run time.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun run() {
        val servers = AppServers(Integer.getInteger("port", 0), Integer.getInteger("socialPort", 0))
        val values = mutableMapOf("apiKey" to AppServers.API_KEY, "tokenUrl" to servers.tokenUrl)
        val host = AppHost { println("  $it") }
        host.snapshots = File("target/app-pages").apply { deleteRecursively() }
        try {
            println("> launch")
            host.launch()
            for (line in File(System.getProperty("calls", "app/calls.txt")).readLines()) {
                if (line.isBlank() || line.startsWith("#")) continue
                println("> $line")
                val (name, json) = line.trim().split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "[]" } }
                val args = Gson().fromJson(Regex("\\$\\{(\\w+)}").replace(json) { values.getValue(it.groupValues[1]) }, List::class.java)
                val (module, method) = name.split(".")
                when (module) {
                    "JS" -> {
                        require(method == "signIn") { "unknown JS action $method" }
                        val member = servers.signIn(args[0] as String, args[1] as String)
                        values += mapOf("jwt" to member.jwt, "authToken" to member.authToken, "expiredAuthToken" to member.expiredAuthToken)
                        println("  signed in: the member's JWT and Social Plus auth token held")
                    }
                    "Device" -> device(host, method, args)
                    "Backend" -> backend(servers, method, args)
                    else -> host.call(module, method, args)
                }
            }
        } finally {
            servers.stop()
        }
    }

    private fun backend(servers: AppServers, action: String, args: List<*>) {
        when (action) {
            "ban" -> servers.social.ban(args[0] as String).also { println("  banned ${args[0]}") }
            "devices" -> servers.social.area<SessionArea>().let { session ->
                session.devices.forEach { (device, user) -> println("  device $device of $user, push token ${session.pushTokens[device]}") }
            }
            else -> error("unknown backend action $action")
        }
    }

    private fun device(host: AppHost, action: String, args: List<*>) {
        when (action) {
            "newToken" -> host.newToken(args[0] as String)
            "push" -> @Suppress("UNCHECKED_CAST") host.push(args[0] as Map<String, String>)
            "tap" -> host.tap()
            "intent" -> host.drive(Intent(host.app, MainActivity::class.java).apply {
                @Suppress("UNCHECKED_CAST")
                (args[0] as Map<String, String>).forEach { (k, v) -> putExtra(k, v) }
            })
            "back" -> host.back()
            "backToApp" -> host.backToApp()
            "home" -> host.home()
            "reclaim" -> host.reclaim()
            "open" -> host.open()
            "closeApp" -> host.closeApp()
            "wait" -> host.run(((args[0] as Double) * 1000).toLong())
            else -> error("unknown device action $action")
        }
    }
}
