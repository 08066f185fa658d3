/* Stand-in for a Minecraft server and Bukkit's Server: loads one plug-in, then plays the lines typed on standard input:
   "join NAME", "NAME /command words", "NAME tab /command words". */
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;

public class Server {
    public static Server current;
    public final File dataFolder;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();

    private Server(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /** args: the plug-in's jar or classes folder, and the server folder. */
    public static void main(String[] args) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        Server server = current = new Server(new File(args[1], "plugins/" + description.get("name")));
        server.dataFolder.mkdirs();
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            server.commands.put((String) name, new PluginCommand((String) name, plugin));
        }
        plugin.onEnable();
        Map<String, Player> players = new LinkedHashMap<>();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ", -1);
            boolean join = words[0].equals("join"), tab = !join && words[1].equals("tab");
            // Anyone named on a line becomes a player without joining, and nobody ever leaves.
            Player player = players.computeIfAbsent(words[join ? 1 : 0], Player::new);
            if (join) {
                // A handler that throws ends main here, while Bukkit logs the failure and keeps
                // the server running.
                server.pluginManager.callEvent(new PlayerJoinEvent(player));
                continue;
            }
            PluginCommand command = server.commands.get(words[tab ? 2 : 1].substring(1));
            if (command == null) {
                player.sendMessage("Unknown command");
                continue;
            }
            String[] commandArgs = Arrays.copyOfRange(words, tab ? 3 : 2, words.length);
            if (!tab) {
                try {
                    // The boolean result is ignored, whereas Bukkit sends the command's plugin.yml
                    // usage text when onCommand returns false.
                    plugin.onCommand(player, command, command.getName(), commandArgs);
                } catch (RuntimeException e) {
                    player.sendMessage("An internal error occurred");
                }
                continue;
            }
            List<String> offers = command.getTabCompleter().onTabComplete(player, command, command.getName(), commandArgs);
            if (offers == null) {
                String last = commandArgs[commandArgs.length - 1];
                offers = players.keySet().stream().filter(n -> n.regionMatches(true, 0, last, 0, last.length())).toList();
            }
            System.out.println(player.getName() + " tab: " + offers);
        }
        plugin.onDisable();
    }
}
