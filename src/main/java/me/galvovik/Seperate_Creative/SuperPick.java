/*
 * Keeps three in-memory lists of player names, one per power, and lets players add or remove their
 * own name by command. onEnable registers the super pick, god and mob sight listeners, each given
 * this plugin so it can read the lists while handling events. onCommand picks a branch by command
 * name, lets only in-game senders through, and either adds a name after a duplicate check and a
 * permission check or removes it after a presence check. Nothing is saved, so every list starts
 * empty whenever this plugin object is created.
 */
package me.galvovik.Seperate_Creative;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class SuperPick extends JavaPlugin {
	
    /**
     * The shared server logger, used directly for activation lines and through logMessage for
     * enable, disable and console notices.
     */
    private Logger log = Logger.getLogger("Minecraft");

    private SuperPickPlayerListener playerListener = new SuperPickPlayerListener(this);
    private ScGodPlayerListener godListener = new ScGodPlayerListener(this);
    private ScMobSightListener mobListener = new ScMobSightListener(this);
   
    /**
     * Names with the super pick on. Each name appears at most once, because every add below is
     * guarded by contains.
     */
    public ArrayList<String> activePlayers = new ArrayList<String>();
    /**
     * Names with god mode on, read by ScGodPlayerListener to cancel damage.
     */
    public ArrayList<String> godactivePlayers = new ArrayList<String>();
    /**
     * Names with mob unsight on, read by ScMobSightListener to clear mob targets.
     */
    public ArrayList<String> sightactivePlayers = new ArrayList<String>();
    
	
	public void onEnable(){
		// Each listener gets this plugin, so its handlers see the same name lists that onCommand
		// edits.
		getServer().getPluginManager().registerEvents(new SuperPickPlayerListener(this), this);
		getServer().getPluginManager().registerEvents(new ScGodPlayerListener(this), this);
		getServer().getPluginManager().registerEvents(new ScMobSightListener(this), this);
	
		 logMessage("Enabled.");
	     
	}
	
	public void onDisable() {
        logMessage("Disabled.");
    }

	
    /**
     * Returns true when a branch handles the command, including console refusals and repeat
     * requests. It returns false for an unmatched name or a permission refusal, which makes Bukkit
     * show the command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        Player player;
        String playerName;

        // Command names are compared case-insensitively, so SCPICK and scpick take the same
        // branch.
        if (cmd.getName().equalsIgnoreCase("scpick")) {
            if (!(sender instanceof Player)) {
                this.logMessage("[SeparateCreative] The /pickon command can only be used in game.");
                return true;
            }
            player = (Player) sender;
            playerName = player.getName();
            // The duplicate check runs before the permission check, so a listed player is told
            // they already have it even without sc.pick.
            if (activePlayers.contains(playerName)) {
                player.sendMessage(ChatColor.DARK_RED + "You already have the super pick enabled.");
                return true;
            }
            // Without sc.pick the player is refused, and the method falls through to return false.
            if (player.hasPermission("sc.pick")) {
                activePlayers.add(playerName);
                player.sendMessage(ChatColor.DARK_GREEN + "Super Pick Enabled.");
                this.log.info("[SeparateCreative] "+playerName+" Has activated SuperPick!");
                return true;
            }
            player.sendMessage(ChatColor.DARK_RED + "You cannot do that!");
            
                          
         
        }
       else if (cmd.getName().equalsIgnoreCase("scgod")) {
            if (!(sender instanceof Player)) {
                this.logMessage("[SeparateCreative] The /scgod command can only be used in game, ");
                return true;
            }
            player = (Player) sender;
            playerName = player.getName();
            if (godactivePlayers.contains(playerName)) {
                player.sendMessage(ChatColor.DARK_RED + "You already have god mode enabled!");
                return true;
            }
            // Same as /scpick, gated by sc.god.
            if (player.hasPermission("sc.god")) {
                godactivePlayers.add(playerName);
                player.sendMessage(ChatColor.DARK_GREEN + "God Mode Enabled!");
                this.log.info("[SeparateCreative] "+playerName+" Has activated SCGod!");
                return true;
            }
            player.sendMessage(ChatColor.DARK_RED + "You cannot do that!");

        }
        
    	else if (cmd.getName().equalsIgnoreCase("scgodoff")) {
            if (!(sender instanceof Player)) {
                this.logMessage("[SeparateCreative] The /scgodoff command can only be used in game.");
                return true;
            }
            player = (Player) sender;
            playerName = player.getName();
            // Turning god mode off checks only that the name is listed, not the sc.god permission.
            if (!godactivePlayers.contains(playerName)) {
                player.sendMessage(ChatColor.DARK_RED + "You don't have the god mode enabled.");
                return true;
            }
            // ArrayList.remove(Object) drops the first equal entry, and since adds never duplicate
            // a name, that is the only one.
            godactivePlayers.remove(playerName);
            player.sendMessage(ChatColor.DARK_GREEN + "God Mode Disabled.");
            this.log.info("[SeparateCreative] "+playerName+" Has deactivated God Mode!");
            return true;
        }
	
    	else if (cmd.getName().equalsIgnoreCase("scmob")) {
                if (!(sender instanceof Player)) {
                    this.logMessage("[SeparateCreative] The /scmob command can only be used in game, ");
                    return true;
                }
                player = (Player) sender;
                playerName = player.getName();
                if (sightactivePlayers.contains(playerName)) {
                    player.sendMessage(ChatColor.DARK_RED + "You already have Mob Unsight mode enabled!");
                    return true;
                }
                // Same as /scpick, gated by sc.mob.
                if (player.hasPermission("sc.mob")) {
                    sightactivePlayers.add(playerName);
                    player.sendMessage(ChatColor.DARK_GREEN + "Mob Unsight Mode Enabled!");
                    this.log.info("[SeparateCreative] "+playerName+" Has activated SCMob!");
                    return true;
                }
                player.sendMessage(ChatColor.DARK_RED + "You cannot do that!");

            }
            
        	else if (cmd.getName().equalsIgnoreCase("scmoboff")) 
        	{
                if (!(sender instanceof Player)) {
                    this.logMessage("[SeparateCreative] The /scmoboff command can only be used in game.");
                    return true;
                }
                player = (Player) sender;
                playerName = player.getName();
                // As with /scgodoff, only presence in the list is checked here, not sc.mob.
                if (!sightactivePlayers.contains(playerName)) {
                    player.sendMessage(ChatColor.DARK_RED + "You don't have the Mob Unsight mode enabled.");
                    return true;
                }
                sightactivePlayers.remove(playerName);
                player.sendMessage(ChatColor.DARK_GREEN + "Mob Unsight Mode Disabled.");
                this.log.info("[SeparateCreative] "+playerName+" Has deactivated Mob Unsight Mode!");
                return true;
            }
    		
	
    	else if (cmd.getName().equalsIgnoreCase("scpickoff")) {
            if (!(sender instanceof Player)) {
                this.logMessage("[SeparateCreative] The /pickoff command can only be used in game.");
                return true;
            }
            player = (Player) sender;
            playerName = player.getName();
            // Turning the pick off likewise needs no permission, only a listed name.
            if (!activePlayers.contains(playerName)) {
                player.sendMessage(ChatColor.DARK_RED + "You don't have the super pick enabled.");
                return true;
            }
            // The name is removed immediately, so the next /scpick by this player passes the
            // duplicate check again.
            activePlayers.remove(playerName);
            player.sendMessage(ChatColor.DARK_GREEN + "Super Pick Disabled.");
            this.log.info("[SeparateCreative] "+playerName+" Has deactivated SuperPick!");
            return true;
        }
    	
    	else if (cmd.getName().equalsIgnoreCase("sc")) 
    	{
            // The help branch has no permission check and always returns true for in-game senders.
            if (!(sender instanceof Player)) {
                this.logMessage("[SeparateCreative] The /sc command can only be used in game.");
                return true;
            }
    		player = (Player) sender;
    		playerName = player.getName();
    		// Each help request is logged through logMessage, so the line carries the plugin name
    		// and version.
    		this.logMessage(playerName+" has used /sc !");
            player.sendMessage(ChatColor.GOLD + "---Separate Creative Help---");
            player.sendMessage(ChatColor.YELLOW + "---/scpick : Instant Break Power---");
            player.sendMessage(ChatColor.YELLOW + "---/scgod : God Mode Power---");
            player.sendMessage(ChatColor.YELLOW + "---/scmob : Mob Unsight Mode---");
            player.sendMessage(ChatColor.GOLD + "---Please Report Any Bugs/Issues!---");
            return true;
    	} 
        // Reached for an unknown command name and for the three enable branches when the player
        // lacks the permission.
        return false;
    	}
    /**
     * Builds the log line as the plugin.yml name, a space, the version, a colon and the message.
     * For example, onEnable logs the name and version followed by ": Enabled.".
     */
    public void logMessage(String msg) {
        PluginDescriptionFile pdFile = this.getDescription();
        this.log.info(pdFile.getName() + " " + pdFile.getVersion() + ": " + msg);
    }
}
