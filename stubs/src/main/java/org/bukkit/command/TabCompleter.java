/* Stand-in for the Bukkit API: offers the words for a command's last word; null offers the online players. */
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
