/*
 * Polls every loaded world once per tick and fires a TimeChangeEvent or DaytimeChangeEvent when
 * the formatted time or its daytime name differs from the last value stored, or when a world has
 * no stored value yet. The last values live in two per-world maps that lib24time also reads, so
 * its getters return null for a world until the first tick has run.
 */
package com.Fentezo.lib24time;

import com.Fentezo.lib24time.event.DaytimeChangeEvent;
import com.Fentezo.lib24time.event.TimeChangeEvent;

import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.World;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class lib24plugin extends JavaPlugin
{
	String name;
	private PluginManager pm;
	HashMap<World,String> times=new HashMap<World,String>();
	HashMap<World,String> dayTimes=new HashMap<World,String>();
	
	@Override
	public void onEnable()
	{
		PluginDescriptionFile pdfFile=this.getDescription();
		name=pdfFile.getName();
		pm=getServer().getPluginManager();
		// A delay of 0 and a period of 1 run the poll on the main thread every server tick.
		getServer().getScheduler().scheduleSyncRepeatingTask(this,new lib24thread(),0,1);
		
		lib24time.init(this);
		Logger.getLogger("Minecraft").info("["+name+"] v"+pdfFile.getVersion()+" enabled");
	}

	@Override
	public void onDisable()
	{
		Logger.getLogger("Minecraft").info("["+name+"] disabled");
	}
	
	// Runs every tick and fires change events when a world's time or daytime changes
	class lib24thread implements Runnable
	{
		public void run()
		{
			List<World> worlds=getServer().getWorlds();
			for(World world : worlds)
			{
				String time=lib24time.code2time(world.getTime());
				if(times.isEmpty()||!times.containsKey(world))
				{
					TimeChangeEvent event=new TimeChangeEvent(time,world);
					pm.callEvent(event);
					times.put(world, time);
				}
				else if(!times.get(world).equals(time))
				{
					TimeChangeEvent event=new TimeChangeEvent(time,world);
					pm.callEvent(event);
					times.remove(world);
					times.put(world, time);
					
				}
				// The daytime comes from the formatted string, so "05:30" gives Sunrise, and it
				// can only change when the minute does.
				time=lib24time.getDaytime(time);
				if(dayTimes.isEmpty()||!dayTimes.containsKey(world))
				{
					DaytimeChangeEvent event=new DaytimeChangeEvent(time, world);
					pm.callEvent(event);
					dayTimes.put(world, time);
				}
				else if(!dayTimes.get(world).equals(time))
				{
					DaytimeChangeEvent event=new DaytimeChangeEvent(time,world);
					pm.callEvent(event);
					dayTimes.remove(world);
					dayTimes.put(world, time);
				}
			}
		}
	}
}
