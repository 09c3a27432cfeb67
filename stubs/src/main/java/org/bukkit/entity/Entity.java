// Stand-in for the Bukkit API: anything in the world that events name.
package org.bukkit.entity;

public interface Entity {
}
