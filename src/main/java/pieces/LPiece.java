package pieces;

import board.Cell;
import board.Icon;
import board.Position;

/**
 * A LPiece consists of four cells placed in an "L" formation where one piece sticks
 * out beyond the other ones. The piece can be rotated to one other
 * orientation, apart from the one it starts in.
 *
 * 
 */
public final class LPiece extends BasePiece {

  /**
   * Creates a new LPiece at the given position, colored as given.
   *
   * @param pos the piece's original position on the board.
   */
  public LPiece(final Position pos, final Icon[] colors){
    super(pos);
    if(colors.length != 4) throw new IllegalArgumentException("Must be passed an array with 4 icons");
    Cell[] cells = new Cell[colors.length];
    cells[0] = new Cell(colors[0], new Position(0,0));
    cells[1] = new Cell(colors[1], new Position(0,1));
    cells[2] = new Cell(colors[2], new Position(1,1));
    cells[3] = new Cell(colors[3], new Position(2,1));
    super.setCells(cells);
  }

  /**
   * Rotates the piece. An LPiece has two orientations that swap places after
   * each rotation.
   */
  public final void rotate(){
    Cell[] cells = getCells();
    Cell first = cells[0];
    // Only the top-left cell moves, between columns 0 and 2. The hook flips to the other side of
    // the stem in column 1, and two rotations restore it.
    first.setCol(2 - first.getCol());
    super.setCells(cells);
  }
	
}
