/*
 * Loads the UI texts once, during class initialization, into a static Properties table that
 * getText reads. The bundle name comes from the language entry of an ini file in the user's home
 * directory. Any failure shows an error dialog and leaves the table empty, so every lookup then
 * returns null.
 */
package name.welbeza.resource;

import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public final class Messages {

	/**
	 * Must stay declared before instance: static initializers run in order, so otherwise this
	 * empty table would overwrite what the constructor loads.
	 */
	private static Properties jazykNastaveni = new Properties();

	private static Messages instance = new Messages();

	private Messages() {
		try {
			final String vlastnostiNastaveni = System.getProperty("user.home")
					+ System.getProperty("file.separator") + "hakelsoft-t.ini";
			final Properties p = new Properties();
			try (FileInputStream in = new FileInputStream(vlastnostiNastaveni)) {
				p.load(in);
			}

			final String jazyk = p.getProperty("language", "");
			// "cz" or no language selects the base bundle. Any other value is appended after an
			// underscore, so "en" gives "...resource_en".
			final String region = "cz".equals(jazyk) || jazyk.isEmpty() ? "" : "_" + jazyk;
			final String bundleName = "name.welbeza.hakelsoft.dv.c2.resource"
					+ region;
			// With Locale.ROOT the ini setting, not the default locale, picks the bundle variant.
			final ResourceBundle rb = ResourceBundle.getBundle(bundleName, Locale.ROOT);
			jazykNastaveni = loadProperties(rb);
		} catch (final Exception ex) {
			JOptionPane.showMessageDialog(null, "RESOURCE - ERROR");
		}
	}

	private static Properties loadProperties(final ResourceBundle aRb) {
		final Properties ret = new Properties();
		final Enumeration<String> en = aRb.getKeys();
		while (en.hasMoreElements()) {
			final String key = en.nextElement();
			final String val = aRb.getString(key);
			ret.put(key, val);
		}
		return ret;
	}

	public static Messages getInstance() {
		return instance;
	}

	public static Messages getSharedInstance() {
		return Messages.getInstance();
	}

	public static String getText(final String aKey) {
		return jazykNastaveni.getProperty(aKey);
	}

}
