/*
 * Runs the plug-in inside PluginHost, which reads plugin.yml, builds its main class by reflection
 * and enables it, then types command lines as a Player whose messages are recorded. Three tests
 * loop over COMMANDS, so they check exactly its rows. Its expected replies rely on the stats
 * player() sets, and the rtp checks rely on the host world's flat ground at height 64.
 */
package me.ixdedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.PluginHost;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.Test;

public class IxdedorTest {
    /** Each command as plugin.yml spells it, its node, and how its reply starts. */
    private static final String[][] COMMANDS = {
        {"lag", "Ixdedor.lag", ChatColor.DARK_AQUA + "Are You Lagging, Alex? "},
        {"Ixdedor", "Ixdedor.ixdedor", ChatColor.BLUE + "Please do /Ixdedor-help for help."},
        {"Ixdedor-Developer", "Ixdedor.instrumentalsdeveloper", ChatColor.YELLOW + "Plugin Developer: ExampleDeveloper"},
        {"Ixdedor-Version", "Ixdedor.instrumentalsversion", ChatColor.GRAY + "Plugin Version: 1.1.2"},
        {"Ixdedor-help", "Ixdedor.instrumentalshelp", ChatColor.GOLD + "Welcome to Ixdedor!"},
        {"Health", "Ixdedor.health", ChatColor.DARK_RED + "You have 7.5 Health"},
        {"MaxHealth", "Ixdedor.maxhealth", ChatColor.DARK_GREEN + "You can have the max health of 30.0"},
        {"food", "Ixdedor.food", ChatColor.DARK_PURPLE + "You have a food level of 11"},
        {"Bedlocation", "Ixdedor.bedlocation", ChatColor.GOLD + "Bed location is at Location{world=world,x=12.0,y=65.0,z=-40.0}"},
        {"rtp", "Ixdedor.randomtp", ChatColor.GREEN + "You have been teleported "},
    };

    /**
     * JUnit 4 makes a new instance per test method, so each test gets a freshly enabled plug-in
     * and an empty permission registry.
     */
    private final PluginHost host;

    public IxdedorTest() throws ReflectiveOperationException {
        host = new PluginHost();
    }

    private Player player(Set<String> nodes) {
        // These values differ from the stub defaults of 20, so a reply built from a default or the
        // wrong getter fails the COMMANDS prefixes.
        Player player = new Player("Alex", new Location(host.world, 0.5, 65, 0.5), nodes);
        player.setHealth(7.5);
        player.setMaxHealth(30);
        player.setFoodLevel(11);
        player.setBedSpawnLocation(new Location(host.world, 12, 65, -40));
        return player;
    }

    /** The one message a player holding the node gets for the typed line. */
    private String reply(String line, String node) {
        Player player = player(Set.of(node));
        assertTrue(host.dispatch(player, line));
        assertEquals(line, 1, player.getMessages().size());
        return player.getMessages().get(0);
    }

    @Test
    public void enableRegistersEveryNodeAndLogs_disableLogs() throws ReflectiveOperationException {
        List<String> logged = new ArrayList<>();
        // JavaPlugin names its logger after the runtime class, so this is the logger an Ixdedor
        // instance uses; getMessage is the raw text, so the plug-in must write the [Ixdedor]
        // prefix itself.
        Logger logger = Logger.getLogger(Ixdedor.class.getName());
        StreamHandler handler = new StreamHandler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }
        };
        logger.addHandler(handler);
        // Enabling happens in the constructor, so a new host is built after the handler is
        // attached.
        PluginHost enabled = new PluginHost();
        enabled.plugin.onDisable();
        logger.removeHandler(handler);
        for (String[] command : COMMANDS) {
            assertNotNull(command[1], enabled.server.getPluginManager().getPermission(command[1]));
        }
        assertEquals(List.of("[Ixdedor] Ixdedor has been Enabled!", "[Ixdedor] Ixdedor has been Disabled!"), logged);
    }

    @Test
    public void eachCommandRepliesToAPlayerWithItsNode() {
        for (String[] command : COMMANDS) {
            assertTrue(command[0], reply("/" + command[0], command[1]).startsWith(command[2]));
        }
        String help = reply("/Ixdedor-help", "Ixdedor.instrumentalshelp").toLowerCase();
        for (String[] command : COMMANDS) {
            // Each entry must start its own line as "/name : " in any case, e.g. "/ixdedor-version
            // : ".
            assertTrue(command[0], help.contains("\n/" + command[0].toLowerCase() + " : "));
        }
    }

    @Test
    public void rtpMovesThePlayerAboveTheGroundAndTellsTheDistanceToTheBlockFound() {
        Player player = player(Set.of("Ixdedor.randomtp"));
        Location start = player.getLocation();
        host.dispatch(player, "/rtp");
        Location to = player.getLocation();
        assertTrue(to.getX() >= 1 && to.getX() <= 1000 && to.getZ() >= 1 && to.getZ() <= 1000);
        assertEquals(65, to.getY(), 0);
        // Measured from the ground block under the landing spot, at y 64: landing at (300, 65,
        // 400) from (0.5, 65, 0.5) gives sqrt(299.5² + 1 + 399.5²) ≈ 499.3, cast to 499.
        int distance = (int) new Location(host.world, to.getX(), 64, to.getZ()).distance(start);
        assertEquals(List.of(ChatColor.GREEN + "You have been teleported " + distance + " blocks away!"), player.getMessages());
    }

    @Test
    public void rtpOverAColumnOfAirLeavesThePlayerWhereTheyAre() {
        // Ground height -1 makes every block from y 0 up air; the player must then stay put and
        // get no message.
        Player player = new Player("Alex", new Location(new World("void", -1), 0, 65, 0), Set.of("Ixdedor.randomtp"));
        host.dispatch(player, "/rtp");
        assertEquals(65, player.getLocation().getY(), 0);
        assertEquals(List.of(), player.getMessages());
    }

    @Test
    public void noReplyWithoutTheNodeOrToTheConsole() {
        for (String[] command : COMMANDS) {
            // The player holds every node but this command's, so a reply would mean the command
            // checks the wrong node.
            Player player = player(Arrays.stream(COMMANDS).map(c -> c[1]).filter(n -> !n.equals(command[1])).collect(Collectors.toSet()));
            List<String> console = new ArrayList<>();
            // console::add is a plain CommandSender, not a Player; true from dispatch shows both
            // lines reached the plug-in.
            assertTrue(host.dispatch(player, "/" + command[0]) && host.dispatch(console::add, "/" + command[0]));
            assertEquals(command[0], List.of(), player.getMessages());
            assertEquals(command[0], List.of(), console);
        }
    }

    @Test
    public void commandsRouteRegardlessOfCaseButOnlyThoseInPluginYml() {
        // Routing is by lower case, and equality means the whole reply is exactly this prefix.
        assertEquals(COMMANDS[5][2], reply("/hEALTH", "Ixdedor.health"));
        Player player = player(Set.of("Ixdedor.lag"));
        assertFalse(host.dispatch(player, "/lags"));
        assertEquals(List.of(), player.getMessages());
    }
}
