package dev.j_a.ide.lsp.api.statusBar

/**
 * Lifecycle states a configuration passes through in start and stop.
 */
enum class LanguageServerStatus {
    Available, Starting, Started, Stopping, Failed
}
