/*
 * Draws the next piece in a 3×3 grid of 25-pixel cells. setShape stores the piece and schedules a
 * repaint.
 */
package ui;

import board.Cell;
import board.Icon;
import board.Piece;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public final class PreviewPanel extends JPanel {
	private Piece shape;
	
	/**
	 * Sets the shape the preview should display.
	 */
	public final void setShape(Piece p) {
		shape = p;
		repaint();
	}
	
	/**
	 * Paints the panel.
	 */
	public final void paintComponent(Graphics g) {
		//Clear the background
		g.setColor(GameMain.BACKGROUND_COLOR);
		g.fillRect(0,0,getWidth(),getHeight());
		//Paints a shape.
		if (shape != null) {
			for (Cell c : shape.getCells()) {
				int row = c.getRow();
				int col = c.getCol();
				// Only cells in the first three rows and columns fit the 75-pixel panel.
				if (row < 3 && col < 3) {
					Icon color = c.getColor();
			        int x = col * 25;
					int y = row * 25;
					g.setColor(color.getColor());
					g.fillRect(x,y,25,25);
					g.setColor(Color.GRAY);
					g.drawRect(x,y,24,24);
				}
			}
		}
	}
}
