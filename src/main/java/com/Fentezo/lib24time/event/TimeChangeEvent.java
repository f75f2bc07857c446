/*
 * Carries a world and its time as an "HH:MM" 24-hour string, for listeners told when a world's
 * formatted time changes.
 */
package com.Fentezo.lib24time.event;

import org.bukkit.World;
import org.bukkit.event.Event;

public class TimeChangeEvent extends Event
{
	private static final long serialVersionUID=1L;
	private final String time;
	private final World world;
	
	public TimeChangeEvent(String time, World world)
	{
		super("TimeChangeEvent");
		this.time=time;
		this.world=world;
	}
	
	public World getWorld()
	{
		return this.world;
	}
	
	public String getTime()
	{
		return this.time;
	}
}
