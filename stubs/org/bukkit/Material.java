// A stand-in for the Bukkit server API.
package org.bukkit;

/** Block types: air and one solid block. */
public enum Material {
    AIR, STONE
}
