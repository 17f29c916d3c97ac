// Stand-in for the Bukkit API.
package org.bukkit.command;

public abstract class Command {
    private final String label;
    protected Command(String name) {
        label = name;
    }
    public String getLabel() {
        return label;
    }
}
