package crocodile8008.tankstory2.data.objects;

/**
 * Mutable grid coordinates. Both start at 0 and are never range-checked here.
 */
public final class GridCell {
  public int row;
  public int column;
}
