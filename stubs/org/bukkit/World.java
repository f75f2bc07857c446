package org.bukkit;

/**
 * Stand-in for the Bukkit server API, not the server: a world and its time of day in ticks,
 * 0 to 23999 (tick 0 is 06:00).
 */
public class World
{
	private long time;
	
	public World(long time)
	{
		this.time=time;
	}
	
	public long getTime()
	{
		return time;
	}
	
	public void setTime(long time)
	{
		this.time=time;
	}
}
