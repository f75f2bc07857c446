/*
 * Carries a world and the daytime name worked out for it; lib24plugin fires it when that world's
 * name changes or the world is first seen.
 */
package com.Fentezo.lib24time.event;

import org.bukkit.World;
import org.bukkit.event.Event;

public class DaytimeChangeEvent extends Event
{
	private static final long serialVersionUID=1L;
	private final String daytime;
	private final World world;
	
	public DaytimeChangeEvent(String daytime, World world)
	{
		super("DaytimeChangeEvent");
		this.daytime=daytime;
		this.world=world;
	}
	
	public World getWorld()
	{
		return this.world;
	}
	
	public String getDaytime()
	{
		return this.daytime;
	}
}
