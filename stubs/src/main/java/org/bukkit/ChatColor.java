// Stand-in for the Bukkit API: the colours that the plug-in sends, each written as its colour code.
package org.bukkit;

public enum ChatColor {
    DARK_RED('4'), DARK_GREEN('2'), GOLD('6'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
