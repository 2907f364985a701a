/*
 * Builds the calculator window's Swing form and leaves all behaviour to a subclass through
 * abstract hook methods. The constructor lays out a menu bar that also carries a toolbar, then a
 * main panel on a JGoodies FormLayout grid holding labels, symbol labels, input fields, two
 * selection combos, read-only result fields, two red note labels and a diagram image. Each input
 * or menu control gets a small listener object that holds this frame and calls exactly one hook;
 * for example, cField's caret updates reach onCChanged through CFieldListener. The protected
 * fields let the subclass read inputs and write results, and every visible text is looked up
 * through Messages keys.
 */
package name.welbeza.hakelsoft.report.html;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

import name.welbeza.resource.Messages;

/**
 * Subclasses must implement every hook below; this class never calls them itself, only the
 * listener objects it registers do.
 */
public abstract class AbstractCalculatorFrame extends JFrame {

	/**
	 * Placed as row 1 of the content pane's grid rather than set as the frame's JMenuBar, and it
	 * also holds the toolbar panel.
	 */
	private JMenuBar menuBar;

	private JMenu souborMenu;

	/**
	 * Wired to PrintListener, so choosing it or pressing Ctrl+P calls onPrint.
	 */
	private JMenuItem tiskMenuItem;

	/**
	 * Wired to ExitListener, which calls onExit.
	 */
	private JMenuItem konecMenuItem;

	/**
	 * Sits inside the menu bar; its growing first column pushes the website button to the right
	 * edge.
	 */
	private JPanel toolBar;

	/**
	 * Borderless image button whose clicks reach onWebsite through WebsiteListener.
	 */
	private JButton websiteButton;

	private JPanel mainPanel;

	protected JLabel lpsLabel;

	protected JLabel kiLabel;

	/**
	 * Read-only result field; this class never sets its text, so the subclass must fill it.
	 */
	protected JTextField kiField;

	protected JComboBox<String> classCombo;

	private JPanel diagramPanel;

	private JLabel diagramLabel;

	protected JLabel insulationLabel;

	protected JLabel kmLabel;

	protected JTextField kmField;

	/**
	 * Starts with two fixed entries; item events call onMaterialChanged, which reads the selected
	 * index.
	 */
	protected JComboBox<String> materialCombo;

	protected JLabel downConductorCountLabel;

	protected JLabel nLabel;

	/**
	 * Editable input; each caret update, which includes every keystroke, calls onNChanged.
	 */
	protected JFormattedTextField nField;

	protected JLabel downConductorSpacingLabel;

	protected JLabel cLabel;

	/**
	 * Editable input; caret updates call onCChanged.
	 */
	protected JFormattedTextField cField;

	protected JLabel heightLabel;

	protected JLabel hLabel;

	/**
	 * Editable input; caret updates call onHChanged.
	 */
	protected JFormattedTextField hField;

	protected JLabel lengthLabel;

	protected JLabel lLabel;

	/**
	 * Editable input; caret updates call onLengthChanged.
	 */
	protected JFormattedTextField lField;

	protected JLabel chLabel;

	/**
	 * Read-only result field filled by the subclass.
	 */
	protected JTextField chField;

	protected JLabel kcLabel;

	/**
	 * Read-only result field filled by the subclass.
	 */
	protected JTextField kcField;

	protected JLabel distanceLabel;

	protected JLabel sLabel;

	/**
	 * Read-only result field filled by the subclass, shown in bold.
	 */
	protected JTextField sField;

	/**
	 * Red note whose visibility the subclass switches; this class leaves it visible.
	 */
	protected JLabel noteLabel;

	/**
	 * Second red note, also shown or hidden by the subclass.
	 */
	protected JLabel noteNLabel;

	public AbstractCalculatorFrame() {
		initComponents();
	}

	/**
	 * Creates every component first, then configures each and adds it to its grid cell. It runs
	 * inside the superclass constructor, so a subclass's own field initializers have not yet run
	 * while it executes.
	 */
	private void initComponents() {
		// Touching Messages forces its class initialization, which loads the text table, before
		// any getText lookup below.
		Messages.getInstance();
		this.menuBar = new JMenuBar();
		this.souborMenu = new JMenu();
		this.tiskMenuItem = new JMenuItem();
		this.konecMenuItem = new JMenuItem();
		this.toolBar = new JPanel();
		this.websiteButton = new JButton();
		this.mainPanel = new JPanel();
		this.lpsLabel = new JLabel();
		this.kiLabel = new JLabel();
		this.kiField = new JTextField();
		this.classCombo = new JComboBox<String>();
		this.diagramPanel = new JPanel();
		this.diagramLabel = new JLabel();
		this.insulationLabel = new JLabel();
		this.kmLabel = new JLabel();
		this.kmField = new JTextField();
		this.materialCombo = new JComboBox<String>();
		this.downConductorCountLabel = new JLabel();
		this.nLabel = new JLabel();
		this.nField = new JFormattedTextField();
		this.downConductorSpacingLabel = new JLabel();
		this.cLabel = new JLabel();
		this.cField = new JFormattedTextField();
		this.heightLabel = new JLabel();
		this.hLabel = new JLabel();
		this.hField = new JFormattedTextField();
		this.lengthLabel = new JLabel();
		this.lLabel = new JLabel();
		this.lField = new JFormattedTextField();
		this.chLabel = new JLabel();
		this.chField = new JTextField();
		this.kcLabel = new JLabel();
		this.kcField = new JTextField();
		this.distanceLabel = new JLabel();
		this.sLabel = new JLabel();
		this.sField = new JTextField();
		this.noteLabel = new JLabel();
		this.noteNLabel = new JLabel();
		// One CellConstraints is reused for every add; each xy or xywh call overwrites its values
		// just before the component is added.
		final CellConstraints cc = new CellConstraints();

		// Closing only disposes this window, the same effect the subclass gives the exit menu
		// item.
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setResizable(false);
		this.setTitle(Messages.getText("C2GUI.this.title"));
		// The window cannot be resized by the user, yet pack() and the subclass may still set its
		// size.
		this.setMinimumSize(new Dimension(620, 330));

		final Container contentPane = this.getContentPane();
		// One growing column; row 1 holds the menu bar at natural height, and row 2 holds the main
		// panel, at least 205 dialog units tall and taking any extra space.
		contentPane.setLayout(new FormLayout("default:grow",
				"default, fill:205dlu:grow"));

		this.souborMenu.setText(Messages.getText("C2GUI.souborMenu.text"));
		// The mnemonic is the first character of the looked-up text.
		this.souborMenu.setMnemonic(Messages
				.getText("C2GUI.souborMenu.mnemonic").charAt(0));

		this.tiskMenuItem.setText(Messages.getText("C2GUI.tiskMenuItem.text"));
		this.tiskMenuItem.setAccelerator(KeyStroke.getKeyStroke(
				KeyEvent.VK_P, InputEvent.CTRL_MASK));
		this.tiskMenuItem.addActionListener(new PrintListener(this));
		this.souborMenu.add(this.tiskMenuItem);
		this.souborMenu.addSeparator();

		this.konecMenuItem.setText(Messages.getText("C2GUI.konecMenuItem.text"));
		this.konecMenuItem.addActionListener(new ExitListener(this));
		this.souborMenu.add(this.konecMenuItem);

		this.menuBar.add(this.souborMenu);

		this.toolBar.setLayout(new FormLayout("default:grow, default",
				"fill:default:grow"));

		this.websiteButton.setBorderPainted(false);
		// An absolute classpath path, so the image resolves the same for a subclass in any
		// package.
		this.websiteButton.setIcon(new ImageIcon(this.getClass().getResource(
				"/name/welbeza/hakelsoft/dv/c2/hakeltrade.gif")));
		this.websiteButton.addActionListener(new WebsiteListener(this));
		// Column 2 of the toolbar grid; column 1 stays empty and grows.
		this.toolBar.add(this.websiteButton, cc.xy(2, 1));

		this.menuBar.add(this.toolBar);
		contentPane.add(this.menuBar, cc.xy(1, 1));

		this.mainPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		// Five content columns at odd indices 1, 3, 5, 7 and 9, separated by label gaps: label
		// text at least 100 dlu, symbol 15 dlu, value 30 dlu, combo 80 dlu, then a growing diagram
		// column. Rows alternate content and line gaps, so content sits on odd rows 1 to 23 and
		// row 25 is a centred filler that grows.
		this.mainPanel.setLayout(new FormLayout(new ColumnSpec[] {
				new ColumnSpec("max(default;100dlu)"),
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				new ColumnSpec("max(default;15dlu)"),
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				new ColumnSpec("max(default;30dlu)"),
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				new ColumnSpec("max(default;80dlu)"),
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1d) }, new RowSpec[] {
				FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
				new RowSpec(RowSpec.CENTER, Sizes.DEFAULT, 1d) }));

		this.lpsLabel.setText(Messages.getText("C2GUI.lpsLabel.text"));
		this.mainPanel.add(this.lpsLabel, cc.xy(1, 1));

		this.kiLabel.setText(Messages.getText("C2GUI.kiLabel.text"));
		this.mainPanel.add(this.kiLabel, cc.xy(3, 1));

		this.kiField.setEditable(false);
		this.mainPanel.add(this.kiField, cc.xy(5, 1));

		this.classCombo.setModel(new DefaultComboBoxModel<String>(new String[] {
				"I", "II", "III", "IV" }));
		this.classCombo.addItemListener(new ClassComboListener(this));
		this.mainPanel.add(this.classCombo, cc.xy(7, 1));

		this.diagramPanel.setBackground(Color.white);
		this.diagramPanel.setMinimumSize(new Dimension(0, 0));
		// A fixed 580 pixel minimum width keeps the diagram image from being squeezed.
		this.diagramPanel.setLayout(new FormLayout("580px:grow",
				"fill:117dlu:grow"));

		this.diagramLabel.setIcon(new ImageIcon(this.getClass().getResource(
				"/name/welbeza/hakelsoft/dv/c2/1.png")));
		this.diagramLabel.setBackground(Color.white);
		this.diagramLabel.setForeground(Color.white);
		this.diagramLabel.setHorizontalAlignment(SwingConstants.LEFT);
		this.diagramPanel.add(this.diagramLabel, cc.xy(1, 1));

		// Column 9 spanning rows 1 to 23 keeps the diagram beside every form row.
		this.mainPanel.add(this.diagramPanel, cc.xywh(9, 1, 1, 23));

		this.insulationLabel.setText(Messages.getText("C2GUI.izolaceLabel.text"));
		this.mainPanel.add(this.insulationLabel, cc.xy(1, 3));

		this.kmLabel.setText(Messages.getText("C2GUI.kmLabel.text"));
		this.mainPanel.add(this.kmLabel, cc.xy(3, 3));

		this.kmField.setEditable(false);
		this.mainPanel.add(this.kmField, cc.xy(5, 3));

		this.materialCombo.setModel(new DefaultComboBoxModel<String>(
				new String[] { "Vzduch", "Beton, cihla, d\u0159evo" }));
		this.materialCombo.addItemListener(new MaterialComboListener(this));
		this.mainPanel.add(this.materialCombo, cc.xy(7, 3));

		this.downConductorCountLabel.setText(Messages.getText("C2GUI.pocetSvoduLabel.text"));
		this.mainPanel.add(this.downConductorCountLabel, cc.xy(1, 5));

		this.nLabel.setText(Messages.getText("C2GUI.nLabel.text"));
		this.mainPanel.add(this.nLabel, cc.xy(3, 5));

		this.nField.addCaretListener(new NFieldListener(this));
		// Width 3 spans columns 5 to 7, the value, gap and combo columns, since this row has no
		// combo.
		this.mainPanel.add(this.nField, cc.xywh(5, 5, 3, 1));

		this.downConductorSpacingLabel.setText(Messages.getText("C2GUI.roztecSvoduLabel.text"));
		this.mainPanel.add(this.downConductorSpacingLabel, cc.xy(1, 7));

		this.cLabel.setText(Messages.getText("C2GUI.cLabel.text"));
		this.mainPanel.add(this.cLabel, cc.xy(3, 7));

		this.cField.addCaretListener(new CFieldListener(this));
		this.mainPanel.add(this.cField, cc.xywh(5, 7, 3, 1));

		this.heightLabel.setText(Messages.getText("C2GUI.vyskaLabel.text"));
		this.mainPanel.add(this.heightLabel, cc.xy(1, 9));

		this.hLabel.setText(Messages.getText("C2GUI.hLabel.text"));
		this.mainPanel.add(this.hLabel, cc.xy(3, 9));

		this.hField.addCaretListener(new HFieldListener(this));
		this.mainPanel.add(this.hField, cc.xywh(5, 9, 3, 1));

		this.lengthLabel.setText(Messages.getText("C2GUI.delkaLabel.text"));
		this.lengthLabel.setToolTipText(Messages.getText("C2GUI.delkaLabel.toolTipText"));
		this.mainPanel.add(this.lengthLabel, cc.xy(1, 11));

		this.lLabel.setText(Messages.getText("C2GUI.lLabel.text"));
		this.mainPanel.add(this.lLabel, cc.xy(3, 11));

		this.lField.addCaretListener(new LFieldListener(this));
		this.mainPanel.add(this.lField, cc.xywh(5, 11, 3, 1));

		// Rows 13 and 15 leave column 1 empty, showing only a symbol and a value.
		this.chLabel.setText(Messages.getText("C2GUI.chLabel.text"));
		this.mainPanel.add(this.chLabel, cc.xy(3, 13));

		this.chField.setEditable(false);
		this.mainPanel.add(this.chField, cc.xywh(5, 13, 3, 1));

		this.kcLabel.setText(Messages.getText("C2GUI.kcLabel.text"));
		this.mainPanel.add(this.kcLabel, cc.xy(3, 15));

		this.kcField.setEditable(false);
		this.mainPanel.add(this.kcField, cc.xywh(5, 15, 3, 1));

		this.distanceLabel.setText(Messages.getText("C2GUI.vzdalenostLabel.text"));
		this.mainPanel.add(this.distanceLabel, cc.xy(1, 17));

		this.sLabel.setText(Messages.getText("C2GUI.sLabel.text"));
		this.mainPanel.add(this.sLabel, cc.xy(3, 17));

		this.sField.setEditable(false);
		// The bold font sets this result apart from the other outputs.
		this.sField.setFont(new Font("Tahoma", Font.BOLD, 11));
		this.mainPanel.add(this.sField, cc.xywh(5, 17, 3, 1));

		this.noteLabel.setText(Messages.getText("C2GUI.poznamkaLabel.text"));
		this.noteLabel.setForeground(Color.red);
		// Span 7 covers columns 1 to 7, the whole form left of the diagram.
		this.mainPanel.add(this.noteLabel, cc.xywh(1, 19, 7, 1));

		this.noteNLabel.setText(Messages.getText("C2GUI.poznamkaNLabel.text"));
		this.noteNLabel.setForeground(Color.red);
		this.mainPanel.add(this.noteNLabel, cc.xywh(1, 21, 7, 1));

		contentPane.add(this.mainPanel, cc.xy(1, 2));
		// pack() fixes the preferred size first, so centring has a size to work with; a frame has
		// no owner, so it is centred on screen.
		this.pack();
		this.setLocationRelativeTo(this.getOwner());
	}

	/**
	 * Called for every item event, DESELECTED as well as SELECTED, so implementations check
	 * getStateChange.
	 */
	protected abstract void onClassChanged(ItemEvent e);

	protected abstract void onMaterialChanged(ItemEvent e);

	/**
	 * Caret hooks run on every caret move in their field, mid-edit too, so they see partial text
	 * such as an empty field.
	 */
	protected abstract void onCChanged();

	protected abstract void onHChanged();

	protected abstract void onNChanged();

	/**
	 * Reached from the print menu item or Ctrl+P.
	 */
	protected abstract void onPrint();

	protected abstract void onExit();

	protected abstract void onWebsite();

	/**
	 * Hook for lField caret updates, reached through LFieldListener.
	 */
	protected abstract void onLengthChanged();

}
