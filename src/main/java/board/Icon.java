package board;

import java.awt.Color;

/**
 * An icon of a single color, used for the cells of a Match! board.
 */
public final class Icon {

    /** Icon colors to be used in Match! objects. */
    public final static Color[] COLORS = { Color.CYAN, Color.BLUE, Color.ORANGE, Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.RED };
	
  /**
   * LETTERS is indexed in step with COLORS: entry i names COLORS[i]. Both arrays must keep the
   * same length and order.
   */
  private static String[] LETTERS = { "C", "B", "O", "Y", "G", "M", "R" };
 
  /** Color of the object. */
  private final Color color;

  /**
   * Constructor for an Icon object.
   *
   * @param color color of the object.
   */
	
  public Icon(Color color) {
    this.color = color;
  }
  	
  /** Returns the Icon object's color .*/
  public final Color getColor() {
      return this.color;
  }
  	
  /**
   * Checks if this other Icon has the same color as this one.
   * @return true if this other Icon's color is the same.
   */
  public final boolean hasSameColor(Icon other) {
      // A null icon, such as an empty board cell, never counts as the same color.
      if(other != null && this.color.equals(other.color)) return true;
      else return false;
  }
  	
  /** Method returns the String version of the Icon object's color. */  
  public final String toString() {
      // Colors not listed in COLORS print as "?". For example, Color.BLUE gives "B".
      int pos = -1;
      for(int i = 0; i < COLORS.length; i++) {
          if(this.color.equals(COLORS[i])) {
              pos = i;
              break;
          }
      }
      return (pos >= 0) ? LETTERS[pos] : "?";
  }
  	
  	/**
  	 * Checks whether the two Icon objects are of the same class and have the same color.
  	 @param o a given Icon which we want to compare the first
  	 @return true if the Icons are equal.
  	 */ 
  public final boolean equals(Object o) {
     if(o == null || o.getClass() != this.getClass()) return false;
      else {
          Icon other = (Icon) o;
          if(this.color.equals(other.color)) return true;
          else return false;
      }
  }
  	
}
