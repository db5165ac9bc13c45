package board;

/**
 * The states of a Match! game, as kept by a {@link Board} and returned by
 * {@link Board#update}.
 */
public final class GameState {

  /** A new piece has just been taken; it starts falling on the next update. */
  public static final int READY = 0;

  /** The current piece is falling. */
  public static final int FALLING = 1;

  /** The current piece cannot fall further and is fixed on the next update. */
  public static final int LANDED = 2;

  /** Matched cells are being cleared, repeating while cells that fell match. */
  public static final int CLEARING = 3;

  /** A new piece could not be placed where it spawns: the game has ended. */
  public static final int GAME_OVER = 4;

}
