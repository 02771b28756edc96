/*
 * Static helpers shared by the plugin. replace turns & color codes into the section sign, the item
 * builders set names, lore, leather color or skull owner, and random helpers pick firework effects
 * and colors. Packet helpers send titles, action bars and tab header or footer through the
 * server's v1_8_R3 internal classes. getSpawn and setSpawn read and write numbered spawn slots in
 * the database held by Main.i, so Main.onEnable must have run before they are called.
 */
package ro.Calrerex.JoinGame.Utile;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.NBTTagCompound;
import net.minecraft.server.v1_8_R3.NBTTagList;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.FireworkEffect.Type;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

import ro.Calrerex.JoinGame.Main;

public class Utile {
	
	/*Metodă pentru a traduce culorile din cod*/
	@SuppressWarnings("deprecation")
	public static String replace(String mesaj) { return mesaj.replace("&", "§"); }
	
	/*Metodă pentru a crea un item*/
	public static ItemStack creazaItem(Material material, String nume, String lore) { 
		// Builds a single item whose name and one lore line both have their color codes converted.
		ItemStack item = new ItemStack(material, 1);
		  ItemMeta meta = item.getItemMeta();
		  meta.setDisplayName(Utile.replace(nume));
		  meta.setLore(Arrays.asList(Utile.replace(lore)));
		  item.setItemMeta(meta);
		  return item;
	}
	public static ItemStack creazaItem(Material material, String nume, int numar) {
			// The stack size comes from numar, and no lore is set.
			ItemStack item = new ItemStack(material ,numar);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(Utile.replace(nume));
			item.setItemMeta(meta);
			return item;
			
	}
	@SuppressWarnings("deprecation")
	public static ItemStack creazaItem1(Material material, String nume,  int data, int numar) {
		// data is cast to short and passed as the item's damage value, alongside the stack size
		// numar.
		ItemStack item = new ItemStack(material, numar, (short)data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(Utile.replace(nume));
		item.setItemMeta(meta);
		return item;
		
}
	
	/*Method to make fireworks*/
	public static FireworkEffect getRandomFireworkEffect()
	{

	Type type = null;
	int trailn = (int)(Math.random()*100);
	boolean trail = false;                    
	// trailn is in 0..99 and only 51..99 turn the trail on, which is 49 of 100 values. The flicker
	// check below works the same way.
	if(trailn>50)
		 trail = true;                                                                                                                                                                                                                                             
	int flickern = (int)(Math.random()*100);
	boolean flicker = false;
	if(flickern>50)
		flicker = true;
	// Each channel is in 0..254, because the cast truncates random times 255.
	int r = (int)(Math.random()*255.0D);
	int g = (int)(Math.random()*255.0D);
	int b = (int)(Math.random()*255.0D);
	Color color = Color.fromRGB(r, g, b);
	// rand is in 0..4, one value per effect type, so STAR is chosen only when rand is 4.
	int rand = (int)(Math.random()*5.0D);
	if(rand == 0)
		type = Type.BALL;
	else if(rand == 1)
		type = Type.BALL_LARGE;
	else if(rand == 2)
		type = Type.BURST;
	else if(rand == 3)
		type = Type.CREEPER;
	else
		type = Type.STAR;
	return FireworkEffect.builder().trail(trail).flicker(flicker).withColor(color).with(type).build();
	}
	
	/*Method to get a random color*/
	public static ChatColor getRandom() {
		// generate random integers in range 0 to 15
		Random r = new Random();
		// nextInt(16) yields 0..15, and each value maps to exactly one color case.
		int i = r.nextInt(16);
		switch(i) {
		case 0: return ChatColor.BLACK;
		case 1: return ChatColor.DARK_BLUE;
		case 2: return ChatColor.DARK_GREEN;
		case 3: return ChatColor.DARK_AQUA;
		case 4: return ChatColor.DARK_RED;
		case 5: return ChatColor.DARK_PURPLE;
		case 6: return ChatColor.DARK_GRAY;
		case 7: return ChatColor.GRAY;		
		case 8: return ChatColor.BLUE;
		case 9: return ChatColor.GREEN;
		case 10: return ChatColor.AQUA;
		case 11: return ChatColor.RED;
		case 12: return ChatColor.LIGHT_PURPLE;
		case 13: return ChatColor.YELLOW;
		case 14: return ChatColor.WHITE;
		case 15: return ChatColor.GOLD;	
		default: return null;
		}
	}
	public static String getCrystalColor() {
		// generate random integers in range 0 to 1
		Random r = new Random();
		// Returns "&f" or "&a" with equal chance as raw codes, which still need replace before
		// display.
		int i = r.nextInt(2);
		switch(i) {
		case 0: return "&f";
		case 1: return "&a";
		default: return null;
		}
	}
	public static String getColor() {
		// generate random integers in range 0 to 1
		Random r = new Random();
		// Returns "&0" or "&c" with equal chance, unconverted like getCrystalColor.
		int i = r.nextInt(2);
		switch(i) {
		case 0: return "&0";
		case 1: return "&c";
		default: return null;
		}
	}
	
	/*Method to allow us to put the enchant without displaying on lore (glow)*/
	public static ItemStack addGlow(ItemStack item) {
	    // The caller must use the returned stack: the tag is written on the NMS copy, which is
	    // then wrapped again.
	    net.minecraft.server.v1_8_R3.ItemStack nmsStack = CraftItemStack.asNMSCopy(item);
	    NBTTagCompound tag = null;
	    // An item with no tag gets a new empty compound, and one that already has a tag reuses it
	    // on the next check.
	    if (!nmsStack.hasTag()) {
	        tag = new NBTTagCompound();
	        nmsStack.setTag(tag);
	    }
	    if (tag == null) tag = nmsStack.getTag();
	    NBTTagList ench = new NBTTagList();
	    // Setting "ench" to an empty list replaces any enchantment list the item already had.
	    tag.set("ench", ench);
	    nmsStack.setTag(tag);
	    return CraftItemStack.asCraftMirror(nmsStack);
	}
	
	/*Methods to create items*/
	public static ItemStack creazaItem(Material material, String nume, String lore, Color culoare) {
		ItemStack item = new ItemStack(material, 1);
		// The material must use LeatherArmorMeta, or this cast throws ClassCastException.
		LeatherArmorMeta lam = (LeatherArmorMeta) item.getItemMeta();
		lam.setColor(culoare);
		item.setItemMeta(lam);
		// Meta is read again after the color is applied, so the name and lore are added on top of
		// the colored meta.
		ItemMeta im = item.getItemMeta();
		im.setLore(Arrays.asList(Utile.replace(lore)));
		im.setDisplayName(Utile.replace(nume));
		item.setItemMeta(im);
		return item;
	}
	public static ItemStack creazaItem(Material material, String nume, Color culoare) {
		ItemStack item = new ItemStack(material, 1);
		LeatherArmorMeta lam = (LeatherArmorMeta) item.getItemMeta();
		lam.setColor(culoare);
		item.setItemMeta(lam);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(Utile.replace(nume));
		item.setItemMeta(im);
		return item;		
	}
	public static ItemStack creazaItem(String nume, String owner) {
		// Damage value 3 on SKULL_ITEM selects the player head, whose skin follows the owner name
		// set below.
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta smeta = (SkullMeta) item.getItemMeta();
		smeta.setOwner(owner);
		smeta.setDisplayName(Utile.replace(nume));
		item.setItemMeta(smeta);
		return item;
	}
	
	/*Method to send titles*/
	public static void trimiteTitlu(Player p, Integer fadeIn, Integer stay, Integer fadeOut, String titlu, String subtitlu) {
		PlayerConnection connection = ((CraftPlayer) p).getHandle().playerConnection;
		// The TIMES packet carries only the three durations, so its text component is null. It is
		// sent before the subtitle and title.
		PacketPlayOutTitle packetPlayOutTimes = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut);
		connection.sendPacket(packetPlayOutTimes);
		// A null subtitle or title is skipped. Otherwise %player% becomes the display name and
		// colors are converted before the text is wrapped as JSON.
		if (subtitlu != null) {
			subtitlu = subtitlu.replace("%player%", p.getDisplayName());
			subtitlu = replace(subtitlu);
			IChatBaseComponent titleSub = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + subtitlu + "\"}");
			PacketPlayOutTitle packetPlayOutSubTitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, titleSub);
			connection.sendPacket(packetPlayOutSubTitle);
		}
		if (titlu != null) {
			titlu = titlu.replace("%player%", p.getDisplayName());
			titlu = replace(titlu);
			IChatBaseComponent titleMain = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + titlu + "\"}");
			PacketPlayOutTitle packetPlayOutTitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, titleMain);
			connection.sendPacket(packetPlayOutTitle);
		}
	}
	
	/*Method to send action bars*/
	public static void trimiteActionBar(Player p, String mesaj) {
		CraftPlayer j = (CraftPlayer) p;
		IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + replace(mesaj) + "\"}");
		// Chat position byte 2 shows the message in the action bar rather than in chat.
		PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc, (byte) 2);
		j.getHandle().playerConnection.sendPacket(ppoc);
	}
	
	/*Method to add header and footer to tabs*/
	public static void seteazaTab(Player p, String header, String footer ) {
		CraftPlayer j = (CraftPlayer) p;
		PlayerConnection connection = j.getHandle().playerConnection;
		// Unlike the title and action bar helpers, header and footer are not passed through
		// replace, so callers must convert color codes first.
		IChatBaseComponent headerJSON = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + header + "\"}");
		IChatBaseComponent footerJSON = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + footer + "\"}");
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter();
		try {
			// The packet is built empty and its private fields a and b are filled by reflection. A
			// failure is printed and the packet is still sent.
			Field headerField = packet.getClass().getDeclaredField("a");
			headerField.setAccessible(true);
			headerField.set(packet, headerJSON);
			// The flag was just set to true, so this sets it back to false after the write.
			headerField.setAccessible(!headerField.isAccessible());
			
			Field footerField = packet.getClass().getDeclaredField("b");
			footerField.setAccessible(true);
			footerField.set(packet, footerJSON);
			footerField.setAccessible(!footerField.isAccessible());
		} catch (Exception e) {
			e.printStackTrace();
		}
		connection.sendPacket(packet);
	}
	
	/*Method to add header to tabs*/
	public static void seteazaHeader(Player p, String header ) {
		CraftPlayer j = (CraftPlayer) p;
		PlayerConnection connection = j.getHandle().playerConnection;
		IChatBaseComponent headerJSON = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + header + "\"}");
		// Only field a is written; b keeps whatever the empty packet holds.
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter();
		try {
			Field headerField = packet.getClass().getDeclaredField("a");
			headerField.setAccessible(true);
			headerField.set(packet, headerJSON);
			headerField.setAccessible(!headerField.isAccessible());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		connection.sendPacket(packet);
	}
	
	/*Method to add footer tabs*/
	public static void seteazaFooter(Player p, String footer ) {
		CraftPlayer j = (CraftPlayer) p;
		PlayerConnection connection = j.getHandle().playerConnection;
		IChatBaseComponent footerJSON = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + footer + "\"}");
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter();
		try {
			// Only field b is written; a keeps whatever the empty packet holds.
			Field footerField = packet.getClass().getDeclaredField("b");
			footerField.setAccessible(true);
			footerField.set(packet, footerJSON);
			footerField.setAccessible(!footerField.isAccessible());
		} catch (Exception e) {
			e.printStackTrace();
		}
		connection.sendPacket(packet);
	}
	public static Main getInstance() {
		// Main.i is null until Main.onEnable has run.
		return Main.i;
	}
	
	/*Method to get "databaze.yml" from Main*/
	public static FileConfiguration getDatabase() {
		// Changes made through this object reach databaze.yml only when Main.salveazaFisier is
		// called, as setSpawn does.
		return Main.i.database;
	}
	
	/*Method to get the spawn location for a number*/
	public static Location getSpawn(int numar) {
		// Keys are the slot number followed by a field, such as "3.x". A slot without "<n>.world"
		// counts as unset, so getSpawn(7) returns null if slot 7 was never saved.
		if(getDatabase().getString(numar+".world") == null) return null;
		Location spawn = new Location(null, 0, 0 ,0);
		spawn.setX(getDatabase().getDouble(numar+".x"));
		spawn.setY(getDatabase().getDouble(numar+".y"));
		spawn.setZ(getDatabase().getDouble(numar+".z"));
		// If the named world is not loaded, Bukkit.getWorld gives null and the location has no
		// world.
		spawn.setWorld(Bukkit.getWorld(getDatabase().getString(numar+".world")));
		// Yaw and pitch are read with getInt, so the fractional part saved by setSpawn is dropped;
		// for example, 90.7 comes back as 90.
		spawn.setYaw(getDatabase().getInt(numar+".yaw"));
		spawn.setPitch(getDatabase().getInt(numar+".pitch"));
		return spawn;
	}
	
	/*Method to save the player's location as spawn*/
	public static void setSpawn(Player p, int numar) {
		// Overwrites all six keys of the slot with the player's current position and facing, then
		// writes databaze.yml at once.
		Location loc = p.getLocation();
		String world = loc.getWorld().getName();
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();
		float yaw = loc.getYaw();
		float pitch = loc.getPitch();
		getDatabase().set(numar+".world",world);
		getDatabase().set(numar+".x", x);
		getDatabase().set(numar+".y", y);
		getDatabase().set(numar+".z", z);
		getDatabase().set(numar+".yaw", yaw);
		getDatabase().set(numar+".pitch", pitch);
		Main.salveazaFisier(Main.i.databaseFile, Main.i.database);
	}
}
