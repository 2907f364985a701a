/*
 * Entry point and shared setup helpers. main queues startup on the Swing event thread, and the
 * static helpers install the look and feel and fill combo boxes from localized texts.
 */
package name.welbeza.hakelsoft.dv.report;

import com.jgoodies.looks.plastic.PlasticXPLookAndFeel;

import java.awt.EventQueue;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import name.welbeza.resources.LocalizedStrings;

public class DV
{
	public static void main(final String[] args)
	{
		// Swing components must be built on the event dispatch thread, so startup work is queued
		// there rather than run on the main thread.
		EventQueue.invokeLater(new StartupTask());
	}

	static void setupLookAndFeel()
	{
		try
		{
			final PlasticXPLookAndFeel feel = new PlasticXPLookAndFeel();
			PlasticXPLookAndFeel.setTabStyle("metal");
			UIManager.setLookAndFeel(feel);
		}
		catch (final UnsupportedLookAndFeelException e)
		{
			// keep the default look and feel
		}
	}

	static void fillComboBox(final JComboBox comboBox, final String key)
	{
		LocalizedStrings.getSharedInstance();
		String text = LocalizedStrings.getText(key);
		// A missing key gives null. Replacing it with "" makes the split produce one empty item
		// rather than fail. With "A || B" the model gets the two items A and B.
		if (text == null)
		{
			text = "";
		}
		// the items are stored in one text, separated by " || "
		comboBox.setModel(new DefaultComboBoxModel<>(text.split(" [|][|] ")));
	}
}
