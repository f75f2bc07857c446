import java.util.List;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

import com.Fentezo.lib24time.lib24time;
import com.Fentezo.lib24time.event.DaytimeChangeEvent;
import com.Fentezo.lib24time.event.TimeChangeEvent;

/**
 * Example start: plays the Bukkit server's part on the stand-in from stubs/ and runs lib24time.
 * Arguments: the ticks to run, then one start time in ticks (0 to 23999) per world,
 * e.g. 40 23990 11990
 */
public class lib24example
{
	public static void main(String[] args) throws Exception
	{
		Server server=new Server();
		List<World> worlds=server.getWorlds();
		// args[0] is the tick count, so each later argument starts one world.
		for(int i=1;i<args.length;i++)
			worlds.add(new World(Long.parseLong(args[i])));
		JavaPlugin plugin=server.loadPlugin();
		// Registered after loadPlugin, so events fired while the plugin enables are not printed.
		server.getPluginManager().registerListener(event->
		{
			if(event instanceof TimeChangeEvent)
				print(worlds,((TimeChangeEvent)event).getWorld(),event.getEventName()+" "+((TimeChangeEvent)event).getTime());
			else if(event instanceof DaytimeChangeEvent)
				print(worlds,((DaytimeChangeEvent)event).getWorld(),event.getEventName()+" "+((DaytimeChangeEvent)event).getDaytime());
		});
		for(long tick=Long.parseLong(args[0]);tick>0;tick--)
			server.tick();
		for(World world : worlds)
			print(worlds,world,lib24time.getTime(world)+" "+lib24time.getDaytime(world));
		server.disablePlugin(plugin);
	}
	
	static void print(List<World> worlds, World world, String text)
	{
		// World doesn't override equals, so indexOf finds each world by identity; the printed
		// numbers start at 1.
		System.out.println("world "+(worlds.indexOf(world)+1)+": "+text);
	}
}
