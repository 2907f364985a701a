/*
 * Drives the C3 calculator the same way: the typed span, height and length, the arrangement, class
 * and material combos, and the File menu, read back through the computed fields, the note, the
 * picture and the printed HTML report. The arrangement combo has twelve entries, and each one
 * selects its own picture and its own kc, so kc depends on both the c/h ratio and that choice.
 * CoefficientTable is also checked on its own for the bounds of its ratio band.
 */
package name.welbeza.hakelsoft.dv.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static util.SwingDriver.items;
import static util.SwingDriver.onEdt;

import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.ToolTipManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import util.SwingDriver;

/**
 * The C3 calculator's jobs, driven as the program joins itself; the settings file picks the
 * Czech text table.
 */
class DistanceFrameTest {

  @AfterEach
  void closeWindows() throws Exception {
    SwingDriver.disposeAll();
  }

  /**
   * Runs the startup task on the event thread and waits for its window to show.
   */
  private static DistanceFrame start() throws Exception {
    return SwingDriver.start(new StartupTask(), DistanceFrame.class);
  }

  /**
   * The picture is identified by the ImageIcon's description, which ends with the resource path of
   * the arrangement's image.
   */
  private static String picture(final DistanceFrame f) {
    return ((ImageIcon) f.imageLabel.getIcon()).getDescription();
  }

  /**
   * Sets span c, height h and length l; the frame recomputes after each of the three edits.
   */
  private static void enter(final DistanceFrame f, final String c, final String h,
      final String l) {
    f.spanField.setText(c);
    f.heightField.setText(h);
    f.lengthField.setText(l);
  }

  @Test
  void dvOpensTheCalculatorWithTheTextTable() throws Exception {
    DV.main(new String[0]);
    final DistanceFrame f = SwingDriver.shown(DistanceFrame.class);
    onEdt(() -> {
      assertEquals("Dostatečná vzdálenost s – výpočet kc podle C3", f.getTitle());
      assertEquals(Arrays.asList("Soubor", "Tisk", "Konec"), SwingDriver.menuTexts(f));
      assertEquals(12, f.indexCombo.getItemCount());
      assertEquals(Arrays.asList("I", "II", "III", "IV"), items(f.classCombo));
      assertEquals(Arrays.asList("Vzduch", "Beton, cihla, dřevo"), items(f.materialCombo));
      assertEquals("Dostatečná vzdálenost [m]", f.distanceLabel.getText());
      assertEquals("Vzdálenost k nejbližšímu svodu", f.downConductorSpacingLabel.getToolTipText());
      // The first arrangement is selected at start, so 1.png is shown.
      assertTrue(picture(f).endsWith("/name/welbeza/hakelsoft/dv/report/1.png"));
      assertEquals("0.08", f.kiField.getText());
      assertEquals("1", f.kmField.getText());
    });
  }

  @Test
  void arrangementSwitchesPictureAndTable() throws Exception {
    final DistanceFrame f = start();
    onEdt(() -> {
      // c/h = 15 / 10 = 1.5. kc is 0.705 for the first arrangement, 0.675 for the third (index 2)
      // and 0.32 for the twelfth (index 11). Each picture is named after its index + 1.
      enter(f, "15", "10", "100");
      assertEquals("0.705", f.kcField.getText());
      f.indexCombo.setSelectedIndex(2);
      assertTrue(picture(f).endsWith("/3.png"));
      assertEquals("0.675", f.kcField.getText());
      f.indexCombo.setSelectedIndex(11);
      assertTrue(picture(f).endsWith("/12.png"));
      assertEquals("0.32", f.kcField.getText());
    });
  }

  @Test
  void typedInputsUpdateEveryOutput() throws Exception {
    final DistanceFrame f = start();
    onEdt(() -> {
      enter(f, "10", "10", "100");
      assertEquals("0.08", f.kiField.getText());
      assertEquals("1", f.kmField.getText());
      assertEquals("1", f.chField.getText());
      // The values match distance = ki × kc × l / km: with c/h = 1, 0.08 × 0.66 × 100 / 1 = 5.28.
      assertEquals("0.66", f.kcField.getText());
      assertEquals("5.28", f.distanceField.getText());
      assertFalse(f.noteLabel.isVisible());

      // km 0.5 doubles the distance to 10.56.
      f.materialCombo.setSelectedIndex(1);
      assertEquals("0.5", f.kmField.getText());
      assertEquals("10.56", f.distanceField.getText());

      f.classCombo.setSelectedIndex(1);
      assertEquals("0.06", f.kiField.getText());
      // Class II (ki 0.06) with a comma-decimal length of 12.5 gives 0.06 × 0.66 × 12.5 / 0.5 =
      // 0.99.
      f.lengthField.setText("12,5");
      assertEquals("0.99", f.distanceField.getText());
    });
  }

  @Test
  void ratioOutsideTheTableShowsTheNoteAndNoDistance() throws Exception {
    final DistanceFrame f = start();
    onEdt(() -> {
      // c/h = 25 / 10 = 2.5 exceeds the upper bound of 2, so kc falls to 0, the note shows and the
      // distance stays empty.
      enter(f, "25", "10", "100");
      assertTrue(f.noteLabel.isVisible());
      assertEquals("0", f.kcField.getText());
      assertEquals("", f.distanceField.getText());
      // A blank height reads as 0. The ratio is then shown as 0 instead of dividing by zero, and
      // the note stays visible.
      f.heightField.setText("");
      assertTrue(f.noteLabel.isVisible());
      assertEquals("0", f.chField.getText());
    });
  }

  @Test
  void coefficientTableInterpolatesWithinItsBands() {
    // Both ends of the 0.33 to 2 band are inclusive: 0.33 gives 0.57 and 2 gives 0.75, while 0.32
    // and 2.01, just outside, give 0. Points inside give 0.6 at 0.5 and 0.63 at 0.75, and a second
    // argument of 0 gives 0.
    final CoefficientTable table = CoefficientTable.CLASS_A;
    assertEquals(0.57, table.interpolate(0.33, 1), 1e-9);
    assertEquals(0.6, table.interpolate(0.5, 1), 1e-9);
    assertEquals(0.63, table.interpolate(0.75, 1), 1e-9);
    assertEquals(0.75, table.interpolate(2, 1), 1e-9);
    assertEquals(0, table.interpolate(0.32, 1));
    assertEquals(0, table.interpolate(2.01, 1));
    assertEquals(0, table.interpolate(1, 0));
  }

  @Test
  void unknownCodesAreRefused() {
    final Calculation calculation = new Calculation();
    calculation.lpsClass = 5;
    assertThrows(IllegalStateException.class, calculation::lpsClassFactor);
    calculation.material = 3;
    assertThrows(IllegalStateException.class, calculation::materialFactor);
  }

  @Test
  void printWritesTheFilledTemplate() throws Exception {
    final DistanceFrame f = start();
    // The third arrangement with c/h 1.5 prints kc 0.675, and because the ratio is in range there
    // is no note at all.
    final String report = SwingDriver.printedReport("acme-t-ou-", () -> {
      f.indexCombo.setSelectedIndex(2);
      enter(f, "15", "10", "100");
      SwingDriver.menuItem(f, 0).doClick();
    });
    assertTrue(report.startsWith("<!DOCTYPE html>"));
    assertFalse(report.contains("{$GENERATED}"));
    assertTrue(report.contains("<table><tr><td>Třída LPS</td><td>ki</td><td>0.08</td></tr>"));
    assertTrue(report.contains("<tr><td></td><td>kc</td><td>0.675</td></tr>"));
    assertFalse(report.contains("Pozn.:"));
    assertTrue(report.contains("<img alt='' src='data:image/png;base64,iVBOR"));

    // The same frame is printed again after only the span changes to 1. That gives c/h 0.1, below
    // 0.33, so this report carries the range note. printedReport compares against the files listed
    // before, so the earlier report is not picked up.
    final String withNote = SwingDriver.printedReport("acme-t-ou-", () -> {
      f.spanField.setText("1");
      SwingDriver.menuItem(f, 0).doClick();
    });
    assertTrue(withNote.contains("<br />Pozn.: poměr c/h musí ležet v rozsahu 0,33 až 2."));
  }

  @Test
  void exitClosesTheWindow() throws Exception {
    final DistanceFrame f = start();
    // Item 2 of the File menu is Exit.
    onEdt(() -> SwingDriver.menuItem(f, 2).doClick());
    assertFalse(f.isDisplayable());
  }

  @Test
  void tooltipsStayAMinuteOverTheLengthLabels() throws Exception {
    // Saves the global tooltip dismiss delay so the test can check that leaving the span label
    // restores it after the one-minute delay set on entry.
    final int earlier = ToolTipManager.sharedInstance().getDismissDelay();
    final DistanceFrame f = start();
    onEdt(() -> {
      SwingDriver.hover(f.spanLabel, MouseEvent.MOUSE_ENTERED);
      assertEquals(60000, ToolTipManager.sharedInstance().getDismissDelay());
      SwingDriver.hover(f.spanLabel, MouseEvent.MOUSE_EXITED);
      assertEquals(earlier, ToolTipManager.sharedInstance().getDismissDelay());
    });
  }
}
