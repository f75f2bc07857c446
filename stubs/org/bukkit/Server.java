package org.bukkit;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for the Bukkit server API, not the server: holds the worlds, loads, enables and
 * disables a plugin as a server does, and runs ticks.
 */
public class Server
{
	private final List<World> worlds=new ArrayList<World>();
	private final PluginManager pluginManager=new PluginManager();
	private final BukkitScheduler scheduler=new BukkitScheduler();
	
	public List<World> getWorlds()
	{
		return worlds;
	}
	
	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
	
	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}
	
	// Creates the main class that plugin.yml on the classpath names, hands it this server and
	// its description, and enables it
	public JavaPlugin loadPlugin() throws Exception
	{
		PluginDescriptionFile description;
		try(InputStream in=Server.class.getClassLoader().getResourceAsStream("plugin.yml"))
		{
			description=new PluginDescriptionFile(in);
		}
		JavaPlugin plugin=(JavaPlugin)Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this,description);
		plugin.onEnable();
		return plugin;
	}
	
	public void disablePlugin(JavaPlugin plugin)
	{
		// Tasks are cancelled before onDisable here; Bukkit runs onDisable first, then cancels
		// them.
		scheduler.cancelTasks(plugin);
		plugin.onDisable();
	}
	
	// One tick: each world's time goes on by one, wrapping at 24000, then the due tasks run
	public void tick()
	{
		for(World world : worlds)
			world.setTime((world.getTime()+1)%24000);
		scheduler.tick();
	}
}
