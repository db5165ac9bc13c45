package pieces;

import board.Cell;
import board.Icon;
import board.Position;

/**
 * RingPiece consists of four cells which move along a fixed path through a
 * 3 x 3 square each time the piece is rotated.
 */
public final class RingPiece extends BasePiece {

  /**
  * Possible positions of the ring on which the cells
  * of the RingPiece can be rotated.
  */
  private static final Position[] RING_POSITIONS = { new Position(0,0), new Position(0,1), new Position(0,2),
                                                    new Position(1,2), new Position(1,1), new Position(1,0),
                                                    new Position(2,0), new Position(2,1), new Position(2,2),
                                                    new Position(1,2), new Position(1,1), new Position(1,0) };
   
  /**
  * Index into {@code RING_POSITIONS} of the first cell, advanced by one
  * on each rotation.
  */
  private int offset = 0;
  
  /**
  * Constructs a new RingPiece object with the given position and colors.
  */
  public RingPiece(Position pos, Icon[] colors) {
    super(pos);
    if(colors.length != 4) throw new IllegalArgumentException("Must be passed an array with 4 icons");
    Cell[] cells = new Cell[colors.length];
    // Cell i sits at path index (offset - i) modulo 12, so with offset 0 the four cells start at
    // indices 0, 11, 10 and 9.
    cells[0] = new Cell(colors[0], RING_POSITIONS[0]);
    cells[1] = new Cell(colors[1], RING_POSITIONS[11]);
    cells[2] = new Cell(colors[2], RING_POSITIONS[10]);
    cells[3] = new Cell(colors[3], RING_POSITIONS[9]);
    super.setCells(cells);
  }

  /**
  * Rotates the piece, i.e. changes its orientation by one,
  * modulo the total number of orientations.
  */
  public final void rotate() {
    Cell[] cells = this.getCells();
    // The path runs along row 0 left to right, then row 1 right to left, row 2 left to right, and
    // row 1 back again. Indices 3 and 9, 4 and 10, and 5 and 11 name the same squares.
    this.offset = (this.offset + 1) % RING_POSITIONS.length;
    for(int i = 0; i < cells.length; i = i + 1){
      // The cells trail each other along the path. After one rotation offset is 1 and the cells
      // sit at indices 1, 0, 11 and 10, i.e. (0,1), (0,0), (1,0) and (1,1).
      int j = this.offset - i;
      if(j < 0) j += RING_POSITIONS.length;
      cells[i].setPosition(RING_POSITIONS[j]);
    }
    super.setCells(cells);
  }
	
}
