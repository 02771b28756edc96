/*
 * Handles the setspawn command: a player sender gives a slot number, which is parsed and checked
 * against the range 1 to 12 before the player's current location is stored for that slot through
 * Utile.setSpawn.
 */
package ro.Calrerex.JoinGame;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ro.Calrerex.JoinGame.Utile.Utile;

public class Comenzi implements CommandExecutor{
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] argument) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Utile.replace("&cYou must be a player."));
			return true;
		}
		Player p = (Player) sender;
		if(argument.length == 0) {
			p.sendMessage(Utile.replace("&cUsage: /setspawn <number>"));
			return true;
		}
		int numar;
		try {
			numar = Integer.parseInt(argument[0]);
		} catch(Exception e) {
			p.sendMessage(Utile.replace("&cIt must be a number!"));
			return true;
		}
		// Numbers outside 1..12 are refused. For example, "13" only sends the range message and
		// stores nothing.
		if(numar >= 1 && numar <= 12) {
			p.sendMessage(Utile.replace("&cYou setspawn number: "+numar));
			Utile.setSpawn(p, numar);
			return true;
		} else {
			p.sendMessage(Utile.replace("&cThe number must be between &b(1-12)&c."));
			return true;
		}
	}

}
