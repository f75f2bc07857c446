package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit server API, not the server: runs repeating tasks on the server's ticks.
 */
public class BukkitScheduler
{
	private final List<Task> tasks=new ArrayList<Task>();
	private long ticks;
	
	private static class Task
	{
		JavaPlugin plugin;
		Runnable run;
		long due,period;
	}
	
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable run, long delay, long period)
	{
		Task task=new Task();
		task.plugin=plugin;
		task.run=run;
		task.due=ticks+delay;
		task.period=period;
		tasks.add(task);
		return tasks.size();
	}
	
	public void cancelTasks(JavaPlugin plugin)
	{
		tasks.removeIf(task->task.plugin==plugin);
	}
	
	// One tick: each task that is due runs, then waits its period
	public void tick()
	{
		ticks++;
		for(Task task : tasks)
			if(task.due<=ticks)
			{
				// Exceptions escape here; Bukkit logs them.
				task.run.run();
				task.due=ticks+task.period;
			}
	}
}
