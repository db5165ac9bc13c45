package pieces;

import board.Cell;
import board.Icon;
import board.Position;

/**
 * A BarPiece consists of three cells in a straight vertical line. Rotating a
 * BarPiece has no effect.
 *
 */
public final class BarPiece extends BasePiece {

  /**
   * Creates a new BarPiece at the given position, colored as given.
   *
   * @param pos the piece's original position on the board.
   */
  public BarPiece(final Position pos, final Icon[] colors) {
    super(pos);
    if(colors.length != 3) throw new IllegalArgumentException("Must be passed an array with 3 icons");
    Cell[] cells = new Cell[colors.length];
    // The bar stands in offset column 1, so with anchor column 5 it fills board column 6.
    cells[0] = new Cell(colors[0], new Position(0,1));
    cells[1] = new Cell(colors[1], new Position(1,1));
    cells[2] = new Cell(colors[2], new Position(2,1));
    super.setCells(cells);
  }

  /**
   * Does nothing. A BarPiece will
   * have no other orientation than the one it is instantiated in.
   */
  public final void rotate() {
  }
	
}
