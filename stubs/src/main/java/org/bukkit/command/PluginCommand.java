/* Stand-in for the Bukkit API: a command of plugin.yml, completed by its plug-in unless it is given a completer. */
package org.bukkit.command;

public class PluginCommand extends Command {
    private TabCompleter completer;

    public PluginCommand(String name, TabCompleter completer) {
        super(name);
        this.completer = completer;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    /**
     * Bukkit returns null until one is set, but here it returns the plug-in.
     */
    public TabCompleter getTabCompleter() {
        return completer;
    }
}
