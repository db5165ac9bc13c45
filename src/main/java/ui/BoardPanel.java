package ui;

import board.BoardView;
import board.Cell;
import board.GameState;
import board.Icon;
import board.Piece;
import board.Position;
import pieces.MatchBoard;

import java.awt.Color;
import java.awt.Graphics;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * A panel that draws the game contents.
 */
@SuppressWarnings("serial")
public final class BoardPanel extends JPanel 
{
	BoardView board; //The game state.
	ScorePanel scorePanel; //A panel to display the score on.
	PreviewPanel previewPanel; //A panel to display the preview on.
	/**
	 * Set while down is held and the timer runs at soft-drop speed; cleared on key release or when
	 * a piece lands or matches.
	 */
	boolean softDropping;
	//How far through the locking process the board is.
	int lockCountdown = 0; 
	/**
	 * Ticks a match flashes. lockCountdown starts here and counts down to 0, and board updates are
	 * skipped until it does.
	 */
	private int lockDelay = 10; //How long to wait before a match disappears
	private DelayTable speeds; //The default normal and soft drop speeds.
	/**
	 * Positions of matched cells; null when nothing is matching. While non-null, the current piece
	 * is not drawn.
	 */
	private List flashingCells = null; //Cells that are flashing.
	boolean paused; //Is the game paused?
	private Timer timer; //Controls the speed of the game.

	/**
	 * @param m The game state.
	 */
	public BoardPanel(MatchBoard m, 
			          ScorePanel s, 
			          PreviewPanel p,
			          DelayTable dt)
	{
		previewPanel = p;
		scorePanel = s;
		board = m;
		speeds = dt;
		addKeyListener(new KeyHandler(this)); //Add a keyboard listener.
		// The first piece falls at the delay for score 0.
		timer = new Timer(dt.normalDelay(0),new TickListener(this));
		timer.start();
	}
	
	/**
	 * Paints the panel.
	 */
	public final void paintComponent(Graphics g) 
	{
		//Clear the background
		g.setColor(GameMain.BACKGROUND_COLOR);
		g.fillRect(0,0,getWidth(),getHeight());
		//Paint locked-down pieces or partial matches.
		for (int i = 0; i < board.getRows(); i++) {
			for (int k = 0; k < board.getCols(); k++) {
				Icon color = board.getCell(i,k);
				if (color != null) paintCell(g,i,k,color);
			}
		}
		//Paint the current piece and matches.
		if (flashingCells != null) {
			// At 0 the flash is over, but the list stays set until the next spawn clears it.
			if (lockCountdown > 0) {
				g.setColor(Color.DARK_GRAY);
				//Paint the flashing cells.
				for (int index = 0; index < flashingCells.size(); index++) {
					Position p = (Position)flashingCells.get(index);
					Icon oldColor = 
						board.getCell(p.getRow(),p.getCol());
					paintFlashingCell(
							         g,
							         p.getRow(),
							         p.getCol(),
							         lockDelay,
							         lockCountdown,
							         oldColor
							         );
				}
			}
		} else if (!board.isGameOver()) {
			Piece p = board.getCurrent();
			for (Cell c : p.getAbsoluteCells()) {
				Icon color = c.getColor();
				g.setColor(color.getColor());
				paintCell(g,c.getRow(),c.getCol(),color);
			}
		}
	}

	/**
	 * Draws a cell.
	 */
	private static void paintCell(Graphics g, //The graphics context.
            int row, //The row to draw the cell at.
            int col, //The column to draw the cell at.
            Icon color) //The color to draw it.
    {
    	int x = col * 25;
    	int y = row * 25;
    	g.setColor(color.getColor());
    	g.fillRect(x, y, 25, 25);
    	g.setColor(Color.GRAY);
    	g.drawRect(x,y,24,24);
    }
    
	/**
	 * Paints a flashing cell as a centered square that shrinks with the countdown.
	 */
    private void paintFlashingCell(Graphics g, 
			           int row, 
			           int col, 
			           int duration, 
			           int fadeStage,
			           Icon color ) {
	    int x = col * 25;
	    int y = row * 25;
	    
	    //Erase the old background.
	    g.setColor(GameMain.BACKGROUND_COLOR);
	    g.fillRect(x,y,25,25);
	    
	    // Example: countdown 6 of 10 gives ratio 0.6, a 15-pixel square inset 5 pixels; at 10 it
	    // fills the whole cell.
	    double ratio = (double)lockCountdown/lockDelay;
	    int r = (int)Math.round(ratio*25); //The width/height.
	    int adj = (25 - r)/2; //Inset so the square is centered.
	    // A cell with no icon flashes yellow.
	    Color c = color == null ? Color.YELLOW : color.getColor();
	    g.setColor(c);
	    g.fillRect(x + adj,y+adj,r,r);
    }

    /**
     * Updates the state of the game and panel.
     */
	final void refreshState() {
		int state = board.update();
		if (state == GameState.GAME_OVER) {
			timer.stop();
			return;
		}
		// Normal speed for the current score; the initial delay is set too so the restart waits a
		// full period.
		if (state == GameState.READY) {
			flashingCells = null;
			//Set the initial timer speed for the new piece.
			int delay = speeds.normalDelay(board.getScore());
			timer.setDelay(delay); 
			timer.setInitialDelay(delay); 
			timer.restart();
		}
		if (state == GameState.CLEARING || state == GameState.LANDED) {
			//If 'down' was being held, restore normal speed
			if (softDropping) {
				resetTimerFromLevel();
				softDropping = false;
			}
			if (state == GameState.CLEARING) {
				//Flash cells that match.
				flashingCells = board.getMatches();
				//Count down to the cell disappearing.
				lockCountdown = lockDelay;
				// The flash runs at soft-drop speed, e.g. 10 ticks × 80 ms at score 0, until the
				// next spawn restores normal speed.
				speedUpTimer();
			}
		} 
	}

	/**
	 * Restores the timer delay back to normal.
	 */
	final void resetTimerFromLevel() {
		int delay = speeds.normalDelay(board.getScore());
		timer.setDelay(delay);
		timer.setInitialDelay(delay);
		timer.restart();
	}

	/**
	 * Switches the timer to the faster soft-drop delay.
	 */
	final void speedUpTimer() {
		int delay = speeds.softDropDelay(board.getScore());
		timer.setDelay(delay);
		// Zero initial delay makes the first fast tick fire immediately.
		timer.setInitialDelay(0);
		timer.restart();
	}
}
