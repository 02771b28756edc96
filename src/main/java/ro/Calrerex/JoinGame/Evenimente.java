/*
 * Runs the join flow for a game of up to twelve players. A player joining in a world not listed
 * under Disable-Word, while enable is true, is teleported to a numbered spawn from the database
 * and added to frozen. Their location after the teleport is recorded by name in
 * playerSafeLocations, and onMove sends frozen players back to it. The twelfth join announces the
 * start, unfreezes everyone and sets the static enable flag to false, after which onLogin refuses
 * logins.
 */
package ro.Calrerex.JoinGame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;

import ro.Calrerex.JoinGame.Utile.Utile;

public class Evenimente implements Listener {
	HashMap<String, Location> playerSafeLocations = new HashMap<String, Location>();
	public List<Player> frozen = new ArrayList<Player>();
	public static boolean enable = true;
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		int online = Bukkit.getOnlinePlayers().size();
		List<String> lumiDezactivate = Utile.getInstance().getConfig().getStringList("Disable-Word");
		if(!lumiDezactivate.contains(p.getWorld().getName()) && enable) {
			e.setJoinMessage(Utile.replace(Utile.getInstance().getConfig().getString("Message.Join")
			.replace("<online>", String.valueOf(online)).replace("<player>", p.getName())));
			if(online <= 12) {
				List<Location> ocupate = new ArrayList<Location>();
				// Collects the recorded locations of every other online player so slots already
				// taken are skipped.
				for(Player pl : Bukkit.getOnlinePlayers()) if(pl != p) ocupate.add(playerSafeLocations.get(pl.getName()));
				int numar = online;
				Location spawn = Utile.getSpawn(numar);
				while(spawn != null && ocupate.contains(spawn)) spawn = Utile.getSpawn(--numar);
				p.teleport(spawn);
				frozen.add(p);
				playerSafeLocations.put(p.getName(), p.getLocation());
			}
			if(online == 12) {
				for(Player pl : Bukkit.getOnlinePlayers()) {
					pl.sendMessage(Utile.replace(Utile.getInstance().getConfig().getString("Message.Start")));
					frozen.remove(pl);
					enable = false;
				}
			}
		}	
	}
	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		int online = Bukkit.getOnlinePlayers().size();
		// Both checks call disallow, so when both hold, the in-game kick message set last is the
		// one shown.
		if(online == 12) {
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER, Utile.replace(Utile.getInstance().getConfig().getString("Kick.Full")));
		}
		if(!enable) {
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER, Utile.replace(Utile.getInstance().getConfig().getString("Kick.In-Game")));
		}
	}
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		List<String> lumiDezactivate = Utile.getInstance().getConfig().getStringList("Disable-Word");
		if(!lumiDezactivate.contains(p.getWorld().getName())) {
			if(frozen.contains(p)) {
				Location locatie = playerSafeLocations.get(p.getName());
				p.teleport(locatie);
			}
		}
	}
}
