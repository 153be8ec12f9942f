// A stand-in for the Bukkit server API.
package org.bukkit;

public enum ChatColor {
    /**
     * Lacks Bukkit's BLACK, DARK_BLUE, DARK_GRAY, WHITE and format codes.
     */
    DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
