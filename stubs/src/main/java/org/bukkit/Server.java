// Stand-in for a Bukkit server: loads one plug-in jar, then plays the lines of standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface with neither main nor handle; here it is a class that drives one
 * plug-in from text lines.
 */
public class Server {
    /** Held here so that its handler stays: the plug-in's log lines print to the terminal as they are. */
    private static final Logger LOG = Logger.getLogger("Minecraft");

    static {
        LOG.setUseParentHandlers(false);
        LOG.addHandler(new Handler() {
            public void publish(LogRecord record) {
                System.out.println(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
    }

    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console = message -> System.out.println(message);
    private JavaPlugin plugin;

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Creates plugin.yml's main class from the jar (or folder), hands it the description and this server, and enables it. */
    public JavaPlugin load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description);
        plugin.onEnable();
        return plugin;
    }

    /** Plays one input line: perm NAME PERMISSION, hurt NAME, target NAME, dig NAME, or NAME /COMMAND [ARGS...]. */
    public void handle(String line) throws Exception {
        String[] words = line.trim().split(" +");
        if (words.length < 2) {
            return;
        }
        if (words[1].startsWith("/")) {
            CommandSender sender = words[0].equals("console") ? console : players.computeIfAbsent(words[0], Player::new);
            command(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            return;
        }
        Player player = players.computeIfAbsent(words[1], Player::new);
        switch (words[0]) {
            case "perm" -> player.permissions.add(words[2]);
            case "hurt" -> {
                EntityDamageEvent event = new EntityDamageEvent(player);
                pluginManager.callEvent(event);
                System.out.println(words[1] + (event.isCancelled() ? " takes no damage" : " takes damage"));
            }
            case "target" -> {
                EntityTargetEvent event = new EntityTargetEvent(player);
                pluginManager.callEvent(event);
                System.out.println(event.getTarget() == player ? "the mob targets " + words[1] : "the mob does not target " + words[1]);
            }
            case "dig" -> {
                BlockDamageEvent event = new BlockDamageEvent(player);
                pluginManager.callEvent(event);
                System.out.println(event.getInstaBreak() ? "the block breaks at once" : "the block takes its normal time");
            }
        }
    }

    private void command(CommandSender sender, String label, String[] args) {
        Map<String, Object> declared = plugin.getDescription().getCommands().get(label);
        if (declared == null) {
            sender.sendMessage("Unknown command.");
        } else if (!plugin.onCommand(sender, new Command(label), label, args)) {
            // The usage text is sent as written; Bukkit first replaces <command> with the label
            // and sends each line separately.
            sender.sendMessage(String.valueOf(declared.get("usage")));
        }
    }

    /** Loads the plug-in jar named first on the command line, plays standard input, then disables the plug-in. */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.handle(line);
        }
        plugin.onDisable();
    }
}
