package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the Bukkit server API, not the server: a plugin's name, version and main class,
 * read from the plain "key: value" lines of its plugin.yml.
 */
public class PluginDescriptionFile
{
	private final Properties yml=new Properties();
	
	public PluginDescriptionFile(InputStream in) throws IOException
	{
		// Bukkit requires name, version and main; here missing ones give null.
		yml.load(in);
	}
	
	public String getName()
	{
		return yml.getProperty("name");
	}
	
	public String getVersion()
	{
		return yml.getProperty("version");
	}
	
	public String getMain()
	{
		return yml.getProperty("main");
	}
}
