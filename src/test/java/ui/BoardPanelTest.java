/*
 * Drives a BoardPanel by hand. Each case runs on the event dispatch thread against a cleared 20 by
 * 12 board. It fires a TickListener directly instead of waiting for the timer, and it sends key
 * events straight to the panel's first key listener. Reflection reads the private timer so a case
 * can check its delay and whether it runs. The paint helper renders panels into images for pixel
 * checks. The board, panel and ticks fields are set anew by each play call, so the helpers work
 * only inside its body.
 */
package ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import board.Cell;
import board.Icon;
import board.Piece;
import board.Position;
import pieces.MatchBoard;
import pieces.RandomPieceFactory;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

// Seed 1 starts with a bar G, B, C in column 6 (bottom cell C on row 0) and a ring next;
// seed 7 starts with a corner piece.
public class BoardPanelTest {
	private static final Icon RED = new Icon(Color.RED);
	private MatchBoard board;
	private BoardPanel panel;
	/**
	 * A listener built for this panel; tick calls it once for each simulated timer firing.
	 */
	private TickListener ticks;

	// Runs a case on the event dispatch thread on an empty board, so the panel's timer cannot interleave.
	private void play(long seed, Runnable body) throws Throwable {
		// invokeAndWait wraps an exception thrown in the body in an InvocationTargetException;
		// rethrowing the cause lets JUnit report the original assertion failure.
		try {
			SwingUtilities.invokeAndWait(() -> {
				board = new MatchBoard(20, 12, new RandomPieceFactory(new Random(seed)), 5);
				for (int r = 0; r < 20; r++)
					for (int c = 0; c < 12; c++) board.setCell(r, c, null);
				panel = new BoardPanel(board, new ScorePanel(), new PreviewPanel(), new DelayTable());
				ticks = new TickListener(panel);
				try {
					body.run();
				} finally {
					// The timer is stopped even when the body fails, so it does not keep firing
					// into the panel after the case ends.
					timer().stop();
				}
			});
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	private void tick(int times) {
		// A null event is passed, so each call stands for one timer tick with nothing read from
		// the event.
		for (int i = 0; i < times; i++) ticks.actionPerformed(null);
	}

	private void key(int id, int code) {
		KeyListener handler = panel.getKeyListeners()[0];
		// The event uses time zero, no modifiers and no key character; only the key code matters
		// to the handler.
		KeyEvent e = new KeyEvent(panel, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
		if (id == KeyEvent.KEY_PRESSED) handler.keyPressed(e);
		else handler.keyReleased(e);
	}

	private void press(int code) {
		key(KeyEvent.KEY_PRESSED, code);
	}

	/**
	 * Drops the colours, so two pieces compare equal when they cover the same squares.
	 */
	private List<Position> positions(Piece p) {
		List<Position> result = new ArrayList<Position>();
		for (Cell c : p.getAbsoluteCells()) result.add(new Position(c.getRow(), c.getCol()));
		return result;
	}

	/**
	 * Joins the text of every cell row by row, so two snapshots match only when no cell has
	 * changed.
	 */
	private String grid() {
		StringBuilder text = new StringBuilder();
		for (int r = 0; r < 20; r++)
			for (int c = 0; c < 12; c++) text.append(board.getCell(r, c));
		return text.toString();
	}

	private Timer timer() {
		try {
			// The name must match BoardPanel's private field; if it is missing, the AssertionError
			// fails the case.
			Field f = BoardPanel.class.getDeclaredField("timer");
			f.setAccessible(true);
			return (Timer) f.get(panel);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static BufferedImage paint(JComponent c, int width, int height) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		// Setting the preferred size as well as the size makes the component lay out at exactly
		// the requested width and height before it paints into the image.
		c.setSize(width, height);
		c.setPreferredSize(c.getSize());
		c.paint(image.createGraphics());
		return image;
	}

	private static int[] pixels(BufferedImage image) {
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
	}

	@Test
	public void ticksDropThePieceLandItAndSpawnTheNext() throws Throwable {
		// With seed 1, one tick moves the bar's bottom cell from row 0 to row 1, and 18 more bring
		// it to row 19. The next tick is the LANDED tick. The tick after that fixes G, B and C
		// into rows 17 to 19 and makes the preview piece current.
		play(1, () -> {
			Piece bar = board.getCurrent();
			Piece next = board.getNext();
			tick(1);
			assertEquals(1, bar.getAbsoluteCells()[2].getRow());
			// the tick hands the next piece to the preview
			BufferedImage preview = paint(panel.previewPanel, 75, 75);
			for (Cell c : next.getCells())
				if (c.getRow() < 3 && c.getCol() < 3)
					assertEquals(c.getColor().getColor().getRGB(), preview.getRGB(c.getCol() * 25 + 12, c.getRow() * 25 + 12));
			tick(18);
			assertEquals(19, bar.getAbsoluteCells()[2].getRow());
			// one LANDED tick: the piece stays under control and out of the grid
			tick(1);
			assertSame(bar, board.getCurrent());
			assertNull(board.getCell(19, 6));
			tick(1);
			assertEquals("[G, B, C]", Arrays.toString(new Icon[] { board.getCell(17, 6), board.getCell(18, 6), board.getCell(19, 6) }));
			assertSame(next, board.getCurrent());
			assertNotNull(board.getNext());
			assertFalse(board.getNext() == next);
		});
	}

	@Test
	public void arrowsMoveUntilAWallOrAFilledCell() throws Throwable {
		play(1, () -> {
			press(KeyEvent.VK_LEFT);
			assertEquals(5, board.getCurrent().getAbsoluteCells()[0].getCol());
			press(KeyEvent.VK_RIGHT);
			assertEquals(6, board.getCurrent().getAbsoluteCells()[0].getCol());
			for (int i = 0; i < 10; i++) press(KeyEvent.VK_LEFT);
			assertEquals(0, board.getCurrent().getAbsoluteCells()[0].getCol());
			// The bar's bottom cell is on row 0 at column 0, so a red cell at (0, 1) blocks the
			// move right.
			board.setCell(0, 1, RED);
			press(KeyEvent.VK_RIGHT);
			assertEquals(0, board.getCurrent().getAbsoluteCells()[0].getCol());
		});
	}

	@Test
	public void upRotatesUnlessTheTurnCollides() throws Throwable {
		play(7, () -> {
			tick(2);
			// A turned copy predicts where UP should leave the piece. Turning the copy again gives
			// the next turn, and only the squares that turn newly needs are filled, so the second
			// UP must leave the piece where it was.
			Piece turned = board.getCurrent().copy();
			turned.rotate();
			press(KeyEvent.VK_UP);
			assertEquals(positions(turned), positions(board.getCurrent()));
			// fill a square the next turn needs
			List<Position> before = positions(board.getCurrent());
			turned.rotate();
			for (Position p : positions(turned))
				if (!before.contains(p)) board.setCell(p.getRow(), p.getCol(), RED);
			press(KeyEvent.VK_UP);
			assertEquals(before, positions(board.getCurrent()));
		});
	}

	@Test
	public void spaceShiftsTheColoursByOneCell() throws Throwable {
		play(1, () -> {
			press(KeyEvent.VK_SPACE);
			// The colours move down one cell (G, B, C becomes C, G, B) while the positions stay
			// put; the top cells sit above the grid at rows -2 and -1.
			assertEquals("[C(-2, 6), G(-1, 6), B(0, 6)]", Arrays.toString(board.getCurrent().getAbsoluteCells()));
		});
	}

	@Test
	public void downDropsFastUntilReleasedOrLanded() throws Throwable {
		play(1, () -> {
			// Pressing DOWN switches to the soft-drop delay and releasing it restores the normal
			// one. After 20 ticks the piece has landed, and the soft drop ends without a key
			// release.
			press(KeyEvent.VK_DOWN);
			assertTrue(panel.softDropping);
			assertEquals(80, timer().getDelay());
			key(KeyEvent.KEY_RELEASED, KeyEvent.VK_DOWN);
			assertFalse(panel.softDropping);
			assertEquals(1000, timer().getDelay());
			press(KeyEvent.VK_DOWN);
			tick(20);
			assertFalse(panel.softDropping);
			assertEquals(1000, timer().getDelay());
		});
	}

	@Test
	public void pauseStopsTicksUntilPressedAgain() throws Throwable {
		play(1, () -> {
			// While paused, three ticks leave the bar's bottom cell on row 0; after unpausing, one
			// tick moves it to row 1.
			press(KeyEvent.VK_P);
			tick(3);
			assertEquals(0, board.getCurrent().getAbsoluteCells()[2].getRow());
			press(KeyEvent.VK_P);
			tick(1);
			assertEquals(1, board.getCurrent().getAbsoluteCells()[2].getRow());
		});
	}

	@Test
	public void matchesFlashClearFallAndChainIntoTheSquaredScore() throws Throwable {
		play(1, () -> {
			Icon cyan = new Icon(Color.CYAN);
			// The bar's bottom cyan cell lands at (19, 6) beside these three, which makes a row of
			// four.
			for (int c = 7; c <= 9; c++) board.setCell(19, c, cyan);
			// red cells that only match once the cyan row is gone
			board.setCell(18, 8, RED);
			board.setCell(18, 9, RED);
			board.setCell(19, 10, RED);
			board.setCell(19, 11, RED);
			tick(20);
			assertEquals(10, panel.lockCountdown);
			assertEquals(Arrays.asList(new Position(19, 6), new Position(19, 7), new Position(19, 8), new Position(19, 9)), board.getMatches());
			tick(5);
			// the flash shrinks to a centred square while the cells stay in the grid
			BufferedImage image = paint(panel, 300, 500);
			assertEquals(GameMain.BACKGROUND_COLOR.getRGB(), image.getRGB(7 * 25 + 1, 19 * 25 + 1));
			assertEquals(Color.CYAN.getRGB(), image.getRGB(7 * 25 + 12, 19 * 25 + 12));
			tick(5);
			assertEquals(cyan, board.getCell(19, 7));
			// The eleventh tick after the match is found removes the cyan row. The red cell at
			// (18, 8) then falls into (19, 8), and (18, 9) falls into (19, 9), which forms a
			// second row of four with the red cells at columns 10 and 11.
			tick(1);
			assertNull(board.getCell(19, 7));
			assertEquals(RED, board.getCell(19, 8));
			assertEquals(10, panel.lockCountdown);
			assertEquals(4, board.getMatches().size());
			tick(11);
			assertNull(board.getCell(19, 11));
			// Both cyan and red are gone, so the bar's B drops from row 18 to the bottom.
			assertEquals("B", board.getCell(19, 6).toString());
			// (4 + 4) squared, which speeds the game up
			assertEquals(64, board.getScore());
			// 800 ms is the delay DelayTable gives at a score of 50.
			assertEquals(800, timer().getDelay());
			ScorePanel expected = new ScorePanel();
			expected.setScore(64);
			assertArrayEquals(pixels(paint(expected, 205, 75)), pixels(paint(panel.scorePanel, 205, 75)));
		});
	}

	@Test
	public void aPieceThatCannotSpawnEndsTheGame() throws Throwable {
		play(1, () -> {
			tick(5);
			int colour = 0;
			for (Cell c : board.getNext().getAbsoluteCells())
				if (c.getRow() >= 0) board.setCell(c.getRow(), c.getCol(), new Icon(Icon.COLORS[colour++]));
			// These ticks let the bar land and be fixed, after which the next piece cannot be
			// placed.
			tick(16);
			assertTrue(board.isGameOver());
			assertFalse(timer().isRunning());
			String grid = grid();
			// Once the game is over, the stopped timer and any further ticks leave every cell
			// unchanged, and the ended game still paints.
			tick(3);
			assertTrue(board.isGameOver());
			assertEquals(grid, grid());
			paint(panel, 300, 500);
		});
	}
}
