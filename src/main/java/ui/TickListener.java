/*
 * Drives each timer tick. With no countdown running, it advances the game and updates the score
 * and preview. Otherwise it steps the flashing countdown down by one. A paused tick only repaints.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TickListener implements ActionListener
{
	private BoardPanel panel;
	TickListener(BoardPanel panel) {
		this.panel = panel;
	}
	
	/**
	 * Performs a game update.
	 */
	public final void actionPerformed(ActionEvent e) {
		if (!panel.paused) {
			if (panel.lockCountdown == 0) {
				panel.refreshState();
				panel.scorePanel.setScore(panel.board.getScore());
				panel.previewPanel.setShape(panel.board.getNext());
				panel.repaint();
			} else {
				panel.repaint();
				--panel.lockCountdown;
			}
		}
		panel.repaint();
	}
}
