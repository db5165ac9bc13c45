/*
 * Shows the last score centred on a white background. setScore stores the value and schedules a
 * repaint.
 */
package ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public final class ScorePanel extends JPanel {
	private int score;
	
	public final void setScore(int score) {
		this.score = score;
		repaint();
	}

	public final void paintComponent(Graphics g) {
		// Uses the preferred size, not the actual size, to clear the panel and to centre the text.
		Dimension d = getPreferredSize();
		Graphics2D g2d = (Graphics2D)g;
		g2d.setBackground(Color.WHITE);
		g2d.clearRect(0,0,d.width,d.height);
		Font f = new Font("SansSerif", Font.PLAIN, 24);
        g.setFont(f);
        FontMetrics fm = g.getFontMetrics(f);
        String text = String.format("Score: %1d",score);
        int w = fm.stringWidth(text);
        // The baseline sits at half the height, so the text appears just above the middle.
        g.drawString(text,(d.width-w)/2,(d.height)/2);
	}
}
