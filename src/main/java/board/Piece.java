package board;

/**
 * A Piece is a unique arrangement of colored cells that can be manipulated by
 * the player (and only before any of its cells have come to rest). Each piece
 * has a set of basic game operations that can be performed on it:
 * movement (to the left and to the right), rotation, cycling
 * of colors (each cell's color can be moved to its neighbor), and falling.
 *
 * Note that a piece should always move or rotate as a whole, i.e. rotations and
 * movements on a piece should change the pieces absolute position or
 * arrangement.
 *
 */
public interface Piece extends Cloneable {

  /**
   * Returns the cells that this piece consists of. The cells must have
   * relative coordinates (i.e. cell positions represent offsets from the
   * parent piece's position).
   */
  public Cell[] getCells();

  /**
   * Returns the piece's cells with their absolute positions on the board.
   */
  public Cell[] getAbsoluteCells();

  /** Moves this piece downwards. */
  public void moveDown();

  /**
   * Moves this piece to the left. Whether moves lead to collisions
   * will be taken care of by the Board object that models the game's logic.
   */
  public void moveLeft();

  /**
   * Moves this piece to the right. Whether moves lead to collisions
   * will be taken care of by the Board object that models the game's logic.
   */
  public void moveRight();

  /**
   * Rotates this piece. Whether rotations lead to collisions will be taken
   * care of by the Board object that models the game's logic.
   */
  public void rotate();

  /**
   * Cycles this piece's colors, i.e. shift each cell's color to the next
   * cell.
   */
  public void cycleColors();

  /**
   * Returns a newly allocated, identical copy of this Piece.
   */
  public Piece copy();

}
