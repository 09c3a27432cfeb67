/*
 * Makes block breaking instant, on every block-damage event, for players whose names the plug-in
 * holds in activePlayers.
 */
package me.galvovik.Seperate_Creative;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDamageEvent;

public class SuperPickPlayerListener implements Listener {

    private SuperPick plugin;

    public SuperPickPlayerListener(SuperPick instance) {
        this.plugin = instance;
    }

    //Players with the super pick break any block at once.
    @EventHandler
    public void onBlockDamage(BlockDamageEvent event) {
        // Entries are matched by player name, not by Player object.
        if (this.plugin.activePlayers.contains(event.getPlayer().getName())) {
            event.setInstaBreak(true);
        }
    }
}
