// A stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.permissions.Permission;

public class PluginManager {
    private final Map<String, Permission> permissions = new HashMap<>();

    /**
     * Overwrites duplicates and keeps case; Bukkit throws on a duplicate and lower-cases names.
     */
    public void addPermission(Permission permission) {
        permissions.put(permission.getName(), permission);
    }

    public Permission getPermission(String name) {
        return permissions.get(name);
    }
}
