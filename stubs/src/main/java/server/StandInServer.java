// Stand-in for a Bukkit server: loads a plug-in and plays its players' commands.
package server;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    record OnlinePlayer(String name, List<String> permissions) implements Player {
        public String getName() {
            return name;
        }
        public void sendMessage(String message) {
            System.out.println("[" + name + "] " + message);
        }
        public boolean hasPermission(String permission) {
            return permissions.contains(permission);
        }
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }
    public PluginManager getPluginManager() {
        return this;
    }
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        for (int i = 1; i < args.length; i++) {
            String[] player = args[i].split("=", 2);
            List<String> permissions = player.length > 1 ? List.of(player[1].split(",")) : List.of();
            server.players.put(player[0], new OnlinePlayer(player[0], permissions));
        }
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        Field field = JavaPlugin.class.getDeclaredField("server");
        field.setAccessible(true);
        field.set(plugin, server);
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.split(" ");
            Player player = server.players.get(words[0]);
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line.substring(words[0].length() + 1));
            // Unlike Bukkit, which orders handlers by priority, this calls every public annotated
            // method whose first parameter fits the event, in registration and reflection order.
            for (Listener listener : server.listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
            String label = words[1].substring(1);
            Map<String, String> command = commands.get(label);
            // Unlike Bukkit, this skips the plugin.yml permission check, and sends the usage text
            // as one message without replacing <command>.
            if (command != null && !plugin.onCommand(player, new Command(label) {}, label, Arrays.copyOfRange(words, 2, words.length))) {
                player.sendMessage(command.get("usage"));
            }
        }
        plugin.onDisable();
    }
}
