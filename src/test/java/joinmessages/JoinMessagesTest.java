/*
 * Runs the plug-in inside org.bukkit's Server and checks every line it prints, each as "[who]
 * text". enable starts a fresh Server on the shared output buffer, with the data folder inside a
 * new temporary folder. run then feeds it lines such as "join NAME PERMISSIONS", "quit NAME", "as
 * NAME COMMAND" or a console command. run returns only what was printed since its last call,
 * because it clears the buffer after reading. Tests rewrite the saved files through data to check
 * saving, reloading and a broken file.
 */
package joinmessages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in as the stand-in server runs it, and reads what each one gets. */
class JoinMessagesTest {

	/**
	 * Printed to the console both by enable and by stop, and compared whole.
	 */
	private static final String BANNER = "[console] ----------------------\n[console]    Join Messages 1.0\n"
			+ "[console]       By Kalvorn\n[console] ----------------------\n";

	@TempDir
	File folder;

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;

	/** Starts Principal from plugin.yml, with its data folder in the temporary folder. */
	private String enable() throws ReflectiveOperationException {
		// A new Server also becomes the one Bukkit returns, so enabling twice starts with no
		// players online but keeps the files on disk.
		server = new Server(new PrintStream(output, true, StandardCharsets.UTF_8));
		server.enable(getClass().getClassLoader(), folder);
		return run();
	}

	private String run(String... lines) {
		for (String line : lines) {
			server.run(line);
		}
		String printed = output.toString(StandardCharsets.UTF_8);
		output.reset();
		return printed;
	}

	/**
	 * Server.enable names the data folder after the name in plugin.yml, which these paths take to
	 * be JoinMessages.
	 */
	private Path data(String name) {
		return new File(folder, "JoinMessages/" + name).toPath();
	}

	@Test
	void enableSavesTheFilesKeepsAnEditedOneAndShowsTheVersion() throws Exception {
		assertEquals(BANNER, enable());
		for (String name : new String[] {"config.yml", "messages.yml"}) {
			// Each saved file must equal, byte for byte, the resource of the same name on the
			// class path the plug-in was loaded from.
			assertArrayEquals(getClass().getClassLoader().getResourceAsStream(name).readAllBytes(), Files.readAllBytes(data(name)));
		}
		// saveResource copies only a missing file, so this edit must survive the next enable.
		Files.writeString(data("messages.yml"), "1:\n  permission: p\n");
		enable();
		assertEquals("1:\n  permission: p\n", Files.readString(data("messages.yml")));
	}

	@Test
	void joinAppliesTheFirstTierThePlayerHolds() throws Exception {
		enable();
		// Steve holds tiers 3 and 2 and gets tier 2, Admin, so the lowest numbered tier he holds
		// wins.
		assertEquals("[broadcast] §c[Admin] §fSteve §ejoined the server.\n[Steve] §6Welcome, §cSteve§6!\n"
				+ "[Steve] §7You are Admin.\n[Steve flight] allowed\n", run("join Steve jm.message.3 jm.message.2"));
		assertEquals("[broadcast] §6[Builder] §fAlex §ejoined the server.\n[Alex flight] allowed\n", run("join Alex jm.message.5"));
		assertTrue(run("join Eve jm.message.4").endsWith("[Eve] §7You are Helper.\n[Eve flight] not allowed\n"));
		assertEquals("[broadcast] Bob joined the game\n", run("join Bob jm.admin"));

		// Ann holds only p, so tier 2 applies, and with no fly key she may not fly.
		Files.writeString(data("messages.yml"), "1:\n  fly: true\n2:\n  permission: p\n  announce-join: '%player% in'\n  announce-quit: '%player% out'\n");
		run("jm reload");
		assertEquals("[broadcast] Ann in\n[Ann flight] not allowed\n[broadcast] Ann out\n", run("join Ann p", "quit Ann"));
	}

	@Test
	void quitBroadcastsTheTierMessage() throws Exception {
		enable();
		run("join Steve jm.message.2", "join Bob");
		assertEquals("[broadcast] §c[Admin] §fSteve §eleft the server.\n[broadcast] Bob left the game\n", run("quit Steve", "quit Bob"));
	}

	@Test
	void commandShowsTheHelpReloadsAndChecks() throws Exception {
		enable();
		assertEquals("[broadcast] Alex joined the game\n[Alex] §cYou can't do this.\n", run("join Alex", "as Alex jm"));
		assertTrue(run("jm").startsWith("[console] §eJoinMessages §f1.0\n"));
		assertEquals("[console] §eJoinMessages | Checking: §f3\n"
				+ "[console] §6 Join: §2[Moderator] §f%player% §ejoined the server.\n"
				+ "[console] §6 Quit: §2[Moderator] §f%player% §eleft the server.\n[console] §6 Fly: §etrue\n"
				+ "[console] §6 Motd: §e[§6Welcome, §2%player%§6!, §7You are Moderator.]\n", run("jm check 3"));
		assertEquals("[console] §6(JoinMessages) §eYou can only check 10 messages.\n", run("jm check 11"));

		Files.writeString(data("messages.yml"), "3:\n  announce-join: '&aHi %player%'\n");
		assertEquals("[console] §6(JoinMessages) §eConfiguration reloaded.\n", run("joinmessages reload"));
		assertTrue(run("jm check 3").contains("[console] §6 Join: §aHi %player%\n"));
	}

	@Test
	void reloadOfABrokenFileKeepsTheTiers() throws Exception {
		enable();
		// An unclosed flow sequence is not valid YAML, so the tiers loaded at enable must stay in
		// use.
		Files.writeString(data("messages.yml"), "3: [\n");
		run("jm reload");
		assertTrue(run("join Steve jm.message.3").startsWith("[broadcast] §2[Moderator] §fSteve §ejoined the server.\n"));
	}

	@Test
	void disableShowsTheBanner() throws Exception {
		enable();
		server.stop();
		assertEquals(BANNER, run());
	}
}
