/*
 * Cancels every damage event whose victim is a player named in the plugin's shared
 * godactivePlayers list, so the /scgod and /scgodoff commands that edit that list decide who can
 * be hurt.
 */
package me.galvovik.Seperate_Creative;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class ScGodPlayerListener implements Listener{
	
    private SuperPick plugin;
	
	   public ScGodPlayerListener(SuperPick instance) {
	        this.plugin = instance;
	   }
		//Players in god mode take no damage.
	   	@EventHandler
	    public void onEntityDamageEvent(EntityDamageEvent event) {
	        if (event.getEntity() instanceof Player) {
	            Player player = (Player) event.getEntity();

	            // The lookup is by exact player name.
	            if (this.plugin.godactivePlayers.contains(player.getName())) {
	                event.setCancelled(true);
	            }
	        }
	    }
		
	
}
