package com.velmeren.home

import app.build.BuildInfo
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Paths

/**
 * The backend stand-in with the default data file plus [EXTRA] London attractions, so the
 * attractions list spans two pages of 30, and a website for the first one. Started once per JVM; [use] points BuildInfo at it and
 * returns the setting it replaced, for [restore].
 */
object HomeBackend {
    const val EXTRA = 35

    /** The website of the first attraction (sort order 1), which has none in the default data. */
    const val WEBSITE = "https://example.com/riverside-clock-tower"

    val server: BackendServer by lazy {
        val data = JsonParser.parseString(Files.readString(Paths.get(BackendServer.DEFAULT_DATA))).asJsonObject
        val attractions = data.getAsJsonArray("attractions")
        val template = attractions.first { it.asJsonObject["venue_type"].asString == "attraction" }.asJsonObject
        template.addProperty("website", WEBSITE)
        repeat(EXTRA) { i ->
            attractions.add(template.deepCopy().apply {
                addProperty("id", "att-extra-$i")
                addProperty("name", "Extra Gallery $i")
                addProperty("sort_order", 100 + i)
                addProperty("city", "city-london")
            })
        }
        val dir = Files.createDirectories(Paths.get("target", "home-backend"))
        val file = dir.resolve("data.json")
        Files.writeString(file, data.toString())
        // The stand-in serves images from the media folder beside its data file.
        val media = Files.createDirectories(dir.resolve("media"))
        Files.list(Paths.get(BackendServer.DEFAULT_DATA).resolveSibling("media")).use { images ->
            images.forEach { Files.copy(it, media.resolve(it.fileName), java.nio.file.StandardCopyOption.REPLACE_EXISTING) }
        }
        BackendServer.start(0, file)
    }

    fun use(): String? = System.getProperty(BuildInfo.BASE_URL_PROPERTY)
        .also { System.setProperty(BuildInfo.BASE_URL_PROPERTY, server.baseUrl()) }

    fun restore(previous: String?) {
        if (previous == null) System.clearProperty(BuildInfo.BASE_URL_PROPERTY)
        else System.setProperty(BuildInfo.BASE_URL_PROPERTY, previous)
    }
}
