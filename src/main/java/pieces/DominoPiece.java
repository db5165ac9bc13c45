package pieces;

import board.Cell;
import board.Icon;
import board.Position;

/**
 * A DominoPiece consists of two cells, arranged diagonally. It has one
 * other orientation apart from the starting one.
 *
 */
public final class DominoPiece extends BasePiece {

  /**
   * Creates a new DominoPiece at the given position, colored as given.
   *
   * @param pos the piece's original position on the board.
   * @param colors and array of two colors, treated in the order they come in.
   */
  public DominoPiece(Position pos, Icon[] colors) {
    super(pos);
    if(colors.length != 2) throw new IllegalArgumentException("Must be passed an array with 2 icons");
    Cell[] cells = new Cell[colors.length];
    cells[0] = new Cell(colors[0], new Position(0,0));
    cells[1] = new Cell(colors[1], new Position(1,1));
    super.setCells(cells);
  }

  /** Rotates the piece so that the two cells on it swap columns. */
  public final void rotate() {
    Cell[] cells = getCells();
    for(Cell c : cells) {
      // Mirroring the column swaps the diagonal, so (0,0),(1,1) becomes (0,1),(1,0), and a second
      // rotation restores it. Rows never change.
      int col = 1 - c.getCol();
      c.setCol(col);
    }
    super.setCells(cells);
  }
	
}
