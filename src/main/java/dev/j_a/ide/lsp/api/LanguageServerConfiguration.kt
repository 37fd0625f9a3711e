/*
 * Each configuration registers itself in a shared map by id, and the status-bar actions find it
 * there. start launches the descriptor's command and talks LSP over the process's standard
 * streams. It moves status from Starting to Started, or to Failed on any exception. stop moves
 * status through Stopping back to Available.
 */
package dev.j_a.ide.lsp.api

import com.intellij.openapi.project.Project
import dev.j_a.ide.lsp.api.statusBar.LanguageServerStatus
import org.eclipse.lsp4j.InitializeParams
import org.eclipse.lsp4j.ServerInfo
import org.eclipse.lsp4j.jsonrpc.Launcher
import org.eclipse.lsp4j.services.LanguageServer
import kotlin.concurrent.thread

/** Runs a project's language server by its descriptor's command and keeps its log. */
class LanguageServerConfiguration<D : LanguageServerDescriptor>(val project: Project, val descriptor: D) {
    /**
     * The id is the map's size before this one registers, so the first configuration gets "0" and
     * the second "1".
     */
    val id = all.size.toString()
    var status = LanguageServerStatus.Available
    var serverInfo: ServerInfo? = null
    val log = StringBuffer()
    private var server: LanguageServer? = null

    init {
        all[id] = this
    }

    fun start() {
        status = LanguageServerStatus.Starting
        try {
            val process = ProcessBuilder(descriptor.command).start()
            // Standard error is read on its own thread so the log fills while the server runs, not
            // only after it exits.
            thread { process.errorStream.bufferedReader().forEachLine { log.appendLine(it) } }
            val launcher = Launcher.createLauncher(Any(), LanguageServer::class.java, process.inputStream, process.outputStream)
            launcher.startListening()
            // This blocks until the server answers initialize; a failure here lands in the catch,
            // which logs it and marks the configuration Failed.
            serverInfo = launcher.remoteProxy.initialize(InitializeParams()).get().serverInfo
            server = launcher.remoteProxy
            status = LanguageServerStatus.Started
        } catch (e: Exception) {
            log.appendLine(e.toString())
            status = LanguageServerStatus.Failed
        }
    }

    fun stop() {
        status = LanguageServerStatus.Stopping
        // Waits for the shutdown reply before sending exit; with no server, both calls are skipped
        // and status still returns to Available.
        server?.shutdown()?.get()
        server?.exit()
        server = null
        status = LanguageServerStatus.Available
    }

    companion object {
        val all = LinkedHashMap<String, LanguageServerConfiguration<*>>()
    }
}
