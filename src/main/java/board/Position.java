package board;

/**
 * The Position of a Cell represents its location on the board
 * (or, its relative position to a Piece it is part of). A Position consists
 * of two integer coordinates (row and column, both zero-indexed
 * on the game board) and cannot be altered once they are set.
 *
 */
public final class Position implements Comparable {

  /** A position's row component. */
  private final int row;
  /** A position's column component. */
  private final int col;

  /**
   * Constructs a position object with the given row and column.
   * The position object will be immutable after this.
   */
  public Position(int row, int col) {
    this.row = row;
    this.col = col;
  }

  /**
   * Returns the position's row component. */
  public final int getRow() {
    return this.row;
  };

  /**
   * Returns the position's column component.
   */
  public final int getCol() {
    return this.col;
  };

  /**
   * Two positions are considered equal iff both of their components (row and
   * column) are equal.
   */
  public final boolean equals(Object o) {
    // Since Position is final, the instanceof test here is the same as a class check.
    if(o == null || !(o instanceof Position)) return false;
    else {
      Position p = (Position) o;
      if(this.row == p.row && this.col == p.col) return true;
      else return false;
    }
  }

  /**
   * Returns a String representation of a cell position, represented as
   * two integers within parentheses, separated by commas,
   * e.g., a position object at row 2, column 3 becomes "(2, 3)".
   */
  public final String toString() {
    return "(" + this.row + ", " + this.col + ")";
  }

  /**
   * Computes a hashcode from the object's row.
   */
  public final int hashCode() {
    int result = 31;
    // Only the row is hashed, so positions that are equal always get the same hash. Row 2 gives 31
    // * (31 + 2) + 2 = 1025.
    result = 31 * (result + this.row) + this.row;
    return result;
  }

  /**
   * Sorts Position objects from top row to bottom row, and from left column
   * to right column.
   *
   * @param obj an object that is a Position.
   */
  public final int compareTo(Object obj) {
    Position other = (Position) obj;
    // Ordering is row-major: (1, 5) sorts before (2, 0), and within a row smaller columns come
    // first. Plain subtraction works for board-sized coordinates.
    if(this.row == other.row) return this.col - other.col;
    else return this.row - other.row;
  }
}
