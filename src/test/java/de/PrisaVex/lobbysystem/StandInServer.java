package de.PrisaVex.lobbysystem;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;

/**
 * Starts the stand-in server from stubs/ in a new folder with the built plug-in jar in plugins/,
 * as the README does, and feeds it console lines. The update check reads update.txt of the folder.
 */
final class StandInServer {

    static final String PREFIX = "§7[§bLobby§7] ";

    final Path folder = Files.createTempDirectory("lobby");

    StandInServer() throws IOException {
        Files.createDirectories(folder.resolve("plugins"));
        Files.copy(Paths.get(System.getProperty("plugin.jar")), folder.resolve("plugins/LobbySystem.jar"));
    }

    /** Runs the server on these console lines and "stop", and returns all it printed. */
    String run(String... console) throws IOException, InterruptedException, URISyntaxException {
        List<String> lines = new ArrayList<>(Arrays.asList(console));
        lines.add("stop");
        Files.write(folder.resolve("console.txt"), lines, StandardCharsets.UTF_8);
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        String server = Paths.get(Bukkit.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
        Process process = new ProcessBuilder(java, "-Dlobbysystem.update.url=" + folder.resolve("update.txt").toUri(), "-jar", server)
                .directory(folder.toFile()).redirectErrorStream(true)
                .redirectInput(new File(folder.toFile(), "console.txt")).redirectOutput(new File(folder.toFile(), "output.txt")).start();
        assertTrue("the server did not end", process.waitFor(60, TimeUnit.SECONDS));
        return new String(Files.readAllBytes(folder.resolve("output.txt")), StandardCharsets.UTF_8);
    }

    /** What the server printed for the first console line that reads so, up to the next line. */
    static String reply(String output, String consoleLine) {
        int start = output.indexOf("> " + consoleLine + "\n");
        assertTrue("no line " + consoleLine, start >= 0);
        start += consoleLine.length() + 3;
        int end = output.indexOf("\n> ", start - 1);
        return output.substring(start, end < 0 ? output.length() : end + 1);
    }

    String file(String name) throws IOException {
        return new String(Files.readAllBytes(folder.resolve("plugins/LobbySystem").resolve(name)), StandardCharsets.UTF_8);
    }
}
