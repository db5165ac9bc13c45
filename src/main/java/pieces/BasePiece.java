package pieces;

import board.Cell;
import board.Icon;
import board.Piece;
import board.Position;

/**
 * Abstract superclass for pieces within any Game object. It contains the
 * basic manipulation methods of a piece, but leaves the  {@link #rotate}
 * method unimplemented. The reason for this is that each piece type must
 * implement its own rotation pattern whereas just moving is the same in all
 * piece types.
 *
 */
public abstract class BasePiece implements Piece {

  /**
   * pos is the absolute anchor on the board and cells hold offsets from it, so moving a piece
   * replaces only pos.
   */
  private Position pos;
  private Cell[] cells;

  /**
   * Base constructor for a Match! piece, setting its position only.
   *
   * @param pos the piece's position.
   */
  protected BasePiece(Position pos) {
    this.pos = pos;
  }

  /** Stores copies of the given cells. */
  public final void setCells(Cell[] cells) {
    this.cells = new Cell[cells.length];
    for(int i = 0; i < cells.length; i = i + 1)
      this.cells[i] = new Cell(cells[i]);
  }

  /** Returns an array of all cells that make up this piece. The piece's position is not included. */
  public final Cell[] getCells() {
    // Copies are returned, so rotate implementations edit them and hand them back through
    // setCells. The stored cells change only there.
    Cell[] result = new Cell[this.cells.length];
    for(int i = 0; i < this.cells.length; i++) {
      result[i] = new Cell(this.cells[i]);
    } 
    return result;
  }

  /** Returns an array of all cells that make up this piece, having their absolute coordinates. */
  public final Cell[] getAbsoluteCells() {
    Cell[] result = new Cell[this.cells.length];
    for(int i = 0; i < this.cells.length; i = i + 1) {
      result[i] = new Cell(this.cells[i]);
      // Anchor (-1, 5) plus offset (1, 1) gives absolute cell (0, 6).
      int row = this.cells[i].getRow() + this.pos.getRow();
      int col = this.cells[i].getCol() + this.pos.getCol();
      result[i].setPosition(row, col);
    }
    return result;
  }

  /** Moves the piece down by one row. */
  public final void moveDown() {
    this.pos = new Position(this.pos.getRow() + 1, this.pos.getCol());
  }

  /** Moves the piece one column to the left. */
  public final void moveLeft() {
    this.pos = new Position(this.pos.getRow(), this.pos.getCol() - 1);
  }

  /** Moves the piece one column to the right. */
  public final void moveRight() {
    this.pos = new Position(this.pos.getRow(), this.pos.getCol() + 1);
  }

  /**
   * Cycles the Pieces's colors: each cell takes the color of the cell before
   * it, and the first cell takes the color of the last cell.
   */
  public final void cycleColors() {
    // Colors shift forward by one cell: [A, B, C] becomes [C, A, B].
    Icon first = this.cells[cells.length - 1].getColor();
    for(int i = cells.length - 1; i > 0; i = i - 1)
      this.cells[i].setColor(this.cells[i-1].getColor());
    this.cells[0].setColor(first);
  }

  /** Copy of a Piece with its own copies of the cells. */
  public final Piece copy() {
    try {
      BasePiece copy = (BasePiece) super.clone();
      // clone copies fields shallowly. pos is immutable and may be shared, but the cells array is
      // rebuilt so moving or rotating the copy never changes this piece.
      copy.cells = new Cell[this.cells.length];
      for(int i = 0; i < cells.length; i = i + 1)
	copy.cells[i] = new Cell(this.cells[i]);
      return copy;
    }
    catch(CloneNotSupportedException e) {
      return null;
    }
  }

  /**
   * Method clones a Piece.
   */
  public Object clone() {
    return copy();
  }
}
