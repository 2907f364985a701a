/*
 * Checks that the OU program's main entry opens the C2 calculator window with its Czech title and
 * File menu texts. Windows are disposed after each case, so a later lookup finds only the frame
 * its own case opened.
 */
package name.welbeza.hakelsoft.ou;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import name.welbeza.hakelsoft.report.html.CalculatorFrame;
import util.SwingDriver;

class OUMainTest {

  @AfterEach
  void closeWindows() throws Exception {
    SwingDriver.disposeAll();
  }

  @Test
  void opensTheC2Calculator() throws Exception {
    OUMain.main(new String[0]);
    final CalculatorFrame f = SwingDriver.shown(CalculatorFrame.class);
    SwingDriver.onEdt(() -> {
      assertEquals("Dostatečná vzdálenost s – výpočet kc podle C2", f.getTitle());
      assertEquals(Arrays.asList("Soubor", "Tisk", "Konec"), SwingDriver.menuTexts(f));
    });
  }
}
