/*
 * Abstract Swing form that builds the whole calculator window: a menu bar with a toolbar inside
 * it, and a grid of labels, combos, input fields and read-only result fields beside a picture.
 * Each control's listener is a small class that holds this frame and calls one of its abstract
 * handlers. Subclasses implement those handlers and read or write the protected controls to do the
 * actual calculation. All visible texts come from LocalizedStrings, which must be loaded before
 * the components are labelled.
 */
package name.welbeza.hakelsoft.dv.report;

import static name.welbeza.resources.LocalizedStrings.getText;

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
import javax.swing.border.EmptyBorder;

import name.welbeza.resources.LocalizedStrings;

public abstract class FormFrame extends JFrame {
	/**
	 * Builds every control before any subclass constructor body runs, so subclasses can use the
	 * protected fields in their own constructors.
	 */
	public FormFrame() {
		initComponents();
	}

	private void initComponents() {
		// Touching LocalizedStrings runs its static initializer, so the texts are loaded before
		// the getText calls below.
		LocalizedStrings.getInstance();
		menuBar = new JMenuBar();
		fileMenu = new JMenu();
		printItem = new JMenuItem();
		exitItem = new JMenuItem();
		toolBar = new JPanel();
		websiteButton = new JButton();
		inputPanel = new JPanel();
		indexLabel = new JLabel();
		indexCombo = new JComboBox<>();
		imagePanel = new JPanel();
		imageLabel = new JLabel();
		lpsLabel = new JLabel();
		kiLabel = new JLabel();
		kiField = new JTextField();
		classCombo = new JComboBox<>();
		insulationLabel = new JLabel();
		kmLabel = new JLabel();
		kmField = new JTextField();
		materialCombo = new JComboBox<>();
		downConductorSpacingLabel = new JLabel();
		spanLabel = new JLabel();
		spanField = new JFormattedTextField();
		heightLabel = new JLabel();
		heightValueLabel = new JLabel();
		heightField = new JFormattedTextField();
		lengthLabel = new JLabel();
		lengthValueLabel = new JLabel();
		lengthField = new JFormattedTextField();
		chLabel = new JLabel();
		chField = new JTextField();
		kcLabel = new JLabel();
		kcField = new JTextField();
		distanceLabel = new JLabel();
		distanceSLabel = new JLabel();
		distanceField = new JTextField();
		noteLabel = new JLabel();
		// One CellConstraints object is reused for every add; each xy or xywh call overwrites its
		// cell just before the add.
		final CellConstraints cc = new CellConstraints();

		// ======== this ========
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Users cannot resize the window, and pack will not shrink it below 620 by 330.
		setResizable(false);
		setTitle(getText("C3GUI.this.title"));
		setMinimumSize(new Dimension(620, 330));
		final Container contentPane = getContentPane();
		// Two rows: the menu bar goes in row 1, and the input panel goes in row 2, which starts at
		// 205 dlu and takes any extra height.
		contentPane
				.setLayout(new FormLayout("default:grow", "default, fill:205dlu:grow"));

		// ======== fileMenu ========
		{
			fileMenu.setText(getText("C3GUI.souborMenu.text"));
			// Uses the first character of the localized text as the mnemonic, so that text must
			// exist and be non-empty.
			fileMenu.setMnemonic(getText("C3GUI.souborMenu.mnemonic").charAt(0));

			// ---- printItem ----
			printItem.setText(getText("C3GUI.tiskMenuItem.text"));
			// Ctrl+P triggers the same print action as choosing the menu item.
			printItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
			// The listener holds this frame and calls its printReport, so subclasses receive the
			// event without registering listeners themselves.
			printItem.addActionListener(new PrintActionListener(this));
			fileMenu.add(printItem);
			fileMenu.addSeparator();

			// ---- exitItem ----
			exitItem.setText(getText("C3GUI.konecMenuItem.text"));
			exitItem.addActionListener(new CloseActionListener(this));
			fileMenu.add(exitItem);
		}
		menuBar.add(fileMenu);

		// ======== toolBar ========
		{
			// The first column grows and fills the width, which pushes the website button in
			// column 3 to the right edge.
			toolBar.setLayout(new FormLayout(new ColumnSpec[] {
					new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1),
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC }, RowSpec
					.decodeSpecs("fill:default:grow")));

			// ---- websiteButton ----
			websiteButton.setBorderPainted(false);
			websiteButton.setIcon(new ImageIcon(getClass().getResource(
					"/name/welbeza/hakelsoft/dv/c3/hakeltrade.gif")));
			websiteButton.addActionListener(new WebsiteActionListener(this));
			toolBar.add(websiteButton, cc.xy(3, 1));
		}

		// ---- menuBar ----
		menuBar.add(toolBar);
		// The menu bar, with the toolbar panel inside it, is placed as an ordinary component in
		// the content pane's first row rather than set as the frame's menu bar.
		contentPane.add(menuBar, cc.xy(1, 1));

		// ======== inputPanel ========
		{
			inputPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
			// Nine columns, with content in columns 1, 3, 5, 7 and 9 and gaps between them. Column
			// 9 grows and holds the picture. There are 21 rows, with content in odd rows 1 to 21
			// and line gaps between them; the last row takes spare height.
			inputPanel.setLayout(new FormLayout(new ColumnSpec[] {
					new ColumnSpec("max(default;100dlu)"),
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					new ColumnSpec("max(default;15dlu)"),
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					new ColumnSpec("max(default;30dlu)"),
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					new ColumnSpec("max(default;80dlu)"),
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1) }, new RowSpec[] {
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
					new RowSpec(RowSpec.FILL, Sizes.DEFAULT, 1) }));

			// ---- indexLabel ----
			indexLabel.setText(getText("C3GUI.label3.text"));
			inputPanel.add(indexLabel, cc.xy(1, 1));

			// ---- indexCombo ----
			indexCombo.setModel(new DefaultComboBoxModel<>(new String[] { "1", "2",
					"3", "4", "5", "6", "7", "8", "9", "10", "11", "12" }));
			// The listener is added after the model is installed, so setting the items fires no
			// handler. DistanceFrame parses the selected string, 1 to 12, to pick the picture and
			// the table.
			indexCombo.addItemListener(new IndexChangeListener(this));
			// The combo spans columns 3 to 7, across the factor label, field and combo columns of
			// the rows below.
			inputPanel.add(indexCombo, cc.xywh(3, 1, 5, 1));

			// ======== imagePanel ========
			{
				imagePanel.setBackground(Color.white);
				// Zero minimum and preferred sizes keep the picture from widening the form; the
				// panel takes its width from the growing column 9 instead.
				imagePanel.setMinimumSize(new Dimension(0, 0));
				imagePanel.setPreferredSize(new Dimension(0, 0));
				imagePanel.setLayout(new FormLayout("default:grow", "fill:default:grow"));

				// ---- imageLabel ----
				imageLabel.setIcon(new ImageIcon("S:\\Documents_crypted\\_programovani\\java\\hakelsoft-dodatecna-vzdalenost-C3\\src\\name\\welbeza\\hakelsoft\\dz\\c3\\1.png"));
				imageLabel.setBackground(Color.white);
				imageLabel.setForeground(Color.white);
				imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
				imagePanel.add(imageLabel, cc.xy(1, 1));
			}
			// Spans all 21 rows of column 9, so the picture sits beside every input row.
			inputPanel.add(imagePanel, cc.xywh(9, 1, 1, 21));

			// ---- lpsLabel ----
			lpsLabel.setText(getText("C3GUI.lpsLabel.text"));
			inputPanel.add(lpsLabel, cc.xy(1, 3));

			// ---- kiLabel ----
			kiLabel.setText(getText("C3GUI.kiLabel.text"));
			inputPanel.add(kiLabel, cc.xy(3, 3));

			// ---- kiField ----
			kiField.setEditable(false);
			// Read-only, like kmField, chField, kcField and distanceField; only the subclass
			// writes these fields.
			inputPanel.add(kiField, cc.xy(5, 3));

			// ---- classCombo ----
			classCombo.setModel(new DefaultComboBoxModel<>(new String[] { "I", "II", "III",
					"IV" }));
			classCombo.addItemListener(new InsulationChangeListener(this));
			inputPanel.add(classCombo, cc.xy(7, 3));

			// ---- insulationLabel ----
			insulationLabel.setText(getText("C3GUI.izolaceLabel.text"));
			inputPanel.add(insulationLabel, cc.xy(1, 5));

			// ---- kmLabel ----
			kmLabel.setText(getText("C3GUI.kmLabel.text"));
			inputPanel.add(kmLabel, cc.xy(3, 5));

			// ---- kmField ----
			kmField.setEditable(false);
			inputPanel.add(kmField, cc.xy(5, 5));

			// ---- materialCombo ----
			materialCombo.setModel(new DefaultComboBoxModel<>(new String[] {
					"Vzduch", "Beton, cihla, dřevo" }));
			// DistanceFrame maps item 0 and item 1 to the two shading modes; any further item
			// would be ignored.
			materialCombo.addItemListener(new MaterialChangeListener(this));
			inputPanel.add(materialCombo, cc.xy(7, 5));

			// ---- downConductorSpacingLabel ----
			downConductorSpacingLabel.setText(getText("C3GUI.roztecSvoduLabel.text"));
			downConductorSpacingLabel.setToolTipText(getText("C3GUI.roztecSvoduLabel.toolTipText"));
			inputPanel.add(downConductorSpacingLabel, cc.xy(1, 7));

			// ---- spanLabel ----
			spanLabel.setText(getText("C3GUI.cLabel.text"));
			inputPanel.add(spanLabel, cc.xy(3, 7));

			// ---- spanField ----
			spanField.addCaretListener(new SpanFieldListener(this));
			// Caret listeners fire on every caret move, so the handler runs both when the user
			// types and when the cursor only moves; the height and length fields below work the
			// same way.
			inputPanel.add(spanField, cc.xywh(5, 7, 3, 1));

			// ---- heightLabel ----
			heightLabel.setText(getText("C3GUI.vyskaLabel.text"));
			heightLabel.setToolTipText(getText("C3GUI.vyskaLabel.toolTipText"));
			inputPanel.add(heightLabel, cc.xy(1, 9));

			// ---- heightValueLabel ----
			heightValueLabel.setText(getText("C3GUI.hLabel.text"));
			inputPanel.add(heightValueLabel, cc.xy(3, 9));

			// ---- heightField ----
			heightField.addCaretListener(new HeightFieldListener(this));
			inputPanel.add(heightField, cc.xywh(5, 9, 3, 1));

			// ---- lengthLabel ----
			lengthLabel.setText(getText("C3GUI.delkaLabel.text"));
			lengthLabel.setToolTipText(getText("C3GUI.delkaLabel.toolTipText"));
			inputPanel.add(lengthLabel, cc.xy(1, 11));

			// ---- lengthValueLabel ----
			lengthValueLabel.setText(getText("C3GUI.lLabel.text"));
			inputPanel.add(lengthValueLabel, cc.xy(3, 11));

			// ---- lengthField ----
			lengthField.addCaretListener(new LengthFieldListener(this));
			inputPanel.add(lengthField, cc.xywh(5, 11, 3, 1));

			// ---- chLabel ----
			chLabel.setText(getText("C3GUI.chLabel.text"));
			inputPanel.add(chLabel, cc.xy(3, 13));

			// ---- chField ----
			chField.setEditable(false);
			inputPanel.add(chField, cc.xywh(5, 13, 3, 1));

			// ---- kcLabel ----
			kcLabel.setText(getText("C3GUI.kcLabel.text"));
			inputPanel.add(kcLabel, cc.xy(3, 15));

			// ---- kcField ----
			kcField.setEditable(false);
			inputPanel.add(kcField, cc.xywh(5, 15, 3, 1));

			// ---- distanceLabel ----
			distanceLabel.setText(getText("C3GUI.vzdalenostLabel.text"));
			inputPanel.add(distanceLabel, cc.xy(1, 17));

			// ---- distanceSLabel ----
			distanceSLabel.setText(getText("C3GUI.sLabel.text"));
			inputPanel.add(distanceSLabel, cc.xy(3, 17));

			// ---- distanceField ----
			distanceField.setEditable(false);
			// The result field is set in bold so it stands out from the factor fields.
			distanceField.setFont(new Font("Tahoma", Font.BOLD, 11));
			inputPanel.add(distanceField, cc.xywh(5, 17, 3, 1));

			// ---- noteLabel ----
			noteLabel.setText(getText("C3GUI.poznamkaLabel.text"));
			noteLabel.setForeground(Color.red);
			// Spans columns 1 to 7 of row 19; DistanceFrame toggles its visibility on each
			// refresh.
			inputPanel.add(noteLabel, cc.xywh(1, 19, 7, 1));
		}
		contentPane.add(inputPanel, cc.xy(1, 2));
		// pack sizes the frame from the layout, then the frame is centred on its owner, or on the
		// screen when it has none.
		pack();
		setLocationRelativeTo(getOwner());
	}

	/**
	 * Called by MaterialChangeListener for every item event, selected or deselected, so
	 * implementations must check the state change themselves.
	 */
	protected abstract void onMaterialChanged(final ItemEvent itemEvent);

	/**
	 * Called by LengthFieldListener on each caret update of lengthField.
	 */
	protected abstract void onLengthChanged();

	/**
	 * Called by SpanFieldListener on each caret update of spanField.
	 */
	protected abstract void onSpanChanged();

	/**
	 * Called by HeightFieldListener on each caret update of heightField.
	 */
	protected abstract void onHeightChanged();

	/**
	 * Called by IndexChangeListener for both selected and deselected item events.
	 */
	protected abstract void onIndexChanged(final ItemEvent itemEvent);

	/**
	 * Called by WebsiteActionListener when the toolbar button is pressed.
	 */
	protected abstract void openWebsite();

	/**
	 * Called by PrintActionListener, from the menu item or from Ctrl+P.
	 */
	protected abstract void printReport();

	/**
	 * Called by CloseActionListener from the exit menu item.
	 */
	protected abstract void closeWindow();

	/**
	 * Called by InsulationChangeListener for both selected and deselected events of classCombo.
	 */
	protected abstract void onClassChanged(final ItemEvent itemEvent);

	/**
	 * Private fields are used only while building the form; the protected fields are the controls
	 * that subclasses read or update.
	 */
	private JMenuBar menuBar;
	private JMenu fileMenu;
	private JMenuItem printItem;
	private JMenuItem exitItem;
	private JPanel toolBar;
	private JButton websiteButton;
	private JPanel inputPanel;
	private JLabel indexLabel;
	protected JComboBox indexCombo;
	private JPanel imagePanel;
	protected JLabel imageLabel;
	protected JLabel lpsLabel;
	protected JLabel kiLabel;
	protected JTextField kiField;
	protected JComboBox classCombo;
	protected JLabel insulationLabel;
	protected JLabel kmLabel;
	protected JTextField kmField;
	protected JComboBox materialCombo;
	protected JLabel downConductorSpacingLabel;
	protected JLabel spanLabel;
	protected JFormattedTextField spanField;
	protected JLabel heightLabel;
	protected JLabel heightValueLabel;
	protected JFormattedTextField heightField;
	protected JLabel lengthLabel;
	protected JLabel lengthValueLabel;
	protected JFormattedTextField lengthField;
	protected JLabel chLabel;
	protected JTextField chField;
	protected JLabel kcLabel;
	protected JTextField kcField;
	protected JLabel distanceLabel;
	protected JLabel distanceSLabel;
	protected JTextField distanceField;
	protected JLabel noteLabel;
}
