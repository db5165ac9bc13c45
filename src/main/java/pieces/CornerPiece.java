package pieces;

import board.Cell;
import board.Icon;
import board.Position;

/**
 * A CornerPiece consists of three cells in an "L" formation within a 2 x 2
 * square. Rotating it moves each cell clockwise to the next corner of that
 * square.
 *
 */
public final class CornerPiece extends BasePiece {

  /**
   * Creates a new CornerPiece.
   *
   * @param pos the piece's position on its parent board.
   * @param colors the three colors of the three cells that make up this piece
   * (in the order they come in when reading the piece from its original
   * orientation).
   */
  public CornerPiece(final Position pos, final Icon[] colors) {
    super(pos);
    if(colors.length != 3) throw new IllegalArgumentException("Must be passed an array with 3 colors");
    Cell[] cells = new Cell[colors.length];
    // The empty corner starts at the top right, with offsets (0,0), (1,0) and (1,1) inside the 2 x
    // 2 square.
    cells[0] = new Cell(colors[0], new Position(0,0));
    cells[1] = new Cell(colors[1], new Position(1,0));
    cells[2] = new Cell(colors[2], new Position(1,1));
    super.setCells(cells);
  }

  /**
   * Rotates the piece clockwise: each cell moves to the next corner of the
   * 2 x 2 square.
   */
  public final void rotate() {
	//To get all the cells as an array
    Cell[] cells = getCells();
    // Each cell steps clockwise from (0,0) to (0,1) to (1,1) to (1,0) and back, so four rotations
    // restore the start. The final else handles (1,0).
    for(Cell c : cells) {
      if(c.getRow() == 0 && c.getCol() == 0){
        c.setCol(1);
      }
      else if(c.getRow() == 0 && c.getCol() == 1){
         c.setRow(1);
      }
      else if(c.getRow() == 1 && c.getCol() == 1){
        c.setCol(0);
      }
      else {
        c.setRow(0);
      }
    }
    super.setCells(cells);
  }
	
}
