package pieces;

import board.Board;
import board.Icon;
import board.Position;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A Match! board. A cell that has at least two orthogonal neighbours of its
 * own color forms a match together with those neighbours.
 */
public final class MatchBoard extends Board {

  /**
   * A new Match! game.
   * Creates a new Match! board of 20 rows and 12 columns whose bottom five
   * rows are filled in a checkerboard pattern with random colors. The given
   * numbers of rows and columns and the last argument are not used.
   *
   * @param factory the factory that creates the pieces and
   * random colors of the game.
   * @param nCols the board's number of columns.
   */
  public MatchBoard(int nRows, int nCols, RandomPieceFactory factory, int nSeededRows) {
    super(20, 12, factory);
  	int seededRows = 5;
    // The bottom five rows are seeded, which is rows 15 to 19 on 20 rows. Math.max keeps the start
    // at 0 on shorter boards.
    int firstSeededRow = Math.max(0, this.getRows() - seededRows);
    for(int row = firstSeededRow; row < this.getRows(); row = row + 1) {
      for(int c = 0; c < this.getCols(); c = c + 1) {
        // Only cells whose row and column share parity are filled. No two seeded cells are then
        // orthogonal neighbours, so the starting board holds no match whatever the colors.
        if(row % 2 == c % 2) setCell(row,c,factory.randomColor());
      }
    }
  }

  /**
   * Returns a List of Positions consisting of the matches
   * and finds the matches by looking to the lower, upper, left and right neighbour of the
   * Icons
   */
  public final List findMatches() {
    ArrayList result = new ArrayList();
    for(int row = 0; row < this.getRows(); row = row+1){
      for(int col = 0; col < this.getCols(); col = col+1) {
        Icon cell = getCell(row,col);
        if(cell != null) {
            ArrayList positions = new ArrayList();
          if(row > 0 && cell.hasSameColor(this.getCell(row-1,col))){
              positions.add(new Position(row-1,col));
          }    
          if(row < this.getRows()-1 && cell.hasSameColor(this.getCell(row+1,col))) {
              positions.add(new Position(row+1,col));
 	        }
          if(col > 0 && cell.hasSameColor(this.getCell(row,col-1))){
              positions.add(new Position(row,col-1));
           }
          if(col < this.getCols()-1 && cell.hasSameColor(this.getCell(row,col+1))){
                positions.add(new Position(row,col+1));
            }  
          // A cell with two same-colored neighbours matches together with them. Three in a line or
          // an L of three is enough, but a lone pair is not.
          if(positions.size() >= 2) {
                result.addAll(positions);
              result.add(new Position(row,col));
            }
        }
      }
    }
    // Board counts one cleared cell per entry, so duplicates are removed. Sorting yields
    // top-to-bottom, left-to-right order.
    ArrayList finalResult = new ArrayList();
    for(Object pos : result) {
      if(!finalResult.contains(pos)) finalResult.add(pos);
    }  
    Collections.sort(finalResult);
    return finalResult;  
  }
  
}
