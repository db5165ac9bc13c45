package ui;

public final class DelayTable {
	//The score thresholds where the next row of delays begins.
	private int [] thresholds = {50,100,300,400};
	//These delays are milliseconds between piece drops.
	private int [] normalDelays  = {1000, 800, 700, 500, 2000};
	private int [] softDropDelays = {80, 70, 60, 40, 20};
	public final int softDropDelay(int score) {
		int index = 0;
		// Example: score 120 reaches 50 and 100 but not 300, giving index 2: 700 ms normal and 60
		// ms soft drop.
		while(index < thresholds.length && score >= thresholds[index]) 
			index++;
		return softDropDelays[index];
	}
	
	public final int normalDelay(int score) {
		int index = 0;
		// This is the same lookup as softDropDelay, so both speeds change at the same scores.
		while(index < thresholds.length && score >= thresholds[index]) 
			index++;
		return normalDelays[index];
	}
}
