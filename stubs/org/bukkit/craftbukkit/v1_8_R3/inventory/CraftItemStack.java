// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.ItemStack;

public class CraftItemStack extends ItemStack {
	public final net.minecraft.server.v1_8_R3.ItemStack handle;

	private CraftItemStack(net.minecraft.server.v1_8_R3.ItemStack handle) {
		super(handle.item.type, handle.item.amount, handle.item.data);
		setItemMeta(handle.item.getItemMeta());
		this.handle = handle;
	}

	/**
	 * CraftBukkit writes item meta into NBT; here only the existing tag of a CraftItemStack is
	 * kept.
	 */
	public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack item) {
		return new net.minecraft.server.v1_8_R3.ItemStack(item, item instanceof CraftItemStack craft ? craft.handle.getTag() : null);
	}

	public static CraftItemStack asCraftMirror(net.minecraft.server.v1_8_R3.ItemStack handle) { return new CraftItemStack(handle); }
}
