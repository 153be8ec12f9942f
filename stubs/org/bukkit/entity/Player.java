// A stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final Set<String> nodes;
    private final List<String> messages = new ArrayList<>();
    private Location location;
    private Location bedSpawnLocation;
    private double health = 20;
    private double maxHealth = 20;
    private int foodLevel = 20;

    public Player(String name, Location location, Set<String> nodes) {
        this.name = name;
        this.location = location;
        this.nodes = nodes;
    }

    public String getName() {
        return name;
    }

    /**
     * Only listed nodes count here; Bukkit also grants unset permissions by their default, such as
     * to operators.
     */
    public boolean hasPermission(String node) {
        return nodes.contains(node);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always succeeds here, unlike Bukkit, where a cancelled teleport returns false.
     */
    public boolean teleport(Location to) {
        location = to;
        return true;
    }

    public Location getBedSpawnLocation() {
        return bedSpawnLocation;
    }

    public void setBedSpawnLocation(Location bedSpawnLocation) {
        this.bedSpawnLocation = bedSpawnLocation;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    public void setMaxHealth(double maxHealth) {
        this.maxHealth = maxHealth;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
