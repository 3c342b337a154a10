package com.melvebex.vlive.android.tools

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Result

/** The start command (README, "Start the app") as a person uses it: its script's steps, what it prints. */
class AppLauncherTest {

    /** Runs the start with script; what it printed, and JUnit's result. */
    private fun start(script: String): Pair<String, Result> {
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setProperty("app.script", script)
        System.setOut(PrintStream(out, true))
        try {
            return JUnitCore().run(AppLauncher::class.java).let { out.toString() to it }
        } finally {
            System.setOut(console)
            System.clearProperty("app.script")
        }
    }

    @Test
    fun aSignUpEndsOnMainSignedInAndTheDrawerLeadsToAboutThenBackToHelp() {
        val (printed, result) = start("click:buttonTryNow; type:edit_text_email_or_mobile=ana@example.com; " +
            "click:buttonContinue; type:editName=Ana; type:editPassword=secret1; click:buttonSignUp; " +
            "tap:Open menu; click:buttonAbout; back; click:buttonHelp")
        assertTrue(result.failures.joinToString { it.trace }, result.wasSuccessful())
        // The sign-up screen's result reaches the login screen, which opens main.
        assertTrue(printed, printed.contains("[6] click:buttonSignUp: MainActivity"))
        assertTrue(printed, printed.substringAfter("[7] tap:Open menu").contains("textUserName: Ana"))
        // Back from About reopens the drawer; the clock has moved on, so its debounced listener takes Help.
        assertTrue(printed, printed.substringAfter("[10] click:buttonHelp").contains("textFaqLabel: Frequently asked questions"))
    }

    @Test
    fun theDrawerSwipedOpenLeadsToPlansWhereSubscribeIsReachedByScrollingAsAreDetailsWatchListAndPlay() {
        val (printed, result) = start("click:buttonDiscover; swipe:2,640,600,640; click:buttonSubscribeNow; " +
            "click:buttonSubscribe; back; back; at:700,640; at:360,1150; click:textWatchlist; click:buttonPlay")
        assertTrue(result.failures.joinToString { it.trace }, result.wasSuccessful())
        // Signed out, Subscribe now asks for a log-in and the watch list says so.
        assertTrue(printed, printed.substringAfter("[4] click:buttonSubscribe").contains("on top: BottomSheetDialog"))
        assertTrue(printed, printed.substringAfter("[9] click:textWatchlist").contains("toast: Log in"))
        val player = printed.substringAfter("[10] click:buttonPlay: ")
        assertTrue(printed, player.startsWith("PlayerActivity") && !player.contains("Up next"))
    }

    @Test
    fun aTrackFromTheMusicMenuPlaysInTheMusicPlayerThatTheStartedServiceDrives() {
        val (printed, result) = start("click:buttonDiscover; tap:Open menu; tap:Music; at:120,480; click:buttonPlay")
        assertTrue(result.failures.joinToString { it.trace }, result.wasSuccessful())
        assertTrue(printed, printed.substringAfter("[5] click:buttonPlay: ").let { it.startsWith("MusicPlayerActivity") && it.contains("textTitle: Morning Raga") })
    }

    @Test
    fun aStepOnAViewAPersonCannotReachFailsAndSaysWhy() {
        val (_, result) = start("click:buttonDiscover; click:buttonAbout")
        assertEquals("[2] click:buttonAbout failed: no view buttonAbout is shown", result.failures.single().message)
    }
}
