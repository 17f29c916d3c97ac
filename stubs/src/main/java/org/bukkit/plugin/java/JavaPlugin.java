// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    /**
     * Stays null unless set from outside, whereas Bukkit fills it when loading the plug-in.
     */
    private Server server;
    public final Server getServer() {
        return server;
    }
    public void onEnable() {
    }
    public void onDisable() {
    }
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
