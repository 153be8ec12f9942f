// A stand-in for the Bukkit server API.
package org.bukkit.block;

import org.bukkit.Material;

/** A block of a world, of the type its world gave it. */
public class Block {
    private final Material type;

    public Block(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }
}
