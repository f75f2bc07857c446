package com.Fentezo.lib24time;

import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Library to get current ingame Worldtime and Playertime human readable
 */

public abstract class lib24time {
	
	private static double version;
	private static lib24plugin interf;
	/**
	 * Version must parse as a double, e.g. "1.2"; a version like "1.2.3" makes parseDouble throw.
	 */
	static void init(lib24plugin plugin)
	{
		if(interf!=null)
			return;
		interf=plugin;
		String v=interf.getDescription().getVersion();
		version=Double.parseDouble(v);
	}
	public static boolean isInitialized()
	{
		if(interf==null)
			return false;
		return true;
	}
	
	/**
	 * Get the current time in a World (updates every tick)
	 * @return String representing the time in 24 hours
	 * @param world The World the time is requested
	 */
	public static String getTime(World world)
	{
		// Returns null until the tick task has run once for this world.
		if(interf.times.isEmpty()||!interf.times.containsKey(world))
			return null;
		return interf.times.get(world);
	}
	
	/**
	 * Get the current time in a World (updates every tick)
	 * @return String representing the time in 24 hours or null when he's offline
	 * @param player The Player the time is requested
	 */
	public static String getTime(Player player)
	{
		if(!player.isOnline())
			return null;
		return getTime(player.getWorld());
	}
	
	/**
	 * Set the current time in a world
	 * @return a negative value if no new time could be set and the time as long otherwise
	 * @param timecode 24-Hours time you want to set
	 * @param world The World you want to set the time
	 */
	public static long setTime(String timecode, World world)
	{
		long now=time2code(timecode);
		if(now>=0)
		{
			world.setTime(now);
			// Stores the string right away so getTime agrees before the next tick, but no
			// TimeChangeEvent fires for this write.
			interf.times.put(world, code2time(now));
		}
		return now;	
	}
	
	/**
	 * Set the current time in a world
	 * @return a negative value if no new time could be set and the time as long otherwise
	 * @param timecode 24-Hours time you want to set
	 * @param player The Player of the world you want to set the time
	 */
	public static long setTime(String timecode, Player player)
	{
		if(!player.isOnline())
			return -1;
		return setTime(timecode,player.getWorld());
	}
	
	/**
	 * Sets the current time to the player
	 * @param timecode New time
	 * @param player The player you want to set the time
	 * @param relative True if the new time should set the player's local offset
	 * @return The new time as long or a negative value if the player is offline or the time is invalid
	 */
	public static long setPlayerTime(String timecode, Player player,Boolean relative)
	{
		if(!player.isOnline())
			return -1;
		long now=time2code(timecode);
		if(now>=0)
			player.setPlayerTime(now, relative);
		return now;
	}
	
	/**
	 * makes a Bukkit readable 24 hours code readable by humans
	 * @param now Long Bukkit time code
	 * @return Readable 24-Hours time string
	 */
	public static String code2time(long now)
	{
		int hours;
		int minutes;
		String sminutes,shours;
		// Tick 0 is 06:00, so 6 hours are added and wrapped, e.g. 18000 gives (18+6)%24 = 00.
		hours=(int)((now/1000+6)%24);
		// Each hour is 1000 ticks, so 500 ticks into an hour gives 60*500/1000 = 30 minutes.
		minutes=(int)(60*(now%1000)/1000);
		sminutes=""+minutes;
		shours=""+hours;
		if(hours<=9)
			shours="0"+hours;
		if(minutes<=9)
			sminutes="0"+minutes;

		return shours+":"+sminutes;
		
	}
	/**
	 * simple converts an human readable 24 hours code to Bukkit timecode
	 * @param Timecode valid 24-Hours time string
	 * @return Bukkit readable long 24-Hours time code (negative if invalid Timecode)
	 */
	public static long time2code(String Timecode)
	{
		long now=-1;
		if(Timecode.isEmpty())
			return -1;
		int dp,hours=0,minutes=0;
		dp=Timecode.indexOf(":");
		// No colon gives -11 and a leading colon gives -10, so callers can tell these apart from
		// other failures.
		if(dp<=0)
			return -10+dp;
		
		// Extra fields after the second colon are ignored; a missing minutes part gives -3.
		String[] Timeray=Timecode.split(":");
		try{
			hours=Integer.parseInt(Timeray[0]);
		}catch(Exception E){
			return -2;
		}
		try{
		minutes=Integer.parseInt(Timeray[1]);
		}catch(Exception E){
			return -3;
		}
		// Reverses the 6-hour offset, e.g. 03:00 gives -3000, wrapped to 21000.
		now=(hours-6)*1000;
		if(now<0)
			now=24000+now;
		// One minute is about 16.67 ticks, e.g. 30 minutes adds 501, rounded up so the tick lands
		// in the minute asked for.
		now=now+(int)Math.ceil(minutes*16.6667);
		return now;
	}
	
	/**
	 * Countdown until a certain time
	 * @return Timecode counted down
	 * @param world	The world of which the time counted
	 * @param time Timecode of target time
	 */
	public static long countdown(World world, long time)
	{
		// Hours and minutes are not range-checked, so a target outside 0 to 23999 can give a code
		// outside 0 to 24000.
		long diff=world.getTime()+6000-time;
		if(diff<0)
			diff=diff+24000;
		else if(diff>24000)
			diff=diff-24000;
		return 24000-diff;
	}
	
	/**
	 * Countdown until a certain time
	 * @return Timecode counted down
	 * @param player The Player of the world of which the time counted
	 * @param time Timecode of target time
	 */
	public static long countdown(Player player, long time)
	{
		if(!player.isOnline())
			return -1;
		return countdown(player.getWorld(),time);
	}
	
	/**
	 * Countdown until a certain time
	 * @return Timecode counted down or null when the time is invalid
	 * @param world The world of which the time counted
	 * @param time 24-hours time as String
	 */
	public static String countdown(World world, String time)
	{
		long code=time2code(time);
		if(code<0)
			return null;
		return code2time(countdown(world, code));
	}
	
	/**
	 * Countdown until a certain time
	 * @return Timecode counted down
	 * @param player The Player of the world of which the time counted
	 * @param time 24-hours time as String
	 */
	public static String countdown(Player player, String time)
	{
		if(!player.isOnline())
			return null;
		return countdown(player.getWorld(),time);
	}
	
	/**
	 * Get the current daytime in the world (updates every tick)
	 * @return String representing the daytime
	 * @param world The world you want
	 */
	public static String getDaytime(World world)
	{
		if(interf.dayTimes.isEmpty()||!interf.dayTimes.containsKey(world))
			return null;
		return interf.dayTimes.get(world);
	}
	
	/**
	 * Get the current daytime in the world (updates every tick)
	 * @return String representing the daytime or null if the player is offline
	 * @param player The player you want
	 */
	public static String getDaytime(Player player)
	{
		if(!player.isOnline())
			return null;
		return getDaytime(player.getWorld());
	}
	
	/**
	 * Gets the daytime of an arbitrary 24-H time
	 * @param time Timecode of the time you want the daytime of: Midnight at hour 0 or 24, Night before 5, Sunrise at 5, Morning before 12, Midday at 12, Evening before 18, Sunset at 18, Night after that
	 * @return daytime as String or null when the time is invalid
	 */
	public static String getDaytime(String time) {
		// Minutes are only checked for being numeric and non-negative; they never change the
		// result.
		if(!time.contains(":"))
			return null;
		String snow[] = time.split(":");
		int[] now = new int[2];
		try {
			now[0] = Integer.parseInt(snow[0]);
			now[1] = Integer.parseInt(snow[1]);
		} catch (NumberFormatException e) {
			return null;
		}
		if (now[0] < 0 || now[1] < 0)
			return null;
		String daytime;
		// Hour 24 is allowed as Midnight, while hours over 24 fall through to Night.
		if (now[0] == 0 || now[0] == 24)
			daytime = "Midnight";
		else if (now[0] < 5)
			daytime = "Night";
		else if (now[0] == 5)
			daytime = "Sunrise";
		else if (now[0] < 12)
			daytime = "Morning";
		else if (now[0] == 12)
			daytime = "Midday";
		else if (now[0] < 18)
			daytime = "Evening";
		else if (now[0] == 18)
			daytime = "Sunset";
		else
			daytime = "Night";
		return daytime;
	}
	
	/**
	 * Gets a list of the daytime names
	 * @return String-Array with all daytime names
	 */
	public static String[] getDaytimes()
	{
		// Night appears once even though two hour ranges map to it.
		String[] out={
				"Midnight",
				"Night",
				"Sunrise",
				"Morning",
				"Midday",
				"Evening",
				"Sunset"
		};
		return out;
	}
	
	/**
	 * Get the version of this Library
	 * @return Current Version of this Lib
	 */
	public static double getVersion()
	{
		return version;
	}
}
