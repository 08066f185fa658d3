/*
 * Runs the plug-in end to end: run gives typed lines to Server.main as standard input and returns
 * everything printed, and each test compares that output line for line. Runs within one test share
 * one server folder, so a later run loads the config.yml an earlier run saved.
 */
package join_title.join_title;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.bukkit.ChatColor.*;
import static org.junit.jupiter.api.Assertions.*;

// Drives the stand-in server with typed lines and reads what the players receive.
class Join_titleTest {
    /**
     * JUnit gives each test method a new empty folder, and the plug-in's data goes under its
     * plugins folder.
     */
    @TempDir
    File server;

    /**
     * Each call is a fresh server and plug-in. The classes folder must already hold the compiled
     * plug-in and its plugin.yml.
     */
    String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(seen, true));
        try {
            Server.main(new String[] {"target/classes", server.getPath()});
        } finally {
            System.setOut(out);
        }
        return seen.toString();
    }

    @Test
    void startsAndKeepsWhatWasSetAcrossARestart() throws Exception {
        List<String> log = new ArrayList<>();
        // The plug-in's records pass up from its named logger to this root handler, and the first
        // should be the banner.
        Logger.getLogger("").addHandler(new Handler() {
            public void publish(LogRecord record) { log.add(record.getMessage()); }
            public void flush() {}
            public void close() {}
        });
        run();
        assertTrue(new File(server, "plugins/Join_title/config.yml").exists());
        assertEquals(LIGHT_PURPLE + "Title on Join\nBy.Maker", log.get(0));
        run("Steve /setjointitle Hi there", "Steve /jointitlecolor RED");
        // A new plug-in reads back the saved title and colour, and RED given alone changes only
        // the title colour.
        assertEquals("Alex title: " + RED + "Hi / " + GREEN + "there (0, 100, 0)\n", run("join Alex"));
    }

    @Test
    void setjointitle() throws Exception {
        // N stands for the joiner's name, 0 keeps the part already set, null prints as a bare
        // space, and one word gets the usage line; the last two lines come from a second run.
        assertEquals("Alex title: " + AQUA + "Alex / " + GREEN + "Welcome (0, 100, 0)\n"
                        + "Alex title: " + AQUA + "Alex / " + GREEN + "back (0, 100, 0)\n"
                        + "Alex title: " + AQUA + "Hi /   (0, 100, 0)\n"
                        + "Steve: " + RED + "/setjointitle <title> <subtitle>\n",
                run("Steve /setjointitle N Welcome", "join Alex", "Steve /setjointitle 0 back", "join Alex",
                        "Steve /setjointitle Hi null") + run("join Alex", "Steve /setjointitle Hi"));
    }

    @Test
    void showjointitle() throws Exception {
        // N is shown as (Nickname), a null title as the word null, and after a reset nothing is
        // set.
        assertEquals("Steve: " + GREEN + "Title: " + AQUA + "(Nickname)\n" + AQUA + "Subtitle: " + GREEN + "Welcome\n"
                        + "Steve: " + GREEN + "Title: " + AQUA + "null\n" + AQUA + "Subtitle: " + GREEN + "Welcome\n"
                        + "Steve: " + RED + "Join title not set\n",
                run("Steve /setjointitle N Welcome", "Steve /showjointitle", "Steve /setjointitle null Welcome",
                        "Steve /showjointitle", "Steve /jointitlereset", "Steve /showjointitle"));
    }

    @Test
    void jointitlecolor() throws Exception {
        // Lower-case names work, 0 keeps the title colour, no arguments give the usage line, and
        // an unknown name throws, which the server reports as an internal error.
        assertEquals("Alex title: " + RED + "Hi / " + GREEN + "there (0, 100, 0)\n"
                        + "Alex title: " + RED + "Hi / " + GOLD + "there (0, 100, 0)\n"
                        + "Steve: " + RED + "/jointitlecolor <title_color> <subtitle_color>\nSteve: An internal error occurred\n",
                run("Steve /setjointitle Hi there", "Steve /jointitlecolor red", "join Alex",
                        "Steve /jointitlecolor 0 GOLD", "join Alex", "Steve /jointitlecolor", "Steve /jointitlecolor 0 pink"));
    }

    @Test
    void jointitlereset() throws Exception {
        // Reset clears the colours as well as the text: a join then reports no title, and new text
        // returns in the default AQUA and GREEN.
        run("Steve /setjointitle Hi there", "Steve /jointitlecolor RED GOLD", "Steve /jointitlereset");
        assertTrue(run("join Alex", "Steve /setjointitle Hi there", "join Alex").endsWith("Alex: " + RED + "Join title not set\n"
                + "Alex title: " + AQUA + "Hi / " + GREEN + "there (0, 100, 0)\n"));
    }

    @Test
    void joinShowsTheTitleWithThePlayersName() throws Exception {
        assertEquals("Alex: " + RED + "Join title not set\n"
                        + "Alex title: " + AQUA + "Alex / " + GREEN + "Alex (0, 100, 0)\n"
                        + "Alex title:   / " + GREEN + "Alex (0, 100, 0)\n",
                run("join Alex", "Steve /setjointitle N N", "join Alex", "Steve /setjointitle null N") + run("join Alex"));
    }

    @Test
    void jointitlecolorOffersColours() throws Exception {
        assertEquals("Steve tab: [DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, DARK_GRAY]\n"
                        + "Steve tab: [GOLD, GRAY, GREEN]\nSteve tab: []\n",
                run("Steve tab /jointitlecolor da", "Steve tab /jointitlecolor RED g", "Steve tab /jointitlecolor RED GOLD x"));
    }

    @Test
    void setjointitleOffersOnlinePlayers() throws Exception {
        // The expected list is the server's fallback of known player names matching the prefix,
        // used when the completer returns null.
        assertTrue(run("join Steve", "join Alex", "Steve tab /setjointitle Al").endsWith("Steve tab: [Alex]\n"));
    }
}
