/*
 * Pairs a server's support object with the command that launches it.
 */
package dev.j_a.ide.lsp.api

open class LanguageServerDescriptor(val serverSupport: LanguageServerSupport, val command: List<String>)
