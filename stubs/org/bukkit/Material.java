// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package org.bukkit;

public enum Material { SKULL_ITEM, LEATHER_CHESTPLATE, WOOL }
