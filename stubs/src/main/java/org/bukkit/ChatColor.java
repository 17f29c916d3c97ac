// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    YELLOW, GREEN, GOLD, RED, BOLD;
    @Override
    public String toString() {
        return "\u00a7" + "ea6cl".charAt(ordinal());
    }
}
