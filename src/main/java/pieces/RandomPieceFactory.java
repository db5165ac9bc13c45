package pieces;

import board.Icon;
import board.PieceFactory;
import board.Piece;
import board.Position;

import java.util.Random;

/**
 * A piece factory for Match! pieces.
 */
public final class RandomPieceFactory implements PieceFactory {

  /** internal random number generator. */
  private Random random;

  /** Creates a new Match! pieces with the given random number generator. */
  public RandomPieceFactory(Random random) {
    this.random = random;
  }

  /**
   * Creates a new piece to be put into a Match! game.
   * @param cols the number of columns in that game.
   */
  public final Piece createPiece(int cols) {
    // Pieces start near the middle: 12 columns give anchor column 5.
    int col = (cols / 2) - 1;
    // Out of 100, the odds are LPiece 10, DominoPiece 25, CornerPiece 15, RingPiece 10 and
    // BarPiece 40. The anchor rows put each piece's lowest cell on row 0.
    int nr = random.nextInt(100);
    if(nr < 10) return new LPiece(new Position(-2,col), randomColors(4));
	else if(nr < 35) return new DominoPiece(new Position(-1,col), randomColors(2));
    else if(nr < 50) return new CornerPiece(new Position(-1,col), randomColors(3));
	else if(nr < 60) return new RingPiece(new Position(-1,col), randomColors(4));
    else return new BarPiece(new Position(-2,col), randomColors(3));
  }
  
  /** 
   * Returns a random Icon. 
   */
  public final Icon randomColor() {
    return new Icon(Icon.COLORS[random.nextInt(Icon.COLORS.length)]);
  }
 
  /**
   * Returns an array with random colors.
   */
  private Icon[] randomColors(int length){
    Icon[] result = new Icon[length];
    for(int i = 0; i < result.length; i = i+1){
      result[i] = randomColor();
    }
    return result;
  }
}
