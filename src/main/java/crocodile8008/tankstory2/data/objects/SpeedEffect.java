/*
 * Proximity trigger for SpeedPickup. It hides the dialog view on entry, using a wider 300-unit
 * radius than the repair and shield triggers. Leaving the radius does nothing.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.logic.triggers.ProximityTrigger;
import crocodile8008.tankstory2.logic.triggers.dialog.view.DialogView;
import crocodile8008.tankstory2.utils.GameContext;

final class SpeedEffect
  extends ProximityTrigger {

  SpeedEffect(
    SpeedPickup owner,
    StaticObject object
    ) {
    super( object );
  }

  @Override
  protected final float getRadius() {
    return 300f;
  }

  @Override
  protected final void onEnter() {
    // The view is fetched from the GameContext holder at entry time.
    final DialogView dialog = GameContext.getInstance().dialogViewHolder.getValue();
    dialog.hide();
  }

  @Override
  protected final void onExit() {

  }
}
