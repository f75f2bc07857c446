package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for the Bukkit server API, not the server: the base of a plugin, handed its server
 * and description when the server loads it.
 */
public abstract class JavaPlugin
{
	private Server server;
	private PluginDescriptionFile description;
	
	public final void init(Server server, PluginDescriptionFile description)
	{
		this.server=server;
		this.description=description;
	}
	
	public PluginDescriptionFile getDescription()
	{
		return description;
	}
	
	public Server getServer()
	{
		return server;
	}
	
	public void onEnable()
	{
	}
	
	public void onDisable()
	{
	}
}
