package origi.FakeOp;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Gives a named player a fake op notice, then reports that player's next five commands to every
 * online holder of FO.Receive.
 */
public class Main extends JavaPlugin implements Listener {
    // Each list holds the players whose next command is the 1st..5th one to be reported
    public static List<String> cmd1 = new ArrayList<>();
    public static List<String> cmd2 = new ArrayList<>();
    public static List<String> cmd3 = new ArrayList<>();
    public static List<String> cmd4 = new ArrayList<>();
    public static List<String> cmd5 = new ArrayList<>();
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
    }
    public void onDisable() {

    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // This checks the command's registered name rather than the label typed, so an alias still
        // matches.
        if (command.getLabel().equalsIgnoreCase("opf")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (sender.hasPermission("FO.Send")) {
                    if (args.length > 0) {
                        boolean found = false;
                        for(Player playerFake : getServer().getOnlinePlayers()) {
                            // The name match is exact and case-sensitive.
                            if (args[0].equals(playerFake.getName())) {
                                playerFake.sendMessage(ChatColor.YELLOW + "You have been opped!");
                                player.sendMessage(ChatColor.GREEN + "Successfully FakeOpped, " + args[0]);
                                player.sendMessage(ChatColor.GOLD + args[0] + "'s next 5 commands will be shown to you in chat!");
                                // Running /opf again on a tracked player adds another copy of the
                                // name, so that player stays in the first stage longer and more
                                // commands get reported.
                                cmd1.add(playerFake.getName());
                                found = true;
                            }
                        }
                        if (!found) {
                            player.sendMessage(ChatColor.RED + "Player was not found!");
                        }
                    }
                    // With no argument this still returns true, so no usage text is shown.
                    return true;
                }
            }
        }
        return false;
    }
    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e) {
        Player player = e.getPlayer();
        // Entries are kept by name, so tracking survives a relog. The else-if chain advances only
        // one stage per command.
        if (cmd1.contains(e.getPlayer().getName())) {
            cmd2.add(player.getName());
            for (Player playerAdmin : getServer().getOnlinePlayers()) {
                if (playerAdmin.hasPermission("FO.Receive")) {
                    // The message includes the leading slash and any arguments. The target sees it
                    // too if they hold FO.Receive.
                    playerAdmin.sendMessage(ChatColor.BOLD + player.getName() + " used the command: " + e.getMessage());
                }
            }
            cmd1.remove(player.getName());
        }
        else if (cmd2.contains(player.getName())) {
            cmd3.add(player.getName());
            for (Player playerAdmin : getServer().getOnlinePlayers()) {
                if (playerAdmin.hasPermission("FO.Receive")) {
                    playerAdmin.sendMessage(ChatColor.BOLD + player.getName() + " used the command: " + e.getMessage());
                }
            }
            cmd2.remove(player.getName());
        }
        else if (cmd3.contains(player.getName())) {
            cmd4.add(player.getName());
            for (Player playerAdmin : getServer().getOnlinePlayers()) {
                if (playerAdmin.hasPermission("FO.Receive")) {
                    playerAdmin.sendMessage(ChatColor.BOLD + player.getName() + " used the command: " + e.getMessage());
                }
            }
            cmd3.remove(player.getName());
        }
        else if (cmd4.contains(player.getName())) {
            cmd5.add(player.getName());
            for (Player playerAdmin : getServer().getOnlinePlayers()) {
                if (playerAdmin.hasPermission("FO.Receive")) {
                    playerAdmin.sendMessage(ChatColor.BOLD + player.getName() + " used the command: " + e.getMessage());
                }
            }
            cmd4.remove(player.getName());
        }
        else if (cmd5.contains(player.getName())) {
            for (Player playerAdmin : getServer().getOnlinePlayers()) {
                if (playerAdmin.hasPermission("FO.Receive")) {
                    playerAdmin.sendMessage(ChatColor.BOLD + player.getName() + " used the command: " + e.getMessage());
                }
            }
            // The last stage adds the name to no further list, so reporting ends here.
            cmd5.remove(player.getName());
        }

    }
}
