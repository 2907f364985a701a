/*
 * Drives the C2 calculator through its fields, combos and File menu on the event thread, then
 * reads back the computed outputs, the notes and the printed HTML report. Each case starts a fresh
 * window through the launcher or the main entry, and every window is disposed afterwards. Outputs
 * are asserted in the same event-thread step as the setText call, so the frame must recompute
 * synchronously on each edit.
 */
package name.welbeza.hakelsoft.report.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static util.SwingDriver.items;
import static util.SwingDriver.onEdt;

import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.ToolTipManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import util.SwingDriver;

/**
 * The C2 calculator's jobs, driven as the program joins itself; the settings file picks the
 * Czech text table.
 */
class CalculatorFrameTest {

  @AfterEach
  void closeWindows() throws Exception {
    SwingDriver.disposeAll();
  }

  /**
   * Runs the launcher on the event thread and waits until its window is showing.
   */
  private static CalculatorFrame start() throws Exception {
    return SwingDriver.start(new AppLauncher(), CalculatorFrame.class);
  }

  /**
   * Sets n, c, h and l in that order, and the frame recomputes after each edit, so states with
   * only some fields changed also pass through it.
   */
  private static void enter(final CalculatorFrame f, final String n, final String c,
      final String h, final String l) {
    f.nField.setText(n);
    f.cField.setText(c);
    f.hField.setText(h);
    f.lField.setText(l);
  }

  @Test
  void dvOpensTheCalculatorWithTheTextTable() throws Exception {
    DV.main(new String[0]);
    final CalculatorFrame f = SwingDriver.shown(CalculatorFrame.class);
    onEdt(() -> {
      assertEquals("Dostatečná vzdálenost s – výpočet kc podle C2", f.getTitle());
      assertEquals(Arrays.asList("Soubor", "Tisk", "Konec"), SwingDriver.menuTexts(f));
      assertEquals(Arrays.asList("I", "II", "III", "IV"), items(f.classCombo));
      assertEquals(Arrays.asList("Vzduch", "Beton, cihla, dřevo"), items(f.materialCombo));
      assertEquals("Počet svodů", f.downConductorCountLabel.getText());
      // At start the first class and the first material are selected, which gives ki 0.08 and km
      // 1.
      assertEquals("0.08", f.kiField.getText());
      assertEquals("1", f.kmField.getText());
    });
  }

  @Test
  void typedInputsUpdateEveryOutput() throws Exception {
    final CalculatorFrame f = start();
    onEdt(() -> {
      f.classCombo.setSelectedIndex(1);
      // Class II gives ki 0.06, and c and h are both 10, so c/h is 1. The outputs match s = ki ×
      // kc × l / km, here 0.06 × 0.425 × 5 / 1 = 0.1275.
      enter(f, "4", "10", "10", "5");
      assertEquals("0.06", f.kiField.getText());
      assertEquals("1", f.kmField.getText());
      assertEquals("1", f.chField.getText());
      assertEquals("0.425", f.kcField.getText());
      assertEquals("0.1275", f.sField.getText());
      assertFalse(f.noteLabel.isVisible());
      assertFalse(f.noteNLabel.isVisible());

      // The second material halves km to 0.5, which doubles s to 0.255.
      f.materialCombo.setSelectedIndex(1);
      assertEquals("0.5", f.kmField.getText());
      assertEquals("0.255", f.sField.getText());

      // A decimal comma is accepted: l = 2.5 with km 0.5 gives 0.06 × 0.425 × 2.5 / 0.5 = 0.1275
      // again.
      f.lField.setText("2,5");
      assertEquals("0.1275", f.sField.getText());
    });
  }

  @Test
  void notesShowOutsideTheRangesAndBlankTheDistance() throws Exception {
    final CalculatorFrame f = start();
    onEdt(() -> {
      // c = 2 lies below the 3 to 20 m range, so the note shows and s is left blank instead of
      // being computed.
      enter(f, "4", "2", "10", "5");
      assertTrue(f.noteLabel.isVisible());
      assertEquals("", f.sField.getText());

      enter(f, "4", "20", "3", "5");
      assertFalse(f.noteLabel.isVisible());
      assertFalse(f.sField.getText().isEmpty());

      // Only h changes here, to 21, above the range, which shows that the range check covers h as
      // well as c.
      f.hField.setText("21");
      assertTrue(f.noteLabel.isVisible());
      assertEquals("", f.sField.getText());

      // n below 4 only shows its note; s is still computed
      enter(f, "3", "10", "10", "5");
      assertTrue(f.noteNLabel.isVisible());
      assertFalse(f.noteLabel.isVisible());
      assertEquals("0.1867", f.sField.getText());

      // n = 0 (or blank) gives kc 0 instead of dividing by zero, so s stays empty
      f.nField.setText("");
      assertEquals("0", f.kcField.getText());
      assertEquals("", f.sField.getText());
    });
  }

  @Test
  void unknownCodesAreRefused() {
    final RiskScore score = new RiskScore();
    score.lpsClass = 5;
    assertThrows(IllegalStateException.class, score::lpsClassFactor);
    score.material = 3;
    assertThrows(IllegalStateException.class, score::materialFactor);
  }

  @Test
  void printWritesTheFilledTemplate() throws Exception {
    final CalculatorFrame f = start();
    // The report is the single new HTML file with this prefix in the temporary folder, and menu
    // item 0 is Print. With c = 2 the c/h ratio is 0.2, so the range note is written, while n = 4
    // leaves out the down-conductor count note.
    final String report = SwingDriver.printedReport("acmesoft-t-ou-", () -> {
      enter(f, "4", "2", "10", "5");
      SwingDriver.menuItem(f, 0).doClick();
    });
    assertTrue(report.startsWith("<!DOCTYPE html>"));
    assertFalse(report.contains("{$GENERATED}"));
    assertTrue(report.contains("<table><tr><td>Třída LPS</td><td>ki</td><td>0.08</td></tr>"));
    assertTrue(report.contains("<tr><td></td><td>c/h</td><td>0.2</td></tr>"));
    assertTrue(report.contains("<br />Pozn.: c i h musí ležet v rozsahu 3 až 20 m."));
    assertFalse(report.contains("Pozn.: počet svodů"));
    // The picture is embedded inline as a base64 PNG data URI.
    assertTrue(report.contains("<img alt='' src='data:image/png;base64,iVBOR"));
  }

  @Test
  void exitClosesTheWindow() throws Exception {
    final CalculatorFrame f = start();
    // Menu item 2 is Exit; after it the frame is no longer displayable.
    onEdt(() -> SwingDriver.menuItem(f, 2).doClick());
    assertFalse(f.isDisplayable());
  }

  @Test
  void tooltipsStayAMinuteOverTheLengthLabels() throws Exception {
    // The tooltip dismiss delay is shared global state, so its prior value is saved first.
    // Entering the label sets a one-minute delay, and leaving it must restore the saved value.
    final int earlier = ToolTipManager.sharedInstance().getDismissDelay();
    final CalculatorFrame f = start();
    onEdt(() -> {
      SwingDriver.hover(f.hLabel, MouseEvent.MOUSE_ENTERED);
      assertEquals(60000, ToolTipManager.sharedInstance().getDismissDelay());
      SwingDriver.hover(f.hLabel, MouseEvent.MOUSE_EXITED);
      assertEquals(earlier, ToolTipManager.sharedInstance().getDismissDelay());
    });
  }
}
