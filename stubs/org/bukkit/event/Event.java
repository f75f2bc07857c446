package org.bukkit.event;

import java.io.Serializable;

/**
 * Stand-in for the Bukkit server API, not the server: the base of the events that plugins fire.
 */
public abstract class Event implements Serializable
{
	private static final long serialVersionUID=1L;
	private final String name;
	
	public Event(String name)
	{
		this.name=name;
	}
	
	public String getEventName()
	{
		return name;
	}
}
