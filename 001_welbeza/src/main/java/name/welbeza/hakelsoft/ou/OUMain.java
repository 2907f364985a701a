package name.welbeza.hakelsoft.ou;

import com.jgoodies.looks.plastic.PlasticXPLookAndFeel;

import java.awt.EventQueue;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import name.welbeza.hakelsoft.report.html.AppLauncher;
import name.welbeza.resource.Messages;

public class OUMain
{
	public static void main(String args[])
	{
		// Runs AppLauncher later on the event dispatch thread; main returns without waiting.
		EventQueue.invokeLater(new AppLauncher());
	}

	static void setupLookAndFeel()
	{
		try
		{
			PlasticXPLookAndFeel feel = new PlasticXPLookAndFeel();
			PlasticXPLookAndFeel.setTabStyle("metal");
			UIManager.setLookAndFeel(feel);
		}
		catch (UnsupportedLookAndFeelException e)
		{
			// keep the default look and feel
		}
	}

	static void fillComboBox(JComboBox box, String key)
	{
		Messages.getSharedInstance();
		String value = Messages.getText(key);
		if (value == null)
		{
			// A missing value becomes empty, so the split yields a single blank item instead of
			// failing on null.
			value = "";
		}
		// the stored value lists the combo items separated by " || "
		box.setModel(new DefaultComboBoxModel<>(value.split(" [|][|] ")));
	}
}
