/*
 * Lets invokeLater build the GUI on the event thread.
 */
package ui;

final class GuiLauncher implements Runnable
{
	public final void run()
	{
		GameMain.createAndShowGui();
	}
}
