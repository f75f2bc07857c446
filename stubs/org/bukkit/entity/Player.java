package org.bukkit.entity;

import org.bukkit.World;

/**
 * Stand-in for the Bukkit server API, not the server: an online or offline player in a world,
 * with a time of their own.
 */
public class Player
{
	private final World world;
	private final boolean online;
	private long playerTime;
	private boolean relative;
	
	public Player(World world, boolean online)
	{
		this.world=world;
		this.online=online;
	}
	
	public boolean isOnline()
	{
		return online;
	}
	
	public World getWorld()
	{
		return world;
	}
	
	public void setPlayerTime(long time, boolean relative)
	{
		this.playerTime=time;
		this.relative=relative;
	}
	
	/**
	 * Bukkit gives the current time here, not the stored value.
	 */
	public long getPlayerTime()
	{
		return playerTime;
	}
	
	public boolean isPlayerTimeRelative()
	{
		return relative;
	}
}
