// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;

public class NBTTagList extends ArrayList<Object> {
}
