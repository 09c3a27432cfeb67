/*
 * Clears the target of any targeting event aimed at a player listed in the plugin's
 * sightactivePlayers, so mobs stop pursuing players who turned on /scmob.
 */
package me.galvovik.Seperate_Creative;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetEvent;

public class ScMobSightListener implements Listener {
	private SuperPick plugin;
	
	public ScMobSightListener (SuperPick instance){
		this.plugin = instance;
	};
	
    @EventHandler
    void onEntityTarget(EntityTargetEvent event) {
        // Events another handler already cancelled are left alone.
        if (event.isCancelled()) {
             return;
        }
        Entity target = event.getTarget();
        if (!(target instanceof Player)) {
             return;
        }
        String playerName = ((Player) target).getName();
        if (this.plugin.sightactivePlayers.contains(playerName)) {
             // A null target leaves the mob targeting nobody.
             event.setTarget(null);
        }
   }


}
