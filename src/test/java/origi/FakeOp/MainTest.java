/*
 * Runs the FakeOp plugin through StandInServer with scripted player lines on standard input, and
 * compares the captured standard output with the expected chat lines. Main's static lists cmd1 to
 * cmd5 outlive a test, so they are cleared before each one.
 */
package origi.FakeOp;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import server.StandInServer;

public class MainTest {
    static final String OPPED = "[Bob] \u00a7eYou have been opped!\n[Admin] \u00a7aSuccessfully FakeOpped, Bob\n"
            + "[Admin] \u00a76Bob's next 5 commands will be shown to you in chat!\n";

    @Before
    public void untrackAll() {
        List.of(Main.cmd1, Main.cmd2, Main.cmd3, Main.cmd4, Main.cmd5).forEach(List::clear);
    }

    static String play(String input) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(output, true, "UTF-8"));
        try {
            // The plug-in and plugin.yml are loaded from target/classes. Admin holds FO.Send and
            // FO.Receive, and Bob holds no permissions.
            StandInServer.main(new String[] {"target/classes", "Admin=FO.Send,FO.Receive", "Bob"});
        } finally {
            System.setOut(out);
        }
        return output.toString("UTF-8");
    }

    @Test
    public void fakeOp() throws Exception {
        assertEquals(OPPED, play("Admin /opf Bob\n"));
    }

    @Test
    public void reportsNextFiveCommands() throws Exception {
        String input = "Admin /opf Bob\n";
        String reports = "";
        for (String command : List.of("/a 1", "/b 2", "/c 3", "/d 4", "/e 5")) {
            input += "Bob " + command + "\n";
            reports += "[Admin] \u00a7lBob used the command: " + command + "\n";
        }
        // Bob's sixth command, /f 6, must produce no report, so only five report lines follow
        // OPPED.
        assertEquals(OPPED + reports, play(input + "Bob /f 6\n"));
    }

    @Test
    public void errorPaths() throws Exception {
        // Only the first and third input lines add output; the bare /opf from Admin adds nothing
        // to the transcript.
        assertEquals("[Admin] \u00a7cPlayer was not found!\n[Bob] /opf <player>\n",
                play("Admin /opf bob\nAdmin /opf\nBob /opf Admin\n"));
    }
}
