package board;

import java.util.List;

/**
 * An interface for game board views. Any view model of a Match! board must
 * implement the BoardView interface for playing Match! (and more importantly, the model's 
 * {@link #update} method should be called regularly). 
 *
 */
public interface BoardView {

  /**
   * Updates the logical board's state according to the game's current state.
   * This method should be called as often as possible to update the game's
   * state.
   * @return current game state. If the state has just changed, the changes
   * will usually have taken place once this method has come back.
   */
  public int update();

  /**
   * Rotates the piece under the player's control.
   */
  public boolean rotate();

  /**
   * Cycles the colors of the piece under the player's control.
   */
  public void cycleColors();

  /**
   * Moves the piece under the player's control to the left.
   * @return true if the piece has moved successfully.
   */
  public boolean moveLeft();

  /**
   * Moves the piece under the player's control to the right.
   * @return true if the piece has moved successfully.
   */
  public boolean moveRight();

  /**
   * Returns the Icon that is located at the given row and colum
   * (or null, if this cell is empty). Rows and columns are zero-indexed.
   */
  public Icon getCell(int row, int col);

  /** Returns the piece that is currently under control of the player */
  public Piece getCurrent();

  /** Returns the piece that will be player-controlled after the current one lands. */
  public Piece getNext();

  /** Returns the number of columns on the game board. */
  public int getCols();

  /** Returns the number of rows on the game board. */
  public int getRows();
  
  /** Returns all matches found by {@link Board#findMatches}. */
  public List getMatches();

  /** Returns the current score of the game. */
  public int getScore();

  /**
   * Checks whether the game is over.
   * @return true if it is.
   */
  public boolean isGameOver();

}
