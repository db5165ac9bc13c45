package board;

import java.util.List;

/**
 * The logical model of the board within the Match! game. Contains all the
 * logic of the game (the view components of the game only dispatch events
 * and invoke the board's methods).
 *
 * The board's state is updated each time {@link #update} is called.
 * 
 */
public abstract class Board implements BoardView {

  // physical board properties
  private final int cols;
  private final int rows;
  /**
   * next already exists so it can be shown ahead of time. It becomes current as soon as the
   * current piece settles.
   */
  private Piece current, next;
  private Icon[][] cells;
  private int state;
  private PieceFactory factory;
  private List matches;
  private int score;
  private int cleared;
  

  /**
   * An abstract Board implementation that takes care of most of the
   * board's logic (state transitions, piece updates etc.)
   *
   * @param rows
   *            the number of rows in the game
   * @param cols
   *            the number of columns in the game
   * @param factory
   *            a PieceFactory to create new pieces after one lands
   */
  protected Board(int rows, int cols, PieceFactory factory) {
    this.cols = cols;
    this.rows = rows;
    this.cells = new Icon[this.rows][this.cols];
    this.factory = factory;
    this.current = this.factory.createPiece(this.cols);
    this.next = this.factory.createPiece(this.cols);
    this.state = GameState.READY;
    this.score = 0;
  }

  /**
   * Returns a List of Position objects representing cells that are
   * part of a match and can therefore be cleared. This is the only
   * match logic that has to be implemented in a subclass, since
   * matches can be found in a variety of ways (horizontally, vertically,
   * diagonally etc.)
   *
   * @return a List of Position objects.
   */
  protected abstract List findMatches();

  /**
   * Returns the Icon that is located at the given row and colum
   * (or null, if this cell is empty). Rows and columns are zero-indexed.
   */
  public final Icon getCell(int row, int col) {
    return this.cells[row][col];
  }

  /**
   * Sets the cell at the given row and column to the given Icon.
   */
  public final void setCell(int row, int col, Icon icon) {
    this.cells[row][col] = icon;
  }

  /** Returns the number of rows on the game board */
  public final int getRows() {
    return this.rows;
  }

  /** Returns the piece that is currently under control of the player */
  public final Piece getCurrent() {
    // During CLEARING the old piece is already written into the grid and no new one has been
    // taken, so no piece is under control.
    if(this.state == GameState.CLEARING || this.state == GameState.GAME_OVER) throw new IllegalStateException();
    else return this.current;
  }

  /** Returns the piece that will be player-controlled after the current one lands. */
  public final Piece getNext() {
    return this.next;
  }

  /** Returns the number of columns on the game board */
  public final int getCols() {
    return this.cols;
  }

  /** Returns the current score of the game */
  public final int getScore() {
    return this.score;
  }

  /** Returns all matches found by findMatches(). */
  public final List getMatches() {
    if(this.matches.size() == 0) throw new IllegalStateException();
    else return this.matches;
  }

  /**
   * Rotates the piece under the player's control.
   */
  public final boolean rotate() {
    // The move is tried on a copy first, so a rejected rotation leaves the real piece untouched.
    // moveLeft and moveRight follow the same pattern.
    Piece temp = this.current.copy();
    temp.rotate();
    boolean collides = this.collides(temp);
    if(!collides) current.rotate();
    return !collides;
  }

  /**
   * Cycles the colors of the piece under the player's control.
   */
  public final void cycleColors() {
    this.current.cycleColors();
  }

  /**
   * Moves the piece under the player's control to the left.
   */
  public final boolean moveLeft() {
    Piece temp = this.current.copy();
    temp.moveLeft();
    boolean collides = this.collides(temp);
    if(!collides) current.moveLeft();
    return !collides;
  }

  /**
   * Moves the piece under the player's control to the right.
   */
  public final boolean moveRight() {
    Piece temp = this.current.copy();
    temp.moveRight();
    boolean collides = this.collides(temp);
    if(!collides) current.moveRight();
    return !collides;
  }

  /**
   * Checks whether the game is over.
   * @return true if it is.
   */
  public final boolean isGameOver() {
    if(this.state == GameState.GAME_OVER) return true;
    else return false;
  }

  /**
   * Updates the logical board's state according to the game's current state.
   * @return current game state, represented by one of the values in {@link GameState}.
   */
  public final int update() {
		// Each call advances the game one step. A falling piece drops one row, and a piece that
		// cannot drop is tested for matches. A landed piece gets one more call, during which the
		// player may still slide it, before it is fixed.
		switch (this.state) {
        case GameState.READY:
		case GameState.FALLING:
			// READY lasts for one call only: it turns into FALLING and is handled as a falling
			// tick in the same call.
			if (this.state == GameState.READY) {
				this.state = GameState.FALLING;
			}
			if (canMoveDown()) current.moveDown();
			else {
          		// The piece is written into the grid for now so findMatches can see it. Cells
          		// still above row 0 are dropped.
          		for(Cell cell : current.getAbsoluteCells()) {
            		int col = cell.getCol();
              		int row = cell.getRow();
              		if(row >=0 && row < this.rows && col >= 0 && col < this.cols) this.cells[row][col] = cell.getColor();
          		}
          		this.matches = findMatches();
          		// With matches, the piece stays in the grid and clearing begins. Without them, its
          		// cells are taken out again so the piece can still move during the LANDED tick.
          		if(this.matches.size() != 0) this.state = GameState.CLEARING;
          		else {
            		for(Cell cell : current.getAbsoluteCells()) {
              			int col = cell.getCol();
                 		int row = cell.getRow();
                 		if(row >=0 && row < this.rows && col >= 0 && col < this.cols) this.cells[row][col] = null;
            		}  
            		this.state = GameState.LANDED;
			    }
          	} 
			break;
        case GameState.LANDED:
          	// If a sideways move during the last tick opened a gap below, the piece starts falling
          	// again.
          	if(canMoveDown()) {
          	    current.moveDown();
                this.state = GameState.FALLING; 
              	
          	}
         	else {
          		for(Cell cell : current.getAbsoluteCells()) {
              		int col = cell.getCol();
                 	int row = cell.getRow();
                 	if(row >=0 && row < this.rows && col >= 0 && col < this.cols) this.cells[row][col] = cell.getColor();
          		}
          	    // A move during the LANDED tick may have made a match; CLEARING then spawns the next piece.
          	    this.matches = findMatches();
          	    if(this.matches.size() != 0) {
          	      this.state = GameState.CLEARING;
          	      break;
          	    }
          	    this.current = this.next;
                this.next = this.factory.createPiece(this.cols);
                // A new piece that overlaps filled cells where it spawns ends the game.
                if(collides(this.current)) this.state = GameState.GAME_OVER;
                else {
                  this.state = GameState.READY;
                }
          	}
          	break;
        case GameState.CLEARING: 
          	int cleared = 0;
            // Each column is compacted on its own, with unmatched cells sliding down into the
            // gaps. With 5 rows and rows 3 and 4 cleared, cells from rows 2, 1 and 0 move to 4, 3
            // and 2, and rows 1 and 0 become empty.
            for(int c = 0; c < this.cols; c = c + 1) {
              	boolean[] clear = new boolean[this.rows];
              	int toRemove = 0;
                for(Position pos: (List<Position>) this.matches) {
                  	if(pos.getCol() == c) {
                   		clear[pos.getRow()] = true;
                      	// Counting one per entry relies on findMatches listing each position at
                      	// most once.
                      	toRemove++;
                  	}
               	}
            	int index = this.rows - 1;
            	for(int j = this.rows - 1; j >= 0; j = j - 1) {
                  	if(!clear[j]) {
                   		this.cells[index][c] = this.cells[j][c];
                      	index = index - 1;
                   	}
                }
                for(int j = index; j >= 0; j = j - 1) {
                 	this.cells[j][c] = null;
            	}
            	cleared = cleared + toRemove;
          	}
          	this.cleared = this.cleared + cleared;
          	// Cells that fell may form new matches, so the state stays CLEARING and clearing
          	// repeats while any remain.
          	this.matches = findMatches();
          	if(this.matches.size() == 0) {
              	this.current = this.next;
                this.next = this.factory.createPiece(this.cols);
               	if(collides(this.current)) this.state = GameState.GAME_OVER;
                else {
                  this.state = GameState.READY;
                }
          		// Score grows with the square of all cells cleared in the chain: 3 cells and then
          		// 4 more give 7 * 7 = 49 points.
          		this.score = this.score + (this.cleared * this.cleared);
                this.cleared = 0;
          	}
          	break;
    	}
    	return this.state;
 	}
     
   // true if the current piece can still move one row down
   private boolean canMoveDown() {
     Piece temp = this.current.copy();
         temp.moveDown();
         if(!collides(temp)) return true;
         else return false;
   }
     
   private boolean collides(Piece piece) {
     	for(Cell cell : piece.getAbsoluteCells()) {
          	int col = cell.getCol();
          	int row = cell.getRow();
          	// Cells above the top edge (negative row) count as free, so pieces can spawn and move
          	// partly outside the board. Only the side edges, the bottom edge and filled cells
          	// block.
          	if(col < 0 || col > this.cols-1 || row > this.rows-1) return true;
          	if(row >= 0) {
              	if(this.cells[row][col] != null) return true;
           	}
     	}
     	return false;
   }
}
