package pieces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import board.Icon;
import board.Position;

import java.awt.Color;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

public class MatchBoardTest {

  /** The bottom five rows hold the checkerboard, and it holds no match. */
  @Test
  public void newBoardIsSeededWithoutAMatch() {
    MatchBoard board = new MatchBoard(20, 12, new RandomPieceFactory(new Random(1)), 5);
    for(int row = 0; row < 20; row++) {
      for(int col = 0; col < 12; col++) {
        assertEquals("(" + row + ", " + col + ")", row >= 15 && row % 2 == col % 2, board.getCell(row, col) != null);
      }
    }
    assertTrue(board.findMatches().isEmpty());
  }

  /**
   * Three in a line and an L of three match; a pair, or a line broken by
   * another colour, does not; a longer line lists each position once.
   */
  @Test
  public void findMatchesTakesThreeTouchingCellsOfOneColour() {
    MatchBoard board = new MatchBoard(20, 12, new RandomPieceFactory(new Random(1)), 5);
    for(int row = 0; row < 20; row++) {
      for(int col = 0; col < 12; col++) board.setCell(row, col, null);
    }
    Icon red = new Icon(Color.RED), blue = new Icon(Color.BLUE), green = new Icon(Color.GREEN);
    board.setCell(0, 0, red);
    board.setCell(0, 1, red);
    board.setCell(2, 0, red);
    board.setCell(2, 1, blue);
    board.setCell(2, 2, red);
    board.setCell(5, 5, blue);
    board.setCell(6, 5, blue);
    board.setCell(7, 5, blue);
    board.setCell(10, 0, green);
    board.setCell(10, 1, green);
    board.setCell(11, 1, green);
    for(int col = 3; col <= 6; col++) board.setCell(18, col, red);
    assertEquals(Arrays.asList(new Position(5, 5), new Position(6, 5), new Position(7, 5),
        new Position(10, 0), new Position(10, 1), new Position(11, 1),
        new Position(18, 3), new Position(18, 4), new Position(18, 5), new Position(18, 6)),
        board.findMatches());
  }

}
