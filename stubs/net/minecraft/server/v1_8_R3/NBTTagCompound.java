// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
	public final Map<String, Object> map = new HashMap<>();

	public void set(String key, Object value) { map.put(key, value); }
}
