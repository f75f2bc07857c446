package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.Event;

/**
 * Stand-in for the Bukkit server API, not the server: hands each event to the listeners
 * registered with it.
 */
public class PluginManager
{
	private final List<Consumer<Event>> listeners=new ArrayList<Consumer<Event>>();
	
	public void registerListener(Consumer<Event> listener)
	{
		listeners.add(listener);
	}
	
	public void callEvent(Event event)
	{
		for(Consumer<Event> listener : listeners)
			listener.accept(event);
	}
}
