/*
 * Runs the stubbed driver in a separate JVM, with a shell in front of pylsp that first prints
 * hello to standard error. It feeds the driver Restart, Show Console and Stop, then checks the
 * printed menus.
 */
import kotlin.test.Test
import kotlin.test.assertContains

class ExampleTest {
    @Test
    fun restartShowConsoleAndStop() {
        val command = listOf("sh", "-c", "echo hello >&2; exec pylsp")
        val java = listOf("java", "-cp", System.getProperty("java.class.path"), "ExampleKt") + command
        val process = ProcessBuilder(java).redirectErrorStream(true).start()
        process.outputStream.bufferedWriter().use { it.write("Restart\nShow Console\nStop\n") }
        val output = process.inputStream.reader().readText()
        // There are two hellos because the log survives the restart and each launch writes one.
        assertContains(output, "Example 1.7.1 [Restart, Stop, Show Console]\n[Example]\nhello\nhello\n")
        assertContains(output, "Example (not running) [Restart, Stop, Show Console]")
    }
}
