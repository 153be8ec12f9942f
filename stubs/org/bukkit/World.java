// A stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.block.Block;

/** A world of flat ground: solid blocks up to the ground height, air above. */
public class World {
    private final String name;
    private final int groundHeight;

    public World(String name, int groundHeight) {
        this.name = name;
        this.groundHeight = groundHeight;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(y <= groundHeight ? Material.STONE : Material.AIR);
    }
}
