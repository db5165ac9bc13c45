/*
 * Builds the game window: a board fed by randomly generated pieces, with a score panel and a
 * preview panel stacked above the board panel. Every size is a multiple of 25-pixel cells, the
 * same size BoardPanel and PreviewPanel draw. main only schedules the build on the Swing event
 * thread.
 */
package ui;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import pieces.MatchBoard;
import pieces.RandomPieceFactory;

public class GameMain {
	public static final Color BACKGROUND_COLOR = Color.LIGHT_GRAY;
	
	/**
	 * Creates and shows the main GUI.
	 */
	static void createAndShowGui() {
		// Set up the main data model.
		Random r = new Random();
        RandomPieceFactory pfactory = new RandomPieceFactory(r);
		MatchBoard board = new MatchBoard(20,12,pfactory,5);
		DelayTable dt = new DelayTable();
		
		// Set up the user interface.
		ScorePanel sp = new ScorePanel();
		PreviewPanel pp = new PreviewPanel();
		BoardPanel panel = new BoardPanel(board,sp,pp,dt);
		JPanel infoPanel = new JPanel();
		infoPanel.add(sp);
		infoPanel.add(pp);
		JPanel contentPane = new JPanel();
		contentPane.setLayout(new BoxLayout(contentPane,BoxLayout.Y_AXIS));
		contentPane.add(infoPanel);
		contentPane.add(panel);
		JFrame mainFrame = new JFrame("Com S 227 Block Addiction!");
		mainFrame.getContentPane().add(contentPane);
		// One 25-pixel square per cell, so the board panel exactly fits the grid that
		// paintComponent draws.
		panel.setPreferredSize(new Dimension(board.getCols()*25,
				                             board.getRows()*25));
		// The width leaves room for the 75-pixel preview plus a 20-pixel margin on the same row;
		// for example, 12 columns give 300 - 75 - 20 = 205 pixels.
		sp.setPreferredSize(new Dimension(
				                 board.getCols()*25-75-20,
				                 75));
		pp.setPreferredSize(new Dimension(75,75));
		
		// Show the user interface.
		mainFrame.pack();
		mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// The key listener is on the board panel, so it needs the focus to get any input.
		panel.requestFocus();
		mainFrame.setVisible(true);
        
	}

	/**
	 * The main method -- executed on startup.
	 */
	public static void main(String [] args) 
	{
		// Swing components should be created on the event dispatch thread.
		SwingUtilities.invokeLater(new GuiLauncher());
	}
}
