// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package net.minecraft.server.v1_8_R3;

public class ItemStack {
	/**
	 * The server's stack holds an Item, not a Bukkit stack.
	 */
	public final org.bukkit.inventory.ItemStack item;
	private NBTTagCompound tag;

	public ItemStack(org.bukkit.inventory.ItemStack item, NBTTagCompound tag) {
		this.item = item;
		this.tag = tag;
	}

	public boolean hasTag() { return tag != null; }
	public NBTTagCompound getTag() { return tag; }
	public void setTag(NBTTagCompound tag) { this.tag = tag; }
}
