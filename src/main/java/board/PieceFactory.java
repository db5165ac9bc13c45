package board;

/**
 * The PieceFactory is responsible for creating the pieces that are necessary to
 * play a Match! game: player controlled pieces that are added in after another
 * piece has landed, and colors to fill the board with at the beginning of the
 * game.
 */
public interface PieceFactory {

  /**
   * Creates and returns a new Match! piece that can be controlled by the
   * player. A piece always has a number of cells, each with a position (row,
   * column) and a color. 
   *
   * @param cols the number of columns of the playing field this piece is destined for.
   */
  public Piece createPiece(int cols);

  /**
   * Returns a random Icon.
   */
  public Icon randomColor();

}
