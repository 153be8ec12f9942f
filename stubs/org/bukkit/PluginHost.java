// A stand-in for the Bukkit server: it loads the plug-in from plugin.yml, enables it, passes a
// player's typed commands to it and disables it at end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginHost {
    public final Server server = new Server();
    public final World world = new World("world", 64);
    public final JavaPlugin plugin;
    /** plugin.yml's command names, by their lower-case form. */
    private final Map<String, String> commands = new HashMap<>();

    public PluginHost() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString().toLowerCase(), name.toString());
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(server);
        plugin.onEnable();
    }

    /** False, and the plug-in never sees it, when plugin.yml lists no such command. */
    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        String name = commands.get(words[0].toLowerCase());
        if (name != null) {
            plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        return name != null;
    }

    /** Arguments: the player's name, then the nodes it holds. */
    public static void main(String[] args) throws Exception {
        PluginHost host = new PluginHost();
        Player player = new Player(args[0], new Location(host.world, 0, 65, 0), new HashSet<>(Arrays.asList(args).subList(1, args.length)));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            int seen = player.getMessages().size();
            Location before = player.getLocation();
            if (!host.dispatch(player, line)) {
                System.out.println("Unknown command");
            }
            player.getMessages().subList(seen, player.getMessages().size()).forEach(System.out::println);
            if (player.getLocation() != before) {
                System.out.println("Now at " + player.getLocation());
            }
        }
        host.plugin.onDisable();
    }
}
