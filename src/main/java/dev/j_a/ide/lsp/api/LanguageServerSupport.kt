package dev.j_a.ide.lsp.api

/** What a plugin hands in for its language server. */
open class LanguageServerSupport(val displayName: String)
