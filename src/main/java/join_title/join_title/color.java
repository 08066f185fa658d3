/*
 * Completes the first two arguments of a command with the ChatColor names, in enum order, that
 * start with the last typed word upper-cased, so "da" offers every DARK_ colour.
 */
package join_title.join_title;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

import java.util.ArrayList;
import java.util.List;

public class color implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
        List<String> colors = new ArrayList<>();
        // From the third argument on, the result is an empty list rather than null, which would
        // offer player names instead.
        if(args.length == 1 || args.length == 2){
            for(ChatColor c : ChatColor.values()){
                if(c.name().startsWith(args[args.length - 1].toUpperCase())){
                    colors.add(c.name());
                }
            }
        }
        return colors;
    }
}
