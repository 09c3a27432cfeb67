/*
 * Runs the plug-in end to end: scripted lines reach Server.main through standard input, and all
 * printed text comes back as one string that most tests match in order with a regex. One test
 * instead builds a Server itself so it can inspect an event afterwards. Each test reads the
 * compiled plug-in and its plugin.yml from target/classes, so a build must come first.
 */
package me.galvovik.Seperate_Creative;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityTargetEvent;
import org.junit.jupiter.api.Test;

/** Each test starts the stand-in server on the built plug-in and types lines at it, as a user does. */
class SuperPickTest {

    /**
     * Lines are joined with no trailing newline; readLine still returns the last one before it
     * reports end of stream.
     */
    private static String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        // The server's log handler looks up System.out for each record, so the plug-in's log lines
        // are captured here as well.
        System.setOut(new PrintStream(buffer, true));
        try {
            Server.main(new String[] {"target/classes"});
        } finally {
            // Restored even when main throws, so later tests and JUnit print to the real console.
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    void enablesAndDisables() throws Exception {
        assertEquals("SeparateCreative 1.0: Enabled.\nSeparateCreative 1.0: Disabled.\n", run());
    }

    @Test
    void helpShowsTheCommands() throws Exception {
        String out = run("Steve /sc");
        assertTrue(out.matches("(?s).*Help---\n.*/scpick : .*\n.*/scgod : .*\n.*/scmob : .*\n.*Bugs/Issues!---\n.*"), out);
    }

    @Test
    void superPickBreaksAtOnceUntilOff() throws Exception {
        // Each command runs twice to get both the first and the repeat reply; the final dig shows
        // the effect stopped.
        String out = run("perm Alex sc.pick", "Alex /scpick", "Alex /scpick", "dig Alex", "Alex /scpickoff", "Alex /scpickoff", "dig Alex");
        assertTrue(out.matches("(?s).*Pick Enabled.*activated.*already have.*at once.*Pick Disabled.*don't have.*normal time.*"), out);
    }

    @Test
    void godModeCancelsDamageUntilOff() throws Exception {
        String out = run("perm Steve sc.god", "Steve /scgod", "Steve /scgod", "hurt Steve", "Steve /scgodoff", "Steve /scgodoff", "hurt Steve");
        assertTrue(out.matches("(?s).*Mode Enabled.*activated.*already have.*no damage.*Mode Disabled.*don't have.*takes damage.*"), out);
    }

    @Test
    void mobUnsightDropsTargetUntilOff() throws Exception {
        String out = run("perm Steve sc.mob", "Steve /scmob", "Steve /scmob", "target Steve", "Steve /scmoboff", "Steve /scmoboff", "target Steve");
        assertTrue(out.matches("(?s).*Mode Enabled.*activated.*already have.*does not target.*Mode Disabled.*don't have.*mob targets.*"), out);
    }

    @Test
    void targetCancelledByAnotherListenerIsLeftAlone() throws Exception {
        Server server = new Server();
        server.load(new File("target/classes"));
        server.handle("perm Steve sc.mob");
        server.handle("Steve /scmob");
        // A new Player, not the object the server keeps for Steve, so the two share only the name.
        Player steve = new Player("Steve");
        EntityTargetEvent event = new EntityTargetEvent(steve);
        event.setCancelled(true);
        server.getPluginManager().callEvent(event);
        // assertSame passes only if the target is still steve after dispatch; a null target would
        // fail it.
        assertSame(steve, event.getTarget());
    }

    @Test
    void enablingWithoutPermissionIsRefused() throws Exception {
        String out = run("Sam /scgod", "hurt Sam", "Sam /scmob", "target Sam", "Sam /scpick", "dig Sam");
        // §4 is the text ChatColor.DARK_RED prints as; without the sc permissions each event keeps
        // its normal outcome.
        assertEquals("SeparateCreative 1.0: Enabled.\n"
                + "[Sam] §4You cannot do that!\n[Sam] /scgod\nSam takes damage\n"
                + "[Sam] §4You cannot do that!\n[Sam] /scmob\nthe mob targets Sam\n"
                + "[Sam] §4You cannot do that!\n[Sam] /scpick\nthe block takes its normal time\n"
                + "SeparateCreative 1.0: Disabled.\n", out);
    }

    @Test
    void consoleIsRefusedEveryCommand() throws Exception {
        String out = run("console /sc", "console /scpick", "console /scpickoff", "console /scgod", "console /scgodoff",
                "console /scmob", "console /scmoboff");
        // {7} demands exactly one refusal per command, each with the enable line's plug-in prefix;
        // [., ]+ takes any closing dots, commas or spaces.
        assertTrue(out.matches("(?s)[^\n]*Enabled.\n(SeparateCreative 1.0: \\[SeparateCreative\\] The /\\w+ command can only be "
                + "used in game[., ]+\n){7}SeparateCreative 1.0: Disabled.\n"), out);
    }
}
