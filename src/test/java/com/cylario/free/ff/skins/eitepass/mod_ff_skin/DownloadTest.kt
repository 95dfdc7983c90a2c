/*
 * Serves a zip from a local HTTP server and checks, through app.downloadResourse, the reported
 * states and progress and the files extracted under filesDir/ExtractLoc. A missing path must
 * report only failure.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin

import com.cylario.free.ff.skins.eitepass.mod_ff_skin.constant.Constantes
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    /**
     * b.bin has no separate entry for its sub folder, so extraction must create that folder
     * itself.
     */
    private val files = mapOf("a.txt" to "first file".toByteArray(), "sub/b.bin" to ByteArray(20000) { it.toByte() })
    private lateinit var server: HttpServer

    @Before
    fun serveZip() {
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { out -> files.forEach { (name, bytes) -> out.putNextEntry(ZipEntry(name)); out.write(bytes) } }
        // Port 0 lets the system pick a free port, which is read back through server.address when
        // the URL is built.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val body = if (ex.requestURI.path == "/res.zip") zip.toByteArray() else null
            // A length of -1 sends the headers with no body; otherwise the exact body size is sent
            // as Content-Length.
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { ex.responseBody.write(it) }
            ex.close()
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun download(path: String): List<Pair<String, Int>> {
        val seen = ArrayList<Pair<String, Int>>()
        app.downloadResourse("http://127.0.0.1:${server.address.port}$path") { state, progress -> seen.add(state to progress) }
        // The wait ends at the first report that is not a progress state, that is, completion or
        // failure.
        await { seen.any { it.first != Constantes.DOWNLOADING_RESOURSE } }
        return seen
    }

    @Test
    fun downloadReportsProgressAndUnzipsIntoExtractLoc() {
        val seen = download("/res.zip")
        assertEquals(Constantes.DOWNLOAD_RESOURSE_COMPLETE to 0, seen.last())
        assertTrue(seen.contains(Constantes.DOWNLOADING_RESOURSE to 100))
        for ((name, bytes) in files) assertArrayEquals(bytes, File(app.filesDir, "ExtractLoc/$name").readBytes())
    }

    @Test
    fun missingFileReportsFail() {
        // Failure with -1 must be the only report, with no progress pair before it.
        assertEquals(listOf(Constantes.DOWNLOAD_RESOURSE_FAIL to -1), download("/none.zip"))
    }
}
