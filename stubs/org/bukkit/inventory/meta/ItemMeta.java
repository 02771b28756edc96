// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
	public String displayName;
	public List<String> lore;

	public void setDisplayName(String displayName) { this.displayName = displayName; }
	/**
	 * Bukkit copies the lore list; this keeps the caller's list itself.
	 */
	public void setLore(List<String> lore) { this.lore = lore; }
}
