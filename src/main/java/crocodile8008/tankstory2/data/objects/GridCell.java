package crocodile8008.tankstory2.data.objects;

/**
 * The player's wallet: money and tech. Both start at 0 and are never range-checked here.
 */
public final class GridCell {
  public int tech;
  public int money;
}
