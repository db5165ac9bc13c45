package board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import pieces.MatchBoard;
import pieces.RandomPieceFactory;

import java.awt.Color;
import java.util.Random;

import org.junit.Test;

/** Seed 1 starts with a bar colored G, B, C in column 6. */
public class BoardTest {

  private static final Icon RED = new Icon(Color.RED);

  /** Returns a seed 1 board with every cell empty. */
  private static Board emptyBoard() {
    MatchBoard board = new MatchBoard(20, 12, new RandomPieceFactory(new Random(1)), 5);
    for(int row = 0; row < 20; row++) {
      for(int col = 0; col < 12; col++) board.setCell(row, col, null);
    }
    return board;
  }

  /** A landed piece slid over a gap during its LANDED tick falls again. */
  @Test
  public void landedPieceSlidOverAGapFallsAgain() {
    Board board = emptyBoard();
    board.setCell(10, 6, RED);
    int state = GameState.READY;
    for(int i = 0; i < 20 && state != GameState.LANDED; i++) state = board.update();
    board.moveLeft();
    assertEquals(GameState.FALLING, board.update());
    assertEquals(10, board.getCurrent().getAbsoluteCells()[2].getRow());
  }

  /** A landed piece slid into a match during its LANDED tick is cleared and scored. */
  @Test
  public void landedPieceSlidIntoAMatchIsCleared() {
    Board board = emptyBoard();
    Icon bottom = board.getCurrent().getAbsoluteCells()[2].getColor();
    board.setCell(19, 3, bottom);
    board.setCell(19, 4, bottom);
    int state = GameState.READY;
    for(int i = 0; i < 30 && state != GameState.LANDED; i++) state = board.update();
    board.moveLeft();
    assertEquals(GameState.CLEARING, board.update());
    assertEquals(GameState.READY, board.update());
    assertNull(board.getCell(19, 3));
    assertEquals(9, board.getScore());
  }

  /** A vertical match clears three cells of one column, and the cells above drop by three. */
  @Test
  public void clearingCompactsEachColumn() {
    Board board = emptyBoard();
    Icon yellow = new Icon(Color.YELLOW), blue = new Icon(Color.BLUE);
    board.setCell(15, 0, yellow);
    for(int row = 16; row <= 18; row++) board.setCell(row, 0, RED);
    board.setCell(19, 0, blue);
    int state = GameState.READY;
    for(int i = 0; i < 30 && state != GameState.CLEARING; i++) state = board.update();
    assertEquals(GameState.READY, board.update());
    assertEquals(blue, board.getCell(19, 0));
    assertEquals(yellow, board.getCell(18, 0));
    assertNull(board.getCell(15, 0));
    assertNull(board.getCell(17, 0));
    assertEquals(9, board.getScore());
  }

}
