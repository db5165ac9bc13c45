/*
 * Starts the whole game through createAndShowGui on the event dispatch thread and checks the
 * window's layout. The first panel of the content holds the score panel and then the preview
 * panel, and the second is the board panel. The test picks the shown frame from all open frames
 * and disposes of it at the end.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class GameMainTest {

	@Test
	public void startShowsScorePreviewAndBoard() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			GameMain.createAndShowGui();
			JFrame frame = null;
			for (Frame f : Frame.getFrames())
				if (f.isVisible()) frame = (JFrame) f;
			JPanel content = (JPanel) frame.getContentPane().getComponent(0);
			JPanel info = (JPanel) content.getComponent(0);
			assertTrue(info.getComponent(0) instanceof ScorePanel);
			assertTrue(info.getComponent(1) instanceof PreviewPanel);
			// 25 px a cell on the 12 x 20 board
			BoardPanel panel = (BoardPanel) content.getComponent(1);
			assertEquals(new Dimension(300, 500), panel.getSize());
			frame.dispose();
		});
	}
}
