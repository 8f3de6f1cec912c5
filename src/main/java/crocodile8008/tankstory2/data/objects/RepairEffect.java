/*
 * Proximity trigger for RepairPickup that refreshes the dialog view when something comes within
 * its 200-unit radius. Leaving the radius does nothing.
 */
package crocodile8008.tankstory2.data.objects;

import crocodile8008.tankstory2.logic.triggers.ProximityTrigger;
import crocodile8008.tankstory2.logic.triggers.dialog.view.DialogView;
import crocodile8008.tankstory2.utils.GameContext;

final class RepairEffect
  extends ProximityTrigger {

  RepairEffect(
    RepairPickup owner,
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
    // The dialog is looked up from the GameContext holder on each entry, not cached, so it
    // reflects whatever view the holder has at that moment.
    final DialogView dialog = GameContext.getInstance().dialogViewHolder.getValue();
    dialog.refresh();
  }

  @Override
  protected final void onExit() {

  }
}
