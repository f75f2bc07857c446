package com.Fentezo.lib24time;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.BeforeClass;
import org.junit.Test;

import com.Fentezo.lib24time.event.DaytimeChangeEvent;
import com.Fentezo.lib24time.event.TimeChangeEvent;

/**
 * lib24time enabled once through the stand-in server, from plugin.yml; init keeps only the first
 * plugin, so every test shares it and adds worlds of its own.
 */
public class lib24timeTest
{
	static Server server=new Server();
	static List<Event> events=new ArrayList<Event>();
	static JavaPlugin plugin;
	
	@BeforeClass
	public static void enable() throws Exception
	{
		// Registered before loadPlugin, so events fired while the plugin is being enabled are
		// recorded too.
		server.getPluginManager().registerListener(events::add);
		plugin=server.loadPlugin();
	}
	
	static World newWorld(long time)
	{
		World world=new World(time);
		// Only worlds in this list are moved on by Server.tick.
		server.getWorlds().add(world);
		return world;
	}
	
	static void tick(int ticks)
	{
		for(;ticks>0;ticks--)
			server.tick();
	}
	
	// The values of the events fired for a world since the last call
	static List<String> fired(World world)
	{
		List<String> out=new ArrayList<String>();
		for(Event event : events)
			if(event instanceof TimeChangeEvent&&((TimeChangeEvent)event).getWorld()==world)
				out.add(((TimeChangeEvent)event).getTime());
			else if(event instanceof DaytimeChangeEvent&&((DaytimeChangeEvent)event).getWorld()==world)
				out.add(((DaytimeChangeEvent)event).getDaytime());
		// Clears the other worlds' events as well, so each call covers everything since the
		// previous call, for any world.
		events.clear();
		return out;
	}
	
	@Test
	public void enablesMainClassFromPluginYml()
	{
		assertEquals(lib24plugin.class,plugin.getClass());
		assertTrue(lib24time.isInitialized());
		assertEquals(Double.parseDouble(plugin.getDescription().getVersion()),lib24time.getVersion(),0);
	}
	
	@Test
	public void tickTaskFiresOnChangesOnly()
	{
		World world=newWorld(23982);
		// Drops events left by earlier tests and by other worlds before counting.
		events.clear();
		// 23982 becomes 23983. After two more ticks it is 23985, and 15 more make 24000, which
		// wraps to 0, the tick code of 06:00.
		tick(1);
		assertEquals(Arrays.asList("05:58","Sunrise"),fired(world));
		tick(1);
		assertEquals(Arrays.asList("05:59"),fired(world));
		tick(1);
		assertEquals(Arrays.asList(),fired(world));
		tick(15);
		assertEquals(Arrays.asList("06:00","Morning"),fired(world));
	}
	
	@Test
	public void getTimeAndDaytime()
	{
		World world=newWorld(6000);
		Player player=new Player(world,true);
		Player offline=new Player(world,false);
		// The test expects null for a world that has not yet seen a tick.
		assertNull(lib24time.getTime(world));
		assertNull(lib24time.getDaytime(world));
		tick(1);
		assertEquals("12:00",lib24time.getTime(world));
		assertEquals("Midday",lib24time.getDaytime(world));
		assertEquals("12:00",lib24time.getTime(player));
		assertEquals("Midday",lib24time.getDaytime(player));
		assertNull(lib24time.getTime(offline));
		assertNull(lib24time.getDaytime(offline));
	}
	
	@Test
	public void setTimeOnWorldAndPlayer()
	{
		World world=newWorld(0);
		// 07:59 is 119 minutes after 06:00, and 119 × 1000 / 60 = 1983.3, so 1984 is the expected
		// tick. The new time reads back without a tick.
		assertEquals(1984,lib24time.setTime("07:59",world));
		assertEquals(1984,world.getTime());
		assertEquals("07:59",lib24time.getTime(world));
		// A bad hour returns -2 and leaves the world's time as it was.
		assertEquals(-2,lib24time.setTime("x:00",world));
		assertEquals(1984,world.getTime());
		assertEquals("07:59",lib24time.getTime(world));
		assertEquals(12000,lib24time.setTime("18:00",new Player(world,true)));
		assertEquals("18:00",lib24time.getTime(world));
		assertEquals(-1,lib24time.setTime("20:00",new Player(world,false)));
		assertEquals(12000,world.getTime());
	}
	
	@Test
	public void setPlayerTime()
	{
		Player player=new Player(new World(0),true);
		assertEquals(6000,lib24time.setPlayerTime("12:00",player,true));
		assertEquals(6000,player.getPlayerTime());
		assertTrue(player.isPlayerTimeRelative());
		assertEquals(-3,lib24time.setPlayerTime("13:",player,false));
		assertEquals(6000,player.getPlayerTime());
		assertTrue(player.isPlayerTimeRelative());
		Player offline=new Player(new World(0),false);
		assertEquals(-1,lib24time.setPlayerTime("12:00",offline,true));
		assertEquals(0,offline.getPlayerTime());
		assertFalse(offline.isPlayerTimeRelative());
	}
	
	@Test
	public void code2timeAndTime2code()
	{
		assertEquals("06:00",lib24time.code2time(0));
		// At 1000 ticks an hour, 00:00 is 18 hours after 06:00, or 18000, and 17:30 is 11.5 hours
		// after it, or 11500.
		assertEquals("00:00",lib24time.code2time(18000));
		assertEquals("17:30",lib24time.code2time(11500));
		assertEquals(21000,lib24time.time2code("03:00"));
		// Each of the 1440 minutes of a day must survive the round trip.
		for(int minute=0;minute<24*60;minute++)
		{
			String time=String.format("%02d:%02d",minute/60,minute%60);
			assertEquals(time,lib24time.code2time(lib24time.time2code(time)));
		}
		// Error codes: -1 for an empty string, -11 without a colon, -10 with no hour, -2 for a bad
		// hour, -3 for an empty or bad minute.
		assertEquals(-1,lib24time.time2code(""));
		assertEquals(-11,lib24time.time2code("1200"));
		assertEquals(-10,lib24time.time2code(":30"));
		assertEquals(-2,lib24time.time2code("ab:30"));
		assertEquals(-3,lib24time.time2code("12:"));
		assertEquals(-3,lib24time.time2code("12:cd"));
	}
	
	@Test
	public void countdown()
	{
		World world=new World(23000);
		// 23000 is 1000 ticks, one hour, before tick 0. The test expects that hour as the tick
		// code of 01:00, which is 19000.
		assertEquals(19000,lib24time.countdown(world,0));
		assertEquals("01:00",lib24time.countdown(world,"06:00"));
		world.setTime(20000);
		// 20000 is 02:00, five hours before 07:00.
		assertEquals("05:00",lib24time.countdown(new Player(world,true),"07:00"));
		world.setTime(0);
		assertEquals("01:00",lib24time.countdown(world,"07:00"));
		// A target equal to the current time gives the code of 00:00.
		assertEquals(18000,lib24time.countdown(new Player(world,true),0));
		assertEquals(-1,lib24time.countdown(new Player(world,false),0));
		assertNull(lib24time.countdown(new Player(world,false),"07:00"));
	}
	
	@Test
	public void daytimeOfTimeString()
	{
		// 0 and 24 both give Midnight, and an hour of -1 gives null.
		String[] hours={"0","24","4","5","11","12","17","18","19"};
		String[] daytimes={"Midnight","Midnight","Night","Sunrise","Morning","Midday","Evening","Sunset","Night"};
		for(int i=0;i<hours.length;i++)
			assertEquals(daytimes[i],lib24time.getDaytime(hours[i]+":00"));
		assertNull(lib24time.getDaytime("1200"));
		assertNull(lib24time.getDaytime("ab:00"));
		assertNull(lib24time.getDaytime("-1:00"));
		assertArrayEquals(new String[]{"Midnight","Night","Sunrise","Morning","Midday","Evening","Sunset"},lib24time.getDaytimes());
	}
}
