// Stand-in for the Minecraft 1.8.8 (Spigot) server.
package org.bukkit;

public class Location {
	private World world;
	private double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYaw() { return yaw; }
	public float getPitch() { return pitch; }
	public void setWorld(World world) { this.world = world; }
	public void setX(double x) { this.x = x; }
	public void setY(double y) { this.y = y; }
	public void setZ(double z) { this.z = z; }
	public void setYaw(float yaw) { this.yaw = yaw; }
	public void setPitch(float pitch) { this.pitch = pitch; }
	public boolean equals(Object o) { return o instanceof Location && toString().equals(o.toString()); }
	/**
	 * Unlike Bukkit's Location{...} text, this gives the world name and then x y z yaw pitch.
	 */
	public String toString() { return world.getName() + " " + x + " " + y + " " + z + " " + yaw + " " + pitch; }
}
