/*
 * Shows each joining player a configurable title and subtitle, and lets players set, inspect,
 * recolor and reset them through four commands. The texts and color names live in four public
 * fields. onEnable loads them from the plugin config, and each command that changes them writes
 * them back and saves, so the join handler reads the latest values from memory. The text Nickname
 * in either text field is a marker that the join handler replaces with the joining player's name.
 * The color fields hold ChatColor constant names, which are resolved with valueOf wherever text is
 * colored.
 */
package join_title.join_title;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class Join_title extends JavaPlugin implements Join_titles, Listener {

    /**
     * Config handle taken when the plugin object is built; only onEnable reads from it, while the
     * command handlers call getConfig() directly.
     */
    FileConfiguration config = this.getConfig();

    @Override
    public void onEnable() {
        // Registers this object as a listener so join() receives PlayerJoinEvent.
        getServer().getPluginManager().registerEvents(this, this);
        // Writes the bundled default config only when no config file exists yet, so saved titles
        // are kept.
        this.saveDefaultConfig();
        this.getServer().getPluginCommand("jointitlecolor").setTabCompleter(new color());
        this.getServer().getPluginCommand("setjointitle").setTabCompleter(this);
        // Loads the stored texts and color names into the fields that every command and join()
        // work on.
        this.JT = config.getString("title");
        this.JST = config.getString("subtitle");
        this.TC = config.getString("title-color");
        this.STC = config.getString("subtitle-color");
        getLogger().info(ChatColor.LIGHT_PURPLE + "Title on Join" +"\n" +
                "By.Maker");
    }

    /**
     * Title and subtitle text: null means the part is unset, and the value Nickname means the
     * player's name.
     */
    public String JT = null;
    public String JST = null;

    /**
     * Names of ChatColor constants, passed to ChatColor.valueOf wherever text is colored; these
     * literals are also what the reset command restores.
     */
    public String TC = "AQUA";
    public String STC = "GREEN";

    /**
     * Handles the four commands for players only; other senders fall straight through to the
     * inherited handler's return value.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
                switch (cmd.getName()) {
                    case "setjointitle":
                        // One or no argument only prints usage, and more than two arguments change
                        // and save nothing.
                        if(args.length == 0){
                            p.sendMessage(ChatColor.RED + "/setjointitle <title> <subtitle>");
                            break;
                        }
                        if(args.length == 1){
                            p.sendMessage(ChatColor.RED + "/setjointitle <title> <subtitle>");
                            break;
                        }
                        if(args.length == 2){
                            // "null" clears a part, "0" leaves it unchanged, "N" shows the player's name
                            if(args[0].contentEquals("null")){
                                // The first argument is checked first, so /setjointitle null null
                                // clears the title and stores the text null as the subtitle.
                                JT = null;
                                getConfig().set("title", JT);
                                if(args[1].contentEquals("N")){
                                    // N is stored as the marker Nickname rather than as a name, so
                                    // the name is filled in on each join; typing Nickname itself
                                    // has the same effect.
                                    JST = "Nickname";
                                    getConfig().set("subtitle", JST);
                                }else {
                                    JST = args[1];
                                    getConfig().set("subtitle", JST);
                                }
                            }
                            else if(args[1].contentEquals("null")) {
                                JST = null;
                                getConfig().set("subtitle", JST);
                                if(args[0].contentEquals("N")){
                                    JT = "Nickname";
                                    getConfig().set("title", JT);
                                }else {
                                    JT = args[0];
                                    getConfig().set("title", JT);
                                    }
                                }
                            else if(args[0].contentEquals("0")){
                                if(args[1].contentEquals("N")){
                                    JST = "Nickname";
                                    getConfig().set("subtitle", JST);
                                }else {
                                    JST = args[1];
                                    getConfig().set("subtitle", JST);
                                    }
                                }
                            else if(args[1].contentEquals("0")) {
                                if(args[0].contentEquals("N")){
                                    JT = "Nickname";
                                    getConfig().set("title", JT);
                                }else {
                                    JT = args[0];
                                    getConfig().set("title", JT);
                                    }
                                }else
                            {
                                if(args[0].contentEquals("N")){
                                    JT = "Nickname";
                                    getConfig().set("title", JT);
                                }else {
                                    JT = args[0];
                                    getConfig().set("title", JT);
                                    }
                                if(args[1].contentEquals("N")){
                                    JST = "Nickname";
                                    getConfig().set("subtitle", JST);
                                }else {
                                    JST = args[1];
                                    getConfig().set("subtitle", JST);
                                    }
                            }
                        // Saves the changed keys once, after whichever branch ran.
                        this.saveConfig();
                        }
                    break;

                    case "showjointitle":
                        // Prints the stored texts in their own colors, showing (Nickname) in place
                        // of the marker.
                        if(JT == null && JST == null) {
                            p.sendMessage(ChatColor.RED + "Join title not set");
                        }
                        else if(("Nickname".equals(JT)) && (!"Nickname".equals(JST)))  {
                            p.sendMessage(ChatColor.GREEN + "Title: " + ChatColor.valueOf(TC) + "(Nickname)" +"\n" +
                                    ChatColor.AQUA + "Subtitle: " + ChatColor.valueOf(STC) + JST);
                        } else if(!("Nickname".equals(JT)) && ("Nickname".equals(JST)))  {
                            p.sendMessage(ChatColor.GREEN + "Title: " + ChatColor.valueOf(TC) + JT +"\n" +
                                    ChatColor.AQUA + "Subtitle: " + ChatColor.valueOf(STC) + "(Nickname)");

                        }else if(("Nickname".equals(JT)) && ("Nickname".equals(JST)))  {
                            p.sendMessage(ChatColor.GREEN + "Title: " + ChatColor.valueOf(TC) + "(Nickname)" +"\n" +
                                    ChatColor.AQUA + "Subtitle: " + ChatColor.valueOf(STC) +"(Nickname)");
                        }else {
                            p.sendMessage(ChatColor.GREEN + "Title: " + ChatColor.valueOf(TC) + JT +"\n" +
                                    ChatColor.AQUA + "Subtitle: " + ChatColor.valueOf(STC) + JST);
                        }
                    break;

                    case "jointitlecolor":
                        if(args.length == 0){
                            p.sendMessage(ChatColor.RED + "/jointitlecolor <title_color> <subtitle_color>");
                            break;
                        }else if(args.length == 1){
                            // With one argument only the title color changes. toUpperCase lets
                            // gold match GOLD, and name() stores the exact constant name. An
                            // unknown name makes valueOf throw before anything is stored.
                            TC = ChatColor.valueOf(args[0].toUpperCase()).name();
                            getConfig().set("title-color", TC);
                            this.saveConfig();
                            break;
                        }else if(args.length == 2){
                            // A first argument of 0 keeps the current title color; TC is written
                            // back unchanged so both keys are set together.
                            if(args[0].contentEquals("0")){
                                STC = ChatColor.valueOf(args[1].toUpperCase()).name();
                                getConfig().set("title-color", TC);
                                getConfig().set("subtitle-color", STC);
                                this.saveConfig();
                                break;
                                }else {
                                TC = ChatColor.valueOf(args[0].toUpperCase()).name();
                                STC = ChatColor.valueOf(args[1].toUpperCase()).name();
                                getConfig().set("title-color", TC);
                                getConfig().set("subtitle-color", STC);
                                this.saveConfig();
                                break;
                            }
                        }
                    break;
                    case "jointitlereset":
                        // Restores the same state as the field initializers and saves it.
                        JT = null;
                        JST = null;
                        TC = "AQUA";
                        STC = "GREEN";
                        getConfig().set("title", JT);
                        getConfig().set("subtitle", JST);
                        getConfig().set("title-color", TC);
                        getConfig().set("subtitle-color", STC);
                        this.saveConfig();
                    break;
                }
        }
        // Every handled case also ends here, so the result always comes from JavaPlugin's
        // onCommand.
        return super.onCommand(sender, cmd, label, args);
    }
    @EventHandler
    public void join(PlayerJoinEvent e){
        Player p = e.getPlayer();

        // Chooses among the four combinations of set and unset parts, then within each one swaps
        // the Nickname marker for the player's name.
        if((JT != null) && (JST != null))  {
            if ((JT.contentEquals("Nickname")) && (!JST.contentEquals("Nickname"))) {
                // Timings are in ticks: no fade in or out and 100 ticks on screen, which is five
                // seconds at the normal 20 ticks per second.
                p.sendTitle(ChatColor.valueOf(TC) + p.getName(), ChatColor.valueOf(STC) + JST, 0, 100, 0);
            } else if ((!JT.contentEquals("Nickname")) && (JST.contentEquals("Nickname"))) {
                p.sendTitle(ChatColor.valueOf(TC) + JT, ChatColor.valueOf(STC) + p.getName(), 0, 100, 0);
            }else if ((JT.contentEquals("Nickname")) && (JST.contentEquals("Nickname"))) {
                p.sendTitle(ChatColor.valueOf(TC) + p.getName(), ChatColor.valueOf(STC) + p.getName(), 0, 100, 0);
            } else {
                p.sendTitle(ChatColor.valueOf(TC) + JT, ChatColor.valueOf(STC) + JST, 0, 100, 0);
            }

        }else if((JT != null) && (JST == null)) {
            if (JT.contentEquals("Nickname")) {
                // A single space stands in for the unset part.
                p.sendTitle(ChatColor.valueOf(TC) + p.getName()," ",  0, 100, 0);
            } else {
                p.sendTitle(ChatColor.valueOf(TC) + JT, " ", 0, 100, 0);
            }
        }else if((JT == null) && (JST != null)) {
            if (JST.contentEquals("Nickname")) {
                p.sendTitle(" ", ChatColor.valueOf(STC) + p.getName(), 0, 100, 0);
            } else {
                p.sendTitle(" ", ChatColor.valueOf(STC) + JST, 0, 100, 0);
                }
        }
        else p.sendMessage(ChatColor.RED + "Join title not set");
    }

    @Override
    public void onDisable() {
        // Logs the same banner as onEnable when the plugin is disabled.
        getLogger().info(ChatColor.LIGHT_PURPLE + "Title on Join " + "\n" +
                "By.Maker");
    }
}
