/*
 * Proximity trigger for ShieldPickup that shows the dialog view on entry within a 200-unit radius.
 * Leaving the radius does nothing.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.logic.triggers.ProximityTrigger;
import crocodile8008.tankstory2.logic.triggers.dialog.view.DialogView;
import crocodile8008.tankstory2.utils.GameContext;

final class ShieldEffect
  extends ProximityTrigger {

  ShieldEffect(
    ShieldPickup owner,
    StaticObject object
    ) {
    super( object );
  }

  @Override
  protected final float getRadius() {
    return 200f;
  }

  @Override
  protected final void onEnter() {
    // The view comes from the GameContext holder at entry time, not from a stored reference.
    final DialogView dialog = GameContext.getInstance().dialogViewHolder.getValue();
    dialog.show();
  }

  @Override
  protected final void onExit() {

  }
}
