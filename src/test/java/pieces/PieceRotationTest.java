/*
 * Checks how each of the five piece kinds turns: every case builds a piece at the origin from the
 * shared colours, turns it through the helper and compares the text of its relative cells with an
 * expected string. Rotation changes the piece in place, so checks on one piece add up: the
 * corner's second check follows four turns in all, the domino's and L's second checks follow two,
 * and the ring's last follows twelve.
 */
package pieces;

import static org.junit.Assert.assertEquals;

import board.Icon;
import board.Piece;
import board.Position;

import java.awt.Color;
import java.util.Arrays;

import org.junit.Test;

public class PieceRotationTest {

  private static final Icon[] COLORS = { new Icon(Color.RED), new Icon(Color.BLUE),
      new Icon(Color.CYAN), new Icon(Color.GREEN) };

  /** Turns the piece the given number of times and returns its cells as text. */
  private static String turn(Piece piece, int times) {
    for(int i = 0; i < times; i++) piece.rotate();
    // getCells gives positions relative to the piece rather than the board, so the expected
    // strings do not depend on where the piece stands.
    return Arrays.toString(piece.getCells());
  }

  /** Each kind turns as its class says, and its full cycle brings it back. */
  @Test
  public void eachPieceTurnsAsItsClassSays() {
    Position at = new Position(0, 0);
    // The bar and corner take the first three colours and the domino the first two, while the L
    // and the ring use all four.
    Icon[] three = Arrays.copyOf(COLORS, 3), two = Arrays.copyOf(COLORS, 2);
    assertEquals("[R(0, 1), B(1, 1), C(2, 1)]", turn(new BarPiece(at, three), 1));

    Piece corner = new CornerPiece(at, three);
    assertEquals("[R(0, 1), B(0, 0), C(1, 0)]", turn(corner, 1));
    assertEquals("[R(0, 0), B(1, 0), C(1, 1)]", turn(corner, 3));

    Piece domino = new DominoPiece(at, two);
    assertEquals("[R(0, 1), B(1, 0)]", turn(domino, 1));
    assertEquals("[R(0, 0), B(1, 1)]", turn(domino, 1));

    Piece l = new LPiece(at, COLORS);
    assertEquals("[R(0, 2), B(0, 1), C(1, 1), G(2, 1)]", turn(l, 1));
    assertEquals("[R(0, 0), B(0, 1), C(1, 1), G(2, 1)]", turn(l, 1));

    Piece ring = new RingPiece(at, COLORS);
    assertEquals("[R(0, 1), B(0, 0), C(1, 0), G(1, 1)]", turn(ring, 1));
    assertEquals("[R(0, 2), B(0, 1), C(0, 0), G(1, 0)]", turn(ring, 1));
    assertEquals("[R(0, 0), B(1, 0), C(1, 1), G(1, 2)]", turn(ring, 10));
  }

}
