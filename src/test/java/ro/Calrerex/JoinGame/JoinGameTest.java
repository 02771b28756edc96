/*
 * Runs the plugin inside CraftServer from a fresh folder, feeds it console lines through handle,
 * and checks what is printed to System.out and what is saved to config.yml and databaze.yml. A
 * console line reads "name verb args": "bob join words" logs bob into world words, "admin move x y
 * z yaw pitch" moves admin, and "admin /setspawn 2" runs a command as admin. The server field is
 * set by start, so run can only be used after start. The item, colour and glow tests call Utile
 * directly without starting a server and read the public fields that the item classes expose.
 */
package ro.Calrerex.JoinGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_8_R3.NBTTagList;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Test;

import ro.Calrerex.JoinGame.Utile.Utile;

public class JoinGameTest {
	/**
	 * JUnit makes a new instance for each test and nanoTime differs each time, so every test gets
	 * its own server root and never sees files left by another test.
	 */
	private final File data = new File("target/servers/" + System.nanoTime(), "plugins/JoinGame");
	private CraftServer server;

	private void start() throws Exception {
		// Evenimente.enable is static, so its value carries over between tests in one JVM; each
		// start sets it to true before the plugin is enabled.
		Evenimente.enable = true;
		// Taking the parent of the parent strips plugins/JoinGame, which leaves
		// target/servers/<nanos> as the server root. The constructor also points Bukkit.server at
		// this instance and calls the plugin's onEnable.
		server = new CraftServer(data.getParentFile().getParent());
	}

	/* What the stand-in server prints while it runs the console lines, or while work runs. */
	private String run(String... lines) { return capture(() -> List.of(lines).forEach(server::handle)); }

	/**
	 * Players and the console both print through System.out, so swapping it for a UTF-8 buffer
	 * with autoflush collects every line written during work. The old stream is put back before
	 * the buffer is decoded.
	 */
	private String capture(Runnable work) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		work.run();
		System.setOut(out);
		return buffer.toString(StandardCharsets.UTF_8);
	}

	/* The admin joins before any spawn is set (so he is not held), then sets spawn i at (i, 64, i). */
	private void setSpawns(int count) {
		run("admin join");
		// Each pass moves the admin to (i, 64, i) with yaw 90 and pitch 10 and then saves that
		// spot as spawn i. With count 3 this writes spawns 1 to 3 at x = 1, 2 and 3.
		for (int i = 1; i <= count; i++) run("admin move " + i + " 64 " + i + " 90 10", "admin /setspawn " + i);
	}

	/**
	 * Builds the same text as the toString of the IChatBaseComponent record, so packets can be
	 * compared as printed lines. Nothing in the argument is escaped.
	 */
	private static String text(String text) { return "IChatBaseComponent[json={\"text\": \"" + text + "\"}]"; }

	@Test
	public void enableWritesDefaultsAndKeepsExistingValues() throws Exception {
		data.mkdirs();
		// The file sets only Kick.Full, so the test checks that enabling keeps that value while
		// filling in every other default.
		Files.writeString(new File(data, "config.yml").toPath(), "Kick:\n  Full: plin\n");
		start();
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(data, "config.yml"));
		assertEquals(List.of("plin", "&cThe game has already started.", "&bThe game has started.", "&3<player> &bhas join the game &8&l(&d<online>/12&8&l)&b."),
				List.of(config.getString("Kick.Full"), config.getString("Kick.In-Game"), config.getString("Message.Start"), config.getString("Message.Join")));
		assertEquals(List.of("words", "word_nether"), config.getStringList("Disable-Word"));
	}

	@Test
	public void setspawnSavesWhereThePlayerStands() throws Exception {
		start();
		// A distinct x, a negative z and a non-zero yaw and pitch let each saved field of section
		// 2 be checked on its own.
		assertTrue(run("admin join", "admin move 10.5 64 -3 90 10", "admin /setspawn 2").contains("[admin] §cYou setspawn number: 2"));
		YamlConfiguration database = YamlConfiguration.loadConfiguration(new File(data, "databaze.yml"));
		assertEquals("world", database.getString("2.world"));
		assertEquals(List.of(10.5, 64.0, -3.0, 90.0, 10.0), List.of(database.getDouble("2.x"), database.getDouble("2.y"),
				database.getDouble("2.z"), database.getDouble("2.yaw"), database.getDouble("2.pitch")));
	}

	@Test
	public void setspawnRefusesBadSendersAndNumbers() throws Exception {
		start();
		// "setspawn 1" has no online player name in front of it, so handle sends it to the console
		// sender. The last four lines give no argument, a non-number, and two out-of-range
		// numbers.
		String out = run("setspawn 1", "admin join", "admin /setspawn", "admin /setspawn x", "admin /setspawn 13", "admin /setspawn 0");
		assertTrue(out.contains("[console] §cYou must be a player."));
		assertTrue(out.contains("[admin] §cUsage: /setspawn <number>"));
		assertTrue(out.contains("[admin] §cIt must be a number!"));
		// Splitting on the phrase gives three pieces only when it appears exactly twice, once for
		// 13 and once for 0.
		assertEquals(3, out.split("must be between").length);
		assertFalse(new File(data, "databaze.yml").exists());
	}

	@Test
	public void joinAnnouncesAndSendsToTheSpawnOfTheOnlineCount() throws Exception {
		start();
		setSpawns(3);
		// The admin is already online, so bob is the second player and the count reads 2/12. The
		// admin gets the message before bob because players is a LinkedHashMap kept in join order.
		assertTrue(run("bob join").contains("[admin] §3bob §bhas join the game §8§l(§d2/12§8§l)§b.\n[bob] §3bob"));
		assertEquals(2.0, server.players.get("bob").getLocation().getX(), 0);
		// A quit only removes bob from players; no quit event reaches the plugin.
		run("carl join", "bob quit", "dan join");
		assertEquals(2.0, server.players.get("dan").getLocation().getX(), 0);
	}

	@Test
	public void heldPlayerIsPutBackOthersMove() throws Exception {
		start();
		setSpawns(2);
		run("bob join");
		// Both lines print after the move event, so each shows where the plugin left the player.
		// bob is sent back to spawn 2 with its saved yaw and pitch, while the admin joined before
		// any spawn existed and keeps 7, 7, 7.
		assertTrue(run("bob move 7 7 7", "admin move 7 7 7").endsWith("bob stands at world 2.0 64.0 2.0 90.0 10.0\n[console] admin stands at world 7.0 7.0 7.0 0.0 0.0\n"));
	}

	@Test
	public void twelfthJoinStartsTheGameAndLaterLoginsAreRefused() throws Exception {
		start();
		setSpawns(12);
		// Together with the admin as player 1, this makes eleven online players.
		for (int i = 2; i <= 11; i++) run("p" + i + " join");
		// p12 is the twelfth player. Its join starts the game and sends the start message to
		// everyone online, including p12.
		String out = run("p12 join");
		for (String name : List.of("admin", "p2", "p12")) assertTrue(out.contains("[" + name + "] §bThe game has started."));
		// After the start, p5 keeps the position it asked for.
		assertTrue(run("p5 move 0 0 0").contains("p5 stands at world 0.0 0.0 0.0"));
		// The refused login never enters players, so the count stays at 12.
		assertTrue(run("late join").contains("[late] §cThe game has already started."));
		assertEquals(12, server.players.size());
	}

	@Test
	public void disabledWorldIsLeftAloneAndTheThirteenthLoginRefused() throws Exception {
		start();
		setSpawns(1);
		// A join in words gets the server's plain join message instead of the plugin's, and carl's
		// move is not reverted.
		assertTrue(run("carl join words", "carl move 7 7 7").contains("[admin] carl joined the game\n[carl] carl joined the game\n[console] carl stands at words 7.0"));
		// p3 to p12 join in word_nether, which together with admin and carl brings the count to
		// 12.
		for (int i = 3; i <= 12; i++) run("p" + i + " join word_nether");
		assertTrue(run("late join").contains("[late] §cServer is full"));
		assertFalse(server.players.containsKey("late"));
	}

	@Test
	public void itemsCarryNameLoreAmountDataColourAndOwner() {
		ItemStack item = Utile.creazaItem(Material.WOOL, "&aLana", "&7Moale");
		// With lore, the amount is 1 and & codes become § in both the name and the lore.
		assertEquals(List.of(1, "§aLana", List.of("§7Moale")), List.of(item.amount, item.getItemMeta().displayName, item.getItemMeta().lore));
		assertEquals(5, Utile.creazaItem(Material.WOOL, "&aLana", 5).amount);
		// creazaItem1 takes the data value before the amount: 14 becomes the data and 3 the
		// amount.
		item = Utile.creazaItem1(Material.WOOL, "&aLana", 14, 3);
		assertEquals(List.of(3, (short) 14, "§aLana"), List.of(item.amount, item.data, item.getItemMeta().displayName));
		LeatherArmorMeta armour = (LeatherArmorMeta) Utile.creazaItem(Material.LEATHER_CHESTPLATE, "&cArmura", "&7Rosie", Color.fromRGB(255, 0, 0)).getItemMeta();
		assertEquals(List.of(Color.fromRGB(255, 0, 0), "§cArmura", List.of("§7Rosie")), List.of(armour.color, armour.displayName, armour.lore));
		armour = (LeatherArmorMeta) Utile.creazaItem(Material.LEATHER_CHESTPLATE, "&cArmura", Color.fromRGB(0, 0, 255)).getItemMeta();
		assertEquals(List.of(Color.fromRGB(0, 0, 255), "§cArmura"), List.of(armour.color, armour.displayName));
		// The two-string form builds a head: SKULL_ITEM with data 3 and the second string as
		// owner.
		item = Utile.creazaItem("&eCap", "Notch");
		assertEquals(List.of(Material.SKULL_ITEM, (short) 3, "Notch", "§eCap"), List.of(item.type, item.data, ((SkullMeta) item.getItemMeta()).owner, item.getItemMeta().displayName));
	}

	@Test
	public void randomLooksComeOnlyFromTheirSets() {
		Set<Object> colours = new HashSet<>(), crystal = new HashSet<>(), color = new HashSet<>(), types = new HashSet<>(), flags = new HashSet<>();
		// A thousand draws are expected to hit every value of each small set; the size checks fail
		// if a value never comes up.
		for (int i = 0; i < 1000; i++) {
			colours.add(Utile.getRandom());
			crystal.add(Utile.getCrystalColor());
			color.add(Utile.getColor());
			FireworkEffect effect = Utile.getRandomFireworkEffect();
			types.add(effect.type);
			flags.add(List.of(effect.trail, effect.flicker));
		}
		assertEquals(16, colours.size());
		assertFalse(colours.contains(null));
		assertEquals(Set.of("&f", "&a"), crystal);
		assertEquals(Set.of("&0", "&c"), color);
		assertEquals(Set.of(FireworkEffect.Type.values()), types);
		// Four distinct pairs means every combination of trail and flicker was produced.
		assertEquals(4, flags.size());
	}

	@Test
	public void glowAddsAnEmptyEnchList() {
		CraftItemStack item = (CraftItemStack) Utile.addGlow(Utile.creazaItem(Material.WOOL, "&aLana", 2));
		assertEquals(List.of(new NBTTagList(), 2, "§aLana"), List.of(item.handle.getTag().map.get("ench"), item.amount, item.getItemMeta().displayName));
		// Giving glow to an item that already glows still leaves a single empty ench list.
		assertEquals(new NBTTagList(), ((CraftItemStack) Utile.addGlow(item)).handle.getTag().map.get("ench"));
	}

	@Test
	public void titlesActionBarAndTabListReachThePlayer() throws Exception {
		start();
		// bob joins only to get a CraftPlayer whose connection prints each packet as a [bob] line.
		run("bob join words");
		CraftPlayer bob = server.players.get("bob");
		// A TIMES packet with the three timings comes first, then a TITLE packet with %player%
		// replaced and & codes translated. A null subtitle sends no SUBTITLE packet.
		assertEquals("[bob] PacketPlayOutTitle[a=TIMES, b=null, c=10, d=20, e=30]\n[bob] PacketPlayOutTitle[a=TITLE, b=" + text("§aHi bob") + ", c=-1, d=-1, e=-1]\n",
				capture(() -> Utile.trimiteTitlu(bob, 10, 20, 30, "&aHi %player%", null)));
		assertTrue(capture(() -> Utile.trimiteTitlu(bob, 10, 20, 30, null, "&bHi %player%")).endsWith("[a=SUBTITLE, b=" + text("§bHi bob") + ", c=-1, d=-1, e=-1]\n"));
		// The action bar is a chat packet of type 2.
		assertEquals("[bob] PacketPlayOutChat[a=" + text("§eBara") + ", b=2]\n", capture(() -> Utile.trimiteActionBar(bob, "&eBara")));
		String packet = "[bob] PacketPlayOutPlayerListHeaderFooter[a=";
		assertEquals(packet + text("Sus") + ", b=" + text("Jos") + "]\n", capture(() -> Utile.seteazaTab(bob, "Sus", "Jos")));
		// The header-only and footer-only helpers leave the other side null.
		assertEquals(packet + text("Sus") + ", b=null]\n", capture(() -> Utile.seteazaHeader(bob, "Sus")));
		assertEquals(packet + "null, b=" + text("Jos") + "]\n", capture(() -> Utile.seteazaFooter(bob, "Jos")));
	}
}
