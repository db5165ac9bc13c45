package board;

/**
 * A Cell (or square) on a Match! board, represents a combination of a
 * color and a position. A cell's position and color can be changed (so they
 * can be updated if a piece moves or rotates), but positions themselves are
 * not changed -- a change of position for a cell means a new
 * instance with a different position value, but not a change in that
 * position's attributes.
 *
 */
public final class Cell {

  /** The color component of a cell. */
  private Icon color;
  /** The position component of the cell. */
  private Position position;

  /**
   * @param color the cell's color.
   * @param position the cell's position.
   */
  public Cell(Icon color, Position position) {
    // Whether the position is an offset within a piece or an absolute board square depends on who
    // builds the cell. getAbsoluteCells yields the latter.
    this.color = color;
    this.position = position;
  }

  /**
   * Copy-constructor for a cell.
   */
  public Cell(Cell cell) {
    // The Position can be shared because it is immutable. Only the color and the position
    // reference belong to each cell.
    this.color = cell.color;
    this.position = cell.position;
  }

  /**
   * Returns the column component of this cell's position.
   */
  public final int getCol() {
    return this.position.getCol();
  }

  /**
   * Returns the row component of this cell's position.
   */
  public final int getRow() {
    return this.position.getRow();
  }

  /**
   * Sets this cell's column component to the given value, without
   * changing the row component of the position.
   */
  public final void setCol(int col) {
    // Changing one coordinate builds a new Position rather than altering the old one, which other
    // cells or copies may still hold.
    this.position = new Position(this.position.getRow(), col);
  }

  /**
   * Sets this cell's row component to the given value, without
   * changing the column component of the position.
   */
  public final void setRow(int row) {
    this.position = new Position(row, this.position.getCol());
  }

  /**
   * Sets the cell's position to the position defined
   * by the two given values.
   */
  public final void setPosition(int row, int col) {
    this.position = new Position(row, col);
  }

  /**
   * Sets the cell's position to the given value.
   */
  public final void setPosition(Position position) {
    this.position = position;

  }

  /**
   * Returns the Icon representing the cell's color.
   */
  public final Icon getColor() {
    return this.color;
  }

  /**
   * Sets the cell's color to the given Icon.
   */
  public final void setColor(Icon color) {
    this.color = color;
  }

  /**
   * String representation of the cell's position and color.
   */
  public final String toString() {
    // This gives the color letter followed by the position. For example, a red cell at row 2,
    // column 3 prints as "R(2, 3)", and a null color prints as "null".
    String position, color;
    color = (this.color == null) ? "null" : this.color.toString();
    position = (this.position == null) ? "(null position)" :
      this.position.toString();
    return color + position;
  }

  /**
   * Two cells are considered equal if they are instances of the same class
   * and have the same color and the same position.
   */
  public final boolean equals(Object o) {
    if(o == null || o.getClass() != this.getClass()) return false;
    else {
      Cell other = (Cell) o;
      boolean colorEq = (this.color == null) ? other.color == null : this.color.equals(other.color),
	posEq = (this.position == null) ? other.position == null : this.position.equals(other.position);
      if(colorEq && posEq) return true;
      else return false;
    }
  }

}
