/*
 * Registers ten permission nodes when the plugin is enabled, then answers player commands. Most
 * commands send one colored chat message about the player (health, maximum health, food level, bed
 * spawn) or about the plugin. The rtp command scans a random column for ground and moves the
 * player onto it. onCommand tests the command name against each case in turn and checks the
 * player's permission by its string node name. Senders that are not players, and players without
 * the node, get no reply.
 */
package me.ixdedor;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Ixdedor extends JavaPlugin {
    /**
     * These Permission objects are what onEnable registers, but onCommand checks the same node
     * names as literal strings. Renaming a node therefore means changing both the field and the
     * matching hasPermission call.
     */
    public Permission lagPermission = new Permission("Ixdedor.lag");
    public Permission ixdedorPermission = new Permission("Ixdedor.ixdedor");
    public Permission helpPermission = new Permission("Ixdedor.instrumentalshelp");
    public Permission developerPermission = new Permission("Ixdedor.instrumentalsdeveloper");
    public Permission versionPermission = new Permission("Ixdedor.instrumentalsversion");
    public Permission healthPermission = new Permission("Ixdedor.health");
    public Permission maxHealthPermission = new Permission("Ixdedor.maxhealth");
    public Permission foodPermission = new Permission("Ixdedor.food");
    public Permission bedLocationPermission = new Permission("Ixdedor.bedlocation");
    public Permission randomTeleportPermission = new Permission("Ixdedor.randomtp");
    @Override
    public void onEnable() {
        // Each node is added to the server's plugin manager once at startup, so the permissions
        // exist before any command is handled.
        PluginManager pm = getServer().getPluginManager();
        pm.addPermission(lagPermission);
        pm.addPermission(ixdedorPermission);
        pm.addPermission(helpPermission);
        pm.addPermission(developerPermission);
        pm.addPermission(versionPermission);
        pm.addPermission(healthPermission);
        pm.addPermission(maxHealthPermission);
        pm.addPermission(foodPermission);
        pm.addPermission(bedLocationPermission);
        pm.addPermission(randomTeleportPermission);
        getLogger().info("[Ixdedor] Ixdedor has been Enabled!");
    }
    @Override
    public void onDisable() {
        getLogger().info("[Ixdedor] Ixdedor has been Disabled!");
    }

    /**
     * Every path returns true, so the server never prints the command's usage text, even when the
     * sender is the console or lacks permission. The cases are separate ifs rather than else-ifs,
     * but each compares the same cmd.getName() to a different string, so only one can match.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label,
                             String[] args) {
        // The comparison ignores case, so "/LAG" and "/lag" both reach this branch, provided the
        // server knows the command by that name.
        if (cmd.getName().equalsIgnoreCase("lag")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (player.hasPermission("Ixdedor.lag")) {
                    player.sendMessage(ChatColor.DARK_AQUA + "Are You Lagging, " + player.getName() + "? You can tell by how quickly you recieve this message. If it took more then a second to load, you may have client side lag or connection lag.");
                }
            }
        }
        if (cmd.getName().equalsIgnoreCase("Ixdedor")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (player.hasPermission("Ixdedor.ixdedor")) {
                    player.sendMessage(ChatColor.BLUE + "Please do /Ixdedor-help for help.");
                }
            }
        }
        if (cmd.getName().equalsIgnoreCase("Ixdedor-Developer")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (player.hasPermission("Ixdedor.instrumentalsdeveloper")) {
                    player.sendMessage(ChatColor.YELLOW + "Plugin Developer: ExampleDeveloper");
                }
            }
        }
        if (cmd.getName().equalsIgnoreCase("Ixdedor-Version")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (player.hasPermission("Ixdedor.instrumentalsversion")) {
                    player.sendMessage(ChatColor.GRAY + "Plugin Version: 1.1.2");
                }
            }
        }
        // This help text lists the commands by hand, so adding or renaming a command branch means
        // editing this message as well.
        if (cmd.getName().equalsIgnoreCase("Ixdedor-help")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (player.hasPermission("Ixdedor.instrumentalshelp")) {
                    player.sendMessage(ChatColor.GOLD + "Welcome to Ixdedor!"
                            + ChatColor.RED + "\nHere are some of the commands."
                            + ChatColor.BLUE + "\n/Ixdedor : This is the main command."
                            + ChatColor.YELLOW + "\n/Ixdedor-Developer : Displays the developer's name"
                            + ChatColor.LIGHT_PURPLE + "\n/Ixdedor-Help : Displays this page."
                            + ChatColor.GRAY + "\n/Ixdedor-Version : Displays the plugin version."
                            + ChatColor.DARK_AQUA + "\n/Lag : Displays the main message to see how fast you recive things."
                            + ChatColor.DARK_RED + "\n/Health : Displays your current health."
                            + ChatColor.DARK_GREEN + "\n/MaxHealth : Displays your max health."
                            + ChatColor.GREEN + "\n/food : Displays your food level."
                            + ChatColor.GOLD + "\n/bedlocation : Tells you your bed location in what world and the XYZ."
                            + ChatColor.AQUA + "\n/rtp : Teleports you to a random location.");
                }
            }
        }
        // getHealth returns a double, so the message shows a decimal such as "20.0".
        if (cmd.getName().equalsIgnoreCase("Health")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (player.hasPermission("Ixdedor.health")) {
                    player.sendMessage(ChatColor.DARK_RED + "You have " + player.getHealth() + " Health");
                }
            }
        }
        if (cmd.getName().equalsIgnoreCase("MaxHealth")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (player.hasPermission("Ixdedor.maxhealth")) {
                    // getMaxHealth also returns a double and is printed the same way.
                    player.sendMessage(ChatColor.DARK_GREEN + "You can have the max health of " + player.getMaxHealth());
                }
            }
        }
        if (cmd.getName().equalsIgnoreCase("food")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (player.hasPermission("Ixdedor.food")) {
                    player.sendMessage(ChatColor.DARK_PURPLE + "You have a food level of " + player.getFoodLevel());
                }
            }
        }
        if (cmd.getName().equalsIgnoreCase("Bedlocation")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (player.hasPermission("Ixdedor.bedlocation")) {
                    // getBedSpawnLocation gives null when the player has no bed spawn. Otherwise
                    // the Location's own text form is printed, which includes the world,
                    // coordinates, yaw and pitch.
                    Location bedLocation = player.getBedSpawnLocation();
                    player.sendMessage(ChatColor.GOLD + (bedLocation == null ? "You have no bed location set" : "Bed location is at " + bedLocation));
                }
            }
        }
        if (cmd.getName().equalsIgnoreCase("rtp")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (player.hasPermission("Ixdedor.randomtp")) {
                    Location originalLocation = player.getLocation();
                    Random random = new Random();
                    Location teleportLocation = null;
                    // nextInt(1000) yields 0 to 999, so x and z fall between 1 and 1000 inclusive,
                    // in the player's current world, wherever the player stands.
                    int x = random.nextInt(1000) + 1;
                    // The scan starts at height 150 and stops after height 0, so it makes at most
                    // 151 block lookups. Any ground above 150 is skipped; the result is the first
                    // non-air block at or below 150.
                    int y = 150;
                    int z = random.nextInt(1000) + 1;
                    boolean isOnLand = false;
                    // Scan downward from y=150 to y=0 until the first non-air block is found
                    while (isOnLand == false && y >= 0) {
                        // Any non-air block ends the scan, so water, lava or leaves count as
                        // ground; a column of air leaves the player where they are.
                        teleportLocation = new Location(player.getWorld(), x, y, z);
                        if (teleportLocation.getBlock().getType() != Material.AIR) {
                            isOnLand = true;
                        } else {
                            y--;
                        }
                    }
                    // When all 151 blocks are air, the command ends here without sending any
                    // message.
                    if (isOnLand == false) {
                        return true;
                    }
                    // The target is the block directly above the one found, using its whole-number
                    // coordinates, so the player lands on the block's corner rather than its
                    // center. The new Location is built without yaw or pitch, so the player's
                    // facing is reset.
                    player.teleport(new Location(player.getWorld(), teleportLocation.getX(), teleportLocation.getY() + 1, teleportLocation.getZ()));
                    // The distance is measured from the original position to the found block, not
                    // to the landing spot one block higher. For example, from (0, 64, 0) with
                    // ground found at (3, 63, 4), the distance is sqrt(9 + 1 + 16) ≈ 5.10, and the
                    // int cast truncates it to 5.
                    player.sendMessage(ChatColor.GREEN + "You have been teleported " + (int) teleportLocation.distance(originalLocation) + " blocks away!");
                }
                // Reached by any player who runs rtp, with or without the permission.
                return true;
            }
        }
        return true;
    }
}
