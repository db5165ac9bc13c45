/*
 * Maps keys to actions on the shared BoardPanel's board and timer. A move repaints only if the
 * board accepts it. Down switches to soft-drop speed until it is released.
 */
package ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class KeyHandler implements KeyListener 
{
	private BoardPanel panel;
	
	KeyHandler(BoardPanel panel) {
		this.panel = panel;
	}
	
	/**
	 * This method is called when the key is pressed.
	 */
	public final void keyPressed(KeyEvent e) 
	{
		int key = e.getKeyCode();
		if (key == KeyEvent.VK_RIGHT) {
			if (panel.board.moveRight()) {
				panel.repaint();
			}
		} else if (key == KeyEvent.VK_LEFT) 
		{
			if (panel.board.moveLeft()) {
				panel.repaint();
			}
		} else if (key == KeyEvent.VK_UP) 
		{
			if (panel.board.rotate()) {
				panel.repaint();
			}
		} else if (key == KeyEvent.VK_SPACE) 
		{
			panel.board.cycleColors();
			panel.repaint();
		} else if (key == KeyEvent.VK_DOWN) 
		{
			// Held keys auto-repeat, so the flag makes only the first press restart the timer.
			if (!panel.softDropping) {
				panel.speedUpTimer();
				panel.softDropping = true;
			}
		} else if (key == KeyEvent.VK_P) {
			// The pause flag only stops TickListener's updates; moves still reach the board.
			panel.paused = !panel.paused;
		}
	}
	
	/**
	 * This method is called when the key is released.
	 */
	public final void keyReleased(KeyEvent e) {
		int key = e.getKeyCode();
		if (key == KeyEvent.VK_DOWN) {
			//Restore the timer delay.
			if (panel.softDropping && panel.lockCountdown == 0) {
				panel.resetTimerFromLevel();
			}
			if (panel.softDropping)
				panel.softDropping = false;
		}
	} 

	public final void keyTyped(KeyEvent e) { }
}
