/*
 * Loads the localized UI texts once, when the class is first used, and serves them by key through
 * the static getText. A language setting in a properties file in the user's home directory selects
 * which resource bundle is copied into the shared map.
 */
package name.welbeza.resources;

import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public final class LocalizedStrings
{

	private static Properties texts;

	private static LocalizedStrings instance;

	static
	{
		// The empty map is created before the instance, so a failed load leaves getText returning
		// null for every key, while a successful load is not overwritten.
		texts = new Properties();
		instance = new LocalizedStrings();
	}

	private LocalizedStrings()
	{
		try
		{
			final String fileName = System.getProperty("user.home")
					+ System.getProperty("file.separator") + "hakelsoft-t.ini";
			final Properties props = new Properties();
			try (FileInputStream in = new FileInputStream(fileName))
			{
				props.load(in);
			}
			final String lang = props.getProperty("language", "");
			// the Czech texts live in the base bundle, picked also when no language is set; other
			// languages in "_<lang>" bundles
			final String localeName = "name.welbeza.hakelsoft.dv.c3.resource"
					+ ("cz".equals(lang) || lang.isEmpty() ? "" : "_" + lang);
			final ResourceBundle messages = ResourceBundle.getBundle(localeName, Locale.ROOT);
			texts = toProperties(messages);
		}
		catch (final Exception e)
		{
			// Reached when the home file or the bundle is missing, so in that case no texts are
			// loaded at all, even for the default language.
			JOptionPane.showMessageDialog(null, "RESOURCE - ERROR");
		}
	}

	private static Properties toProperties(final ResourceBundle messages)
	{
		final Properties result = new Properties();
		final Enumeration<String> keysEnum = messages.getKeys();
		while (keysEnum.hasMoreElements())
		{
			final String key = keysEnum.nextElement();
			result.put(key, messages.getString(key));
		}
		return result;
	}

	/**
	 * Both accessors return the same instance; callers use them only to make sure loading has
	 * happened.
	 */
	public static LocalizedStrings getInstance()
	{
		return instance;
	}

	public static LocalizedStrings getSharedInstance()
	{
		return instance;
	}

	public static String getText(final String key)
	{
		return texts.getProperty(key);
	}
}
